/*
 * Success callback that remembers a push setting key and the requested on or off state, and passes
 * both on with the result to SettingSwitchItemView.onPushSettingChanged.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PushSettingKey;

final class PushSettingListener implements SuccessCallback {
  private final PushSettingKey key;

  private final boolean enabled;

  private PushSettingListener(PushSettingKey key, boolean enabled) {
    this.key = key;
    this.enabled = enabled;
  }

  public static SuccessCallback create(PushSettingKey key, boolean enabled) {
    return new PushSettingListener(key, enabled);
  }

  @Override
  public void onSuccess(Object result) {
    // The cast to Void only succeeds for a null result.
    SettingSwitchItemView.onPushSettingChanged(key, enabled, (Void) result);
  }
}
