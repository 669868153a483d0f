/*
 * Butter Knife binder entry point: bind casts the generic target to SpecialAndLaststItemView and
 * returns the Unbinder made by constructing SpecialAndLastItemViewBinder with that view, the
 * finder and the source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialAndLaststItemView_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindView(finder, (SpecialAndLaststItemView) target, source);
    }

    public Unbinder bindView(Finder finder, SpecialAndLaststItemView view, Object source) {
        return new SpecialAndLastItemViewBinder<>(view, finder, source);
    }
}
