/*
 * Vertical layout whose header scrolls away before its nested scrolling content moves; after that,
 * the title stays pinned above a ViewPager. The layout scrolls itself between 0 and headerHeight.
 * onNestedPreScroll takes drag distance from the child while the header can still hide or
 * reappear, and onNestedPreFling turns a fling into an OverScroller animation that computeScroll
 * drives. scrollTo clamps every position to that range. onFinishInflate must find the three views
 * by id, and headerHeight is known only after onSizeChanged.
 */
package com.seldaren.kratos.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.seldaren.kratos.R;

public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
    private View headerView;
    private View titleView;
    private ViewPager viewPager;
    private int headerHeight;
    private OverScroller scroller;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {}

    @Override
    public void onStopNestedScroll(View target) {}

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {}

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Dragging up (dy > 0) collapses the header while it is not fully hidden. Dragging down
        // (dy < 0) expands it only once the target cannot scroll further up. Example: with
        // headerHeight 300, scrollY 100 and dy 40, the layout moves to 140 and the whole 40 is
        // reported as consumed.
        boolean hideHeader = dy > 0 && getScrollY() < headerHeight;
        boolean showHeader = dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1);
        if (hideHeader || showHeader) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }

    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean consume = false;

        // Once the header is fully hidden, the child handles the fling. Otherwise this layout
        // flings itself and returns true, so the child does not fling as well.
        if (getScrollY() >= headerHeight) {
            return false;
        } else {
            fling((int) velocityY);
            consume = true;
        }
        return consume;
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        headerView = findViewById(R.id.winner_list_header);
        titleView = findViewById(R.id.winner_list_title);
        View vvp = findViewById(R.id.winner_viewpager);
        if (!(vvp instanceof ViewPager)) {
            throw new RuntimeException("winner_viewpager show used by ViewPager !");
        }
        viewPager = (ViewPager) vvp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child0 = getChildAt(0);
        // The first child is measured with an unspecified height, so the header gets its full
        // natural height whatever this layout's bounds are.
        child0.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        final ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // The pager's height is set to this layout's height minus the title, so with the header
        // scrolled off, the title and pager fill the view: 1600 high with a 120 title gives 1480.
        // The reported height adds header, title and pager, leaving the header's height to scroll.
        lp.height = getMeasuredHeight() - titleView.getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), headerView.getMeasuredHeight() + titleView.getMeasuredHeight()
                + viewPager.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // headerHeight stays 0 until the first size change, so before then scrollTo clamps every
        // position to 0.
        headerHeight = headerView.getMeasuredHeight();
    }

    public void fling(int velocityY) {
        // The fling is limited to Y values from 0 to headerHeight. invalidate leads to
        // computeScroll on the next draw.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, headerHeight);
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > headerHeight) {
            y = headerHeight;
        }
        // Skips super when the clamped value equals the current scroll, so edge positions cause no
        // extra scroll work.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public void computeScroll() {
        // On each frame of the animation, moves to the scroller's current Y and requests another
        // draw, until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }
}
