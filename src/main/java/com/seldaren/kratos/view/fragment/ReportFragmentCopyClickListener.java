/*
 * Bridges a view's click to ReportFragment.onCopyClick; instances come only from the static
 * instantiate, since the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Click listener that hands each click, with its view, to the fragment's copy handler. It holds no
 * state of its own.
 */
final class ReportFragmentCopyClickListener implements View.OnClickListener {
  private final ReportFragment fragment;

  private ReportFragmentCopyClickListener(ReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onCopyClick(view);
  }

  /**
   * Makes a fresh listener on every call, bound for good to the fragment given.
   */
  public static View.OnClickListener instantiate(ReportFragment fragment) {
    return new ReportFragmentCopyClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ReportFragment fragment) {
    return new ReportFragmentCopyClickListener(fragment);
  }
}
