/*
 * Builds one page per explore tab from a shared pool of ExploreItemLayout views, and keeps a
 * position-to-page map so that selection and refresh calls can reach the live page.
 * instantiateItem binds a page only when it is the pager's current item, and onPageSelected binds
 * the others as the user swipes to them. updateTabs swaps the tab list and returns the position to
 * show. Because getItemPosition answers POSITION_NONE, a notifyDataSetChanged after updateTabs
 * makes the pager drop and rebuild every page.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.view.customview.explore.ExploreItemLayout;
import com.seldaren.kratos.view.fragment.explore.ExploreLayoutPool;

import java.util.ArrayList;
import java.util.List;

/**
 * The explore tabs' pages, one ExploreItemLayout each, taken from the layout pool. The page of
 * the selected tab is told when it shows, so it loads; refreshPage reloads it.
 */
public class ExploreTabPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final ViewPager viewPager;
    /**
     * The adapter's own copy of the tabs; the constructor and updateTabs copy the caller's list,
     * so later edits to that list don't show here.
     */
    private final List<ExploreTab> tabs = new ArrayList<>();
    /**
     * Live pages by position, filled in instantiateItem and emptied in destroyItem, so
     * onPageSelected and refreshPage only reach pages that exist.
     */
    private final SparseArray<ExploreItemLayout> pages = new SparseArray<>();

    public ExploreTabPagerAdapter(Activity activity, ViewPager viewPager, List<ExploreTab> tabs) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.tabs.addAll(tabs);
    }

    /**
     * Replaces the tabs; returns the page to show: the one of the tab shown before, or the first
     * when that tab is gone.
     */
    public int updateTabs(List<ExploreTab> newTabs, int currentPosition) {
        // Captured before the list is cleared, because the old index means nothing afterwards; an
        // out-of-range position such as -1, or 5 with 3 tabs, gives null and so a result of 0.
        ExploreTab current = currentPosition >= 0 && currentPosition < tabs.size() ? tabs.get(currentPosition) : null;
        tabs.clear();
        tabs.addAll(newTabs);
        if (current != null) {
            for (int i = 0; i < tabs.size(); i++) {
                // Matched by discover id rather than by index: if the tab with id 7 moves from
                // index 2 to index 0, the method returns 0.
                if (tabs.get(i).getDiscoverId() == current.getDiscoverId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void onPageSelected(int position) {
        ExploreItemLayout page = pages.get(position);
        // The size check covers a page still mapped at a position past the end of a tab list that
        // has since shrunk.
        if (page != null && position < tabs.size()) {
            page.bindTab(tabs.get(position));
        }
    }

    public void refreshPage(int position) {
        ExploreItemLayout page = pages.get(position);
        if (page != null) {
            page.refresh();
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ExploreItemLayout page = ExploreLayoutPool.getInstance().obtainExploreItemLayout(activity, tabs.get(position));
        // A pooled layout may still sit in another container, and addView throws
        // IllegalStateException for a view that already has a parent.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pages.put(position, page);
        // Only the current page binds here; neighbours that the pager builds ahead of time bind
        // later through onPageSelected when they are shown.
        if (position == viewPager.getCurrentItem()) {
            page.bindTab(tabs.get(position));
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The mapping is removed only if it still points to this page, because after a rebuild the
        // same position may already hold a newer page that must stay mapped.
        if (pages.get(position) == object) {
            pages.remove(position);
        }
    }

    /** Tabs may have changed order, so every page is rebuilt on a data change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
