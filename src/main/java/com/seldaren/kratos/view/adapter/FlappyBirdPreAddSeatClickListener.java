/*
 * Single shared click handler for the empty seat slots in the flappy bird seat list. It holds no
 * state and forwards each click to FlappyBirdSeatAdapter, which posts a PreAddSeatEvent.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

final class FlappyBirdPreAddSeatClickListener implements View.OnClickListener {
    private FlappyBirdPreAddSeatClickListener(){}

    private static final FlappyBirdPreAddSeatClickListener instance =
            new FlappyBirdPreAddSeatClickListener();

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        FlappyBirdSeatAdapter.dispatchPreAddSeatClick(view);
    }
}
