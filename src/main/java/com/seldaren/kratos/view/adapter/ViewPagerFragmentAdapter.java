package com.seldaren.kratos.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are fragments found again by tag or created by getItem. Every add, show, hide and detach
 * in one pager update goes into a single transaction, which finishUpdate commits.
 */
public abstract class ViewPagerFragmentAdapter extends PagerAdapter {
    private static final String TAG = "FragmentPagerAdapter";
    private static final boolean DEBUG = false;
    public final FragmentManager fragmentManager;
    private final ViewPager viewPager;
    private FragmentTransaction curTransaction = null;
    private Fragment curFragment = null;

    public ViewPagerFragmentAdapter(FragmentManager fragmentManager, ViewPager viewPager) {
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The transaction is opened lazily, so all instantiate and destroy calls of one update
        // pass share it.
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }

        // Do we already have this fragment?
        int pageId = getPageId(position);
        // The tag comes from the container id and the page id. The same page in the same container
        // therefore resolves to the same fragment again.
        Fragment fragment = this.fragmentManager.findFragmentByTag(makeFragmentTag(
                container.getId(), pageId));
        if (fragment != null) {
            // A fragment that is still attached is only shown again. A detached one is attached
            // again and a removed one is added back to the container.
            if (fragment.isDetached()) {
                this.curTransaction.attach(fragment);
                this.curTransaction.show(fragment);
            } else if (fragment.isAdded()) {
                this.curTransaction.show(fragment);
            } else {
                this.curTransaction.add(container.getId(), fragment,
                        makeFragmentTag(container.getId(), pageId));
            }
        } else {
            fragment = getItem(position);
            this.curTransaction.add(container.getId(), fragment,
                    makeFragmentTag(container.getId(), pageId));
        }
        // Every page other than the current primary starts with its menu and user-visible hint
        // off. setPrimaryItem turns them on for the primary page.
        if (fragment != this.curFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        // Pages next to the current one are only hidden, others are detached
        if (((Fragment) object).isAdded() && Math.abs(viewPager.getCurrentItem() - position) < 2) {
            this.curTransaction.hide((Fragment) object);
        } else {
            this.curTransaction.detach((Fragment) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.curFragment) {
            if (this.curFragment != null) {
                this.curFragment.setMenuVisibility(false);
                this.curFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.curFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // The commit allows state loss, so it does not throw after state was saved. Pending
        // transactions then run at once, so the fragment views exist when the pager matches them
        // in isViewFromObject.
        if (this.curTransaction != null) {
            this.curTransaction.commitAllowingStateLoss();
            this.curTransaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all pages.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is kept, so pages are rebuilt from fragment tags after a restore.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }


    /**
     * Return a unique identifier for the item at the given position.
     * <p>
     * <p>The default implementation returns the given position.
     * Subclasses should override this method if the positions of items can change.</p>
     *
     * @param position Position within this adapter
     * @return Unique identifier for the item at position
     */
    public int getPageId(int position) {
        return position;
    }

    /**
     * For container id 7 and page id 2 this gives "android:switcher:7:2".
     */
    public String makeFragmentTag(int viewId, int id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
