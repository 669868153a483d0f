/*
 * A ButterKnife ViewBinder for TopTop1ItemView. Both bind and createUnbinder build a new
 * TopTop1ItemViewBinding from the target, finder and source and return it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopTop1ItemView_ViewBinder implements ViewBinder<TopTop1ItemView> {
  @Override public Unbinder bind(Finder finder, TopTop1ItemView target, Object source) {
    return new TopTop1ItemViewBinding<>(target, finder, source);
  }

  public Unbinder createUnbinder(Finder finder, TopTop1ItemView target, Object source) {
    return new TopTop1ItemViewBinding<>(target, finder, source);
  }
}
