package com.seldaren.kratos.view.customview.customDialog;

/**
 * Runnable that calls reset on the captured SwipeCaptchaDialog each time it runs and keeps no
 * other state.
 */
final class SwipeCaptchaRunnable implements Runnable {
  private final SwipeCaptchaDialog captchaDialog;

  private SwipeCaptchaRunnable(SwipeCaptchaDialog captchaDialog) {
    this.captchaDialog = captchaDialog;
  }

  public static Runnable create(SwipeCaptchaDialog captchaDialog) {
    return new SwipeCaptchaRunnable(captchaDialog);
  }

  @Override
  public void run() {
    captchaDialog.reset();
  }
}
