/*
 * A ButterKnife ViewBinder for TyrantRecordItemView. Both bind and createUnbinder return a new
 * TyrantRecordItemViewBinding built from the target, the finder and the source object.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TyrantRecordItemView_ViewBinder implements ViewBinder<TyrantRecordItemView> {
  @Override public Unbinder bind(Finder finder, TyrantRecordItemView target, Object source) {
    return new TyrantRecordItemViewBinding<>(target, finder, source);
  }

  public Unbinder createUnbinder(Finder finder, TyrantRecordItemView target, Object source) {
    return new TyrantRecordItemViewBinding<>(target, finder, source);
  }
}
