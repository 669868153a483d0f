/*
 * Finds the back icon, three tab labels each with its own bottom view, and the ViewPager of the
 * top screen by id in source, and stores them in a TopFragment. unbind clears those eight fields
 * and the binder's own target.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class TopFragmentBinder<T extends TopFragment> implements Unbinder {
  protected T target;

  public TopFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not of the given class, throws here
    // and names the quoted field. The three tab-bottom views are kept as plain View.
    target.imgBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'imgBack'", ImageView.class);
    target.topFansTab = finder.findRequiredViewAsType(source, R.id.top_fans_tab, "field 'topFansTab'", TextView.class);
    target.topFansTabBottom = finder.findRequiredView(source, R.id.top_fans_tab_bottom, "field 'topFansTabBottom'");
    target.topGiftToMeTab = finder.findRequiredViewAsType(source, R.id.top_gift_to_me_tab, "field 'topGiftToMeTab'", TextView.class);
    target.topGiftToMeTabBottom = finder.findRequiredView(source, R.id.top_gift_to_me_tab_bottom, "field 'topGiftToMeTabBottom'");
    target.topGiftToMeOtherTab = finder.findRequiredViewAsType(source, R.id.top_gift_to_me_other_tab, "field 'topGiftToMeOtherTab'", TextView.class);
    target.topGiftToMeOtherTabBottom = finder.findRequiredView(source, R.id.top_gift_to_me_other_tab_bottom, "field 'topGiftToMeOtherTabBottom'");
    target.topViewPager = finder.findRequiredViewAsType(source, R.id.top_view_pager, "field 'topViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can succeed once per binder; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.topFansTab = null;
    target.topFansTabBottom = null;
    target.topGiftToMeTab = null;
    target.topGiftToMeTabBottom = null;
    target.topGiftToMeOtherTab = null;
    target.topGiftToMeOtherTabBottom = null;
    target.topViewPager = null;

    this.target = null;
  }
}
