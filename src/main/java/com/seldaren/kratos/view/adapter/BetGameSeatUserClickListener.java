/*
 * Click handler tied to one seated user of the bet game seat list. create makes a new instance on
 * each bind, and every click forwards that user to BetGamePluginSeatAdapter, which posts a
 * ClickSeatUserEvent carrying it.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class BetGameSeatUserClickListener implements View.OnClickListener {
    private final SeatUser seatUser;

    private BetGameSeatUserClickListener(SeatUser seatUser) {
        this.seatUser = seatUser;
    }

    public static View.OnClickListener create(SeatUser seatUser) {
        return new BetGameSeatUserClickListener(seatUser);
    }

    @Override
    public void onClick(View view) {
        BetGamePluginSeatAdapter.dispatchSeatUserClick(seatUser, view);
    }
}
