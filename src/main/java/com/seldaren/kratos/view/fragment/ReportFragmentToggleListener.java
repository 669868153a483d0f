/*
 * Relays the checked state of the custom ToggleButton to the report fragment's onBlackToggle; the
 * boolean passes through untouched, so true and false mean exactly what the toggle reports.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.ToggleButton;


final class ReportFragmentToggleListener implements ToggleButton.ToggleButtonListener {
  private final ReportFragment fragment;

  private ReportFragmentToggleListener(ReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onToggle(boolean checked) {
    fragment.onBlackToggle(checked);
  }

  public static ToggleButton.ToggleButtonListener instantiate(ReportFragment fragment) {
    return new ReportFragmentToggleListener(fragment);
  }

  private static ToggleButton.ToggleButtonListener newInstance(ReportFragment fragment) {
    return new ReportFragmentToggleListener(fragment);
  }
}
