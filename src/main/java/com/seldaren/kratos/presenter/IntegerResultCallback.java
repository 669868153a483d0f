/*
 * Stateless success handler shared through one instance; it casts the result to Integer and passes
 * it to the static AvatarUploadLoginCallback.ignoreResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;


final class IntegerResultCallback implements SuccessCallback {
  private static final IntegerResultCallback INSTANCE = new IntegerResultCallback();

  private IntegerResultCallback() {
  }

  public static SuccessCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onSuccess(Object result) {
    AvatarUploadLoginCallback.ignoreResult((Integer) result);
  }
}
