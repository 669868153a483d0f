/*
 * Wraps BindPhoneFragment.Countdown.updateCountdownText in a Runnable tied to one Countdown
 * instance, so that text update can be handed to any code that executes Runnables.
 */
package com.seldaren.kratos.view.fragment;

final class CountdownTextRunnable implements Runnable {
  private final BindPhoneFragment.Countdown target;

  private CountdownTextRunnable(BindPhoneFragment.Countdown target) {
    this.target = target;
  }

  @Override
  public void run() {
    target.updateCountdownText();
  }

  public static Runnable create(BindPhoneFragment.Countdown target) {
    return new CountdownTextRunnable(target);
  }

  private static Runnable newInstance(BindPhoneFragment.Countdown target) {
    return new CountdownTextRunnable(target);
  }
}
