/*
 * Creates a FieldContentItemViewBinder from the target, finder and source on every bind call and
 * hands it back as the Unbinder for those views.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when FieldContentItemView calls ButterKnife.bind(this).
 */
public final class FieldContentItemView_ViewBinder implements ViewBinder<FieldContentItemView> {
  @Override
  public Unbinder bind(Finder finder, FieldContentItemView target, Object source) {
    return new FieldContentItemViewBinder<>(target, finder, source);
  }
}
