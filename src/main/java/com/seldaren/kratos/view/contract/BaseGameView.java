/*
 * Shared game-screen contract: a loading flag, bet state, clearing a round and the Android
 * Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

public interface BaseGameView extends BaseView {

    void setLoading(boolean loading);

    void setBetState(boolean cleared, int bullPlaying);

    void clearRound();

    Context getContext();
}
