/*
 * Tells HandselCenterDialog that the second-slot user was tapped, using the user captured when
 * this listener was made.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

import com.seldaren.kratos.data.api.response.HandselUser;

/**
 * Sends clicks to onSecondUserClick with the HandselUser fixed at creation, so each row needs its
 * own instance.
 */
final class HandselSecondUserClickListener implements android.view.View.OnClickListener {
  private final HandselCenterDialog dialog;
  /**
   * Fixed at creation, so a row that shows a different user needs a new listener, or clicks keep
   * reporting the old user.
   */
  private final HandselUser user;

  private HandselSecondUserClickListener(HandselCenterDialog dialog, HandselUser user) {
    this.dialog = dialog;
    this.user = user;
  }

  public static View.OnClickListener create(HandselCenterDialog dialog, HandselUser user) {
    return new HandselSecondUserClickListener(dialog, user);
  }

  @Override
  public void onClick(View view) {
    // The user comes first, then the clicked view.
    dialog.onSecondUserClick(user, view);
  }
}
