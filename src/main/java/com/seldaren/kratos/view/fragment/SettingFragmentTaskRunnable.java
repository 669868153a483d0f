package com.seldaren.kratos.view.fragment;

/**
 * Bound to a SettingFragment$1 instance, not to the fragment; run calls its hideCopySuccess.
 */
final class SettingFragmentTaskRunnable implements Runnable {
  private final SettingFragment$1 owner;

  private SettingFragmentTaskRunnable(SettingFragment$1 owner) {
    this.owner = owner;
  }

  public static Runnable create(SettingFragment$1 owner) {
    return new SettingFragmentTaskRunnable(owner);
  }

  private static Runnable newInstance(SettingFragment$1 owner) {
    return new SettingFragmentTaskRunnable(owner);
  }

  /**
   * Keeps that owner reachable until run.
   */
  @Override public void run() {
    owner.hideCopySuccess();
  }
}
