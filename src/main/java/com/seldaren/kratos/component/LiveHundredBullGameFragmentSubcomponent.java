/*
 * Declares injection of a LiveHundredBullGameFragment, which is returned, plus access to a
 * HundredBullRoomPresenter and to a BitmapCache via game().
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.hundredBull.HundredBullRoomPresenter;
import com.seldaren.kratos.game.hundredBull.LiveHundredBullGameFragment;

/**
 * What LiveHundredBullGameFragmentComponent hands out: the injected LiveHundredBullGameFragment and its presenter.
 */
public interface LiveHundredBullGameFragmentSubcomponent {
    LiveHundredBullGameFragment inject(LiveHundredBullGameFragment liveHundredBullGameFragment);

    HundredBullRoomPresenter presenter();

    BitmapCache game();
}
