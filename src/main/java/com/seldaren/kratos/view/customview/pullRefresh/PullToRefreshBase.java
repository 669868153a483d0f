/*
 * Wraps a refreshable child built by the subclass under a hidden header and turns a downward drag
 * into a refresh. onInterceptTouchEvent records where a gesture starts, but only when the subclass
 * reports the child at its top, and claims the gesture once the finger has gone down by more than
 * the touch slop. onTouchEvent then measures the whole drag on release. The shared downY field
 * links the two handlers, with -1 meaning no pull is being tracked. The refreshing flag is set by
 * setRefreshing and cleared by onRefreshComplete, and while it is set no new pull starts.
 */
package com.seldaren.kratos.view.customview.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout holding a refresh header above a refreshable view (a list or scroll view).
 * Pulling down far enough while the refreshable view shows its first content starts a refresh:
 * the header shows and the listener is called; onRefreshComplete hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        /**
         * True for PULL_FROM_START and BOTH; onInterceptTouchEvent checks it before tracking any
         * gesture.
         */
        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Pull distance, in multiples of the touch slop, that starts a refresh. */
    private static final int PULL_SLOPS = 8;

    private final T refreshableView;
    private final LinearLayout headerLayout;
    private final TextView headerText;
    private View headerView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    /**
     * Y of the ACTION_DOWN that began a trackable pull, or -1 when none; both touch handlers read
     * it to decide whether the gesture belongs to this layout.
     */
    private float downY = -1;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(VERTICAL);
        headerLayout.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setText("…");
        headerLayout.addView(headerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        headerLayout.setVisibility(GONE);
        // super.addView bypasses the overridden addView below, which would forward children into
        // the refreshable view; the header goes first so it sits above the content in the vertical
        // layout.
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // createRefreshableView runs inside this constructor, before any field initialisers of the
        // subclass, so implementations cannot rely on subclass fields being set.
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first content, so a pull down may refresh. */
    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** Children given in a layout go into the refreshable view when it is a container. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // While the constructor runs, refreshableView is still null and the check fails, so
        // children stay in this layout; children inflated from XML afterwards end up inside a
        // container child.
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    /** Shows view in the header, in place of the default text, while a refresh runs. */
    public void setHeaderView(View view) {
        // Removing the previous custom view first keeps at most one custom view in the header;
        // passing null brings back the text.
        if (headerView != null) {
            headerLayout.removeView(headerView);
        }
        headerView = view;
        headerText.setVisibility(view == null ? VISIBLE : GONE);
        if (view != null) {
            // Index 0 puts the custom view ahead of the now hidden text view.
            headerLayout.addView(view, 0);
        }
    }

    public void setHeaderViewHeight(int height) {
        // Relies on the layout params given when the header was added in the constructor, so
        // getLayoutParams is not null here.
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        params.height = height;
        headerLayout.setLayoutParams(params);
    }

    /** Colour of the header's text. */
    public void setTextColor(int color) {
        headerText.setTextColor(color);
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the header; with notify, the listener is called as if the user had pulled. */
    public final void setRefreshing(boolean notify) {
        showRefreshing(true);
        // The flag and header change before the listener runs, so isRefreshing already returns
        // true inside onRefresh.
        if (notify && onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /** Marks the running refresh complete. */
    public final void onRefreshComplete() {
        showRefreshing(false);
    }

    private void showRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        headerLayout.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing or disabled, or in a mode without pulls from the start, every touch
        // goes to the children untouched.
        if (!isEnabled() || refreshing || !mode.permitsPullFromStart()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture is tracked only if it starts while the child shows its first content;
                // otherwise -1 keeps later moves from being intercepted.
                downY = isReadyForPullStart() ? event.getY() : -1;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true hands the rest of the gesture to onTouchEvent. Example: with a
                // slop of 24 px, a finger 30 px below the down point is intercepted; 20 px, or any
                // upward move, is not.
                return downY >= 0 && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            default:
                // Up, cancel and other actions end tracking when no interception has happened.
                downY = -1;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no tracked pull this behaves as a plain LinearLayout.
        if (downY < 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                float pulled = event.getY() - downY;
                downY = -1;
                // The whole drag from ACTION_DOWN counts, not just the part after interception.
                // Example: a slop of 24 px gives a threshold of 8 × 24 = 192 px, so releasing 200
                // px below the down point starts a refresh and notifies the listener, while 150 px
                // does nothing.
                if (pulled > PULL_SLOPS * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    setRefreshing(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never refreshes.
                downY = -1;
                return true;
            default:
                // Moves are consumed without visual feedback; the header only appears once a
                // refresh starts.
                return true;
        }
    }
}
