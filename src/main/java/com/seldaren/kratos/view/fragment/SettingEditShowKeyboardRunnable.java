/*
 * Packages SettingEditFragment.showKeyboard as a Runnable bound to the fragment passed to create,
 * so it can be posted or scheduled.
 */
package com.seldaren.kratos.view.fragment;

final class SettingEditShowKeyboardRunnable implements Runnable {
  private final SettingEditFragment fragment;

  private SettingEditShowKeyboardRunnable(SettingEditFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(SettingEditFragment fragment) {
    return new SettingEditShowKeyboardRunnable(fragment);
  }

  private static Runnable newInstance(SettingEditFragment fragment) {
    return new SettingEditShowKeyboardRunnable(fragment);
  }

  @Override public void run() {
    fragment.showKeyboard();
  }
}
