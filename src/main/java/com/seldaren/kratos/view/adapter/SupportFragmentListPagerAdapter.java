/*
 * Backs a ViewPager with a fixed list of fragments, and the page objects are the fragments
 * themselves. During an update pass, instantiateItem and destroyItem queue adds, shows and hides
 * into one shared transaction. finishUpdate commits it and runs it at once, so the fragments'
 * views exist when the pager matches pages to views. Fragments are tagged by container id and
 * position, so a fragment already added under its tag is shown again and not added twice.
 */
package com.seldaren.kratos.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a fixed list of fragments. Pages are added once, then shown and hidden rather than
 * removed, all inside one transaction per update pass.
 */
public class SupportFragmentListPagerAdapter extends PagerAdapter {
    /**
     * The open transaction of the current pass; null between passes.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Pages in order: a fragment's index in this list is its page position.
     */
    private List<? extends Fragment> fragments;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return activateFragment(container, position);
    }

    public SupportFragmentListPagerAdapter(FragmentManager childFragmentManager, List<? extends Fragment> fragments) {
        this.fragmentManager = childFragmentManager;
        this.fragments = fragments;
    }

    /**
     * Example: viewId 5 and id 2 give "android:switcher:5:2".
     */
    private static String buildTag(int viewId, long id) {
        return new StringBuilder().append("android:switcher:").append("").append(viewId).append(":").append(id).toString();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only after its fragment has a view, which finishUpdate brings about by
        // executing the transaction.
        return ((Fragment) object).getView() == view;
    }

    public Fragment activateFragment(ViewGroup container, int position) {
        // The tag depends only on the container id and the position, so a given page always looks
        // up the same tag in that container.
        String tag = buildTag(container.getId(), position);
        Fragment fragment = this.fragments.get(position);
        // One transaction is shared by the instantiate and destroy calls of a pass until
        // finishUpdate commits it.
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        // Adds the fragment when no fragment or a different fragment holds the tag. Otherwise the
        // existing one is only shown again.
        if (this.fragmentManager.findFragmentByTag(tag) == null || this.fragmentManager.findFragmentByTag(tag) != fragment) {
            this.transaction.add(container.getId(), fragment, tag);
        } else {
            this.transaction.show(fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the fragment that instantiateItem returned for this position.
        Fragment fragment = (Fragment) object;
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        // Hidden, not removed, so the fragment keeps its view and state for a later show.
        this.transaction.hide(fragment);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.transaction != null) {
            // The field is cleared so the next pass opens a new transaction. Executing pending
            // work creates fragment views now, which isViewFromObject compares against.
            this.transaction.commitAllowingStateLoss();
            this.transaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }
}
