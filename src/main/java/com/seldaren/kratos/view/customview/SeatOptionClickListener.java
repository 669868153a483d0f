/*
 * Forwards a click on a seat option to BetGamePluginSeatItemView.onSeatOptionClick, passing the
 * seat view captured at creation and the clicked View.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class SeatOptionClickListener implements View.OnClickListener {
    private final BetGamePluginSeatItemView view;

    private SeatOptionClickListener(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static View.OnClickListener create(BetGamePluginSeatItemView view) {
        return new SeatOptionClickListener(view);
    }

    private static View.OnClickListener createInternal(BetGamePluginSeatItemView view) {
        return new SeatOptionClickListener(view);
    }

    @Override
    public void onClick(View view) {
        // The field this.view is the owning seat view, and the parameter view is the clicked one.
        BetGamePluginSeatItemView.onSeatOptionClick(this.view, view);
    }
}
