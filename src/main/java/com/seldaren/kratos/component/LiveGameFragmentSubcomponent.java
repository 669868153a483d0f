/*
 * Declares three accessors: inject a LiveGameFragment and return it, get a CardGamePresenter, and
 * get a BitmapCache through game().
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.view.fragment.LiveGameFragment;
import com.seldaren.kratos.presenter.CardGamePresenter;

/**
 * What LiveGameFragmentComponent hands out: the injected LiveGameFragment and its presenter.
 */
public interface LiveGameFragmentSubcomponent {
    LiveGameFragment inject(LiveGameFragment liveGameFragment);

    CardGamePresenter presenter();

    BitmapCache game();
}
