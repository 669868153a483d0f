/*
 * Click handler tied to one seated user of the flappy bird seat list. create builds a new instance
 * on each bind, and every click forwards that user to FlappyBirdSeatAdapter, which posts a
 * ClickSeatUserEvent carrying it.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class FlappyBirdSeatUserClickListener implements View.OnClickListener {
    private final SeatUser seatUser;

    private FlappyBirdSeatUserClickListener(SeatUser seatUser) {
        this.seatUser = seatUser;
    }

    public static View.OnClickListener create(SeatUser seatUser) {
        return new FlappyBirdSeatUserClickListener(seatUser);
    }

    @Override
    public void onClick(View view) {
        FlappyBirdSeatAdapter.dispatchSeatUserClick(seatUser, view);
    }
}
