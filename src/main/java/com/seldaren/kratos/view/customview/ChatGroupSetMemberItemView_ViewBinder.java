package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a ChatGroupSetMemberItemView by handing the target, finder and source to a new
 * ChatGroupSetMemberItemViewUnbinder.
 */
public final class ChatGroupSetMemberItemView_ViewBinder implements ViewBinder<ChatGroupSetMemberItemView> {
  @Override
  public Unbinder bind(Finder finder, ChatGroupSetMemberItemView target, Object source) {
    return new ChatGroupSetMemberItemViewUnbinder<>(target, finder, source);
  }
}
