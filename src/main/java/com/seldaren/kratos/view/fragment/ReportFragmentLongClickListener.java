/*
 * Forwards a long press to the report fragment's onCopyLongClick and returns its answer unchanged,
 * so the fragment alone decides whether Android treats the long press as consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class ReportFragmentLongClickListener implements View.OnLongClickListener {
  private final ReportFragment fragment;

  private ReportFragmentLongClickListener(ReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View view) {
    return fragment.onCopyLongClick(view);
  }

  public static View.OnLongClickListener instantiate(ReportFragment fragment) {
    return new ReportFragmentLongClickListener(fragment);
  }

  private static View.OnLongClickListener newInstance(ReportFragment fragment) {
    return new ReportFragmentLongClickListener(fragment);
  }
}
