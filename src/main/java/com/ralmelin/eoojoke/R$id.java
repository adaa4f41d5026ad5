package com.ralmelin.eoojoke;

/**
 * View IDs from the layout files. findViewById with one of these returns null when the current
 * layout has no view with that ID. Callers must only look up IDs their own inflated layout
 * defines.
 */
public final class R$id {
    public static final int accordion = 2131296267;
    public static final int action_bar = 2131296278;
    public static final int action_settings = 2131296492;
    public static final int addFollowerView = 2131296415;
    public static final int back_btn_img = 2131296427;
    public static final int button_listview = 2131296279;
    public static final int button_logout = 2131296297;
    public static final int button_scrollview = 2131296280;
    public static final int button_webview = 2131296281;
    public static final int center_container = 2131296435;
    public static final int center_img = 2131296437;
    public static final int center_text = 2131296436;
    public static final int checkView = 2131296381;
    public static final int clearView = 2131296301;
    public static final int commentView = 2131296338;
    public static final int comment_icon = 2131296305;
    public static final int copyView = 2131296356;
    /**
     * cubein, cubeout, flipvertical, fliphorizontal, stack, standard, tablet, zoomin, zoomout,
     * rotateup, rotatedown and accordion occupy the lowest IDs. They come with the JazzyViewPager
     * attributes, not with any layout.
     */
    public static final int cubein = 2131296258;
    public static final int cubeout = 2131296259;
    public static final int dampview = 2131296309;
    public static final int detailView = 2131296393;
    /**
     * dl is used under this name as it stands.
     */
    public static final int dl = 2131296287;
    public static final int editText_comment = 2131296296;
    public static final int editText_input = 2131296274;
    public static final int favView = 2131296380;
    public static final int fav_icon = 2131296302;
    public static final int favoView = 2131296341;
    public static final int feedbackView = 2131296382;
    public static final int fixMiddleView = 2131296272;
    public static final int fliphorizontal = 2131296261;
    public static final int flipvertical = 2131296260;
    public static final int followersView = 2131296384;
    public static final int headerImageView = 2131296335;
    public static final int imageView_addFollowerIcon = 2131296317;
    public static final int imageView_bg = 2131296307;
    public static final int imageView_fav = 2131296342;
    public static final int imageView_follow = 2131296327;
    public static final int imageView_gif = 2131296370;
    public static final int imageView_headIcon = 2131296351;
    public static final int imageView_headIcon_ref = 2131296410;
    public static final int imageView_header = 2131296428;
    public static final int imageView_icon = 2131296314;
    public static final int imageView_image = 2131296374;
    public static final int imageView_left = 2131296329;
    public static final int imageView_left2 = 2131296430;
    public static final int imageView_logo = 2131296308;
    public static final int imageView_picture = 2131296396;
    public static final int imageView_reply = 2131296408;
    public static final int imageView_right = 2131296330;
    public static final int imageView_send = 2131296334;
    public static final int imageView_src = 2131296369;
    public static final int imageView_tips = 2131296429;
    public static final int imageView_tipsNew = 2131296409;
    public static final int imageView_userIcon = 2131296358;
    public static final int include1 = 2131296283;
    public static final int infoView = 2131296378;
    public static final int iv_bottom = 2131296288;
    /**
     * jazzy_key is an ID used as a tag key, not a view. Keys passed to View.setTag(int, Object)
     * must be resource IDs like this one, or the call throws.
     */
    public static final int jazzy_key = 2131296268;
    public static final int layout_address = 2131296482;
    public static final int layout_birthday = 2131296484;
    public static final int layout_content = 2131296311;
    public static final int layout_email = 2131296490;
    public static final int layout_first = 2131296367;
    public static final int layout_gender = 2131296481;
    public static final int layout_introduce = 2131296326;
    public static final int layout_man = 2131296372;
    public static final int layout_more = 2131296365;
    public static final int layout_moreJokes = 2131296395;
    public static final int layout_name = 2131296325;
    public static final int layout_qq = 2131296486;
    public static final int layout_sendComment = 2131296271;
    public static final int layout_subject_fav = 2131296422;
    public static final int layout_weibo = 2131296488;
    public static final int layout_women = 2131296373;
    public static final int left_btn = 2131296425;
    public static final int left_btn_text = 2131296426;
    public static final int likeView = 2131296336;
    public static final int line1 = 2131296290;
    public static final int line2 = 2131296292;
    public static final int listView = 2131296361;
    public static final int loadTypeView = 2131296304;
    public static final int loadingView = 2131296349;
    /**
     * loginView, loginView2, loginView_qq and loginView_sina are four distinct IDs. A layout may
     * hold several of them, and each must be looked up separately.
     */
    public static final int login = 2131296282;
    public static final int loginView = 2131296377;
    public static final int loginView2 = 2131296389;
    public static final int loginView_qq = 2131296375;
    public static final int loginView_sina = 2131296376;
    public static final int msg_icon = 2131296299;
    public static final int navBar = 2131296269;
    public static final int noDataView = 2131296350;
    public static final int progressBar = 2131296362;
    public static final int progressBar1 = 2131296277;
    public static final int pullView = 2131296270;
    /**
     * The pull_to_load_footer_ and pull_to_refresh_header_ IDs are found inside the footer and
     * header layouts. They must be looked up on those inflated views, not on the activity.
     */
    public static final int pull_to_load_footer_content = 2131296398;
    public static final int pull_to_load_footer_hint_textview = 2131296400;
    public static final int pull_to_load_footer_progressbar = 2131296399;
    public static final int pull_to_refresh_header_arrow = 2131296406;
    public static final int pull_to_refresh_header_content = 2131296401;
    public static final int pull_to_refresh_header_hint_textview = 2131296403;
    public static final int pull_to_refresh_header_progressbar = 2131296407;
    public static final int pull_to_refresh_header_text = 2131296402;
    public static final int pull_to_refresh_header_time = 2131296405;
    public static final int pull_to_refresh_last_update_time_text = 2131296404;
    public static final int pull_webview = 2131296397;
    public static final int pushView = 2131296298;
    public static final int replyView = 2131296355;
    public static final int right_btn = 2131296432;
    public static final int right_btn_img = 2131296434;
    public static final int right_btn_text = 2131296433;
    public static final int rightarrow = 2131296324;
    public static final int rl_title = 2131296293;
    public static final int rotatedown = 2131296266;
    public static final int rotateup = 2131296265;
    public static final int scrollView1 = 2131296383;
    public static final int searchView = 2131296414;
    public static final int settingsView = 2131296360;
    public static final int shareView = 2131296344;
    public static final int stack = 2131296262;
    public static final int standard = 2131296256;
    public static final int subject_footview = 2131296421;
    /**
     * The switchButton_ IDs mark SwitchButton views, which take their sizes from the bmWidth and
     * bmHeight attributes.
     */
    public static final int switchButton_chat = 2131296306;
    public static final int switchButton_reply = 2131296303;
    public static final int switchButton_sound = 2131296300;
    public static final int tabContent = 2131296285;
    public static final int tablet = 2131296257;
    public static final int tabs_layout = 2131296438;
    public static final int textView1 = 2131296348;
    public static final int textView_addFollower = 2131296318;
    public static final int textView_address = 2131296483;
    public static final int textView_birthday = 2131296485;
    public static final int textView_comment = 2131296339;
    public static final int textView_commentNum = 2131296340;
    public static final int textView_content = 2131296354;
    public static final int textView_content_ref = 2131296413;
    public static final int textView_download = 2131296332;
    public static final int textView_edit = 2131296322;
    public static final int textView_email = 2131296491;
    public static final int textView_favo = 2131296343;
    public static final int textView_gender = 2131296390;
    public static final int textView_info = 2131296284;
    public static final int textView_intro = 2131296313;
    public static final int textView_introduce = 2131296291;
    public static final int textView_length = 2131296275;
    public static final int textView_like = 2131296337;
    public static final int textView_loading = 2131296371;
    public static final int textView_name = 2131296312;
    public static final int textView_num = 2131296346;
    public static final int textView_qq = 2131296487;
    public static final int textView_retComment = 2131296347;
    public static final int textView_send = 2131296295;
    public static final int textView_share = 2131296345;
    public static final int textView_time = 2131296353;
    public static final int textView_time_ref = 2131296412;
    public static final int textView_tip = 2131296366;
    public static final int textView_title = 2131296328;
    public static final int textView_user = 2131296352;
    public static final int textView_userName = 2131296359;
    public static final int textView_user_ref = 2131296411;
    public static final int textView_weibo = 2131296489;
    public static final int tipsView_message = 2131296387;
    public static final int tipsView_reply = 2131296394;
    public static final int titleBar = 2131296273;
    public static final int title_fav = 2131296388;
    public static final int title_fav_subject = 2131296385;
    public static final int title_loading = 2131296431;
    public static final int title_message = 2131296386;
    public static final int toLoginView = 2131296379;
    public static final int toolBar = 2131296286;
    /**
     * Each toolbar tab has a container ID plus _image and _text children. Code that toggles a
     * tab's state should update all three together.
     */
    public static final int toolbar_me = 2131296448;
    public static final int toolbar_me_image = 2131296449;
    public static final int toolbar_me_text = 2131296450;
    public static final int toolbar_picture = 2131296439;
    public static final int toolbar_picture_image = 2131296440;
    public static final int toolbar_picture_text = 2131296441;
    public static final int toolbar_text = 2131296442;
    public static final int toolbar_text_image = 2131296443;
    public static final int toolbar_text_text = 2131296444;
    public static final int toolbar_voice = 2131296445;
    public static final int toolbar_voice_image = 2131296446;
    public static final int toolbar_voice_text = 2131296447;
    public static final int top = 2131296424;
    public static final int top_bg = 2131296310;
    /**
     * The umeng_common_ and umeng_fb_ IDs are found by name inside the bundled umeng layouts.
     * Removing or renaming them breaks those screens at runtime.
     */
    public static final int umeng_common_icon_view = 2131296451;
    public static final int umeng_common_notification = 2131296455;
    public static final int umeng_common_notification_controller = 2131296452;
    public static final int umeng_common_progress_bar = 2131296458;
    public static final int umeng_common_progress_text = 2131296457;
    public static final int umeng_common_rich_notification_cancel = 2131296454;
    public static final int umeng_common_rich_notification_continue = 2131296453;
    public static final int umeng_common_title = 2131296456;
    public static final int umeng_fb_back = 2131296460;
    public static final int umeng_fb_contact_header = 2131296459;
    public static final int umeng_fb_contact_info = 2131296462;
    public static final int umeng_fb_contact_update_at = 2131296463;
    public static final int umeng_fb_conversation_contact_entry = 2131296465;
    public static final int umeng_fb_conversation_header = 2131296464;
    public static final int umeng_fb_conversation_list_wrapper = 2131296466;
    public static final int umeng_fb_conversation_umeng_logo = 2131296471;
    public static final int umeng_fb_list_reply_header = 2131296472;
    public static final int umeng_fb_reply_content = 2131296470;
    public static final int umeng_fb_reply_content_wrapper = 2131296468;
    public static final int umeng_fb_reply_date = 2131296473;
    public static final int umeng_fb_reply_list = 2131296467;
    public static final int umeng_fb_save = 2131296461;
    public static final int umeng_fb_send = 2131296469;
    /**
     * The umeng_update_id_ names are read by the update dialog. ok, cancel, ignore, check and
     * close must all exist in umeng_update_dialog.
     */
    public static final int umeng_update_content = 2131296476;
    public static final int umeng_update_id_cancel = 2131296479;
    public static final int umeng_update_id_check = 2131296477;
    public static final int umeng_update_id_close = 2131296475;
    public static final int umeng_update_id_ignore = 2131296480;
    public static final int umeng_update_id_ok = 2131296478;
    public static final int umeng_update_wifi_indicator = 2131296474;
    public static final int userView = 2131296357;
    public static final int viewPager = 2131296276;
    public static final int view_addFollower = 2131296316;
    public static final int view_bubble = 2131296392;
    public static final int view_download = 2131296331;
    public static final int view_edit = 2131296323;
    public static final int view_editMenu = 2131296320;
    public static final int view_followers = 2131296321;
    public static final int view_input = 2131296294;
    public static final int view_line = 2131296423;
    public static final int view_menu_user_info = 2131296289;
    public static final int view_more_subject = 2131296364;
    public static final int view_nodata = 2131296363;
    public static final int view_qq = 2131296416;
    public static final int view_qzone = 2131296417;
    public static final int view_sendMessage = 2131296319;
    public static final int view_setwallpaper = 2131296333;
    public static final int view_sina = 2131296420;
    public static final int view_time = 2131296391;
    public static final int view_userMenu = 2131296315;
    public static final int view_wechat = 2131296418;
    public static final int view_wxcircle = 2131296419;
    public static final int webView = 2131296368;
    public static final int zoomin = 2131296263;
    public static final int zoomout = 2131296264;
}
