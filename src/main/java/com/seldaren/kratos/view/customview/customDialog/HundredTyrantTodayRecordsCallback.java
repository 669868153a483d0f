package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;

/**
 * Success callback that casts the loaded result to a List and passes it to the dialog's
 * setTodayRecords. A non-List result throws.
 */
final class HundredTyrantTodayRecordsCallback implements SuccessCallback {
  private final LiveHundredTyrantHistoryDialog dialog;

  private HundredTyrantTodayRecordsCallback(LiveHundredTyrantHistoryDialog dialog) {
    this.dialog = dialog;
  }

  public static SuccessCallback of(LiveHundredTyrantHistoryDialog dialog) {
    return new HundredTyrantTodayRecordsCallback(dialog);
  }

  @Override
  public void onSuccess(Object o) {
    dialog.setTodayRecords((java.util.List) o);
  }
}
