/*
 * Click listener holding one LiveChatData and passing it with the clicked view to the static
 * LiveChatItemView.handleChatClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.LiveChatData;

final class LiveChatClickListener implements View.OnClickListener {
  private final LiveChatData data;

  private LiveChatClickListener(LiveChatData data) {
    this.data = data;
  }

  @Override
  public void onClick(View clicked) {
    LiveChatItemView.handleChatClick(data, clicked);
  }

  /**
   * Creates a fresh listener around the given data.
   */
  public static View.OnClickListener create(LiveChatData data) {
    return new LiveChatClickListener(data);
  }

  private static View.OnClickListener newListener(LiveChatData data) {
    return new LiveChatClickListener(data);
  }
}
