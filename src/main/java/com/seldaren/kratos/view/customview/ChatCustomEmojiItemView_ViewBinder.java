/*
 * Connects ButterKnife's binding lookup to ChatCustomEmojiItemView by creating a
 * ChatCustomEmojiItemViewBinding for the target and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatCustomEmojiItemView_ViewBinder implements ViewBinder<ChatCustomEmojiItemView> {
  @Override public Unbinder bind(Finder finder, ChatCustomEmojiItemView target, Object source) {
    return new ChatCustomEmojiItemViewBinding<>(target, finder, source);
  }
}
