/*
 * Click handler tied to one seated user of the bull seat list. create builds a new instance on
 * each bind, and every click forwards that user to HappyBullSeatAdapter, which posts a
 * ClickSeatUserEvent carrying it.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class HappyBullSeatUserClickListener implements View.OnClickListener {
    private final SeatUser seatUser;

    private HappyBullSeatUserClickListener(SeatUser seatUser) {
        this.seatUser = seatUser;
    }

    public static View.OnClickListener create(SeatUser seatUser) {
        return new HappyBullSeatUserClickListener(seatUser);
    }

    @Override
    public void onClick(View view) {
        HappyBullSeatAdapter.dispatchSeatUserClick(seatUser, view);
    }
}
