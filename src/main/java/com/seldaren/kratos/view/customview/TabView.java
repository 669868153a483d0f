/*
 * Keeps a row of tab titles in step with a ViewPager. setViewPager registers pagerListener on the
 * pager and builds one TextView per adapter page. A tab click sets the pager's page, and the
 * pager's onPageSelected then calls select, which stores the index, recolours the tabs, posts a
 * TabViewUpdateRunnable and asks for a redraw. onDraw paints the underline under the tab at the
 * stored index. Every pager callback is also passed on to the optional outside listener.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.seldaren.kratos.util.ScreenUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The row of tab titles above a ViewPager, scrolling sideways when they don't fit. The selected
 * tab is highlighted and underlined; tapping a tab shows its page, and swiping the pager moves
 * the selection. Page changes are passed on to the listener set on the view.
 */
public class TabView extends HorizontalScrollView {
    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // The tab row is stretched to the view's width when its tabs are narrower, though each tab
        // keeps its own width.
        setFillViewport(true);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Ensures onDraw is called, which is where the underline is painted.
        setWillNotDraw(false);
    }

    private static final int SELECTED_COLOR = 0xFFFF5A5F;

    private final Paint indicatorPaint = new Paint();
    private LinearLayout tabsLayout;
    private ViewPager pager;
    /**
     * Optional; read on every callback, so it can be set before or after setViewPager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Index of the highlighted tab, read by onDraw and resetScrollDuration.
     */
    private int selected;

    /**
     * Registered on the pager in place of the outside listener so the tab row is updated first;
     * each callback is then forwarded unchanged.
     */
    private final ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // select runs before the outside listener, so that listener already sees the new
            // selection stored.
            select(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        // The old pager's callback is removed so that two pagers cannot both drive the selection.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pagerListener);
        }
        this.pager = pager;
        // pager must not be null here, since it is dereferenced right away.
        pager.addOnPageChangeListener(pagerListener);
        // The tabs reflect the adapter at this moment; populateTabs must be called again after the
        // adapter or its titles change.
        populateTabs();
    }

    public ViewPager getPager() {
        return pager;
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void populateTabs() {
        tabsLayout.removeAllViews();
        // With no pager or no adapter the row stays empty and selected keeps its old value, so no
        // underline is drawn.
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        int pad = ScreenUtil.dpToPx(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(pad, 0, pad, 0);
            // The lambda needs an effectively final copy of i.
            final int index = i;
            tab.setOnClickListener(v -> {
                // For a different page the pager's onPageSelected calls select; for the page
                // already shown no select happens, but the runnable is still posted.
                pager.setCurrentItem(index);
                post(TabViewUpdateRunnable.of(this));
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Highlights the pager's current page so a rebuilt row keeps its selection.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // There is no range check: a position with no tab leaves every tab grey and no underline,
        // since getChildAt returns null for it.
        selected = position;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : Color.DKGRAY);
        }
        // post queues the runnable to run later on the UI thread, and invalidate redraws the
        // underline at the new tab.
        post(TabViewUpdateRunnable.of(this));
        invalidate();
    }

    /** Scrolls so that the selected tab is in view. */
    void resetScrollDuration() {
        View tab = tabsLayout.getChildAt(selected);
        if (tab != null) {
            // Centres the tab: its left edge minus half the spare width, never below 0. A tab at
            // left 500 and width 100 in a view 400 wide gives 500 - 150 = 350.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsLayout.getChildAt(selected);
        if (tab != null) {
            indicatorPaint.setColor(SELECTED_COLOR);
            int height = ScreenUtil.dpToPx(2);
            // The canvas is already offset by the scroll position, so the tab's own left and right
            // keep the 2 dp line under it as the row scrolls.
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
