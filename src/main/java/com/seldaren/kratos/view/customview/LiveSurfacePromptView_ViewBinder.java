/*
 * ButterKnife ViewBinder for LiveSurfacePromptView that returns a new LiveSurfacePromptViewBinding
 * as the Unbinder for the target.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveSurfacePromptView_ViewBinder implements ViewBinder<LiveSurfacePromptView> {
  @Override
  public Unbinder bind(Finder finder, LiveSurfacePromptView target, Object source) {
    return new LiveSurfacePromptViewBinding<>(target, finder, source);
  }
}
