/*
 * Holds thirteen fixed integer id constants, all distinct: seven short names from 0x7f090000 to
 * 0x7f090006, and six notification progress names with consecutive values. As compile-time
 * constants, they are copied into any class that reads them when that class is built, so changing
 * one means rebuilding those classes too.
 */
package com.pelvofen.tools;

public final class R$id {
	   
	public final static int none = 0x7f090000;
	
	
	public final static int both = 0x7f090001;
	
	
	public final static int left = 0x7f090003;
	
	
	public final static int right = 0x7f090002;
	
	
	public final static int dismiss = 0x7f090005;
	
	public final static int reveal = 0x7f090004;
	
	public final static int choice = 0x7f090006;
	
	
	public static final int notification_progress_layout_iv = 0x7f0900b0;
    public static final int notification_progress_layout_tv_title = 0x7f0900b1;
    public static final int notification_progress_layout_progress = 0x7f0900b2;
    public static final int notification_progress_layout_tv_progress = 0x7f0900b3;
    public static final int notification_progress_layout_number_progress_bar = 0x7f0900b4;
    public static final int notification_progress_layout_tv_content = 0x7f0900b5;

}
