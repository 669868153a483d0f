/*
 * Binds a ChatGroupFriendItemView by passing the target, finder and source to a new
 * ChatGroupFriendItemViewUnbinder, which is returned as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupFriendItemView_ViewBinder implements ViewBinder<com.seldaren.kratos.view.customview.ChatGroupFriendItemView> {
  @Override
  public Unbinder bind(Finder finder, com.seldaren.kratos.view.customview.ChatGroupFriendItemView target,
      Object source) {
    return new com.seldaren.kratos.view.customview.ChatGroupFriendItemViewUnbinder<>(target, finder, source);
  }
}
