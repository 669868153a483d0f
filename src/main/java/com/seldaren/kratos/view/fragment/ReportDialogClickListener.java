/*
 * Passes a dialog click to the report fragment's onReportDialogClick, with the dialog and the
 * which value that Android supplies unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.content.DialogInterface;


final class ReportDialogClickListener implements DialogInterface.OnClickListener {
  private final ReportFragment fragment;

  private ReportDialogClickListener(ReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Android gives which as a button constant or as the index of a chosen list item, and the
    // fragment must tell these cases apart.
    fragment.onReportDialogClick(dialog, which);
  }

  public static DialogInterface.OnClickListener create(ReportFragment fragment) {
    return new ReportDialogClickListener(fragment);
  }

  private static DialogInterface.OnClickListener newInstance(ReportFragment fragment) {
    return new ReportDialogClickListener(fragment);
  }
}
