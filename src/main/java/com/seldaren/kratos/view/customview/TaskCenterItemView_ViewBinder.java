/*
 * Implements ButterKnife's ViewBinder for TaskCenterItemView, building a new
 * TaskCenterItemViewUnbinder from the target, finder and source on every bind call.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskCenterItemView_ViewBinder
    implements ViewBinder<TaskCenterItemView> {
  @Override
  public Unbinder bind(Finder finder, TaskCenterItemView target, Object source) {
    // Hands the target to its generated binding; the returned Unbinder releases those bindings.
    return new TaskCenterItemViewUnbinder<>(target, finder, source);
  }
}
