package com.seldaren.kratos.view.customview.customDialog;

/**
 * Runnable that calls reset on the captured SwipeCaptchaDialog$1 each time it runs and keeps no
 * other state.
 */
final class SwipeCaptchaRunnable implements Runnable {
  private final SwipeCaptchaDialog$1 captchaDialog;

  private SwipeCaptchaRunnable(SwipeCaptchaDialog$1 captchaDialog) {
    this.captchaDialog = captchaDialog;
  }

  public static Runnable create(SwipeCaptchaDialog$1 captchaDialog) {
    return new SwipeCaptchaRunnable(captchaDialog);
  }

  @Override
  public void run() {
    captchaDialog.reset();
  }
}
