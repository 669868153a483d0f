/*
 * Looked up by ButterKnife when a BlackItemView binds itself; this is the one place the row's
 * binding object is created.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackItemView_ViewBinder
    implements ViewBinder<BlackItemView> {
  @Override
  public Unbinder bind(Finder finder, BlackItemView target, Object source) {
    // Hands the target to its generated binding; the returned Unbinder releases those bindings.
    return new BlackItemViewBinding<>(target, finder, source);
  }
}
