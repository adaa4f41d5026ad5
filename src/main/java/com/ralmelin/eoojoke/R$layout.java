package com.ralmelin.eoojoke;

/**
 * Layout resource IDs, passed to setContentView or to inflate. Each layout defines its own set of
 * R$id views, and looking up an ID from another layout returns null.
 */
public final class R$layout {
    public static final int activity_all_jokes = 2130903040;
    public static final int activity_detail = 2130903041;
    public static final int activity_fav = 2130903042;
    public static final int activity_feedback = 2130903043;
    public static final int activity_followers = 2130903044;
    public static final int activity_gallery = 2130903045;
    public static final int activity_input = 2130903046;
    public static final int activity_lib_main = 2130903047;
    public static final int activity_login = 2130903048;
    public static final int activity_login_main = 2130903049;
    public static final int activity_main = 2130903050;
    /**
     * activity_main and activity_main2 are separate layouts with separate IDs.
     */
    public static final int activity_main2 = 2130903051;
    public static final int activity_message_center = 2130903052;
    public static final int activity_message_detail = 2130903053;
    public static final int activity_reply = 2130903054;
    public static final int activity_search = 2130903055;
    public static final int activity_send_comment = 2130903056;
    public static final int activity_settings = 2130903057;
    public static final int activity_settings_push = 2130903058;
    public static final int activity_splash = 2130903059;
    public static final int activity_subject = 2130903060;
    public static final int activity_user_detail = 2130903061;
    public static final int activity_user_joke = 2130903062;
    /**
     * The name is spelled activity_user_settiongs, and lookups by name must match that spelling.
     */
    public static final int activity_user_settiongs = 2130903063;
    public static final int add_follower_view = 2130903064;
    public static final int all_jokes_footview = 2130903065;
    public static final int biz_action_bar = 2130903066;
    public static final int biz_action_bar_popmenu = 2130903067;
    public static final int comment_bottom_send = 2130903068;
    public static final int comment_header_joke_detail = 2130903069;
    public static final int comment_header_loading = 2130903070;
    public static final int comment_header_nodata = 2130903071;
    public static final int comment_header_title = 2130903072;
    /**
     * comment_header_title_stub is a stub layout. Its views exist only after it is inflated.
     */
    public static final int comment_header_title_stub = 2130903073;
    public static final int comment_list_item = 2130903074;
    public static final int comment_option_view = 2130903075;
    public static final int default_adapter = 2130903076;
    public static final int follower_list_item = 2130903077;
    public static final int fragment_me = 2130903078;
    public static final int fragment_pics = 2130903079;
    public static final int fragment_subject = 2130903080;
    public static final int fragment_subject_item = 2130903081;
    public static final int fragment_subject_item_more = 2130903082;
    public static final int fragment_things = 2130903083;
    public static final int fragment_words = 2130903084;
    public static final int gallery_viewpager_item = 2130903085;
    public static final int gender_dialog_view = 2130903086;
    public static final int header_image_view = 2130903087;
    public static final int layout_item = 2130903088;
    public static final int login_view = 2130903089;
    public static final int me_account = 2130903090;
    public static final int me_info = 2130903091;
    public static final int me_other = 2130903092;
    public static final int me_settings = 2130903093;
    public static final int menu_main = 2130903094;
    public static final int menu_me_info = 2130903095;
    public static final int menu_user_info = 2130903096;
    public static final int message_bubble_left = 2130903097;
    public static final int message_bubble_right = 2130903098;
    public static final int message_bubble_time = 2130903099;
    public static final int message_list_item = 2130903100;
    public static final int message_option_view = 2130903101;
    public static final int message_reply_list_item = 2130903102;
    public static final int no_data_view = 2130903103;
    public static final int pics_footview = 2130903104;
    public static final int picture_list_item = 2130903105;
    public static final int pull_refresh_webview = 2130903106;
    public static final int pull_to_load_footer = 2130903107;
    /**
     * pull_to_refresh_header and pull_to_refresh_header2 are two header variants. Each must still
     * contain the pull_to_refresh_header_ IDs that header code looks up.
     */
    public static final int pull_to_refresh_header = 2130903108;
    public static final int pull_to_refresh_header2 = 2130903109;
    public static final int reply_list_item = 2130903110;
    public static final int reply_option_view = 2130903111;
    public static final int search_header = 2130903112;
    public static final int search_list_item = 2130903113;
    public static final int search_view = 2130903114;
    public static final int share_view = 2130903115;
    public static final int subject_footer = 2130903116;
    public static final int subject_header = 2130903117;
    public static final int subject_item = 2130903118;
    public static final int subject_item2 = 2130903119;
    public static final int text_list_item = 2130903120;
    public static final int titlebar = 2130903121;
    public static final int toolbar = 2130903122;
    /**
     * The umeng_ layouts are inflated by the feedback and update components by name.
     */
    public static final int umeng_common_download_notification = 2130903123;
    public static final int umeng_fb_activity_contact = 2130903124;
    public static final int umeng_fb_activity_conversation = 2130903125;
    public static final int umeng_fb_list_header = 2130903126;
    public static final int umeng_fb_list_item = 2130903127;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903128;
    public static final int umeng_update_dialog = 2130903129;
    public static final int user_detail = 2130903130;
    public static final int view_tips = 2130903131;
}
