/*
 * Moves a header above the list by changing this layout's top padding, which starts at minus the
 * header's measured height so the header sits hidden above the top edge. Touches are intercepted
 * only while the list is at its top and pull-down is allowed. The drag then lowers the header and
 * switches its text between pull and release, and lifting past the threshold starts a refresh.
 * Separately, scroll changes check whether the last row is showing and ask for the next page. Both
 * kinds of loading stay blocked until onRefreshComplete resets the state and hides the header.
 */
package com.belvodex.ths.commonui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.belvodex.ths.commonui.R;

/**
 * A list under a pull-down header. Mode 1 lets the user pull down to refresh, mode 2 loads the
 * next page when the list is scrolled to its end, mode 3 does both; the listener hears 1 or 2, and
 * onRefreshComplete ends either.
 */
public abstract class PullToRefreshExpandableListView extends LinearLayout {
    public static final int MODE_PULL_DOWN = 1;
    public static final int MODE_PULL_UP = 2;
    public static final int MODE_BOTH = 3;

    /**
     * Drag states: RESET and PULL show the pull text, RELEASE means lifting now would refresh, and
     * REFRESHING keeps the header shown until onRefreshComplete.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;
    /**
     * Finger travel is divided by this before the header moves, so a 300 px drag lowers it 150 px.
     */
    private static final float FRICTION = 2f;

    /** Told 1 for a pull-down refresh and 2 for the next page. */
    public interface OnRefreshListener {
        void onRefresh(int mode);
    }

    protected AbsListView listView;
    private LoadingLayout headerLayout;
    private int headerHeight;
    private int mode = MODE_PULL_DOWN;
    private int state = STATE_RESET;
    private boolean loadingMore;
    private boolean dragging;
    private float initialY;
    private final int touchSlop;
    private OnRefreshListener onRefreshListener;
    private boolean pullToRefreshEnabled = true;

    public PullToRefreshExpandableListView(Context context) {
        this(context, MODE_PULL_DOWN);
    }

    public PullToRefreshExpandableListView(Context context, int mode) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        headerLayout = new LoadingLayout(context, MODE_PULL_DOWN,
                context.getString(R.string.commonui_pull_to_refresh_release_label),
                context.getString(R.string.commonui_pull_to_refresh_pull_label),
                context.getString(R.string.commonui_pull_to_refresh_refreshing_label));
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measured once with unspecified specs because no layout has happened yet; every offset
        // below is taken against this height.
        headerLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerLayout.getMeasuredHeight();
        setHeaderOffset(-headerHeight);

        listView = initListView(context, attrs);
        // Height 0 with weight 1 gives the list all the height left under the header.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Scroll changes anywhere in this view tree rerun the load-more check, which reads only
        // the list's positions.
        listView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                checkLoadMore();
            }
        });
    }

    /** Creates the list that this view scrolls. */
    protected abstract AbsListView initListView(Context context, AttributeSet attrs);

    public AbsListView getRefreshableView() {
        return listView;
    }

    /** The "updated at" text of the header; empty by default. */
    public String getLastRequstTime() {
        return "";
    }

    public boolean isRefreshable() {
        return true;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Turns loading the next page at the list's end on or off (mode 2 in the mode). */
    public void setLoadMoreEnabled(boolean enabled) {
        // Sets or clears only bit 2: mode 1 enabled becomes 3, mode 3 disabled becomes 1, and
        // pull-down stays as it was.
        this.mode = enabled ? mode | MODE_PULL_UP : mode & ~MODE_PULL_UP;
    }

    /** Turns the pull-down refresh on or off, whatever the mode. */
    public void setPullToRefreshEnabled(boolean enabled) {
        this.pullToRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING || loadingMore;
    }

    /** Ends a refresh or a page load: the header goes back up. */
    public void onRefreshComplete() {
        // Clears both kinds of loading at once, so one call ends whichever was running.
        loadingMore = false;
        state = STATE_RESET;
        headerLayout.resetState();
        setHeaderOffset(-headerHeight);
    }

    private void checkLoadMore() {
        // No page request while the bit is off, while a page or a refresh is already running, or
        // with no listener to ask.
        if ((mode & MODE_PULL_UP) == 0 || loadingMore || state == STATE_REFRESHING || onRefreshListener == null) {
            return;
        }
        int count = listView.getCount();
        // The last row showing means the end is reached; also needing a first visible position
        // above 0 keeps a list that fits without scrolling from ever asking, e.g. 5 rows all on
        // screen give first position 0 and no request.
        if (count > 0 && listView.getLastVisiblePosition() >= count - 1 && listView.getFirstVisiblePosition() > 0) {
            // Set before calling out, so later scroll events stay quiet until onRefreshComplete.
            loadingMore = true;
            onRefreshListener.onRefresh(MODE_PULL_UP);
        }
    }

    private boolean isListAtTop() {
        // An empty list counts as at the top, so it can always be pulled.
        if (listView.getCount() == 0) {
            return true;
        }
        View first = listView.getChildAt(0);
        // At the top only if row 0 is shown and its top edge has not scrolled above the list's top
        // padding.
        return listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= listView.getPaddingTop());
    }

    private boolean canPullDown() {
        return (mode & MODE_PULL_DOWN) != 0 && pullToRefreshEnabled && isRefreshable() && state != STATE_REFRESHING && !loadingMore;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPullDown()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move larger than the touch slop, made while the list is at its
                // top, becomes a drag; upward moves stay with the list.
                if (ev.getY() - initialY > touchSlop && isListAtTop()) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // list.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // With a 100 px header, a finger 250 px below the start gives offset 125 and top
                // padding 25, so the whole header shows with 25 px to spare.
                int offset = (int) ((event.getY() - initialY) / FRICTION);
                setHeaderOffset(offset - headerHeight);
                // The header's full height is the threshold: 125 against 100 gives RELEASE.
                int newState = offset >= headerHeight ? STATE_RELEASE : STATE_PULL;
                // Labels and time are updated only when the state flips, not on every move.
                if (newState != state) {
                    state = newState;
                    headerLayout.setTimeLabel(getLastRequstTime());
                    if (state == STATE_RELEASE) {
                        headerLayout.showReleaseState();
                    } else {
                        headerLayout.showPullState();
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Lifting in RELEASE starts the refresh; lifting short of it hides the header
                // again.
                if (state == STATE_RELEASE) {
                    startRefreshing();
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefreshing() {
        state = STATE_REFRESHING;
        setHeaderOffset(0);
        headerLayout.setTimeLabel(getLastRequstTime());
        headerLayout.showRefreshingState();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(MODE_PULL_DOWN);
        }
    }

    private void setHeaderOffset(int top) {
        // The header is this layout's first child, so the top padding moves it and pushes the list
        // along with it.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }
}
