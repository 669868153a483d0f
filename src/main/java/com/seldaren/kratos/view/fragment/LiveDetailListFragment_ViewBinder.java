/*
 * Butter Knife ViewBinder for LiveDetailListFragment: bind delegates to bindFragment, which wraps
 * the target, finder and source in a LiveDetailListFragmentBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveDetailListFragment_ViewBinder implements ViewBinder<LiveDetailListFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveDetailListFragment target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, LiveDetailListFragment target, Object view) {
      return new LiveDetailListFragmentBinding<>(target, finder, view);
    }
}
