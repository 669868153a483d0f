/*
 * Connects ButterKnife's ViewBinder entry point for ScanAlbumFragment: bind hands off to
 * createUnbinder, which builds a ScanAlbumFragmentViewBinder from the target, finder and source
 * and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanAlbumFragment_ViewBinder implements ViewBinder<ScanAlbumFragment> {
  @Override
  public Unbinder bind(Finder finder, ScanAlbumFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ScanAlbumFragment target, Object source) {
    return new ScanAlbumFragmentViewBinder<>(target, finder, source);
  }
}
