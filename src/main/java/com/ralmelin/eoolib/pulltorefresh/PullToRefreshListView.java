/*
 * Keeps three pieces of state: dragMode for the gesture in progress, and pullDownRefreshing and
 * pullUpLoading for work the listener has been asked to do. onInterceptTouchEvent lets the list
 * take moves until startDrag judges one a pull past the touch slop at the list's top or bottom,
 * then claims the gesture; onTouchEvent resizes the header or retexts the footer and, on release,
 * starts the refresh or load or rolls back. Each started refresh or load stays flagged until the
 * matching complete method is called, and while either flag is set no drag begins. Scroll loads
 * start from ScrollHandler instead.
 */
package com.ralmelin.eoolib.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-down refresh header above it and a load-more footer inside it. Pulling
 * down at the top asks the listener to refresh; pulling up at the bottom (pull load) or scrolling
 * to the footer (scroll load) asks it for more. The header and footer are plain text built here.
 */
public class PullToRefreshListView extends LinearLayout {
    /**
     * The first three hints are header texts and the next four footer texts; setHeaderText puts
     * LAST_UPDATED before the label.
     */
    private static final String HINT_PULL_DOWN = "下拉刷新";
    private static final String HINT_RELEASE = "松开刷新";
    private static final String HINT_REFRESHING = "正在刷新...";
    private static final String HINT_PULL_UP = "上拉加载更多";
    private static final String HINT_RELEASE_LOAD = "松开加载更多";
    private static final String HINT_LOADING = "正在加载...";
    private static final String HINT_NO_MORE = "没有更多数据了";
    private static final String LAST_UPDATED = "最后更新：";

    /**
     * Values of dragMode: DRAG_NONE until startDrag accepts a pull, and again after each release
     * or cancel.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final ListView listView;
    private final TextView headerView;
    private final TextView footerView;
    /**
     * 60 dp in pixels, used as the header's height while refreshing and as the pull distance (half
     * the finger travel) that arms a refresh or load.
     */
    private final int headerHeight;
    /**
     * Finger travel at or below this is not a drag, so taps and small jitters stay with the list.
     */
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnRefreshListener refreshListener;
    private AbsListView.OnScrollListener scrollListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean scrollLoadEnabled = false;
    private boolean hasMoreData = true;
    private boolean pullDownRefreshing;
    /**
     * Set when the listener is asked to refresh or load; cleared only by onPullDownRefreshComplete
     * and onPullUpRefreshComplete.
     */
    private boolean pullUpLoading;
    private CharSequence lastUpdatedLabel;

