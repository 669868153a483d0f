/*
 * Builds a ScrollView holding a vertical column whose first child is a frame for the header. The
 * zoom view and the header are stacked in that frame, and further content follows below it. During
 * a pull the base class calls pullHeaderToZoom, which sets the frame's height to its rest height
 * plus the pull; smoothScrollToTop animates it back after release. The ScrollView subclass passes
 * every vertical scroll offset to the scroll listener.
 */
package com.seldaren.kratos.view.customview.zoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view whose top part is a header with a picture (the zoom view) behind it: pulling
 * down at the top makes the header taller, the picture growing with it; scrolling reports the
 * offset to the scroll listener (the profile fades its title bar in with it).
 */
public class PullToZoomScrollViewEx extends PullToZoomBase<ScrollView> {

    /** Hears the scroll offset. */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private LinearLayout contentContainer;
    private FrameLayout headerContainer;
    /**
     * Rest height of the header frame; 0 or less means unknown, and the first pull then reads the
     * laid-out height.
     */
    private int headerHeight;
    private OnScrollListener scrollListener;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRootView(Context context, AttributeSet attrs) {
        // The anonymous subclass reads scrollListener at call time, so a listener set later still
        // receives offsets.
        ScrollView scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (scrollListener != null) {
                    scrollListener.onScroll(t);
                }
            }
        };
        // contentContainer and headerContainer are assigned here while the base constructor runs;
        // they have no initialisers, so Java does not overwrite them afterwards, and adding one
        // such as = null would clear them.
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        contentContainer.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(contentContainer, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void setZoomView(View zoomView) {
        super.setZoomView(zoomView);
        // Index 0 puts the zoom view behind anything already in the frame, since a FrameLayout
        // draws later children on top.
        headerContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setHeaderView(View headerView) {
        super.setHeaderView(headerView);
        // Added last, so the header draws above the zoom view.
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The content under the header. */
    public void setScrollContentView(View contentView) {
        contentContainer.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The header's size at rest. */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        // A params.height of WRAP_CONTENT or MATCH_PARENT is negative, which pullHeaderToZoom
        // treats as unknown and replaces with the measured height.
        headerHeight = params.height;
        headerContainer.setLayoutParams(params);
    }

    public void setOnScrollChangedListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Only the very top counts; at any scroll offset the ScrollView handles the drag normally.
        return rootView.getScrollY() == 0;
    }

    @Override
    protected void pullHeaderToZoom(int pulled) {
        if (headerHeight <= 0) {
            headerHeight = headerContainer.getHeight();
        }
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        // Example: a rest height of 300 and pulled 50 set the frame to 350 px; pulled 0 restores
        // 300.
        params.height = headerHeight + pulled;
        headerContainer.setLayoutParams(params);
    }

    @Override
    protected void smoothScrollToTop() {
        final int from = headerContainer.getHeight();
        // Nothing is animated while the rest height is still unknown or the header was not
        // enlarged.
        if (headerHeight <= 0 || from <= headerHeight) {
            return;
        }
        // Runs over 200 ms from the current height back to the rest height, e.g. 350 → 300,
        // setting the layout params on every frame.
        ValueAnimator animator = ValueAnimator.ofInt(from, headerHeight);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            headerContainer.setLayoutParams(params);
        });
        animator.start();
    }
}
