/*
 * Defers the fragment's static addChipToSeatHidden by capturing a seat view, an avatar and its
 * RelativeLayout parameters in a Runnable; run passes them back in that order.
 */
package com.seldaren.kratos.game.hundredBull;

import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.view.customview.HundredBullSeatItemView;


final class SeatAvatarRunnable implements Runnable {
    private final HundredBullSeatItemView seatView;
    private final SimpleDraweeView avatar;
    /**
     * Held by reference, so any edits made to these params before run are what addChipToSeatHidden
     * receives.
     */
    private final RelativeLayout.LayoutParams layoutParams;

    /**
     * Nothing is validated here; null arguments reach the static method unchanged.
     */
    private SeatAvatarRunnable(HundredBullSeatItemView seatView, SimpleDraweeView avatar, RelativeLayout.LayoutParams layoutParams) {
        this.seatView = seatView;
        this.avatar = avatar;
        this.layoutParams = layoutParams;
    }

    public static Runnable create(HundredBullSeatItemView seatView, SimpleDraweeView avatar, RelativeLayout.LayoutParams layoutParams) {
        return new SeatAvatarRunnable(seatView, avatar, layoutParams);
    }

    private static Runnable newInstance(HundredBullSeatItemView seatView, SimpleDraweeView avatar, RelativeLayout.LayoutParams layoutParams) {
        return new SeatAvatarRunnable(seatView, avatar, layoutParams);
    }

    @Override
    public void run() {
        LiveHundredBullGameFragment.addChipToSeatHidden(this.seatView, this.avatar, this.layoutParams);
    }
}
