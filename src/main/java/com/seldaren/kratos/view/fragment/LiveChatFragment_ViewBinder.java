package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to LiveChatFragmentBinding; onDestroyView calls the Unbinder it returns.
 */
public final class LiveChatFragment_ViewBinder implements ViewBinder<LiveChatFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveChatFragment target, Object source) {
    return new LiveChatFragmentBinding<>(target, finder, source);
  }
}
