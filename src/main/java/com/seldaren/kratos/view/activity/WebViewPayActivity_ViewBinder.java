/*
 * Connects ButterKnife binding to WebViewPayActivity: bind delegates to bindTarget, which returns
 * a new WebViewPayActivityBinder built from the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewPayActivity_ViewBinder implements ViewBinder<WebViewPayActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewPayActivity target, Object source) {
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, WebViewPayActivity target, Object source) {
    return new WebViewPayActivityBinder<>(target, finder, source);
  }
}
