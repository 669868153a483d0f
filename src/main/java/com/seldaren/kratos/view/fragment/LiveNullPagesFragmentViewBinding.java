/*
 * Implements Butter Knife's Unbinder for LiveNullPagesFragment: the constructor looks up the pager
 * view in source and stores it on the fragment, and unbind clears that field.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.CanChangeScrollStateViewPager;

public class LiveNullPagesFragmentViewBinding<T extends LiveNullPagesFragment> implements Unbinder {
  protected T target;

  public LiveNullPagesFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.livesViewPager = finder.findRequiredViewAsType(source, R.id.lives_view_pager, "field 'livesViewPager'", CanChangeScrollStateViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.livesViewPager = null;

    this.target = null;
  }
}
