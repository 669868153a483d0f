/*
 * Bridges clicks to a SpecialAndLaststItemView: create captures the view once, and each onClick
 * passes the clicked view to its onSendClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Sends the clicked view to onSendClick.
 */
final class SpecialAndLastItemViewSendClickListener implements View.OnClickListener {
  /**
   * Never reassigned; a null passed to create fails only when a click arrives.
   */
  private final SpecialAndLaststItemView view;

  private SpecialAndLastItemViewSendClickListener(SpecialAndLaststItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clickedView) {
    view.onSendClick(clickedView);
  }

  public static View.OnClickListener create(SpecialAndLaststItemView view) {
    return new SpecialAndLastItemViewSendClickListener(view);
  }
}
