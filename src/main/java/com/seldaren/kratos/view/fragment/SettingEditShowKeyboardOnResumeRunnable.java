/*
 * Packages SettingEditFragment.showKeyboardOnResume as a Runnable bound to the fragment passed to
 * create, so a handler or view can run it later.
 */
package com.seldaren.kratos.view.fragment;

final class SettingEditShowKeyboardOnResumeRunnable implements Runnable {
  private final SettingEditFragment fragment;

  private SettingEditShowKeyboardOnResumeRunnable(SettingEditFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(SettingEditFragment fragment) {
    return new SettingEditShowKeyboardOnResumeRunnable(fragment);
  }

  private static Runnable newInstance(SettingEditFragment fragment) {
    return new SettingEditShowKeyboardOnResumeRunnable(fragment);
  }

  @Override public void run() {
    fragment.showKeyboardOnResume();
  }
}
