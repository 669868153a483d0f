/*
 * Single shared click handler for the empty seat slots in the bet game seat list. It carries no
 * state and forwards each click to BetGamePluginSeatAdapter, which posts a PreAddSeatEvent.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

final class BetGamePreAddSeatClickListener implements View.OnClickListener {
    private BetGamePreAddSeatClickListener(){}

    private static final BetGamePreAddSeatClickListener instance =
            new BetGamePreAddSeatClickListener();

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        BetGamePluginSeatAdapter.dispatchPreAddSeatClick(view);
    }
}
