/*
 * Forwards a click on whatever view it is set on to the report fragment's onBackClick, passing the
 * clicked view along; instantiate is the public way to build one.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class ReportFragmentClickListener implements View.OnClickListener {
  private final ReportFragment fragment;

  private ReportFragmentClickListener(ReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }

  public static View.OnClickListener instantiate(ReportFragment fragment) {
    return new ReportFragmentClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ReportFragment fragment) {
    return new ReportFragmentClickListener(fragment);
  }
}
