/*
 * Holds int constants, one per view identifier, that other code uses by name instead of raw
 * numbers. Each field is public static final and set from a literal, so it is a compile-time
 * constant that javac copies into every class that reads it. A changed value here therefore
 * reaches those classes only after they are recompiled too. Nothing is computed at run time, and
 * the constants need no call order.
 */
package com.lanrelor.rubik.report;

/**
 * Final, with only static fields and no declared constructor, so it keeps the implicit public
 * constructor; its dollar-sign name is the binary name a member class id of R in this package
 * would carry.
 */
public final class R$id {

    /**
     * Declaration order does not follow numeric order. These two values, 2131296520 and
     * 2131296521, are larger than the nine that follow, which run from 2131296502 to 2131296510,
     * so a lookup must go by field and not by position in the file.
     */
    public static final int iv_jyd = 2131296520;
    public static final int iv_jcd = 2131296521;

    public static final int tv_name = 2131296502;
    public static final int tv_card = 2131296503;
    public static final int tv_number = 2131296504;
    public static final int tv_check_name = 2131296505;
    public static final int tv_check_date = 2131296506;
    public static final int tv_result = 2131296507;
    public static final int tv_conclusion = 2131296508;
    public static final int tv_check_doctor = 2131296509;
    public static final int tv_check_time = 2131296510;

    /**
     * The two search fields take 2131296511 and 2131296512, directly after tv_check_time at
     * 2131296510, and lv_content continues the run at 2131296513.
     */
    public static final int et_report_serach_name = 2131296511;
    public static final int et_report_serach_card = 2131296512;

    public static final int lv_content = 2131296513;

    public static final int tv_check_type = 2131296514;
    public static final int tv_check_sample = 2131296515;

    public static final int ll_report_row_title = 2131296516;

    /**
     * The three row ids run without gaps from 2131296517 to 2131296519, and the next number,
     * 2131296520, is already held by iv_jyd above.
     */
    public static final int tv_report_row1 = 2131296517;
    public static final int tv_report_row2 = 2131296518;
    public static final int tv_report_row3 = 2131296519;

    /**
     * article_text_order (2131296677) sits one below article_list_layout (2131296678), and the
     * four list_item_article ids continue from 2131296679 to 2131296682.
     */
    public static final int article_list_layout=2131296678;
    public static final int article_text_order=2131296677;

    public static final int list_item_article_image=2131296679;
    public static final int list_item_article_title=2131296680;
    public static final int list_item_article_content=2131296681;
    public static final int list_item_article_count=2131296682;

    /**
     * Values here are not in declaration order: bacterium_drug_test_list, declared last, holds
     * 2131296662, between method at 2131296661 and drug_name at 2131296663, while test_method at
     * 2131296664 precedes sensitivity_result at 2131296665.
     */
    public static final int bacterium_name=2131296659;
    public static final int assay_result=2131296660;
    public static final int method=2131296661;
    public static final int test_method=2131296664;
    public static final int drug_name=2131296663;
    public static final int sensitivity_result=2131296665;
    public static final int bacterium_drug_test_list=2131296662;

    public static final int temp=2131296674;
    public static final int check_name=2131296675;
    public static final int check_date=2131296676;

    /**
     * value (2131296301) and key (2131296299) leave 2131296300 between them, which ico below
     * takes.
     */
    public static final int value=2131296301;
    public static final int key=2131296299;

    public static final int item_name=2131296654;
    public static final int item_range=2131296655;
    public static final int item_result=2131296656;
    public static final int item_unit=2131296657;
    public static final int item_state=2131296658;

    /**
     * barcode_input is one above name_input at 2131296341, and the five code_link ids follow from
     * 2131296343 to 2131296347; pb_loading and pull_loading, at 2131296339 and 2131296340, come
     * just before name_input.
     */
    public static final int barcode_input = 2131296342;
    public static final int name_input = 2131296341;
    public static final int code_link1 = 2131296343;
    public static final int code_link2 = 2131296344;
    public static final int code_link3 = 2131296345;
    public static final int code_link4 = 2131296346;
    public static final int code_link5 = 2131296347;
    public static final int pb_loading = 2131296339;
    public static final int pull_loading = 2131296340;
    public static final int title_layout = 2131296360;
    public static final int title_mes = 2131296361;
    public static final int tip_mes = 2131296363;
    public static final int tip_layout = 2131296362;
    public static final int name = 2131296357;
    public static final int num = 2131296359;
    public static final int tv_header = 2131296358;
    public static final int search_edit = 2131296524;
    public static final int search_quit = 2131296522;
    public static final int search_button = 2131296525;
    public static final int search_ico = 2131296523;

    public static final int medicard = 2131296500;
    public static final int top_tip = 2131296498;
    public static final int header = 2131296499;
    public static final int image_front = 2131296501;

    public static final int header_progress = 2131296354;
    public static final int header_right_text = 2131296355;

    public static final int pager = 2131296289;
    public static final int list_view = 2131296290;
    public static final int listview_loading = 2131296291;
    public static final int emptyview = 2131296292;
    public static final int list_container = 2131296293;
    public static final int letterlistview = 2131296294;

    /**
     * The header_left ids are in reverse numeric order: header_left_large is 2131296282 and
     * header_left_small is 2131296281, and header_title at 2131296283 fills the gap before
     * header_right_small at 2131296284.
     */
    public static final int header_left_large = 2131296282;
    public static final int header_left_small = 2131296281;
    public static final int header_right_small = 2131296284;
    public static final int header_right_large = 2131296285;
    public static final int header_right_small_img_btn = 2131296286;
    public static final int header_title = 2131296283;
    public static final int new_msg_red_text = 2131296287;
    public static final int new_msg_red_img = 2131296288;

