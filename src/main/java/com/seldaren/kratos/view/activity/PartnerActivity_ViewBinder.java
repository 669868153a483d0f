/*
 * Implements the ButterKnife ViewBinder for PartnerActivity: bind forwards finder, target and
 * source to createUnbinder, which wraps them in a new PartnerActivityBinding and returns it as the
 * Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PartnerActivity_ViewBinder implements ViewBinder<PartnerActivity> {

    @Override
    public Unbinder bind(final Finder finder, final PartnerActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(final Finder finder, final PartnerActivity target,
            Object source) {
        return new PartnerActivityBinding<>(target, finder, source);
    }

}
