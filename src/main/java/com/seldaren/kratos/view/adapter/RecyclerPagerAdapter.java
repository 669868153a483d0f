/*
 * Pages through a fixed list of prebuilt RecyclerViews: showing a page adds its view to the
 * container and destroying it removes it again, so each view is reused rather than rebuilt.
 */
package com.seldaren.kratos.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerPagerAdapter extends PagerAdapter {
    private List<RecyclerView> pages;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return addPage(container,position);
    }

    public RecyclerPagerAdapter(List<RecyclerView> pages) {
        this.pages = pages;
    }

    public RecyclerView addPage(ViewGroup parent,int position){
        RecyclerView pageView=pages.get(position);
        // A view that already has a parent cannot be added, so a page has to be destroyed before
        // it is instantiated again.
        parent.addView(pageView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        return pageView;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Holds because instantiateItem returns the page view itself as the key object.
        return view==o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        container.removeView((View) object);
    }
}
