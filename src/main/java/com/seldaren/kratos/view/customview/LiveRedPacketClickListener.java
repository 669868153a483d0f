/*
 * Forwards each click, with the LiveRedPacketData captured at creation, to the static
 * LiveChatItemView.handleRedPacketClick; create returns it as a plain View.OnClickListener.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.LiveRedPacketData;

final class LiveRedPacketClickListener implements View.OnClickListener {
  private final LiveRedPacketData redPacketData;

  private LiveRedPacketClickListener(LiveRedPacketData redPacketData) {
    this.redPacketData = redPacketData;
  }

  public static View.OnClickListener create(LiveRedPacketData redPacketData) {
    return new LiveRedPacketClickListener(redPacketData);
  }

  @Override
  public void onClick(View view) {
    LiveChatItemView.handleRedPacketClick(redPacketData, view);
  }
}
