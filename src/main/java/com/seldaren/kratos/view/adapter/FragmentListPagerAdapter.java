/*
 * Pages a ViewPager through a caller-supplied fragment list, keeping fragments added and switching
 * their visibility instead of removing them. instantiateItem and destroyItem only queue add, show
 * or hide operations on one transaction that is begun lazily, and finishUpdate commits it and
 * executes it at once, so changes land when the ViewPager ends an update pass. Pages are matched
 * to fragments by a tag made of the container id and the position.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListPagerAdapter extends PagerAdapter {
    private FragmentManager fragmentManager;
    private List<? extends Fragment> fragments;
    private FragmentTransaction transaction;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    /**
     * For container id 7 and position 2 this gives "android:switcher:7:2".
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return showOrAddFragment(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    public Fragment showOrAddFragment(ViewGroup container, int position) {
        String tag = makeFragmentTag(container.getId(), position);

        Fragment fragment = fragments.get(position);

        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        // Shows the fragment only when the manager holds this same instance under the tag. A
        // different fragment under that tag, or no fragment at all, leads to an add.
        if (fragmentManager.findFragmentByTag(tag) != null && fragmentManager.findFragmentByTag(tag) == fragment) {
            transaction.show(fragment);
        } else {
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Hidden rather than removed, so showOrAddFragment can show the same instance again later.
        transaction.hide(fragment);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged rebuild every page, so a list passed to setFragments is
        // picked up.
        return PagerAdapter.POSITION_NONE;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }
}
