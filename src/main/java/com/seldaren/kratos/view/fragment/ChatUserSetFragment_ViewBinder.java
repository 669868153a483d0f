/*
 * Supplies the ButterKnife view binder for ChatUserSetFragment; bind returns a new
 * ChatUserSetFragmentViewBinding built from target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatUserSetFragment_ViewBinder implements ViewBinder<ChatUserSetFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatUserSetFragment target, Object source) {
    return new ChatUserSetFragmentViewBinding<>(target, finder, source);
  }
}
