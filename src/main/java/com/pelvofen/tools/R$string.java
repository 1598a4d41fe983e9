/*
 * Holds fixed integer constants for network and HTTP errors, app update and download prompts,
 * dialog buttons, the tools_time and pick_ entries, and the umeng_common download notifications.
 * The 45 values are distinct and fill the unbroken range 0x7f080000 to 0x7f08002c, so no gap is
 * left to reuse. Declaration order does not follow value order, so a value must be checked against
 * the whole class before it is added. As compile-time constants, they are copied into any class
 * that reads them when that class is built.
 */
package com.pelvofen.tools;

public final class R$string {

	public static final int network_not_connected = 0x7f080000;

	public static final int io_exception_error = 0x7f080001;

	public static final int http_status_code_error = 0x7f080002;

	public static final int http_exception_error = 0x7f080003;

	public static final int socket_exception_error = 0x7f080004;
	
	public static final int app_run_code_error = 0x7f080005;

	public static final int app_download_error = 0x7f080006;

	public static final int app_download_complete = 0x7f080007;

	public static final int app_download_start = 0x7f080008;

	public static final int app_download_open = 0x7f080009;

	public static final int app_find_new = 0x7f08000b;

	public static final int app_current_is_new = 0x7f08000c;

	public static final int app_show_message = 0x7f08000d;

	/**
	 * Declared out of value order: it takes 0x7f08000a, the value between app_download_open and
	 * app_find_new.
	 */
	public static final int app_downloading = 0x7f08000a;

	public static final int app_find_new_title = 0x7f08000e;

	public static final int app_message = 0x7f08000f;

	public static final int app_need = 0x7f080010;

	public static final int app_ok = 0x7f080011;
	
	public static final int app_cancel = 0x7f080012;
	
	public static final int app_quit = 0x7f080013;

	/**
	 * The seven tools_time entries take consecutive values from 0x7f080014 to 0x7f08001a.
	 */
	public static final int tools_time_1 = 0x7f080014;

	public static final int tools_time_2 = 0x7f080015;

	public static final int tools_time_3 = 0x7f080016;

	public static final int tools_time_4 = 0x7f080017;

	public static final int tools_time_5 = 0x7f080018;

	public static final int tools_time_6 = 0x7f080019;

	public static final int tools_time_7 = 0x7f08001a;

	public static final int pick_photo = 0x7f08001b;

	public static final int pick_video = 0x7f08001c;

	public static final int pick_no_sdcard = 0x7f08001d;

	// 图标
	public static final int umeng_common_icon = 0x7f08002c;

	// 下载中断
	public static final int umeng_common_info_interrupt = 0x7f08001f;
	// 取消
	public static final int umeng_common_action_cancel = 0x7f080022;
	// 更新文件已存在
	public static final int umeng_common_action_info_exist = 0x7f08001e;
	// 暂停
	public static final int umeng_common_action_pause = 0x7f080020;
	// 继续
	public static final int umeng_common_action_continue = 0x7f080021;
	// 下载
	public static final int umeng_common_download_notification_prefix = 0x7f080023;

	public static final int umeng_common_pause_notification_prefix = 0x7f080024;
	// 开始下载
	public static final int umeng_common_start_download_notification = 0x7f080025;
	// 增量更新下载
	public static final int umeng_common_start_patch_notification = 0x7f080026;

	// 网络断开
	public static final int umeng_common_network_break_alert = 0x7f080027;
	
	public static final int umeng_common_download_failed = 0x7f080028;//下载失败
	
	public static final int umeng_common_patch_finish = 0x7f08002a;//增量更新成功
	
	public static final int umeng_common_silent_download_finish = 0x7f08002b;//更新文件已下载完成
	
	public static final int umeng_common_download_finish = 0x7f080029;//下载完成
	
}
