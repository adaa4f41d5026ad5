package com.ralmelin.eoojoke;

/**
 * String resource IDs. A value is an ID, not text. Passing it where a CharSequence overload exists
 * picks the resource version; concatenating it into a string puts the number in, not the text.
 */
public final class R$string {
    /**
     * The UM-prefixed strings are read by the update component by name, so they must keep these
     * exact names.
     */
    public static final int UMAppUpdate = 2131034150;
    public static final int UMBreak_Network = 2131034142;
    public static final int UMDialog_InstallAPK = 2131034154;
    public static final int UMGprsCondition = 2131034148;
    public static final int UMIgnore = 2131034152;
    public static final int UMNewVersion = 2131034144;
    public static final int UMNotNow = 2131034151;
    public static final int UMTargetSize = 2131034147;
    public static final int UMToast_IsUpdating = 2131034153;
    public static final int UMUpdateCheck = 2131034141;
    public static final int UMUpdateContent = 2131034145;
    public static final int UMUpdateNow = 2131034149;
    public static final int UMUpdateSize = 2131034146;
    public static final int UMUpdateTitle = 2131034143;
    public static final int action_settings = 2131034159;
    public static final int add_follower = 2131034252;
    public static final int added_follower = 2131034253;
    public static final int address = 2131034226;
    public static final int app_name = 2131034158;
    public static final int birthday = 2131034227;
    public static final int com_sina_weibo_sdk_login = 2131034156;
    public static final int com_sina_weibo_sdk_login_with_weibo_account = 2131034155;
    public static final int com_sina_weibo_sdk_logout = 2131034157;
    public static final int comment_input_hint = 2131034220;
    public static final int comment_option_copy = 2131034214;
    public static final int comment_option_reply = 2131034213;
    public static final int comment_option_user_info = 2131034215;
    public static final int comment_title = 2131034193;
    public static final int comments_input_hint = 2131034201;
    public static final int email = 2131034230;
    public static final int feedback = 2131034209;
    public static final int first_page = 2131034240;
    public static final int follower_add = 2131034234;
    public static final int follower_del = 2131034235;
    public static final int follower_edit = 2131034237;
    public static final int follower_followers = 2131034238;
    public static final int follower_send_message = 2131034236;
    public static final int gender = 2131034225;
    public static final int get_comments_error = 2131034200;
    public static final int hello_world = 2131034160;
    /**
     * The name is spelled info_defalut, and lookups must use it as spelled.
     */
    public static final int info_defalut = 2131034233;
    public static final int introduce = 2131034224;
    /**
     * The leter_option_ names are used as spelled.
     */
    public static final int leter_option_copy = 2131034217;
    public static final int leter_option_delete = 2131034216;
    public static final int leter_option_user_info = 2131034218;
    public static final int loading = 2131034198;
    public static final int login_note = 2131034205;
    public static final int login_select_type = 2131034204;
    public static final int login_title = 2131034203;
    public static final int logout = 2131034202;
    public static final int man = 2131034231;
    public static final int menu_followers = 2131034206;
    public static final int message = 2131034210;
    public static final int message_comment = 2131034244;
    public static final int message_like = 2131034243;
    public static final int message_option_detail = 2131034219;
    public static final int more_jokes = 2131034239;
    public static final int my_comment = 2131034211;
    public static final int my_fav = 2131034208;
    public static final int nick_name = 2131034223;
    public static final int no_comments = 2131034199;
    public static final int no_data = 2131034241;
    public static final int option_comment = 2131034195;
    public static final int option_favorite = 2131034196;
    public static final int option_like = 2131034194;
    public static final int option_share = 2131034197;
    public static final int picture_image_loading = 2131034174;
    public static final int picture_load_image_failed = 2131034173;
    public static final int picture_next_album = 2131034186;
    public static final int picture_previous_album = 2131034187;
    public static final int picture_save_fail = 2131034185;
    public static final int picture_save_succeed = 2131034184;
    public static final int pull_to_refresh_footer_hint_ready = 2131034180;
    public static final int pull_to_refresh_header_hint_loading = 2131034178;
    public static final int pull_to_refresh_header_hint_normal = 2131034175;
    public static final int pull_to_refresh_header_hint_normal2 = 2131034176;
    public static final int pull_to_refresh_header_hint_ready = 2131034177;
    public static final int pull_to_refresh_header_last_time = 2131034179;
    public static final int pull_to_refresh_network_error = 2131034183;
    public static final int pull_to_refresh_no_more_data = 2131034182;
    public static final int pull_to_refresh_refreshing_label = 2131034181;
    public static final int pushmsg_center_load_more_ongoing_text = 2131034171;
    public static final int pushmsg_center_no_more_msg = 2131034166;
    public static final int pushmsg_center_pull_down_text = 2131034168;
    public static final int pushmsg_center_pull_down_update_time = 2131034170;
    public static final int pushmsg_center_pull_release_text = 2131034169;
    public static final int pushmsg_center_pull_up_text = 2131034167;
    public static final int qq = 2131034228;
    public static final int search = 2131034251;
    public static final int send = 2131034221;
    public static final int settings = 2131034212;
    public static final int settings_cache = 2131034246;
    public static final int settings_image_type = 2131034247;
    public static final int settings_push = 2131034245;
    public static final int settings_push_chat = 2131034250;
    public static final int settings_push_reply = 2131034249;
    public static final int settings_push_sound = 2131034248;
    public static final int share_qq = 2131034161;
    public static final int share_qzone = 2131034162;
    public static final int share_sina = 2131034165;
    public static final int share_title = 2131034242;
    public static final int share_wechat = 2131034163;
    public static final int share_wxcircle = 2131034164;
    public static final int subject_fav = 2131034207;
    public static final int toolbar_hot = 2131034192;
    public static final int toolbar_me = 2131034191;
    public static final int toolbar_picture = 2131034188;
    public static final int toolbar_text = 2131034189;
    public static final int toolbar_voice = 2131034190;
    public static final int umeng_common_action_cancel = 2131034117;
    public static final int umeng_common_action_continue = 2131034116;
    public static final int umeng_common_action_info_exist = 2131034113;
    public static final int umeng_common_action_pause = 2131034115;
    public static final int umeng_common_download_failed = 2131034123;
    public static final int umeng_common_download_finish = 2131034124;
    public static final int umeng_common_download_notification_prefix = 2131034118;
    public static final int umeng_common_icon = 2131034112;
    public static final int umeng_common_info_interrupt = 2131034114;
    public static final int umeng_common_network_break_alert = 2131034122;
    public static final int umeng_common_patch_finish = 2131034125;
    public static final int umeng_common_pause_notification_prefix = 2131034119;
    public static final int umeng_common_silent_download_finish = 2131034126;
    public static final int umeng_common_start_download_notification = 2131034120;
    public static final int umeng_common_start_patch_notification = 2131034121;
    public static final int umeng_fb_back = 2131034130;
    public static final int umeng_fb_contact_info = 2131034133;
    public static final int umeng_fb_contact_info_hint = 2131034128;
    public static final int umeng_fb_contact_title = 2131034132;
    public static final int umeng_fb_contact_update_at = 2131034129;
    /**
     * The notification formatter strings are format patterns. Their placeholders must match the
     * arguments the caller passes, or formatting throws at runtime.
     */
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131034140;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131034139;
    public static final int umeng_fb_notification_ticker_text = 2131034138;
    public static final int umeng_fb_powered_by = 2131034127;
    public static final int umeng_fb_reply_content_default = 2131034136;
    public static final int umeng_fb_reply_content_hint = 2131034134;
    public static final int umeng_fb_reply_date_default = 2131034137;
    public static final int umeng_fb_send = 2131034135;
    public static final int umeng_fb_title = 2131034131;
    public static final int update_user_icon = 2131034222;
    public static final int weibo = 2131034229;
    public static final int women = 2131034232;
    public static final int xsearch_loading = 2131034172;
}
