/*
 * Declares injection of a LiveMegabucksGameFragment, which is returned, and access to a
 * LuckFruitPresenter from the luckFruit package.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.game.luckFruit.LiveMegabucksGameFragment;
import com.seldaren.kratos.game.luckFruit.LuckFruitPresenter;

/**
 * What LiveMegabucksGameFragmentComponent hands out: the injected LiveMegabucksGameFragment and its presenter.
 */
public interface LiveMegabucksGameFragmentSubcomponent {
    LiveMegabucksGameFragment inject(LiveMegabucksGameFragment liveMegabucksGameFragment);

    LuckFruitPresenter presenter();
}
