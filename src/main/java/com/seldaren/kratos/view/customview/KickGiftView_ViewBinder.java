/*
 * Supplies ButterKnife with the binder for KickGiftView by wrapping target, finder and source in a
 * KickGiftViewBinder, returned as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KickGiftView_ViewBinder implements ViewBinder<KickGiftView> {
  @Override
  public Unbinder bind(Finder finder, KickGiftView target, Object source) {
    return new KickGiftViewBinder<>(target, finder, source);
  }
}
