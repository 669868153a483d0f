/*
 * Returns a LiveTrumpetFragmentBinding built from the target, finder and source as the Unbinder
 * for Butter Knife's bind call.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveTrumpetFragment_ViewBinder implements ViewBinder<LiveTrumpetFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveTrumpetFragment target, Object source) {
    return new LiveTrumpetFragmentBinding<>(target, finder, source);
  }
}
