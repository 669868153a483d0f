/*
 * Binds DiscoverFragment's two tab labels, the UnderlinePageIndicator, the ViewPager and the
 * search image to views in source with ButterKnife. unbind sets those five fields and then the
 * target to null. Each binding is single-use: unbinding again throws.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.UnderlinePageIndicator;

public class DiscoverFragmentViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  public DiscoverFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.followUserTab = finder.findRequiredViewAsType(source, R.id.follow_user_tab, "field 'followUserTab'", TextView.class);
    target.recommendUserTab = finder.findRequiredViewAsType(source, R.id.recommend_user_tab, "field 'recommendUserTab'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UnderlinePageIndicator.class);
    // Field names and layout ids differ here (viewPager from discover_view_pager, imgSearch from
    // main_search_img), so renaming an id means editing the lookup too.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.discover_view_pager, "field 'viewPager'", ViewPager.class);
    target.imgSearch = finder.findRequiredViewAsType(source, R.id.main_search_img, "field 'imgSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.followUserTab = null;
    target.recommendUserTab = null;
    target.indicator = null;
    target.viewPager = null;
    target.imgSearch = null;

    this.target = null;
  }
}
