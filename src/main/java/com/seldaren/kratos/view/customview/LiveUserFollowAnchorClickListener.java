/*
 * Captures one LiveUserFollowAnchorData and, on each click, passes it and the clicked view to the
 * static LiveChatItemView.handleFollowAnchorClick, without holding any item view instance.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.LiveUserFollowAnchorData;

final class LiveUserFollowAnchorClickListener implements View.OnClickListener {
  private final LiveUserFollowAnchorData anchorData;

  private LiveUserFollowAnchorClickListener(LiveUserFollowAnchorData anchorData) {
    this.anchorData = anchorData;
  }

  public static View.OnClickListener create(LiveUserFollowAnchorData anchorData) {
    return new LiveUserFollowAnchorClickListener(anchorData);
  }

  @Override
  public void onClick(View view) {
    LiveChatItemView.handleFollowAnchorClick(anchorData, view);
  }
}
