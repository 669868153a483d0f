/*
 * Forwards every click on the view it is attached to into one MeContactActivity's onBackClick,
 * with the activity fixed when create builds it.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;


final class MeContactClickListener implements View.OnClickListener {
  private final MeContactActivity activity;

  private MeContactClickListener(MeContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is handed on as is, and the listener adds no handling of its own.
    activity.onBackClick(view);
  }

  public static View.OnClickListener create(MeContactActivity activity) {
    return new MeContactClickListener(activity);
  }

  private static View.OnClickListener newInstance(MeContactActivity activity) {
    return new MeContactClickListener(activity);
  }
}
