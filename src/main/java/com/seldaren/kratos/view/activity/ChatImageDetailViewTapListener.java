/*
 * Sends view taps from the photo view's OnViewTapListener to ChatImageDetailActivity.onDragExit,
 * passing the view and tap coordinates. The private constructor leaves create as the only way to
 * build one.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

import com.seldaren.kratos.view.customview.photoview.PhotoViewListeners.OnViewTapListener;

final class ChatImageDetailViewTapListener implements OnViewTapListener {
  private final ChatImageDetailActivity activity;

  private ChatImageDetailViewTapListener(ChatImageDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onViewTap(View view, float x, float y) {
    activity.onDragExit(view, x, y);
  }

  public static OnViewTapListener create(ChatImageDetailActivity activity) {
    return new ChatImageDetailViewTapListener(activity);
  }
}
