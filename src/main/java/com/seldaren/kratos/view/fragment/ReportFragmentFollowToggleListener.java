/*
 * Bridges the custom ToggleButton's listener interface to ReportFragment.onFollowToggle, passing
 * the new checked state straight through.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.ToggleButton;


/**
 * Toggle listener that forwards every state change, checked or unchecked, to the fragment's toggle
 * event handler. The fragment decides what each state means.
 */
final class ReportFragmentFollowToggleListener implements ToggleButton.ToggleButtonListener {
  private final ReportFragment fragment;

  private ReportFragmentFollowToggleListener(ReportFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The boolean is the only input; unlike the click listeners beside it, no view is passed, so the
   * handler is not told which button changed.
   */
  @Override
  public void onToggle(boolean checked) {
    fragment.onFollowToggle(checked);
  }

  public static ToggleButton.ToggleButtonListener instantiate(ReportFragment fragment) {
    return new ReportFragmentFollowToggleListener(fragment);
  }

  private static ToggleButton.ToggleButtonListener newInstance(ReportFragment fragment) {
    return new ReportFragmentFollowToggleListener(fragment);
  }
}
