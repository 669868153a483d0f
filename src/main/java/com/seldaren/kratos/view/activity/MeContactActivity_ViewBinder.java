/*
 * Implements the ButterKnife ViewBinder for MeContactActivity: bind forwards finder, target and
 * source to createUnbinder, which wraps them in a new MeContactActivityBinding and returns it as
 * the Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeContactActivity_ViewBinder implements ViewBinder<MeContactActivity> {

    @Override
    public Unbinder bind(final Finder finder, final MeContactActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(final Finder finder, final MeContactActivity target,
            Object source) {
        return new MeContactActivityBinding<>(target, finder, source);
    }

}
