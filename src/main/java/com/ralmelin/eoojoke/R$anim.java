package com.ralmelin.eoojoke;

/**
 * Animation resource IDs. Each value must match the entry in the packaged resource table, because
 * callers such as transition or view-animation loaders resolve them at runtime. An ID that goes
 * stale fails the lookup with a resource-not-found error instead of failing the build. These are
 * static final ints, so the compiler inlines them into every class that reads them. After a value
 * changes, those classes must be recompiled too, not just this file.
 */
public final class R$anim {
    /**
     * The composer_page in/out pairs are meant to be used together, one entering and one leaving.
     * Swapping left and right reverses the slide direction without any error.
     */
    public static final int composer_page_in_left = 2130968576;
    public static final int composer_page_in_right = 2130968577;
    public static final int composer_page_out_left = 2130968578;
    public static final int composer_page_out_right = 2130968579;
    /**
     * pull_arrow_down and pull_arrow_up have consecutive IDs, but each is its own resource. Code
     * must never compute one from the other with arithmetic.
     */
    public static final int pull_arrow_down = 2130968580;
    public static final int pull_arrow_up = 2130968581;
    public static final int share_view_in = 2130968582;
    public static final int share_view_out = 2130968583;
    /**
     * The umeng_fb_ entries belong to the feedback screens that use the umeng_fb_ layouts and IDs.
     * Renaming one here breaks those screens wherever they look it up by name.
     */
    public static final int umeng_fb_slide_in_from_left = 2130968584;
    public static final int umeng_fb_slide_in_from_right = 2130968585;
    public static final int umeng_fb_slide_out_from_left = 2130968586;
    public static final int umeng_fb_slide_out_from_right = 2130968587;
    public static final int update_loading_progressbar_anim = 2130968588;
}
