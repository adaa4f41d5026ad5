package com.ralmelin.eoojoke;

/**
 * Styleable arrays for obtainStyledAttributes. Each *_name constant is an index into its array,
 * not an attribute ID. For example, CircleImageView_border_color = 1 reads slot 1 of
 * {border_width, border_color}. Reordering an array without updating its indices makes every read
 * return the wrong attribute.
 */
public final class R$styleable {
    public static final int[] CircleImageView = {R$attr.border_width, R$attr.border_color};
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    /**
     * JazzyViewPager reads slots 0–3 in the order style, fadeEnabled, outlineEnabled,
     * outlineColor. Indices outside 0–3 would throw when the typed array is read.
     */
    public static final int[] JazzyViewPager = {R$attr.style, R$attr.fadeEnabled, R$attr.outlineEnabled, R$attr.outlineColor};
    public static final int JazzyViewPager_fadeEnabled = 1;
    public static final int JazzyViewPager_outlineColor = 3;
    public static final int JazzyViewPager_outlineEnabled = 2;
    public static final int JazzyViewPager_style = 0;
    /**
     * SwitchButton_bmWidth = 0 and SwitchButton_bmHeight = 1 follow the array order {bmWidth,
     * bmHeight}, even though bmHeight has the higher attribute ID.
     */
    public static final int[] SwitchButton = {R$attr.bmWidth, R$attr.bmHeight};
    public static final int SwitchButton_bmHeight = 1;
    public static final int SwitchButton_bmWidth = 0;
}
