/*
 * ButterKnife ViewBinder for LiveSelectCoverItemView: bind builds a LiveSelectCoverItemViewBinding
 * from the target, finder and source, and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveSelectCoverItemView_ViewBinder implements ViewBinder<LiveSelectCoverItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveSelectCoverItemView target, Object source) {
    return new LiveSelectCoverItemViewBinding<>(target, finder, source);
  }
}
