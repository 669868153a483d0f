/*
 * Click listener bound to one TaskItem: a tap calls TaskCenterItemView.onTaskStatusClick with that
 * item and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.TaskItem;

final class TaskCenterItemClickListener implements View.OnClickListener {
  private final TaskCenterItemView view;

  private final TaskItem item;

  private TaskCenterItemClickListener(TaskCenterItemView view, TaskItem item) {
    this.view = view;
    this.item = item;
  }

  public static View.OnClickListener of(TaskCenterItemView view, TaskItem item) {
    return create(view, item);
  }

  private static View.OnClickListener create(TaskCenterItemView view, TaskItem item) {
    return new TaskCenterItemClickListener(view, item);
  }

  @Override
  public void onClick(View v) {
    // The item is fixed at creation, so a row that shows a new item needs a new listener, or the
    // old item is reported.
    this.view.onTaskStatusClick(this.item, v);
  }
}
