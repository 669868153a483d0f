/*
 * Back-press listener that returns whatever WebViewActivity.applyPendingTransition returns. The
 * caller acts on that boolean, so any change to that method changes how back presses are handled.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.callback.BackPressListener;

final class WebViewBackCheck implements BackPressListener {
  private final WebViewActivity activity;

  private WebViewBackCheck(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onBackPressed() {
    return activity.applyPendingTransition();
  }

  public static BackPressListener of(WebViewActivity activity) {
    return new WebViewBackCheck(activity);
  }
}
