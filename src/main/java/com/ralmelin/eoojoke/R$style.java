package com.ralmelin.eoojoke;

/**
 * Style and theme IDs. SplashTheme, NoTitleBar and OldNoTitleBar are applied to activities, and a
 * theme change takes effect only when set before the content view is created.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131230720;
    public static final int AppTheme = 2131230721;
    public static final int NoTitleBar = 2131230725;
    public static final int OldNoTitleBar = 2131230726;
    public static final int SplashTheme = 2131230727;
    /**
     * These Weibo login-view styles are referenced by the SDK by name.
     */
    public static final int com_sina_weibo_sdk_loginview_default_style = 2131230722;
    public static final int com_sina_weibo_sdk_loginview_silver_style = 2131230723;
    public static final int share_view = 2131230724;
}
