/*
 * Bridges LiveTaskCenterAdapter's OnTaskClickListener to a LiveTaskCenterFragment. Each task click
 * reports the LiveTaskItem and the LiveTaskCenterItemView it came from, and both are passed
 * unchanged to the fragment's onTaskItemClick.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.LiveTaskItem;
import com.seldaren.kratos.view.adapter.LiveTaskCenterAdapter;
import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;

final class LiveTaskCenterItemListener implements LiveTaskCenterAdapter.OnTaskClickListener {
  private final LiveTaskCenterFragment fragment;

  private LiveTaskCenterItemListener(LiveTaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTaskClick(LiveTaskItem item, LiveTaskCenterItemView view) {
    fragment.onTaskItemClick(item, view);
  }

  public static LiveTaskCenterAdapter.OnTaskClickListener create(LiveTaskCenterFragment fragment) {
    return new LiveTaskCenterItemListener(fragment);
  }
}
