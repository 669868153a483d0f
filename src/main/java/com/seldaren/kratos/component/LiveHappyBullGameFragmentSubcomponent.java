/*
 * Declares injection of a LiveHappyBullGameFragment, which is returned, plus access to a
 * HappyBullPresenter and to a BitmapCache through game().
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.happyBull.HappyBullPresenter;
import com.seldaren.kratos.game.happyBull.LiveHappyBullGameFragment;

/**
 * What LiveHappyBullGameFragmentComponent hands out: the injected LiveHappyBullGameFragment and its presenter.
 */
public interface LiveHappyBullGameFragmentSubcomponent {
    LiveHappyBullGameFragment inject(LiveHappyBullGameFragment liveHappyBullGameFragment);

    HappyBullPresenter presenter();

    BitmapCache game();
}
