package com.seldaren.kratos.view.customview;

/**
 * Forwards clicks to the item view's onPraiseClick with the clicked view.
 */
final class AttitudeIconClickListener2 implements android.view.View.OnClickListener {

  private final AttitudeIconItemView view;

  private AttitudeIconClickListener2(AttitudeIconItemView view) {
    this.view = view;
  }

  public static android.view.View.OnClickListener create(
      AttitudeIconItemView view) {
    return new AttitudeIconClickListener2(view);
  }

  @Override
  public void onClick(android.view.View v) {
    view.onPraiseClick(v);
  }
}
