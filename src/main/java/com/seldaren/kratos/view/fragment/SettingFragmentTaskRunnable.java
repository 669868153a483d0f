package com.seldaren.kratos.view.fragment;

/**
 * Bound to a SettingFragment.CopyListener instance, not to the fragment; run calls its hideCopySuccess.
 */
final class SettingFragmentTaskRunnable implements Runnable {
  private final SettingFragment.CopyListener owner;

  private SettingFragmentTaskRunnable(SettingFragment.CopyListener owner) {
    this.owner = owner;
  }

  public static Runnable create(SettingFragment.CopyListener owner) {
    return new SettingFragmentTaskRunnable(owner);
  }

  private static Runnable newInstance(SettingFragment.CopyListener owner) {
    return new SettingFragmentTaskRunnable(owner);
  }

  /**
   * Keeps that owner reachable until run.
   */
  @Override public void run() {
    owner.hideCopySuccess();
  }
}
