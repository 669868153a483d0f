/*
 * Plugs HappyBullSeatItemView into ButterKnife's binding: bind hands off to createUnbinder, which
 * builds a HappyBullSeatItemViewBinder for the target and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HappyBullSeatItemView_ViewBinder implements ViewBinder<HappyBullSeatItemView> {
	@Override public Unbinder bind(Finder finder, HappyBullSeatItemView target, Object source) {
		return createUnbinder(finder, target, source);
	}

	public Unbinder createUnbinder(Finder finder, HappyBullSeatItemView target, Object source) {
		return new HappyBullSeatItemViewBinder<>(target, finder, source);
	} }
