/*
 * ButterKnife calls bind with the Finder and the source used to resolve views. Each call returns a
 * fresh MusclemenFragmentBinding, the Unbinder the fragment releases in onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for MusclemenFragment.
 */
public final class MusclemenFragment_ViewBinder implements ViewBinder<MusclemenFragment> {
  @Override
  public Unbinder bind(Finder finder, MusclemenFragment target, Object source) {
    return new MusclemenFragmentBinding<>(target, finder, source);
  }
}
