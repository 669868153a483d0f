/*
 * Connects ButterKnife's binding lookup to ChatGiftItemView by creating a ChatGiftItemViewUnbinder
 * for the target and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGiftItemView_ViewBinder implements ViewBinder<ChatGiftItemView> {
  @Override public Unbinder bind(Finder finder, ChatGiftItemView target, Object source) {
    return new ChatGiftItemViewUnbinder<>(target, finder, source);
  }
}
