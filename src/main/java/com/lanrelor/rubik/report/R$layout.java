/*
 * Holds int constants naming layout resources, which other code reads in place of raw numbers.
 * Each field is a compile-time constant that javac inlines into its readers, so a changed value
 * reaches them only after they are recompiled.
 */
package com.lanrelor.rubik.report;

/**
 * Final and holding only static fields, with the dollar-sign name that a member class layout of R
 * would carry as its binary name.
 */
public final class R$layout {

    /**
     * Declaration order differs from numeric order: fragment_capture at 2130903043 is declared
     * before dialog_loading at 2130903042.
     */
    public static final int fragment_capture=2130903043;

    public static final int dialog_loading = 2130903042;

    /**
     * layout_fragment_refresh, layout_fragment_report and layout_fragment_sticky_list take the
     * consecutive values 2130903052 to 2130903054.
     */
    public static final int layout_fragment_refresh=2130903052;

    public static final int layout_fragment_report=2130903053;


    public static final int layout_fragment_sticky_list=2130903054;

    public static final int layout_list_fragment=2130903069;

    public static final int layout_money = 2130903074;

    public static final int layout_images = 2130903068;


    public static final int layout_take_picture = 2130903106;

    public static final int layout_talk_history = 2130903107;

    public static final int layout_search_list_fragment = 2130903101;

    public static final int layout_notification_item = 2130903077;

    public static final int layout_physical_assay_items = 2130903080;

    /**
     * A field named list_view also exists among the id constants, with value 2131296290; the two
     * sit in separate classes, so the names do not clash, and this one is 2130903173.
     */
    public static final int list_view = 2130903173;

    public static final int layout_physical_examination = 2130903081;

    public static final int layout_physical_assay = 2130903079;

    public static final int layout_report_examination_fragment = 2130903093;

    public static final int layout_webview = 2130903133;

    public static final int layout_top_search_listview=2130903119;


    public static final int layout_top_viewpage=2130903120;


    public static final int layout_fragment_list=2130903051;


    public static final int layout_header=2130903057;

    public static final int layout_header_contain_fragment=2130903058;

    public static final int hacky_viewpager=2130903044;


    public static final int layout_top_listview=2130903118;


    public static final int sticky_listview=2130903180;

    public static final int list_view_foot = 2130903174;

    public static final int layout_bottom_button=2130903046;
    public static final int layout_empty_textview=2130903049;

    public static final int list_item_gridview=2130903146;

    public static final int list_item_grid_img_text=2130903145;

    public static final int pager_sliding_tab_strip=2130903175;

    public static final int layout_pager_tabs=2130903078;

    public static final int list_item_detial_content=2130903142;

    public static final int list_item_detial_title=2130903143;

    public static final int list_item_detail_key_value_1=2130903141;

    public static final int list_item_key_value2=2130903153;


    public static final int list_item_sticky_header = 2130903170;

    /**
     * The vertical header, 2130903178, is one above the horizontal header at 2130903177, the
     * reverse of declaration order.
     */
    public static final int pull_to_refresh_header_vertical=2130903178;
    public static final int pull_to_refresh_header_horizontal=2130903177;


    public static final int layout_list_view = 2130903071;



    public static final int list_item_key_value_noback = 2130903154;
    public static final int list_item_physical_assay_in_hospital_items=2130903156;

    public static final int list_item_physical_assay_mirco=2130903158;

    public static final int list_item_physical_assay_items=2130903157;

    public static final int list_item_physical_assay_mirco_result =2130903159;

    /**
     * Report layouts are spread over the file but together fill 2130903092 to 2130903099, from
     * this one through layout_report_main; layout_search continues at 2130903100.
     */
    public static final int layout_report_detail_assay_mirco=2130903092;

    public static final int layout_report_help=2130903094;


    public static final int dialog_alert_msg=2130903041;




    public static final int layout_listview=2130903072;


    public static final int layout_report_jcd_detail = 2130903095;

    public static final int layout_report_jyd_detail = 2130903098;

    public static final int list_item_key_title_value=2130903151;

    public static final int activity_expandablelistitem_card = 2130903040;

    public static final int layout_report_jcd_jyd_serach = 2130903096;

    public static final int layout_report_jcd_jyd_serach_list = 2130903097;


    public static final int layout_report_main = 2130903099;

    public static final int list_item_report_examination = 2130903165;



    public static final int pull_listview = 2130903176;

    /**
     * The two sticky search list layouts sit one apart, at 2130903102 and 2130903103, right after
     * layout_search_list_fragment at 2130903101.
     */
    public static final int layout_search_sticky_listview = 2130903102;
    public static final int layout_search_sticky_listview_1 = 2130903103;

    public static final int layout_search = 2130903100;

    /**
     * list_item_singel_key and list_item_singel_key_arrow are consecutive, at 2130903168 and
     * 2130903169, and list_item_sticky_header follows at 2130903170.
     */
    public static final int list_item_singel_key=2130903168;
    public static final int list_item_singel_key_arrow=2130903169;
    public static final int list_item_detail_key_value=2130903140;

    public static final int viewpager=2130903181;

    public static final int list_item_resource_article=2130903166;
    public static final int list_item_key_value=2130903152;

    public static final int list_item_key_value_shape = 2130903155;


    public static final int list_item_image_category=2130903150;


   
    public static final int widget_date_picker=2130903182;


}
