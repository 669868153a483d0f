package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to LiveChatFragment_ViewBinding; onDestroyView calls the Unbinder it returns.
 */
public final class LiveChatFragment_ViewBinder implements ViewBinder<LiveChatFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveChatFragment target, Object source) {
    return new LiveChatFragment_ViewBinding<>(target, finder, source);
  }
}
