/*
 * Binds a dialog button to BaseActivity.rejectFightInvite, fixing the activity and the
 * FightBeInvitedUserResponse at creation so the handler receives the response the dialog was built
 * for. The accept listener captures the same two values and calls acceptFightInvite instead.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;

import com.seldaren.kratos.data.api.response.FightBeInvitedUserResponse;

final class BaseActivityInviteRejectListener implements DialogInterface.OnClickListener {
  private final BaseActivity activity;

  /**
   * Captured per dialog; the activity and the response stay referenced as long as this listener is
   * held.
   */
  private final FightBeInvitedUserResponse response;

  private BaseActivityInviteRejectListener(BaseActivity activity,
      FightBeInvitedUserResponse response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.rejectFightInvite(response, dialog, which);
  }

  public static DialogInterface.OnClickListener create(BaseActivity activity,
      FightBeInvitedUserResponse response) {
    return new BaseActivityInviteRejectListener(activity, response);
  }

  private static DialogInterface.OnClickListener newInstance(BaseActivity activity,
      FightBeInvitedUserResponse response) {
    return new BaseActivityInviteRejectListener(activity, response);
  }
}
