/*
 * Routes ButterKnife's generic bind call to this fragment: it casts the target and returns a new
 * FollowAndFansFragment_ViewBinding built from the finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowAndFansFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindTarget(finder, (FollowAndFansFragment) target, source);
    }

    public Unbinder bindTarget(Finder finder, FollowAndFansFragment target, Object source) {
        return new FollowAndFansFragment_ViewBinding<>(target, finder, source);
    }
}
