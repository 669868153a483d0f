package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.SuccessCallback;

/**
 * Passes a success result to the activity through onVoidResult; the result is cast to Void, so only
 * null or a Void fits.
 */
final class EditDescriptionVoidCallback implements SuccessCallback {
  private final EditDescriptionActivity activity;

  private EditDescriptionVoidCallback(EditDescriptionActivity activity) {
    this.activity = activity;
  }

  public static SuccessCallback create(EditDescriptionActivity activity) {
    return new EditDescriptionVoidCallback(activity);
  }

  private static SuccessCallback createAlternate(EditDescriptionActivity activity) {
    return new EditDescriptionVoidCallback(activity);
  }

  @Override
  public void onSuccess(Object result) {
    activity.onVoidResult((Void) result);
  }
}
