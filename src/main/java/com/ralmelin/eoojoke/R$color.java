package com.ralmelin.eoojoke;

/**
 * Color resource IDs. The values are not ARGB colors. Passing one straight to a setter that
 * expects a color int gives a wrong color and raises no error; resolve it through the resources
 * first.
 */
public final class R$color {
    /**
     * Gray and gray are separate entries with different IDs, told apart only by case. Mixing them
     * up picks the other color silently.
     */
    public static final int Gray = 2131099660;
    public static final int bg_text_grad = 2131099666;
    public static final int black = 2131099656;
    public static final int blue_sky = 2131099680;
    /**
     * The com_sina_weibo_sdk_ colors are referenced by the Weibo SDK's own views by name. They
     * must keep these names.
     */
    public static final int com_sina_weibo_sdk_blue = 2131099650;
    public static final int com_sina_weibo_sdk_loginview_text_color = 2131099651;
    public static final int common_item_press = 2131099682;
    public static final int common_text = 2131099673;
    public static final int content_text = 2131099678;
    public static final int danbao_progress = 2131099653;
    public static final int danbao_seekbar_bg = 2131099652;
    public static final int darker_blue = 2131099676;
    public static final int darker_gray = 2131099675;
    public static final int gray = 2131099659;
    public static final int holo_blue = 2131099677;
    public static final int lightgreen = 2131099664;
    public static final int main_bg = 2131099674;
    public static final int main_text_color = 2131099667;
    public static final int main_text_color_dark = 2131099670;
    public static final int main_text_color_diluted = 2131099668;
    public static final int main_text_color_disable = 2131099671;
    public static final int main_text_color_light = 2131099669;
    public static final int message_ref_bg = 2131099679;
    public static final int no_back = 2131099657;
    public static final int nocolor = 2131099654;
    public static final int pink = 2131099672;
    public static final int red = 2131099661;
    public static final int red_select = 2131099662;
    public static final int titlebar_bg = 2131099683;
    /**
     * The toolbar_text selector entries resolve to color state lists, not single colors. They must
     * be loaded as state lists, or the pressed and selected states are lost.
     */
    public static final int toolbar_text_2_selector = 2131099684;
    public static final int toolbar_text_selector = 2131099685;
    public static final int translucent_background = 2131099663;
    public static final int translucent_white = 2131099665;
    public static final int transparent = 2131099658;
    public static final int umeng_fb_color_btn_normal = 2131099649;
    public static final int umeng_fb_color_btn_pressed = 2131099648;
    public static final int white = 2131099655;
    /**
     * The name is spelled yello, and lookups by name must use that exact spelling.
     */
    public static final int yello = 2131099681;
}
