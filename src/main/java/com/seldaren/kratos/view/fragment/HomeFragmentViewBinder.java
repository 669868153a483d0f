/*
 * Binds the home fragment's tab labels, their flag labels, its pager and three image buttons to
 * the views found under a source, then clears them on unbind. The constructor resolves every field
 * at once, so a missing or mistyped view fails construction, and unbind must follow at most once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class HomeFragmentViewBinder<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragmentViewBinder(final T target, Finder finder, Object source) {
    // Kept so unbind knows which fragment to clear; it also serves as the still-bound flag.
    this.target = target;

    target.hotLiveTab = finder.findRequiredViewAsType(source, R.id.hot_live_tab, "field 'hotLiveTab'", TextView.class);
    target.hotLiveTabFlag = finder.findRequiredViewAsType(source, R.id.hot_live_tab_flag, "field 'hotLiveTabFlag'", TextView.class);
    target.recentLiveTab = finder.findRequiredViewAsType(source, R.id.recent_live_tab, "field 'recentLiveTab'", TextView.class);
    target.recentLiveTabFlag = finder.findRequiredViewAsType(source, R.id.recent_live_tab_flag, "field 'recentLiveTabFlag'", TextView.class);
    target.followUserTab = finder.findRequiredViewAsType(source, R.id.follow_tab, "field 'followUserTab'", TextView.class);
    target.followUserTabFlag = finder.findRequiredViewAsType(source, R.id.follow_tab_flag, "field 'followUserTabFlag'", TextView.class);
    target.homeViewPager = finder.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", ViewPager.class);
    target.imgSearch = finder.findRequiredViewAsType(source, R.id.main_search_img, "field 'imgSearch'", ImageView.class);
    target.moreButton = finder.findRequiredViewAsType(source, R.id.main_more_img, "field 'moreButton'", ImageView.class);
    target.mainMeiLiTopImg = finder.findRequiredViewAsType(source, R.id.main_meili_top_img, "field 'mainMeiLiTopImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the fragment from holding views after its layout is gone.
    target.hotLiveTab = null;
    target.hotLiveTabFlag = null;
    target.recentLiveTab = null;
    target.recentLiveTabFlag = null;
    target.followUserTab = null;
    target.followUserTabFlag = null;
    target.homeViewPager = null;
    target.imgSearch = null;
    target.moreButton = null;
    target.mainMeiLiTopImg = null;

    // Dropping the reference releases the fragment and arms the check above for any later call.
    this.target = null;
  }
}
