/*
 * Forwards a click on whatever view it is attached to into the item view's onPraiseClick, passing
 * that view along; create is the only way to build one.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class AttitudeIconClickListener implements View.OnClickListener {
  private final AttitudeIconItemView itemView;

  private AttitudeIconClickListener(AttitudeIconItemView itemView) {
    this.itemView = itemView;
  }

  @Override public void onClick(View view) {
    itemView.onPraiseClick(view);
  }

  public static View.OnClickListener create(AttitudeIconItemView itemView) {
    return new AttitudeIconClickListener(itemView);
  }
}
