/*
 * Adapts a back-press event to WebViewPayActivity.checkClipboardForLiveKey on the activity
 * captured at creation, and returns that method's boolean as the listener's answer.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.callback.BackPressListener;

final class WebViewPayActivityPredicate implements BackPressListener {
  /**
   * The activity stays referenced while this listener is held.
   */
  private final WebViewPayActivity activity;

  private WebViewPayActivityPredicate(WebViewPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onBackPressed() {
    return activity.checkClipboardForLiveKey();
  }

  public static BackPressListener create(WebViewPayActivity activity) {
    return new WebViewPayActivityPredicate(activity);
  }

  private static BackPressListener newInstance(WebViewPayActivity activity) {
    return new WebViewPayActivityPredicate(activity);
  }
}
