package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for KtvlyricsTopFragment. Binding any other target type fails the cast below.
 */
public final class KtvlyricsTopFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (KtvlyricsTopFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, KtvlyricsTopFragment target, Object source) {
    return new KtvlyricsTopFragmentViewBinder<>(target, finder, source);
  }
}
