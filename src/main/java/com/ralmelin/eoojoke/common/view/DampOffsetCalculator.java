/*
 * Maps a vertical drag distance to a damped header height for DampScrollView, moving 1 pixel per
 * 2.5 dragged.
 */
package com.ralmelin.eoojoke.common.view;

public class DampOffsetCalculator {
    private int startX;
    private int startY;
    final DampScrollView scrollView;

    public DampOffsetCalculator(DampScrollView scrollView, int sx, int sy, int ex, int ey) {
        this.scrollView = scrollView;
        startX = sx;
        startY = sy;
    }

    public int computeOffset(float offset) {
        // E.g. startY 600 and a drag of 250 give 700; upward drags subtract.
        return (int) (startY + offset / 2.5f);
    }
}
