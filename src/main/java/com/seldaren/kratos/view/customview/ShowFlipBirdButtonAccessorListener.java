/*
 * Click listener that forwards each click, with the clicked view, to onAccessoryClick of the
 * ShowFlipBirdButton given at creation.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class ShowFlipBirdButtonAccessorListener implements View.OnClickListener {
  private final ShowFlipBirdButton button;

  private ShowFlipBirdButtonAccessorListener(ShowFlipBirdButton button) {
    this.button = button;
  }

  public static View.OnClickListener create(ShowFlipBirdButton button) {
    return new ShowFlipBirdButtonAccessorListener(button);
  }

  @Override
  public void onClick(View clickedView) {
    button.onAccessoryClick(clickedView);
  }
}
