/*
 * Declares injection of a LiveOdysseyGameFragment, which is returned, plus access to an
 * OdysseyPresenter and a BitmapCache through game().
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.game.odyssey.LiveOdysseyGameFragment;
import com.seldaren.kratos.game.odyssey.OdysseyPresenter;

/**
 * What LiveOdysseyGameFragmentComponent hands out: the injected LiveOdysseyGameFragment and its presenter.
 */
public interface LiveOdysseyGameFragmentSubcomponent {
    LiveOdysseyGameFragment inject(LiveOdysseyGameFragment liveOdysseyGameFragment);

    OdysseyPresenter presenter();

    BitmapCache game();
}
