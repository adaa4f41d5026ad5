package com.ralmelin.umenglib;

public final class R {
    public static final class anim {
        public static final int umeng_fb_slide_in_from_left = 2130968584;
        public static final int umeng_fb_slide_in_from_right = 2130968585;
        public static final int umeng_fb_slide_out_from_left = 2130968586;
        public static final int umeng_fb_slide_out_from_right = 2130968587;
    }

    public static final class color {
        public static final int umeng_fb_color_btn_normal = 2131099649;
        public static final int umeng_fb_color_btn_pressed = 2131099648;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837581;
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
    }

    public static final class id {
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
        public static final int umeng_update_content = 2131296476;
        public static final int umeng_update_id_cancel = 2131296479;
        public static final int umeng_update_id_check = 2131296477;
        public static final int umeng_update_id_close = 2131296475;
        public static final int umeng_update_id_ignore = 2131296480;
        public static final int umeng_update_id_ok = 2131296478;
        public static final int umeng_update_wifi_indicator = 2131296474;
    }

    public static final class layout {
        public static final int umeng_common_download_notification = 2130903123;
        public static final int umeng_fb_activity_contact = 2130903124;
        public static final int umeng_fb_activity_conversation = 2130903125;
        public static final int umeng_fb_list_header = 2130903126;
        public static final int umeng_fb_list_item = 2130903127;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903128;
        public static final int umeng_update_dialog = 2130903129;
    }

    public static final class string {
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
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131034140;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131034139;
        public static final int umeng_fb_notification_ticker_text = 2131034138;
        public static final int umeng_fb_powered_by = 2131034127;
        public static final int umeng_fb_reply_content_default = 2131034136;
        public static final int umeng_fb_reply_content_hint = 2131034134;
        public static final int umeng_fb_reply_date_default = 2131034137;
        public static final int umeng_fb_send = 2131034135;
        public static final int umeng_fb_title = 2131034131;
    }
}
