package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Captures the activity and image URL when created, so a click passes both to the activity through
 * onSavePhotoClick; createAlternate builds the same listener.
 */
final class ChatImageDetailClickListener implements View.OnClickListener {
  private final ChatImageDetailActivity activity;
  private final String imageUrl;

  private ChatImageDetailClickListener(ChatImageDetailActivity activity, String imageUrl) {
    this.activity = activity;
    this.imageUrl = imageUrl;
  }

  public static View.OnClickListener create(ChatImageDetailActivity activity, String imageUrl) {
    return new ChatImageDetailClickListener(activity, imageUrl);
  }

  private static View.OnClickListener createAlternate(ChatImageDetailActivity activity,
      String imageUrl) {
    return new ChatImageDetailClickListener(activity, imageUrl);
  }

  @Override
  public void onClick(View view) {
    activity.onSavePhotoClick(imageUrl, view);
  }
}
