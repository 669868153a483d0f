/*
 * Gives ButterKnife a binder for ChatDetailFragment. Each bind call returns a new
 * ChatDetailFragmentBinding, built from the target, finder and source, which serves as the
 * Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatDetailFragment_ViewBinder implements ViewBinder<ChatDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatDetailFragment target, Object source) {
    return new ChatDetailFragmentBinding<>(target, finder, source);
  }
}
