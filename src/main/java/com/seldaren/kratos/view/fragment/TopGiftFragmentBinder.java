/*
 * Binds the top gift screen's ViewPager, its week, month and year tab labels, and the bar holding
 * them to a TopGiftFragment, finding each by id in source. All five lookups are required. unbind
 * sets those five fields to null and then drops the target.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class TopGiftFragmentBinder<T extends TopGiftFragment> implements Unbinder {
  protected T target;

  public TopGiftFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.topViewPager = finder.findRequiredViewAsType(source, R.id.top_view_pager, "field 'topViewPager'", ViewPager.class);
    target.weekTab = finder.findRequiredViewAsType(source, R.id.week, "field 'weekTab'", TextView.class);
    target.monthTab = finder.findRequiredViewAsType(source, R.id.month, "field 'monthTab'", TextView.class);
    target.yearTab = finder.findRequiredViewAsType(source, R.id.year, "field 'yearTab'", TextView.class);
    target.tabBar = finder.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topViewPager = null;
    target.weekTab = null;
    target.monthTab = null;
    target.yearTab = null;
    target.tabBar = null;

    this.target = null;
  }
}
