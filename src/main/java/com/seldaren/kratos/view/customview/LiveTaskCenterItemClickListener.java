/*
 * Pairs a LiveTaskCenterItemView with one LiveTaskItem, so a click calls onTaskStatusClick with
 * that item and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.LiveTaskItem;

final class LiveTaskCenterItemClickListener
    implements View.OnClickListener {
  private final LiveTaskCenterItemView view;
  /**
   * Fixed for the listener's lifetime; showing a different task needs a fresh listener from
   * create.
   */
  private final LiveTaskItem item;

  private LiveTaskCenterItemClickListener(LiveTaskCenterItemView view,
                                          LiveTaskItem item) {
    this.view = view;
    this.item = item;
  }

  @Override
  public void onClick(android.view.View v) {
     view.onTaskStatusClick(item, v);
  }

  public static View.OnClickListener create(LiveTaskCenterItemView view,
                                            LiveTaskItem item) {
    return new LiveTaskCenterItemClickListener(view,item);
  }

  private static View.OnClickListener newInstance(LiveTaskCenterItemView view,
                                                  LiveTaskItem item) {
    return new LiveTaskCenterItemClickListener(view,item);
  }
}
