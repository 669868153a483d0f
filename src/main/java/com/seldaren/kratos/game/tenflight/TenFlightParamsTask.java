/*
 * Wraps a RelativeLayout, a Fresco drawee view and layout params in a Runnable, so the static
 * LiveTenFlightGameFragment.addChipViewHidden call can run later, once all three references have
 * been captured.
 */
package com.seldaren.kratos.game.tenflight;

import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;

final class TenFlightParamsTask implements Runnable {

    public static Runnable create(RelativeLayout layout, SimpleDraweeView action, RelativeLayout.LayoutParams params) {
        return new TenFlightParamsTask(layout, action, params);
    }

    private final RelativeLayout layout;
    private final SimpleDraweeView view;
    private final RelativeLayout.LayoutParams params;

    private TenFlightParamsTask(RelativeLayout layout, SimpleDraweeView view, RelativeLayout.LayoutParams params) {
        this.layout = layout;
        this.view = view;
        this.params = params;
    }

    /**
     * Passes the captured references through exactly as they were given to create, with no null
     * checks of its own.
     */
    @Override
    public void run() {
        LiveTenFlightGameFragment.addChipViewHidden(layout, view, params);
    }
}
