/*
 * ButterKnife ViewBinder for LiveSystemMessageItemView: bind returns a
 * LiveSystemMessageItemViewBinding built from the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveSystemMessageItemView_ViewBinder implements ViewBinder<LiveSystemMessageItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveSystemMessageItemView target, Object source) {
    return new LiveSystemMessageItemViewBinding<>(target, finder, source);
  }
}
