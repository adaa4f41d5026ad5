package com.ralmelin.eoojoke.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display size in pixels and density, held in static fields; all are 0 until init runs.
 */
public class ScreenUtils {

    public static int screenWidth;

    public static int screenHeight;

    public static float density;

    /**
     * Reads the display size and density once; EooJokeApp calls it before anything reads the fields.
     */
    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    /**
     * Example: at density 3.0, 8 dp gives 24 px.
     */
    public static float dpToPx(float dp) {
        return dp * density;
    }
}
