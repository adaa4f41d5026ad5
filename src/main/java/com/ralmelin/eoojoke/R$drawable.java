package com.ralmelin.eoojoke;

/**
 * Drawable resource IDs. Most selector entries sit next to their _n/_p or normal/pressed images.
 * The selector resource itself lists which image goes with which state, not the ID order.
 */
public final class R$drawable {
    public static final int add_follower_selector = 2130837504;
    public static final int bg = 2130837505;
    public static final int biz_action_bar_back_selector = 2130837506;
    public static final int biz_action_bar_more_selector = 2130837507;
    public static final int biz_chat_comment_send = 2130837508;
    public static final int biz_chat_comment_send_prs = 2130837509;
    public static final int biz_comment_send_selector = 2130837510;
    public static final int biz_pics_action_bar_action_more_normal = 2130837511;
    public static final int biz_pics_action_bar_action_more_pressed = 2130837512;
    public static final int biz_pics_action_bar_bg = 2130837513;
    public static final int biz_pics_ic_back_normal = 2130837514;
    public static final int biz_pics_ic_back_pressed = 2130837515;
    public static final int biz_pics_menu_bg = 2130837516;
    public static final int biz_pics_menu_line = 2130837517;
    public static final int biz_pics_menu_selector_pressed = 2130837518;
    public static final int biz_popmenu_item_selector = 2130837519;
    /**
     * btn_login_qq_n, _p and _selector are a set. Removing the _n or _p image breaks the selector
     * that refers to it when it is inflated.
     */
    public static final int btn_login_qq_n = 2130837520;
    public static final int btn_login_qq_p = 2130837521;
    public static final int btn_login_qq_selector = 2130837522;
    public static final int btn_login_sina_n = 2130837523;
    public static final int btn_login_sina_p = 2130837524;
    public static final int btn_login_sina_selector = 2130837525;
    public static final int btn_logout_selector = 2130837526;
    public static final int btn_message_selector = 2130837527;
    public static final int btn_n = 2130837528;
    public static final int btn_p = 2130837529;
    public static final int btn_selector = 2130837530;
    public static final int button = 2130837531;
    public static final int button_highlighted = 2130837532;
    /**
     * The com_sina_weibo_sdk_ and ic_com_sina_weibo_sdk_ drawables are looked up by the Weibo
     * login button by name. Renaming them breaks that view.
     */
    public static final int com_sina_weibo_sdk_button_blue = 2130837533;
    public static final int com_sina_weibo_sdk_button_grey = 2130837534;
    public static final int com_sina_weibo_sdk_login_button_with_account_text = 2130837535;
    public static final int com_sina_weibo_sdk_login_button_with_frame_logo = 2130837536;
    public static final int com_sina_weibo_sdk_login_button_with_original_logo = 2130837537;
    public static final int comment_item_color_selector = 2130837538;
    public static final int comment_item_selector = 2130837539;
    public static final int common_bottom_selector = 2130837540;
    public static final int common_button_green_n = 2130837541;
    public static final int common_button_green_p = 2130837542;
    public static final int common_button_orange_n = 2130837543;
    public static final int common_button_orange_p = 2130837544;
    public static final int common_checkbox = 2130837545;
    public static final int common_checkbox_checked = 2130837546;
    public static final int common_checkbox_unchecked = 2130837547;
    public static final int common_icon_arrow = 2130837548;
    public static final int common_line = 2130837549;
    public static final int common_line_conner_bg = 2130837550;
    public static final int common_middle_selector = 2130837551;
    public static final int common_top_selector = 2130837552;
    public static final int default_head = 2130837553;
    public static final int edit_bg_focused = 2130837554;
    public static final int edit_bg_normal = 2130837555;
    public static final int follow_btn_selector = 2130837556;
    public static final int follow_button_n = 2130837557;
    public static final int follow_button_p = 2130837558;
    public static final int follow_edit = 2130837559;
    public static final int follow_followers = 2130837560;
    public static final int follow_icon = 2130837561;
    public static final int follow_icon_add = 2130837562;
    public static final int follow_icon_arrow = 2130837563;
    public static final int follow_letter = 2130837564;
    /**
     * fxs and p64 are used under these names as they stand.
     */
    public static final int fxs = 2130837565;
    public static final int ic_com_sina_weibo_sdk_button_blue_focused = 2130837566;
    public static final int ic_com_sina_weibo_sdk_button_blue_normal = 2130837567;
    public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 2130837568;
    public static final int ic_com_sina_weibo_sdk_button_grey_focused = 2130837569;
    public static final int ic_com_sina_weibo_sdk_button_grey_normal = 2130837570;
    public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 2130837571;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 2130837572;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 2130837573;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 2130837574;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 2130837575;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 2130837576;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 2130837577;
    public static final int ic_com_sina_weibo_sdk_login_with_text = 2130837578;
    public static final int ic_com_sina_weibo_sdk_logo = 2130837579;
    public static final int ic_delete = 2130837580;
    public static final int ic_launcher = 2130837581;
    public static final int icon_login_qq = 2130837582;
    public static final int icon_login_sina = 2130837583;
    public static final int img_avatar_default = 2130837584;
    public static final int input_icon = 2130837585;
    public static final int laud = 2130837586;
    public static final int laud_press_down = 2130837587;
    /**
     * level_1 has a single ID. Any level-list behaviour lives inside that resource, not in several
     * IDs here.
     */
    public static final int level_1 = 2130837588;
    public static final int loading_header = 2130837589;
    public static final int logo = 2130837590;
    public static final int main_list_item_bg = 2130837591;
    public static final int menu_comment = 2130837592;
    public static final int menu_favorite = 2130837593;
    public static final int menu_feedback = 2130837594;
    public static final int menu_followers = 2130837595;
    public static final int menu_header_selector = 2130837596;
    public static final int menu_push = 2130837597;
    public static final int menu_setting = 2130837598;
    public static final int menu_tips_dot = 2130837599;
    public static final int message_icon_new = 2130837600;
    public static final int message_more = 2130837601;
    public static final int message_more_pressed = 2130837602;
    public static final int message_new_tips = 2130837603;
    public static final int messages_center_comments = 2130837604;
    public static final int messages_center_good = 2130837605;
    public static final int messages_left_bubble_n = 2130837606;
    public static final int messages_left_bubble_p = 2130837607;
    public static final int messages_left_bubble_selector = 2130837608;
    public static final int messages_right_bubble_n = 2130837609;
    public static final int messages_right_bubble_p = 2130837610;
    public static final int messages_right_bubble_selector = 2130837611;
    public static final int more_autoimg = 2130837612;
    public static final int more_checkversion = 2130837613;
    public static final int more_clearcache = 2130837614;
    public static final int more_message = 2130837615;
    public static final int more_praise = 2130837616;
    public static final int more_setting = 2130837617;
    public static final int number_bg = 2130837618;
    public static final int option_comment = 2130837619;
    public static final int option_comment2 = 2130837620;
    public static final int option_favo_n = 2130837621;
    public static final int option_favo_y = 2130837622;
    public static final int option_item_selector = 2130837623;
    public static final int option_like = 2130837624;
    public static final int option_share = 2130837625;
    public static final int option_unlike = 2130837626;
    public static final int p64 = 2130837627;
    public static final int pop_above_background = 2130837628;
    public static final int pop_above_background_press = 2130837629;
    public static final int pop_following_background = 2130837630;
    public static final int pop_following_background_press = 2130837631;
    public static final int pop_middle_background = 2130837632;
    public static final int pop_middle_background_press = 2130837633;
    public static final int rightarrow = 2130837634;
    public static final int searchbar_bg = 2130837635;
    public static final int searchbar_textfield_bg = 2130837636;
    public static final int searchbar_textfield_search_icon = 2130837637;
    public static final int share_channel_selector = 2130837638;
    public static final int socialize_qq_on = 2130837639;
    public static final int socialize_qzone_on = 2130837640;
    public static final int socialize_sina_on = 2130837641;
    public static final int socialize_wechat = 2130837642;
    public static final int socialize_wxcircle = 2130837643;
    public static final int splash = 2130837644;
    public static final int statusdetail_comment_background_middle = 2130837645;
    public static final int statusdetail_comment_background_middle_highlighted = 2130837646;
    public static final int subject_fav_bg = 2130837647;
    public static final int switch_btn_bg_green = 2130837648;
    public static final int switch_btn_bg_white = 2130837649;
    public static final int switch_btn_normal = 2130837650;
    public static final int switch_btn_pressed = 2130837651;
    public static final int tableview_loading = 2130837652;
    public static final int tableview_loading_circle = 2130837653;
    public static final int tableview_pull_refresh_arrow_down = 2130837654;
    /**
     * The timeline_slider_n/_p images back timeline_slider_selector. All three IDs must keep
     * resolving.
     */
    public static final int timeline_slider_n = 2130837655;
    public static final int timeline_slider_p = 2130837656;
    public static final int timeline_slider_selector = 2130837657;
    public static final int titlebar_back = 2130837658;
    public static final int titlebar_back_nor = 2130837659;
    public static final int titlebar_back_pres = 2130837660;
    public static final int titlebar_back_selector = 2130837661;
    public static final int titlebar_background = 2130837662;
    public static final int titlebar_item_selector = 2130837663;
    public static final int titlebar_ok = 2130837664;
    public static final int toolbar_background = 2130837665;
    /**
     * Each toolbar tab has an icon pair (plain and _press) and a combined drawable, for example
     * toolbar_icon_hot, toolbar_icon_hot_press and toolbar_hot. The tab views in R$id use the
     * combined one.
     */
    public static final int toolbar_hot = 2130837666;
    public static final int toolbar_icon_hot = 2130837667;
    public static final int toolbar_icon_hot_press = 2130837668;
    public static final int toolbar_icon_me = 2130837669;
    public static final int toolbar_icon_me_press = 2130837670;
    public static final int toolbar_icon_picture = 2130837671;
    public static final int toolbar_icon_picture_press = 2130837672;
    public static final int toolbar_icon_random = 2130837673;
    public static final int toolbar_icon_random_press = 2130837674;
    public static final int toolbar_icon_text = 2130837675;
    public static final int toolbar_icon_text_press = 2130837676;
    public static final int toolbar_icon_voice = 2130837677;
    public static final int toolbar_icon_voice_press = 2130837678;
    public static final int toolbar_me = 2130837679;
    public static final int toolbar_picture = 2130837680;
    public static final int toolbar_random = 2130837681;
    public static final int toolbar_text = 2130837682;
    public static final int toolbar_unfavorite = 2130837683;
    public static final int toolbar_voice = 2130837684;
    /**
     * The umeng_ drawables are referenced by the bundled feedback and update screens by name. They
     * must keep their names even if this app never reads them directly.
     */
    public static final int umeng_common_gradient_green = 2130837685;
    public static final int umeng_common_gradient_orange = 2130837686;
    public static final int umeng_common_gradient_red = 2130837687;
    public static final int umeng_fb_arrow_right = 2130837688;
    public static final int umeng_fb_back_normal = 2130837689;
    public static final int umeng_fb_back_selected = 2130837690;
    public static final int umeng_fb_back_selector = 2130837691;
    public static final int umeng_fb_bar_bg = 2130837692;
    public static final int umeng_fb_btn_bg_selector = 2130837693;
    public static final int umeng_fb_conversation_bg = 2130837694;
    public static final int umeng_fb_gradient_green = 2130837695;
    public static final int umeng_fb_gradient_orange = 2130837696;
    public static final int umeng_fb_gray_frame = 2130837697;
    public static final int umeng_fb_list_item = 2130837698;
    public static final int umeng_fb_list_item_pressed = 2130837699;
    public static final int umeng_fb_list_item_selector = 2130837700;
    public static final int umeng_fb_logo = 2130837701;
    public static final int umeng_fb_point_new = 2130837702;
    public static final int umeng_fb_point_normal = 2130837703;
    public static final int umeng_fb_reply_left_bg = 2130837704;
    public static final int umeng_fb_reply_right_bg = 2130837705;
    public static final int umeng_fb_see_list_normal = 2130837706;
    public static final int umeng_fb_see_list_pressed = 2130837707;
    public static final int umeng_fb_see_list_selector = 2130837708;
    public static final int umeng_fb_statusbar_icon = 2130837709;
    public static final int umeng_fb_submit_selector = 2130837710;
    public static final int umeng_fb_tick_normal = 2130837711;
    public static final int umeng_fb_tick_selected = 2130837712;
    public static final int umeng_fb_tick_selector = 2130837713;
    public static final int umeng_fb_top_banner = 2130837714;
    public static final int umeng_fb_user_bubble = 2130837715;
    public static final int umeng_fb_write_normal = 2130837716;
    public static final int umeng_fb_write_pressed = 2130837717;
    public static final int umeng_fb_write_selector = 2130837718;
    /**
     * The umeng_update_ check-box images come in on/off × normal/focused/pressed. The check
     * selector refers to all six.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837719;
    public static final int umeng_update_btn_check_off_holo_light = 2130837720;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837721;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837722;
    public static final int umeng_update_btn_check_on_holo_light = 2130837723;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837724;
    public static final int umeng_update_button_cancel_bg_focused = 2130837725;
    public static final int umeng_update_button_cancel_bg_normal = 2130837726;
    public static final int umeng_update_button_cancel_bg_selector = 2130837727;
    public static final int umeng_update_button_cancel_bg_tap = 2130837728;
    public static final int umeng_update_button_check_selector = 2130837729;
    public static final int umeng_update_button_close_bg_selector = 2130837730;
    public static final int umeng_update_button_ok_bg_focused = 2130837731;
    public static final int umeng_update_button_ok_bg_normal = 2130837732;
    public static final int umeng_update_button_ok_bg_selector = 2130837733;
    public static final int umeng_update_button_ok_bg_tap = 2130837734;
    public static final int umeng_update_close_bg_normal = 2130837735;
    public static final int umeng_update_close_bg_tap = 2130837736;
    public static final int umeng_update_dialog_bg = 2130837737;
    public static final int umeng_update_title_bg = 2130837738;
    public static final int umeng_update_wifi_disable = 2130837739;
    public static final int user_add_follower_n = 2130837740;
    public static final int user_add_follower_p = 2130837741;
    public static final int user_follower_green_selector = 2130837742;
    public static final int user_follower_orange_selector = 2130837743;
    public static final int user_follower_selector = 2130837744;
    public static final int user_top_bg = 2130837745;
    /**
     * These last entries carry IDs from 2130837746 to 2130837750, above user_top_bg's 2130837745,
     * so they break the alphabetical order of the rest. Their values, not their position in the
     * file, are what must match the resource table.
     */
    public static final int menu_line = 2130837746;
    public static final int menu_header_pressed = 2130837747;
    public static final int menu_header_normal = 2130837748;
    public static final int title_bar_item_pressed = 2130837749;
    public static final int title_bar_item_normal = 2130837750;
}
