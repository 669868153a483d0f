/*
 * Sits around a single root view from the subclass and turns a downward drag at its top into zoom
 * calls. onInterceptTouchEvent decides when to take over by setting zooming. onTouchEvent then
 * turns the distance since ACTION_DOWN into a damped pull, hands it to pullHeaderToZoom and
 * reports it to the listener; on release it asks the subclass to spring back. initialY and zooming
 * are shared by the two handlers and reset at every ACTION_DOWN.
 */
package com.seldaren.kratos.view.customview.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A scrolling view with a picture at its top that grows when pulled down past the top, and
 * springs back when let go. The subclass supplies the scrolling root and says when it is at the
 * top and how to show a zoom of a given pull.
 */
public abstract class PullToZoomBase<T extends View> extends LinearLayout {

    /** Hears the picture being pulled and let go. */
    public interface OnPullZoomListener {
        void onPullZooming(int scrollValue);

        void onPullZoomScale(float scale);

        void onPullZoomEnd();
    }

    /**
     * Finger distance is divided by this, so the header grows half as fast as the finger moves.
     */
    private static final float FRICTION = 2f;

    protected T rootView;
    protected View headerView;
    protected View zoomView;
    private OnPullZoomListener onPullZoomListener;
    private final int touchSlop;
    private float lastY;
    private float initialY;
    /**
     * True from the move that crossed the slop until the gesture ends; while it is false,
     * onTouchEvent acts as a plain LinearLayout.
     */
    private boolean zooming;

    public PullToZoomBase(Context context) {
        this(context, null);
    }

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // createRootView runs in this constructor, before any field initialisers of the subclass,
        // and its result becomes the only child, filling the layout.
        rootView = createRootView(context, attrs);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRootView(Context context, AttributeSet attrs);

    /** Whether the root shows its very top, so a pull down zooms. */
    protected abstract boolean isReadyForPullStart();

    /** Shows the zoom for a pull of pulled pixels (0 ends it). */
    protected abstract void pullHeaderToZoom(int pulled);

    /** Springs the zoom back after the finger lifts. */
    protected abstract void smoothScrollToTop();

    public T getPullRootView() {
        return rootView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public View getZoomView() {
        return zoomView;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        onPullZoomListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                zooming = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move larger than the slop, with the root at its top, starts
                // zooming; upward drags and scrolls within the content stay with the root.
                if (isReadyForPullStart() && event.getY() - initialY > touchSlop) {
                    lastY = event.getY();
                    zooming = true;
                }
                // Once set, zooming stays true for later moves even if the root stops being ready,
                // so the rest of the gesture stays here.
                return zooming;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zooming) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                // Distance from the down point, not from where the slop was crossed; upward
                // movement clamps to 0. Example: a finger 100 px below the down point gives pulled
                // 50.
                int pulled = Math.round(Math.max(0f, lastY - initialY) / FRICTION);
                pullHeaderToZoom(pulled);
                if (onPullZoomListener != null) {
                    // The listener gets the pull as a negative offset, while the scale uses the
                    // positive value: with a 200 px header and pulled 50 it receives
                    // onPullZooming(-50) and onPullZoomScale(1.25).
                    onPullZoomListener.onPullZooming(-pulled);
                    if (headerView != null && headerView.getHeight() > 0) {
                        // Skipped when no header is set or it has no height yet, which avoids
                        // dividing by zero.
                        onPullZoomListener.onPullZoomScale(1f + pulled / (float) headerView.getHeight());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like a release, so the header never stays enlarged.
                zooming = false;
                smoothScrollToTop();
                if (onPullZoomListener != null) {
                    onPullZoomListener.onPullZoomEnd();
                }
                return true;
            default:
                return true;
        }
    }
}
