/*
 * Bottom bar of four tabs that keeps one tab selected and reports the chosen index, 0 to 3, to an
 * ItemSelectListener. Clicks pass through onClick, which clears every tab before marking the
 * clicked one; touches also go through per-tab listeners into one shared gesture detector that has
 * a double-tap listener. setSelected(int) lets code select a tab and fire the same callback
 * without a click.
 */
package com.ralmelin.eoojoke.common.view;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralmelin.eoojoke.R;

public class ToolBarView extends LinearLayout implements View.OnClickListener {
    private View tabOne;
    private View tabTwo;
    private View tabThree;
    private View tabFour;
    /**
     * May be null; each notification checks it first, so selections made before a listener is set
     * go unreported.
     */
    ItemSelectListener itemSelectListener;

    public ToolBarView(Context context) {
        super(context);
        initViews();
    }

    public ToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ToolBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflates into this view and returns it, so the tabs are found among this view's
        // children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar, this);
        tabOne = root.findViewById(R.id.tab_home);
        tabOne.setOnClickListener(this);

        tabTwo = root.findViewById(R.id.tab_category);
        tabTwo.setOnClickListener(this);

        tabThree = root.findViewById(R.id.tab_trending);
        tabThree.setOnClickListener(this);

        tabFour = root.findViewById(R.id.tab_mine);
        tabFour.setOnClickListener(this);

        // Must follow the lookups above, since the touch listeners attach to the tab views found
        // there.
        initTouchListeners();
    }

    private void initTouchListeners() {
        // A single detector handles every tab, so a tap on one tab followed by a tap on another
        // reaches the same double-tap tracking.
        final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new ToolBarGestureListener(this));
        gestureDetector.setOnDoubleTapListener(new ToolBarDoubleTapListener(this));

        // each tab tags its touch events with its index as the event source
        tabOne.setOnTouchListener(new TabTouchListener0(this, gestureDetector));
        tabTwo.setOnTouchListener(new TabTouchListener1(this, gestureDetector));
        tabThree.setOnTouchListener(new TabTouchListener2(this, gestureDetector));
        tabFour.setOnTouchListener(new TabTouchListener3(this, gestureDetector));
    }

    @Override
    public void onClick(View view) {
        // Clearing first keeps exactly one tab selected after a click on a known tab; any other id
        // leaves none selected.
        tabOne.setSelected(false);
        tabTwo.setSelected(false);
        tabThree.setSelected(false);
        tabFour.setSelected(false);

        switch (view.getId()) {
            case R.id.tab_home:
                tabOne.setSelected(true);

                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(0);
                }
                break;
            case R.id.tab_category:
                tabTwo.setSelected(true);
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(1);
                }
                break;
            case R.id.tab_trending:
                tabThree.setSelected(true);
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(2);
                }
                break;
            case R.id.tab_mine:
                tabFour.setSelected(true);
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(3);
                }
                break;

        }
    }

    public void setOnItemSelectListener(ItemSelectListener selectListener) {
        itemSelectListener = selectListener;
    }

    /**
     * Overloads View.setSelected(boolean) rather than overriding it; unlike onClick, it does not
     * clear the other tabs, so an earlier selection stays marked, and ids outside 0 to 3 do
     * nothing.
     */
    public void setSelected(int id) {
        if (id == 0) {
            tabOne.setSelected(true);
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(0);
            }
        } else if (id == 1) {
            tabTwo.setSelected(true);
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(1);
            }
        } else if (id == 2) {
            tabThree.setSelected(true);
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(2);
            }
        } else if (id == 3) {
            tabFour.setSelected(true);
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(3);
            }
        }
    }
}
