/*
 * Butter Knife's binder for LiveChatItemView: bind passes the target, finder and source to
 * LiveChatItemViewBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LiveChatItemView_ViewBinder implements ViewBinder<LiveChatItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveChatItemView target, Object source) {
    return new LiveChatItemViewBinding<>(target, finder, source);
  }
}
