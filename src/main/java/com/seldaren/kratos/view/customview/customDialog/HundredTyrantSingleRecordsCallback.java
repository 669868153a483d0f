/*
 * Delivers the result of a successful single-records request to the history dialog that asked for
 * it.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;

/**
 * Success callback that casts the loaded result to a List and passes it to the dialog's
 * setSingleRecords. A non-List result throws.
 */
final class HundredTyrantSingleRecordsCallback implements SuccessCallback {
  /**
   * Fixed at creation, so a reply arriving after the dialog closes still reaches this same object.
   */
  private final LiveHundredTyrantHistoryDialog dialog;

  private HundredTyrantSingleRecordsCallback(LiveHundredTyrantHistoryDialog dialog) {
    this.dialog = dialog;
  }

  public static SuccessCallback of(LiveHundredTyrantHistoryDialog dialog) {
    return new HundredTyrantSingleRecordsCallback(dialog);
  }

  @Override
  public void onSuccess(Object o) {
    // The cast is raw, so element types are not checked here, and a null result passes through as
    // null.
    dialog.setSingleRecords((java.util.List) o);
  }
}
