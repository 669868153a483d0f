/*
 * Lets ButterKnife bind BaijialePointNumView: bind casts the untyped target to that view and hands
 * it to createUnbinder, which returns a new BaijialePointNumViewBinding built from the target,
 * finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <pre>
 *    BaijialePointNumView的ViewBinder，创建BaijialePointNumViewBinding
 * </pre>
 */
public final class BaijialePointNumView_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (BaijialePointNumView) target, source);
  }

  public Unbinder createUnbinder(Finder finder, BaijialePointNumView target, Object source) {
    return new BaijialePointNumViewBinding<>(target, finder, source);
  }
}
