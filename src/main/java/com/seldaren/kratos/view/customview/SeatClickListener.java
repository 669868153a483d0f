/*
 * Forwards clicks to BetGamePluginSeatItemView.onSeatClick, passing both the seat view captured at
 * creation and the View that was clicked.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class SeatClickListener implements View.OnClickListener {
    private final BetGamePluginSeatItemView view;

    private SeatClickListener(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static View.OnClickListener create(BetGamePluginSeatItemView view) {
        return new SeatClickListener(view);
    }

    private static View.OnClickListener createInternal(BetGamePluginSeatItemView view) {
        return new SeatClickListener(view);
    }

    @Override
    public void onClick(View view) {
        // this.view is the captured seat view, while the parameter named view is the clicked one
        // and hides the field's name here.
        BetGamePluginSeatItemView.onSeatClick(this.view, view);
    }
}
