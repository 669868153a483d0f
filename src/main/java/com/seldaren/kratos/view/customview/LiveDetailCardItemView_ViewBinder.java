/*
 * Butter Knife's binder for LiveDetailCardItemView: bind passes the target, finder and source to
 * LiveDetailCardItemViewBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LiveDetailCardItemView_ViewBinder implements ViewBinder<LiveDetailCardItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveDetailCardItemView target, Object source) {
    return new LiveDetailCardItemViewBinding<>(target, finder, source);
  }
}
