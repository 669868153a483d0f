/*
 * Implements ButterKnife's ViewBinder for SplashFragment. bind casts the untyped target and hands
 * it to createUnbinder, which builds a SplashFragmentBinder from the target, finder and source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashFragment_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return createUnbinder(finder, (SplashFragment) target, source);
  }
  
  public Unbinder createUnbinder(Finder finder, SplashFragment target, Object source) {
    return new SplashFragmentBinder<>(target, finder, source);
  }
}
