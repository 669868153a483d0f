/*
 * Casts the target handed to bind to LiveThreeKingdomsGameFragment and passes it, with the finder
 * and source object, to a new FragmentViewBinder, which is returned as the Unbinder.
 */
package com.seldaren.kratos.game.threekingdoms;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThreeKingdomsGameFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        // A target of any other type throws ClassCastException here, before any binding starts.
        return createUnbinder(finder, (LiveThreeKingdomsGameFragment) obj, obj2);
    }

    public Unbinder createUnbinder(Finder finder, LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, Object obj) {
        return new FragmentViewBinder<>(liveThreeKingdomsGameFragment, finder, obj);
    }
}
