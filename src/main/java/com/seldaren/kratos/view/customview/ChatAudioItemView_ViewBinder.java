/*
 * Hooks ChatAudioItemView into ButterKnife by returning a new ChatAudioItemViewBinding built from
 * the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAudioItemView_ViewBinder implements ViewBinder<ChatAudioItemView> {
  @Override public Unbinder bind(Finder finder, ChatAudioItemView target, Object source) {
    return new ChatAudioItemViewBinding<>(target, finder, source);
  }
}
