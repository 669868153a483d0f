/*
 * Forwards every click on the view it is attached to into the TaskCenterFragment passed to create,
 * by calling onBackClick with that same view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class TaskCenterClickListener implements View.OnClickListener {
  /**
   * Held for the listener's whole life, so each click reaches this one fragment.
   */
  private final TaskCenterFragment fragment;

  private TaskCenterClickListener(TaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TaskCenterFragment fragment) {
    return new TaskCenterClickListener(fragment);
  }

  private static View.OnClickListener createHelper(TaskCenterFragment fragment) {
    return new TaskCenterClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
