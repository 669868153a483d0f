/*
 * Holds one LiveRecRedPacketData and routes every click on its view, along with the clicked view,
 * to the static LiveChatItemView.handleRecRedPacketClick. The listener keeps no reference to a
 * chat item view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.LiveRecRedPacketData;

final class LiveRecRedPacketClickListener implements View.OnClickListener {
  private final LiveRecRedPacketData recRedPacketData;

  private LiveRecRedPacketClickListener(LiveRecRedPacketData recRedPacketData) {
    this.recRedPacketData = recRedPacketData;
  }

  public static View.OnClickListener create(LiveRecRedPacketData recRedPacketData) {
    return new LiveRecRedPacketClickListener(recRedPacketData);
  }

  @Override
  public void onClick(View view) {
    LiveChatItemView.handleRecRedPacketClick(recRedPacketData, view);
  }
}
