/*
 * Click listener that forwards every click, with the clicked view, to onContentClick of the
 * SelectRechargeItemView given at creation.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class SelectRechargeItemClickListener implements View.OnClickListener {
  private final SelectRechargeItemView view;

  private SelectRechargeItemClickListener(SelectRechargeItemView view) {
    this.view = view;
  }

  public static View.OnClickListener create(SelectRechargeItemView view) {
    return new SelectRechargeItemClickListener(view);
  }

  @Override
  public void onClick(View clickedView) {
    view.onContentClick(clickedView);
  }
}
