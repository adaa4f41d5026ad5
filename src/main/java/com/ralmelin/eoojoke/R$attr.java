package com.ralmelin.eoojoke;

/**
 * Custom attribute IDs used by the views in R$styleable. The styleable arrays hold these values,
 * so they must stay in step with them.
 */
public final class R$attr {
    public static final int bmHeight = 2130771975;
    public static final int bmWidth = 2130771974;
    public static final int border_color = 2130771973;
    public static final int border_width = 2130771972;
    public static final int fadeEnabled = 2130771969;
    public static final int outlineColor = 2130771971;
    public static final int outlineEnabled = 2130771970;
    /**
     * style holds the lowest ID in this class, so it sorts first. It sits at index 0 of
     * JazzyViewPager, which matches JazzyViewPager_style = 0.
     */
    public static final int style = 2130771968;
}
