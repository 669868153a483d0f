/*
 * Bridges a view's click to ReportFragment.showReportDialog, handing over the clicked view;
 * instantiate is the way to build one.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Click listener that routes each click, with its view, to the fragment's report action. The
 * fragment reference is fixed at creation.
 */
final class ReportFragmentShowReportDialogClickListener implements View.OnClickListener {
  private final ReportFragment fragment;

  private ReportFragmentShowReportDialogClickListener(ReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.showReportDialog(view);
  }

  /**
   * Each call returns a new instance that keeps the fragment reachable for as long as a view holds
   * the listener.
   */
  public static View.OnClickListener instantiate(ReportFragment fragment) {
    return new ReportFragmentShowReportDialogClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ReportFragment fragment) {
    return new ReportFragmentShowReportDialogClickListener(fragment);
  }
}
