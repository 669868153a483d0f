/*
 * Implements the ButterKnife ViewBinder for MainTabPageActivity: bind hands its finder, target and
 * source straight to createUnbinder, which returns a new MainTabPageViewBinder built from those
 * three values.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTabPageActivity_ViewBinder implements ViewBinder<MainTabPageActivity> {

    @Override
    public Unbinder bind(final Finder finder, final MainTabPageActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(final Finder finder, final MainTabPageActivity target,
            Object source) {
        return new MainTabPageViewBinder<>(target, finder, source);
    }

}
