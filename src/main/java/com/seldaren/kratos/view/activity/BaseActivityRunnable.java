/*
 * Defers a call to BaseActivity.showDownloadStatus. The flag and message are fixed when the
 * runnable is built and are passed on whenever run is invoked, together with the captured
 * activity.
 */
package com.seldaren.kratos.view.activity;

final class BaseActivityRunnable implements Runnable {
  private final BaseActivity activity;

  private final boolean flag;

  private final String message;

  private BaseActivityRunnable(BaseActivity activity, boolean flag, String message) {
    this.activity = activity;
    this.flag = flag;
    this.message = message;
  }

  @Override
  public void run() {
    activity.showDownloadStatus(flag, message);
  }

  public static Runnable create(BaseActivity activity, boolean flag, String message) {
    return new BaseActivityRunnable(activity, flag, message);
  }

  private static Runnable newInstance(BaseActivity activity, boolean flag, String message) {
    return new BaseActivityRunnable(activity, flag, message);
  }
}
