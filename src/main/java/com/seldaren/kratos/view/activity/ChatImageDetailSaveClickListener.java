package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Forwards a click to the activity through onLongClickSave; it holds only the activity, and
 * createAlternate builds the same listener.
 */
final class ChatImageDetailSaveClickListener implements View.OnClickListener {
  private final ChatImageDetailActivity activity;

  private ChatImageDetailSaveClickListener(ChatImageDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ChatImageDetailActivity activity) {
    return new ChatImageDetailSaveClickListener(activity);
  }

  private static View.OnClickListener createAlternate(ChatImageDetailActivity activity) {
    return new ChatImageDetailSaveClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onLongClickSave(view);
  }
}
