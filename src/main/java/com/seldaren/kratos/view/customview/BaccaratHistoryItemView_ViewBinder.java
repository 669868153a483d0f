/*
 * Lets ButterKnife bind BaccaratHistoryItemView: bind casts the untyped target to that view, and
 * createUnbinder returns a new BaccaratHistoryItemViewBinder built from the target, finder and
 * source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <pre>
 *    BaccaratHistoryItemView的ViewBinder，创建BaccaratHistoryItemViewBinding
 * </pre>
 */
public final class BaccaratHistoryItemView_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (BaccaratHistoryItemView) target, source);
  }

  public Unbinder createUnbinder(Finder finder, BaccaratHistoryItemView target, Object source) {
    return new BaccaratHistoryItemViewBinder<>(target, finder, source);
  }
}
