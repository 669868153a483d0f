/*
 * Click listener that forwards any click on the view it is attached to into
 * MessageActivity.onBackClick, passing the clicked view along.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class MessageClickListener implements View.OnClickListener {
  private final MessageActivity activity;

  private MessageClickListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener of(MessageActivity activity) {
    return new MessageClickListener(activity);
  }
}
