/*
 * Lets ButterKnife bind BigImageActivity: bind builds a BigImageActivityBinder over the target,
 * finder and source, and that Unbinder releases the bindings.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for BigImageActivity.
 */
public final class BigImageActivity_ViewBinder implements ViewBinder<BigImageActivity> {
  @Override
  public Unbinder bind(Finder finder, BigImageActivity target, Object source) {
    return new BigImageActivityBinder<>(target, finder, source);
  }
}
