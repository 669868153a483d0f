/*
 * Wraps BindPhoneFragment.focusPhoneInput in a Runnable, so the focus call can be handed to
 * anything that runs Runnables and happens on whatever thread runs it.
 */
package com.seldaren.kratos.view.fragment;

final class BindPhoneFragmentRunnable implements Runnable {
  private final BindPhoneFragment fragment;

  private BindPhoneFragmentRunnable(BindPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.focusPhoneInput();
  }

  public static Runnable create(BindPhoneFragment fragment) {
    return new BindPhoneFragmentRunnable(fragment);
  }

  private static Runnable newInstance(BindPhoneFragment fragment) {
    return new BindPhoneFragmentRunnable(fragment);
  }
}
