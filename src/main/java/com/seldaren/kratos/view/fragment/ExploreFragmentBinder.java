/*
 * Binds the explore fragment's eight views by layout id into its fields: three tab texts, a view
 * pager, a divider, a menu layout, a tab view and a search icon. unbind nulls them all and drops
 * the target, so it works once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.TabView;

public class ExploreFragmentBinder<T extends ExploreFragment> implements Unbinder {
  protected T target;

  /**
   * The field viewPager comes from the id discover_view_pager, and mImgSearch from
   * main_search_img.
   */
  public ExploreFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.hotLiveTab = finder.findRequiredViewAsType(source, R.id.hot_live_tab, "field 'hotLiveTab'", TextView.class);
    target.recommendUserTab = finder.findRequiredViewAsType(source, R.id.recommend_user_tab, "field 'recommendUserTab'", TextView.class);
    target.newLiveTab = finder.findRequiredViewAsType(source, R.id.new_live_tab, "field 'newLiveTab'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.discover_view_pager, "field 'viewPager'", ViewPager.class);
    // Uses the untyped lookup, so viewLine accepts any View class.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutMenu = finder.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", RelativeLayout.class);
    target.tabView = finder.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", TabView.class);
    target.mImgSearch = finder.findRequiredViewAsType(source, R.id.main_search_img, "field 'mImgSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Detects a repeated unbind, since the target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotLiveTab = null;
    target.recommendUserTab = null;
    target.newLiveTab = null;
    target.viewPager = null;
    target.viewLine = null;
    target.layoutMenu = null;
    target.tabView = null;
    target.mImgSearch = null;

    // After this, the binder holds no reference to the fragment.
    this.target = null;
  }
}
