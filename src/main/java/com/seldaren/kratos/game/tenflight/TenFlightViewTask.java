/*
 * Runnable that defers the static LiveTenFlightGameFragment.showPlacedChip for a single captured
 * drawee view.
 */
package com.seldaren.kratos.game.tenflight;

import com.facebook.drawee.view.SimpleDraweeView;

final class TenFlightViewTask implements Runnable {

    public static Runnable create(SimpleDraweeView draweeView) {
        return new TenFlightViewTask(draweeView);
    }

    private final SimpleDraweeView view;

    private TenFlightViewTask(SimpleDraweeView view) {
        this.view = view;
    }

    /**
     * No fragment instance is needed, because the call is static and gets only the view.
     */
    @Override
    public void run() {
        LiveTenFlightGameFragment.showPlacedChip(view);
    }
}