    private int dragMode = DRAG_NONE;
    /**
     * Y of the last ACTION_DOWN; every move's dy is measured from it.
     */
    private float downY;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // At density 2, 60 dp gives a 120 px header.
        headerHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(0xff666666);
        headerView.setVisibility(View.GONE);
        // The header sits above the list, not inside it, so as its height grows it pushes the list
        // down.
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));

        listView = new ListView(context);
        listView.setOnScrollListener(new ScrollHandler());
        // Height 0 with weight 1 gives the list all the height the header leaves.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        // The footer sits in a container so that hiding it leaves a zero-height row.
        FrameLayout footerContainer = new FrameLayout(context);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(0xff666666);
        footerView.setMinHeight((int) (48 * density));
        footerContainer.addView(footerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Not selectable, so the row can't be clicked; it still counts in getCount, making the
        // footer the list's last position.
        listView.addFooterView(footerContainer, null, false);
        // With both load modes off at the start, this hides the footer.
        updateFooter();
    }

    /** The list inside; set its adapter, headers and listeners there. */
    public ListView getRefreshableView() {
        return listView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Scroll events of the inner list are passed on to this listener as well. */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Read only when a drag begins; doPullRefreshing still starts a refresh with it off.
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
        updateFooter();
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
        updateFooter();
    }

    /** With false the footer says there is no more data and no more loads are started. */
    public void setHasMoreData(boolean hasMore) {
        hasMoreData = hasMore;
        updateFooter();
    }

    /** Shown under the header text. */
    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
        // Only redrawn during a refresh; otherwise the new label appears at the next
        // setHeaderText.
        if (pullDownRefreshing) {
            setHeaderText(HINT_REFRESHING);
        }
    }

    /**
     * Starts a pull-down refresh after delayMs: the header shows it is refreshing and the listener's
     * onPullDownToRefresh is called. smooth is accepted for the callers; the header is shown at once.
     */
    public void doPullRefreshing(boolean smooth, long delayMs) {
        // Each call posts its own start, but a start landing while a refresh runs is ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPullDownRefresh();
            }
        }, delayMs);
    }

    /** Ends a pull-down refresh and hides the header. */
    public void onPullDownRefreshComplete() {
        // Also the roll-back for a short or cancelled pull-down, so it runs whether or not a
        // refresh started; the listener is not called.
        pullDownRefreshing = false;
        headerView.setVisibility(View.GONE);
        setHeaderHeight(headerHeight);
    }

    /** Ends a load of more items; the footer goes back to its hint. */
    public void onPullUpRefreshComplete() {
        pullUpLoading = false;
        updateFooter();
    }

    private void startPullDownRefresh() {
        if (pullDownRefreshing) {
            return;
        }
        // Flag and header change before the listener runs, so a listener that completes at once
        // leaves the header hidden.
        pullDownRefreshing = true;
        setHeaderHeight(headerHeight);
        setHeaderText(HINT_REFRESHING);
        headerView.setVisibility(View.VISIBLE);
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(new RefreshEvent(this));
        }
    }

    private void startPullUpLoad() {
        // No load while one already runs or during a refresh; the listener is then not called.
        if (pullUpLoading || pullDownRefreshing) {
            return;
        }
        pullUpLoading = true;
        // Before the callback, so a listener that calls onPullUpRefreshComplete at once leaves the
        // footer on its hint, not on HINT_LOADING.
        updateFooter();
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(new RefreshEvent(this));
        }
    }

    private void setHeaderText(String hint) {
        // isEmpty also covers a null label.
        if (TextUtils.isEmpty(lastUpdatedLabel)) {
            headerView.setText(hint);
        } else {
            headerView.setText(hint + "\n" + LAST_UPDATED + lastUpdatedLabel);
        }
    }

    private void setHeaderHeight(int height) {
        // The cast holds because the header was added to this LinearLayout with its LayoutParams;
        // setting them again makes the layout redo the height.
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.height = height;
        headerView.setLayoutParams(params);
    }

    private void updateFooter() {
        // Text precedence: loading, then no more data, then the pull-up hint.
        footerView.setVisibility(pullLoadEnabled || scrollLoadEnabled || pullUpLoading
                ? View.VISIBLE : View.GONE);
        if (pullUpLoading) {
            footerView.setText(HINT_LOADING);
        } else if (!hasMoreData) {
            footerView.setText(HINT_NO_MORE);
        } else {
            footerView.setText(HINT_PULL_UP);
        }
    }

    private boolean isReadyForPullDown() {
        // An empty list counts as ready, so it can still be pulled.
        if (listView.getChildCount() == 0) {
            return true;
        }
        // At the top only when the first item is shown and its top has not scrolled above the top
        // padding.
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    private boolean isReadyForPullUp() {
        int count = listView.getCount();
        if (listView.getChildCount() == 0) {
            return true;
        }
        // The footer is the last position, so pull-up waits until it is shown.
        if (listView.getLastVisiblePosition() < count - 1) {
            return false;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        // Ready when the last row's bottom is within the list's height.
        return last.getBottom() <= listView.getHeight();
    }

    private boolean startDrag(float dy) {
        // No drag while work runs or within the slop: with a 16 px slop, a 10 px move is ignored.
        if (pullDownRefreshing || pullUpLoading || Math.abs(dy) <= touchSlop) {
            return false;
        }
        // Positive dy means the finger moved down.
        if (dy > 0 && pullRefreshEnabled && isReadyForPullDown()) {
            dragMode = DRAG_DOWN;
            setHeaderText(HINT_PULL_DOWN);
            // Shown at height 0 so it grows from nothing as onTouchEvent follows the finger.
            setHeaderHeight(0);
            headerView.setVisibility(View.VISIBLE);
            return true;
        }
        // Pull-up needs pullLoadEnabled and more data; scroll load alone doesn't allow it.
        if (dy < 0 && pullLoadEnabled && hasMoreData && isReadyForPullUp()) {
            dragMode = DRAG_UP;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Until a move returns true the list gets the events; after that the rest of the gesture
        // comes to onTouchEvent.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    return startDrag(event.getY() - downY);
                }
                // Once a drag has begun, keep claiming the gesture.
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On ACTION_DOWN this dy uses the old downY but is not read.
        float dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Events that reach here without an intercepted drag are judged here; until a drag
                // starts, moves are swallowed.
                if (dragMode == DRAG_NONE && !startDrag(dy)) {
                    return true;
                }
                if (dragMode == DRAG_DOWN) {
                    // The header follows half the finger's travel.
                    int height = (int) Math.max(0, dy / 2);
                    setHeaderHeight(height);
                    setHeaderText(height >= headerHeight ? HINT_RELEASE : HINT_PULL_DOWN);
                } else if (dragMode == DRAG_UP) {
                    footerView.setText(-dy / 2 >= headerHeight ? HINT_RELEASE_LOAD : HINT_PULL_UP);
                    // Keeps the list scrolled to its last position, the footer, while the finger
                    // pulls.
                    listView.setSelection(listView.getCount() - 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Read the mode and reset it before starting work, so the next gesture begins from
                // DRAG_NONE.
                int mode = dragMode;
                dragMode = DRAG_NONE;
                // A cancel never starts work; it only rolls back.
                boolean up = event.getAction() == MotionEvent.ACTION_UP;
                if (mode == DRAG_DOWN) {
                    // With a 120 px headerHeight the finger must travel at least 240 px.
                    if (up && dy / 2 >= headerHeight) {
                        startPullDownRefresh();
                    } else {
                        onPullDownRefreshComplete();
                    }
                } else if (mode == DRAG_UP) {
                    if (up && -dy / 2 >= headerHeight) {
                        startPullUpLoad();
                    } else {
                        // Short or cancelled pull-up: only the footer text goes back.
                        updateFooter();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a scroll load when the list comes to rest with its footer in sight, and passes every
     * event on to the listener set with setOnScrollListener.
     */
    private class ScrollHandler implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // The footer is the last position, so this holds once it is in sight; it is checked
            // only when the state turns idle or fling, and startPullUpLoad drops it while work
            // runs.
            if (scrollLoadEnabled && hasMoreData
                    && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                    && listView.getLastVisiblePosition() >= listView.getCount() - 1) {
                startPullUpLoad();
            }
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
            if (scrollListener != null) {
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
