/*
 * Implements ButterKnife's ViewBinder for TaskCenterFragment. bind casts the untyped target and
 * calls createUnbinder, which returns a TaskCenterFragmentBinder built from the target, finder and
 * source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskCenterFragment_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return createUnbinder(finder, (TaskCenterFragment) target, source);
  }
  
  public Unbinder createUnbinder(Finder finder, TaskCenterFragment target, Object source) {
    return new TaskCenterFragmentBinder<>(target, finder, source);
  }
}
