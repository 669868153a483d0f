/*
 * Receives a successful API result and hands it to UserAccessStrongBoxDialog.updateInfo, keeping
 * no state beyond the dialog reference.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserStrongBoxInfoResponse;

final class StrongBoxInfoListener implements SuccessCallback {
  private final UserAccessStrongBoxDialog dialog;

  private StrongBoxInfoListener(UserAccessStrongBoxDialog dialog) {
    this.dialog = dialog;
  }

  public static SuccessCallback create(UserAccessStrongBoxDialog dialog) {
    return new StrongBoxInfoListener(dialog);
  }

  @Override
  public void onSuccess(Object result) {
    // The result arrives as Object and is cast unchecked, so anything other than a
    // UserStrongBoxInfoResponse or null throws ClassCastException here.
    dialog.updateInfo((UserStrongBoxInfoResponse) result);
  }
}
