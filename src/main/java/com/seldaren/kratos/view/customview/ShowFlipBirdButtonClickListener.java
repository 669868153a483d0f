/*
 * Click listener that forwards each click, with the clicked view, to onFlipBirdClick of the
 * ShowFlipBirdButton given at creation.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class ShowFlipBirdButtonClickListener implements View.OnClickListener {
  private final ShowFlipBirdButton button;

  private ShowFlipBirdButtonClickListener(ShowFlipBirdButton button) {
    this.button = button;
  }

  public static View.OnClickListener create(ShowFlipBirdButton button) {
    return new ShowFlipBirdButtonClickListener(button);
  }

  @Override
  public void onClick(View clickedView) {
    button.onFlipBirdClick(clickedView);
  }
}
