/*
 * Butter Knife view binder for LiveInFragment: bind delegates to bindView, which creates a
 * LiveInFragmentUnbinder from the target, finder and source and returns it as the Unbinder used
 * later to release the bindings.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveInFragment_ViewBinder implements ViewBinder<LiveInFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveInFragment target, Object source) {
        return bindView(finder, target, source);
    }

    public Unbinder bindView(Finder finder, final LiveInFragment editor, Object object) {
        return new LiveInFragmentUnbinder<>(editor, finder, object);
    }
}
