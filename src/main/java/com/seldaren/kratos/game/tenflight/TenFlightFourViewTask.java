/*
 * Runnable that defers fragment.flyChip for three views captured at creation, so the call can run
 * after the views are known.
 */
package com.seldaren.kratos.game.tenflight;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

final class TenFlightFourViewTask implements Runnable {

    /**
     * The arguments are stored in order, so action becomes flyChip's first argument, second the
     * ImageView, and third the last drawee view.
     */
    public static Runnable create(LiveTenFlightGameFragment fragment, SimpleDraweeView action, ImageView second, SimpleDraweeView third) {
        return new TenFlightFourViewTask(fragment, action, second, third);
    }

    private final LiveTenFlightGameFragment fragment;
    private final SimpleDraweeView view;
    private final ImageView imageView;
    private final SimpleDraweeView secondView;

    private TenFlightFourViewTask(LiveTenFlightGameFragment fragment, SimpleDraweeView view, ImageView imageView, SimpleDraweeView secondView) {
        this.fragment = fragment;
        this.view = view;
        this.imageView = imageView;
        this.secondView = secondView;
    }

    /**
     * The call runs on whatever thread executes this task, using the views exactly as they were
     * captured.
     */
    @Override
    public void run() {
        fragment.flyChip(view, imageView, secondView);
    }
}
