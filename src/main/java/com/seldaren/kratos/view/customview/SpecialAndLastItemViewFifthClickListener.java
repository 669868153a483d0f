package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Same target as the First listener: it calls onItemClick, not onSendClick.
 */
final class SpecialAndLastItemViewFifthClickListener implements View.OnClickListener {
  private final SpecialAndLaststItemView view;

  private SpecialAndLastItemViewFifthClickListener(SpecialAndLaststItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clickedView) {
    view.onItemClick(clickedView);
  }

  public static View.OnClickListener create(SpecialAndLaststItemView view) {
    return new SpecialAndLastItemViewFifthClickListener(view);
  }
}
