/*
 * Click listener for a prop chat entry: it keeps one LivePropChatData and, on each click, hands it
 * and the clicked view to the static LiveChatItemView.handlePropChatClick, so it holds no item
 * view reference.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.LivePropChatData;

final class LivePropChatClickListener implements View.OnClickListener {
  private final LivePropChatData propChatData;

  private LivePropChatClickListener(LivePropChatData propChatData) {
    this.propChatData = propChatData;
  }

  public static View.OnClickListener create(LivePropChatData propChatData) {
    return new LivePropChatClickListener(propChatData);
  }

  @Override
  public void onClick(View view) {
    LiveChatItemView.handlePropChatClick(propChatData, view);
  }
}
