/*
 * Turns a long press on a view into a call to ChatImageDetailActivity.onLongClickSave. The
 * constructor is private, so instances come only from create.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final class ChatImageDetailLongClickListener implements View.OnLongClickListener {
  private final ChatImageDetailActivity activity;

  private ChatImageDetailLongClickListener(ChatImageDetailActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onLongClick(View view) {
    // The boolean from onLongClickSave is passed straight back, and it tells Android whether the
    // long press was consumed.
    return activity.onLongClickSave(view);
  }

  public static View.OnLongClickListener create(ChatImageDetailActivity activity) {
    return new ChatImageDetailLongClickListener(activity);
  }
}
