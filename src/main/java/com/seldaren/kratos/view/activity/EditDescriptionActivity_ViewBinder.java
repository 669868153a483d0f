/*
 * Connects ButterKnife to EditDescriptionActivity: bind passes the finder, target and source
 * straight to createUnbinder, which returns a new EditDescriptionActivityUnbinder built from them.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditDescriptionActivity_ViewBinder implements ViewBinder<EditDescriptionActivity> {
    @Override
    public Unbinder bind(Finder finder, EditDescriptionActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, EditDescriptionActivity target, Object source) {
        return new EditDescriptionActivityUnbinder<>(target, finder, source);
    }
}
