package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Same target as the Second listener: it calls onSendClick with the clicked view.
 */
final class SpecialAndLastItemViewFourthClickListener implements View.OnClickListener {
  private final SpecialAndLaststItemView view;

  private SpecialAndLastItemViewFourthClickListener(SpecialAndLaststItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clickedView) {
    view.onSendClick(clickedView);
  }

  public static View.OnClickListener create(SpecialAndLaststItemView view) {
    return new SpecialAndLastItemViewFourthClickListener(view);
  }
}
