package com.ralmelin.eoojoke;

/**
 * Dimension resource IDs. The value is an ID, not a size in pixels. Read the size through the
 * resources so density is applied; using the raw int as a pixel value gives a huge, wrong size.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_vertical_margin = 2131165185;
    public static final int button_margin = 2131165194;
    public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 2131165192;
    public static final int com_sina_weibo_sdk_loginview_padding = 2131165187;
    public static final int com_sina_weibo_sdk_loginview_padding_bottom = 2131165191;
    public static final int com_sina_weibo_sdk_loginview_padding_left = 2131165188;
    public static final int com_sina_weibo_sdk_loginview_padding_right = 2131165189;
    public static final int com_sina_weibo_sdk_loginview_padding_top = 2131165190;
    public static final int com_sina_weibo_sdk_loginview_text_size = 2131165186;
    public static final int common_line_width = 2131165193;
    /**
     * The font_ IDs run in descending order as the sizes grow: font_10 is one above font_11's
     * neighbour and font_22 is the lowest. No code may derive one font size from another by adding
     * to the ID.
     */
    public static final int font_10 = 2131165222;
    public static final int font_11 = 2131165223;
    public static final int font_12 = 2131165221;
    public static final int font_13 = 2131165220;
    public static final int font_14 = 2131165219;
    public static final int font_16 = 2131165218;
    public static final int font_18 = 2131165217;
    public static final int font_19 = 2131165216;
    public static final int font_20 = 2131165215;
    public static final int font_22 = 2131165214;
    public static final int font_8 = 2131165224;
    public static final int gif_padding_h = 2131165228;
    public static final int gif_padding_v = 2131165229;
    public static final int list_divider = 2131165227;
    public static final int list_item_padding = 2131165226;
    public static final int list_item_space = 2131165225;
    /**
     * The name is spelled pciture, unlike its picture_ neighbours. Lookups by name must keep that
     * spelling.
     */
    public static final int pciture_view_pager_margin = 2131165195;
    public static final int picture_action_bar_button_margin = 2131165196;
    public static final int picture_action_bar_height = 2131165197;
    public static final int picture_action_bar_page_index_text_size = 2131165207;
    public static final int picture_album_column_margin = 2131165204;
    public static final int picture_album_item_title_height = 2131165206;
    public static final int picture_album_text_margin = 2131165203;
    public static final int picture_album_title_text_size = 2131165199;
    public static final int picture_album_top_margin = 2131165205;
    public static final int picture_album_view_margin = 2131165201;
    public static final int picture_album_view_margin_bottom = 2131165202;
    public static final int picture_count_text_size = 2131165200;
    public static final int picture_loading_text_top_margin = 2131165209;
    public static final int picture_pull_to_refresh_footer_height = 2131165213;
    public static final int picture_pull_to_refresh_last_update_time_text_size = 2131165211;
    public static final int picture_pull_to_refresh_last_update_time_top_margin = 2131165212;
    public static final int picture_pull_to_refresh_loading_text_size = 2131165210;
    public static final int picture_reload_text_size = 2131165198;
    public static final int picture_user_guide_margin = 2131165208;
}
