/*
 * Packages SettingEditFragment.showKeyboardLater as a Runnable that can be posted or scheduled,
 * bound to the fragment passed to create.
 */
package com.seldaren.kratos.view.fragment;

final class SettingEditShowKeyboardLaterRunnable implements Runnable {
  private final SettingEditFragment fragment;

  private SettingEditShowKeyboardLaterRunnable(SettingEditFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(SettingEditFragment fragment) {
    return new SettingEditShowKeyboardLaterRunnable(fragment);
  }

  private static Runnable newInstance(SettingEditFragment fragment) {
    return new SettingEditShowKeyboardLaterRunnable(fragment);
  }

  @Override public void run() {
    fragment.showKeyboardLater();
  }
}
