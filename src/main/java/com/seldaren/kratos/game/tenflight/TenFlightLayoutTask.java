/*
 * Wraps a RelativeLayout, a Fresco drawee view and layout params in a Runnable, so the static
 * LiveTenFlightGameFragment.addChipView call can run later, once all three references have been
 * captured.
 */
package com.seldaren.kratos.game.tenflight;

import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;

final class TenFlightLayoutTask implements Runnable {

    public static Runnable create(RelativeLayout layout, SimpleDraweeView action, RelativeLayout.LayoutParams params) {
        return new TenFlightLayoutTask(layout, action, params);
    }

    private final RelativeLayout layout;
    private final SimpleDraweeView view;
    private final RelativeLayout.LayoutParams params;

    private TenFlightLayoutTask(RelativeLayout layout, SimpleDraweeView view, RelativeLayout.LayoutParams params) {
        this.layout = layout;
        this.view = view;
        this.params = params;
    }

    /**
     * Passes the captured references through exactly as they were given to create, with no null
     * checks here.
     */
    @Override
    public void run() {
        LiveTenFlightGameFragment.addChipView(layout, view, params);
    }
}
