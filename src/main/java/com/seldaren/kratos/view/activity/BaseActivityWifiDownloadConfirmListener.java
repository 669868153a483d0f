/*
 * Wraps an activity and one string as a dialog click listener; every press, whichever button,
 * calls BaseActivity.onWifiDownloadConfirmed with that string, the dialog and the button value.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;


/**
 * Dialog listener that fixes its text at creation, then passes that text, the dialog and the
 * pressed button's value to the activity.
 */
final class BaseActivityWifiDownloadConfirmListener implements DialogInterface.OnClickListener {
  private final BaseActivity activity;

  /**
   * Captured at creation and never changed, so the activity receives the value that was current
   * when the dialog was built.
   */
  private final String text;

  private BaseActivityWifiDownloadConfirmListener(BaseActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onWifiDownloadConfirmed(text, dialog, which);
  }

  /**
   * A new listener is needed for each distinct text.
   */
  public static DialogInterface.OnClickListener create(BaseActivity activity, String text) {
    return new BaseActivityWifiDownloadConfirmListener(activity, text);
  }

  private static DialogInterface.OnClickListener newInstance(BaseActivity activity, String text) {
    return new BaseActivityWifiDownloadConfirmListener(activity, text);
  }
}
