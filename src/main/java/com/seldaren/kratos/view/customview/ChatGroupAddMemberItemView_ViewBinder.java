/*
 * Binds a ChatGroupAddMemberItemView by passing the target, finder and source to a new
 * ChatGroupAddMemberItemViewUnbinder, which is returned as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupAddMemberItemView_ViewBinder implements ViewBinder<com.seldaren.kratos.view.customview.ChatGroupAddMemberItemView> {
  @Override
  public Unbinder bind(Finder finder, com.seldaren.kratos.view.customview.ChatGroupAddMemberItemView target,
      Object source) {
    return new com.seldaren.kratos.view.customview.ChatGroupAddMemberItemViewUnbinder<>(target, finder, source);
  }
}
