/*
 * A stateless result callback that forwards the code, message and data of a finished API call to
 * the static LiveThemeCardItemView.showUseError.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UseThemeResponse;

final class LiveThemeCardItemErrorCallback
    implements ApiResultCallback {
  /**
   * One shared instance is enough because the class keeps no fields.
   */
  private static final LiveThemeCardItemErrorCallback INSTANCE = new LiveThemeCardItemErrorCallback();

  private LiveThemeCardItemErrorCallback() {
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object data) {
    // A null data value passes this cast; any other non-UseThemeResponse type throws
    // ClassCastException.
    LiveThemeCardItemView.showUseError(code, message, (UseThemeResponse) data);
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }
}
