/*
 * Binds a ChatGroupNoticeItemView by handing the target, finder and source to a new
 * ChatGroupNoticeItemViewUnbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupNoticeItemView_ViewBinder implements ViewBinder<ChatGroupNoticeItemView> {
  @Override
  public Unbinder bind(Finder finder, ChatGroupNoticeItemView target, Object source) {
    return new ChatGroupNoticeItemViewUnbinder<>(target, finder, source);
  }
}
