/*
 * Butter Knife binding entry point: bind casts its target to LiveBaccaratGameFragment and returns
 * a LiveBaccaratGameFragmentBinder built from that fragment, the finder and the source object.
 */
package com.seldaren.kratos.game.baccarat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveBaccaratGameFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        // A target of any other type throws ClassCastException here.
        return createUnbinder(finder, (LiveBaccaratGameFragment) obj, obj2);
    }

    public Unbinder createUnbinder(Finder finder, LiveBaccaratGameFragment liveBaccaratGameFragment, Object object) {
        return new LiveBaccaratGameFragmentBinder<>(liveBaccaratGameFragment, finder, object);
    }
}
