/*
 * Implements ButterKnife's ViewBinder for SystemSessionDetailFragment. bind casts the untyped
 * target and passes it to createUnbinder, which returns a SystemSessionDetailFragmentBinder built
 * from the target, finder and source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemSessionDetailFragment_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return createUnbinder(finder, (SystemSessionDetailFragment) target, source);
  }
  
  public Unbinder createUnbinder(Finder finder, SystemSessionDetailFragment target, Object source) {
    return new SystemSessionDetailFragmentBinder<>(target, finder, source);
  }
}
