/*
 * Implements ButterKnife's ViewBinder for MeContactItemView: bind builds a MeContactItemBinding
 * for the target and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when MeContactItemView calls ButterKnife.bind(this).
 */
public final class MeContactItemView_ViewBinder implements ViewBinder<MeContactItemView> {
  @Override
  public Unbinder bind(Finder finder, MeContactItemView target, Object source) {
    return new MeContactItemBinding<>(target, finder, source);
  }
}
