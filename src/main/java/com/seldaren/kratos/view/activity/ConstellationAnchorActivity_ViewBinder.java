/*
 * Connects ButterKnife to ConstellationAnchorActivity: bind passes its finder, target and source
 * unchanged to createUnbinder, which returns a new ConstellationAnchorActivityUnbinder built from
 * them.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstellationAnchorActivity_ViewBinder implements ViewBinder<ConstellationAnchorActivity> {
    @Override
    public Unbinder bind(Finder finder, ConstellationAnchorActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, ConstellationAnchorActivity target, Object source) {
        return new ConstellationAnchorActivityUnbinder<>(target, finder, source);
    }
}
