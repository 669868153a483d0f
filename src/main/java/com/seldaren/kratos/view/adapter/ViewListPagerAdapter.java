/*
 * Serves a list of ready-made views as ViewPager pages. Each page's key object is the view itself,
 * so isViewFromObject is a plain identity test.
 */
package com.seldaren.kratos.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) this.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the view at child index 0 and returns it as the key that is later passed to
        // destroyItem and isViewFromObject.
        container.addView((View) this.views.get(position), 0);
        return this.views.get(position);
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    public void setViews(List<View> views) {
        // Swaps the list without notifying, so the caller must call notifyDataSetChanged.
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
