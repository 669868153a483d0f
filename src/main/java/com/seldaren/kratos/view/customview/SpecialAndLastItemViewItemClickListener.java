/*
 * Bridges clicks to a SpecialAndLaststItemView: create captures the view once, and each onClick
 * passes the clicked view to its onItemClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Sends the clicked view to onItemClick.
 */
final class SpecialAndLastItemViewItemClickListener implements View.OnClickListener {
  /**
   * Never reassigned; a null passed to create fails only when a click arrives.
   */
  private final SpecialAndLaststItemView view;

  private SpecialAndLastItemViewItemClickListener(SpecialAndLaststItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clickedView) {
    view.onItemClick(clickedView);
  }

  public static View.OnClickListener create(SpecialAndLaststItemView view) {
    return new SpecialAndLastItemViewItemClickListener(view);
  }
}
