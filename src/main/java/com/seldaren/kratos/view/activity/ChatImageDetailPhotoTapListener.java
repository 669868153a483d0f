/*
 * Sends taps reported through the OnOutsideTapListener callback onPhotoTap on to
 * ChatImageDetailActivity.onTapExit. Instances are created only through create, because the
 * constructor is private.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

import com.seldaren.kratos.view.customview.photoview.PhotoViewListeners.OnOutsideTapListener;

final class ChatImageDetailPhotoTapListener implements OnOutsideTapListener {
  private final ChatImageDetailActivity activity;

  private ChatImageDetailPhotoTapListener(ChatImageDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The view and the x and y values reach onTapExit unchanged, with no conversion of coordinates
   * here.
   */
  @Override public void onPhotoTap(View view, float x, float y) {
    activity.onTapExit(view, x, y);
  }

  public static OnOutsideTapListener create(ChatImageDetailActivity activity) {
    return new ChatImageDetailPhotoTapListener(activity);
  }
}
