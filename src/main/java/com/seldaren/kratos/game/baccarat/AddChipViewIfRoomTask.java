/*
 * Packages a call to LiveBaccaratGameFragment.addChipViewIfRoom as a Runnable, so the call can be
 * handed to anything that runs Runnables, such as a Handler or View.post. The seat view, drawee
 * view and layout params are stored at creation and passed in that order when run executes. Each
 * run repeats the same call with the same three references, and nothing is cleared afterward.
 */
package com.seldaren.kratos.game.baccarat;

import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.view.contract.SeatBetView;

/**
 * Defers LiveBaccaratGameFragment.addChipViewIfRoom until this task runs, using the views and
 * params captured at construction.
 */
final class AddChipViewIfRoomTask implements Runnable {
    /**
     * Both views are also held by reference, so this task keeps them reachable for as long as the
     * task itself is kept.
     */
    private final SeatBetView seatBetView;
    private final SimpleDraweeView draweeView;
    /**
     * The params are held by reference, so edits made before run executes are what
     * addChipViewIfRoom receives.
     */
    private final RelativeLayout.LayoutParams layoutParams;

    private AddChipViewIfRoomTask(SeatBetView seatBetView, SimpleDraweeView simpleDraweeView, RelativeLayout.LayoutParams layoutParams) {
        this.seatBetView = seatBetView;
        this.draweeView = simpleDraweeView;
        this.layoutParams = layoutParams;
    }

    public static Runnable of(SeatBetView seatBetView, SimpleDraweeView simpleDraweeView, RelativeLayout.LayoutParams layoutParams) {
        return new AddChipViewIfRoomTask(seatBetView, simpleDraweeView, layoutParams);
    }

    private static Runnable create(SeatBetView seatBetView, SimpleDraweeView simpleDraweeView, RelativeLayout.LayoutParams layoutParams) {
        return new AddChipViewIfRoomTask(seatBetView, simpleDraweeView, layoutParams);
    }

    @Override
    public void run() {
        // Nothing is re-read here; all three arguments come from construction.
        LiveBaccaratGameFragment.addChipViewIfRoom(this.seatBetView, this.draweeView, this.layoutParams);
    }
}
