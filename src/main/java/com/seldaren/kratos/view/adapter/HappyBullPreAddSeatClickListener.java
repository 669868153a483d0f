/*
 * Single shared click handler for the empty seat slots in the bull seat list. It holds no state
 * and forwards each click to HappyBullSeatAdapter, which posts a PreAddSeatEvent.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

final class HappyBullPreAddSeatClickListener implements View.OnClickListener {
    private HappyBullPreAddSeatClickListener(){}

    private static final HappyBullPreAddSeatClickListener instance =
            new HappyBullPreAddSeatClickListener();

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        HappyBullSeatAdapter.dispatchPreAddSeatClick(view);
    }
}
