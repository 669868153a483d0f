/*
 * Wraps a LiveThemeCardItemView as a SuccessCallback, so a successful response reaches its
 * onThemeUsed method.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UseThemeResponse;

final class LiveThemeCardItemUseCallback
    implements SuccessCallback {
  private final LiveThemeCardItemView view;

  private LiveThemeCardItemUseCallback(LiveThemeCardItemView view) {
    this.view = view;
  }

  @Override
  public void onSuccess(Object response) {
    // The response must be a UseThemeResponse or null; anything else throws ClassCastException.
    view.onThemeUsed((UseThemeResponse) response);
  }

  public static SuccessCallback create(LiveThemeCardItemView view) {
    return new LiveThemeCardItemUseCallback(view);
  }

  private static SuccessCallback newInstance(LiveThemeCardItemView view) {
    return new LiveThemeCardItemUseCallback(view);
  }
}
