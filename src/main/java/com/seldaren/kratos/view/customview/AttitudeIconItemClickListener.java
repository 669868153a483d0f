/*
 * Adapts an AttitudeIconItemView to View.OnClickListener: each click is forwarded to onPraiseClick
 * with the clicked view, and instances come only from create.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class AttitudeIconItemClickListener implements View.OnClickListener {
  private final AttitudeIconItemView view;

  private AttitudeIconItemClickListener(AttitudeIconItemView view) {
    this.view = view;
  }

  @Override public void onClick(View v) {
    view.onPraiseClick(v);
  }

  public static View.OnClickListener create(AttitudeIconItemView view) {
    return new AttitudeIconItemClickListener(view);
  }
}
