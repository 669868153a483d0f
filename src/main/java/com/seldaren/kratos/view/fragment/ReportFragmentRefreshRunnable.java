/*
 * Wraps the report fragment's hideCopySuccess call as a Runnable, so hiding the copy confirmation
 * can be handed off and run later by whatever executes Runnables.
 */
package com.seldaren.kratos.view.fragment;


final class ReportFragmentRefreshRunnable implements Runnable {
  private final ReportFragment fragment;

  private ReportFragmentRefreshRunnable(ReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.hideCopySuccess();
  }

  public static Runnable instantiate(ReportFragment fragment) {
    return new ReportFragmentRefreshRunnable(fragment);
  }

  private static Runnable newInstance(ReportFragment fragment) {
    return new ReportFragmentRefreshRunnable(fragment);
  }
}
