/*
 * Captures a TaskItem with its position and a count when created. On click it hands all four
 * values, item, position, count and the clicked view, to LiveTaskItemView.onReceiverClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.TaskItem;

final class LiveTaskItemClickListener
    implements View.OnClickListener {
  private final LiveTaskItemView view;
  private final TaskItem item;
  /**
   * position and count are copied as int values at creation, so later changes to the caller's data
   * do not reach this listener.
   */
  private final int position;
  private final int count;

  private LiveTaskItemClickListener(LiveTaskItemView view,
                                    TaskItem item,
                                    int position,
                                    int count) {
    this.view = view;
    this.item = item;
    this.position = position;
    this.count = count;
  }

  @Override
  public void onClick(View v) {
     // The argument order is item, position, count, view; swapping the two int arguments would
     // still compile.
     view.onReceiverClick(item, position, count, v);
  }

  public static View.OnClickListener create(LiveTaskItemView view,
                                            TaskItem item,
                                            int position,
                                            int count) {
    return new LiveTaskItemClickListener(view,item,position,count);
  }

  private static View.OnClickListener newInstance(LiveTaskItemView view,
                                                  TaskItem item,
                                                  int position,
                                                  int count) {
    return new LiveTaskItemClickListener(view,item,position,count);
  }
}
