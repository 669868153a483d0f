/*
 * Click listener that calls WebViewActivity.showShareDialog with the clicked view, on the activity
 * given to the static factory.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class WebViewClickListener implements View.OnClickListener {
  private final WebViewActivity activity;

  private WebViewClickListener(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showShareDialog(view);
  }

  public static View.OnClickListener of(WebViewActivity activity) {
    return new WebViewClickListener(activity);
  }
}
