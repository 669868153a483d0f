/*
 * Passes ButterKnife's bind call to createBinding, which wraps target, finder and source in a
 * SongHistoryFragmentBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SongHistoryFragment_ViewBinder implements ViewBinder<SongHistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, SongHistoryFragment target, Object source) {
      return createBinding(finder, target, source);
  }

    public Unbinder createBinding(Finder finder, SongHistoryFragment target, Object source) {
        return new SongHistoryFragmentBinder<>(target, finder, source);
  }
}