    /**
     * Year, month and day take three consecutive values, 2131296698 to 2131296700.
     */
    public static final int wheel_year = 2131296698;
    public static final int wheel_month = 2131296699;
    public static final int wheel_day = 2131296700;

    public static final int choose_pic = 2131296534;
    public static final int take_pic = 2131296535;
    public static final int talk_history = 2131296536;

    public static final int gridView = 2131296643;

    public static final int list_item_detail_layout = 2131296302;
    public static final int ico = 2131296300;
    public static final int list_bottom_view=2131296582;
    public static final int viewpage_loading=2131296583;
    public static final int list_empty_view=2131296580;
    public static final int tip=2131296581;
    public static final int mapview = 2131296295;


    /**
     * tv_title through viewfinder_view run without gaps from 2131296308 to 2131296312.
     */
    public static final int tv_title = 2131296308;
    public static final int tv_content = 2131296309;
    public static final int dialog_loading_text=2131296310;
    public static final int preview_view = 2131296311;
    public static final int viewfinder_view = 2131296312;

    public static final int scrollview=2131296279;
    public static final int webview=2131296280;
    public static final int webview_loading=2131296625;



    public static final int list_item_image_category_ico=2131296649;
    public static final int list_item_image_category_ico_1=2131296650;
    public static final int list_item_image_category_text=2131296651;
    public static final int layout_img_category=2131296648;
    public static final int ico_tip=2131296653;
    public static final int title=2131296652;
    public static final int img=2131296642;

    public static final int detail_content_text=2131296636;
    public static final int detail_title_text=2131296637;
    public static final int webview_empty=2131296624;
    public static final int layout_header_view=2131296623;


    public static final int list_item_single_key_text=2131296635;

    /**
     * fl_inner through pull_to_refresh_sub_text run from 2131296692 to 2131296696;
     * pull_refresh_list at 2131296691 sits just below them, and sticky_header at 2131296687 sits
     * further down.
     */
    public static final int fl_inner=2131296692;
    public static final int pull_to_refresh_image=2131296693;
    public static final int pull_to_refresh_progress=2131296694;
    public static final int pull_to_refresh_text=2131296695;
    public static final int pull_to_refresh_sub_text=2131296696;
    public static final int pull_refresh_list=2131296691;
    public static final int sticky_header=2131296687;
    public static final int list_view_foot_layout=2131296689;
    public static final int list_foot_loading_text = 2131296690;

    public static final int list_item_single_arrow=2131296686;




    public static final int tabs=2131296438;
    public static final int report_jy_content=2131296439;
    public static final int report_report_jy_info=2131296440;
    public static final int sign_info=2131296441;



    public static final int layout_name_card=2131296356;



    /**
     * The six notification_progress_layout ids are consecutive from 2131296432 to 2131296437, and
     * tabs below continues at 2131296438.
     */
    public static final int notification_progress_layout_iv=2131296432;
    public static final int notification_progress_layout_tv_title=2131296433;
    public static final int notification_progress_layout_progress=2131296434;
    public static final int notification_progress_layout_tv_progress=2131296435;
    public static final int notification_progress_layout_number_progress_bar=2131296436;
    public static final int notification_progress_layout_tv_content=2131296437;



    /**
     * list_titles through exam_loading_view cover 2131296442 to 2131296456 with no value skipped,
     * picking up right after sign_info at 2131296441.
     */
    public static final int list_titles=2131296442;
    public static final int sensitivity_hints=2131296443;
    public static final int hint1=2131296444;
    public static final int hint2=2131296445;
    public static final int hint3=2131296446;
    public static final int report_report_jy_list_item=2131296447;
    public static final int report_jy_loading=2131296448;
    public static final int assay_items_list=2131296449;
    public static final int exam_content_view=2131296450;
    public static final int report_code=2131296451;
    public static final int report_name=2131296452;
    public static final int report_date=2131296453;
    public static final int report_result=2131296454;
    public static final int report_conclusion=2131296455;
    public static final int exam_loading_view=2131296456;



    public static final int lay_money=2131296425;
    public static final int empty=2131296424;

    /**
     * Most ids from here hold the low end of the block: none is 2131296256 and both is 2131296257.
     * The card_title id at 2131296306 is declared after the card_content id at 2131296307.
     */
    public static final int activity_expandablelistitem_card_content = 2131296307;
    public static final int activity_expandablelistitem_card_title = 2131296306;
    public static final int auto = 2131296263;
    public static final int both = 2131296257;
    public static final int bottom = 2131296266;
    public static final int choice = 2131296262;
    public static final int disabled = 2131296270;
    public static final int dismiss = 2131296261;
    public static final int doubleRipple = 2131296268;
    public static final int flip = 2131296277;
    /**
     * Java names are case-sensitive, so gridview (2131296278) and gridView above (2131296643) are
     * two distinct fields with different values.
     */
    public static final int gridview = 2131296278;
    public static final int last = 2131296298;
    public static final int left = 2131296259;
    public static final int manualOnly = 2131296273;
    public static final int middle = 2131296264;
    public static final int next = 2131296297;
    public static final int none = 2131296256;
    public static final int pullDownFromTop = 2131296274;
    public static final int pullFromEnd = 2131296272;
    public static final int pullFromStart = 2131296271;
    public static final int pullUpFromBottom = 2131296275;
    public static final int rectangle = 2131296269;
    public static final int reveal = 2131296260;
    public static final int right = 2131296258;
    public static final int rotate = 2131296276;
    public static final int simpleRipple = 2131296267;
    public static final int submit = 2131296296;
    public static final int top = 2131296265;
}
