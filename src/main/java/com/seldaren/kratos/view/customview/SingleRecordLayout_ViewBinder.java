/*
 * ButterKnife ViewBinder for SingleRecordLayout. bind casts the target and delegates to
 * createBinding, which returns a SingleRecordLayoutBinder built from the target, finder and
 * unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleRecordLayout_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object obj, Object unbinder) {
    return createBinding(finder, (SingleRecordLayout) obj, unbinder);
  }

  public Unbinder createBinding(Finder finder, SingleRecordLayout target, Object unbinder) {
    return new SingleRecordLayoutBinder<>(target, finder, unbinder);
  }
}
