/*
 * Implements ButterKnife's ViewBinder for MusclemenItemView: bind builds a MusclemenItemBinding
 * for the target and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when MusclemenItemView calls ButterKnife.bind(this).
 */
public final class MusclemenItemView_ViewBinder implements ViewBinder<MusclemenItemView> {
  @Override
  public Unbinder bind(Finder finder, MusclemenItemView target, Object source) {
    return new MusclemenItemBinding<>(target, finder, source);
  }
}
