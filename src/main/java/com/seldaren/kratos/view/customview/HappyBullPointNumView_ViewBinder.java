/*
 * Plugs HappyBullPointNumView into ButterKnife's binding: bind hands off to createUnbinder, which
 * builds a HappyBullPointNumViewBinder for the target and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HappyBullPointNumView_ViewBinder implements ViewBinder<HappyBullPointNumView> {
	@Override public Unbinder bind(Finder finder, HappyBullPointNumView target, Object source) {
		return createUnbinder(finder, target, source);
	}

	public Unbinder createUnbinder(Finder finder, HappyBullPointNumView target, Object source) {
		return new HappyBullPointNumViewBinder<>(target, finder, source);
	} }
