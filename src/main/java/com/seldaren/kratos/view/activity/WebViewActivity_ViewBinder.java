/*
 * Connects ButterKnife binding to WebViewActivity: bind delegates to bindTarget, which returns a
 * new WebViewActivityBinder built from the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, WebViewActivity target, Object source) {
    return new WebViewActivityBinder<>(target, finder, source);
  }
}
