/*
 * Defers a call to the fragment's flyChipToTarget with two SimpleDraweeViews and an ImageView
 * captured at construction, so the call can be queued and run later.
 */
package com.seldaren.kratos.game.baccarat;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

final class ImagePairUpdateTask implements Runnable {
    private final LiveBaccaratGameFragment fragment;
    /**
     * Passed as the first argument of flyChipToTarget.
     */
    private final SimpleDraweeView draweeView;
    /**
     * Passed as the second argument.
     */
    private final ImageView imageView;
    /**
     * Passed as the third argument. Its type matches draweeView, so swapping the two in a call to
     * of still compiles but changes which view plays which role.
     */
    private final SimpleDraweeView otherDraweeView;

    private ImagePairUpdateTask(LiveBaccaratGameFragment fragment, SimpleDraweeView draweeView, ImageView imageView, SimpleDraweeView otherDraweeView) {
        this.fragment = fragment;
        this.draweeView = draweeView;
        this.imageView = imageView;
        this.otherDraweeView = otherDraweeView;
    }

    /**
     * The parameter order here is the order used in the call inside run.
     */
    public static Runnable of(LiveBaccaratGameFragment fragment, SimpleDraweeView draweeView, ImageView imageView, SimpleDraweeView otherDraweeView) {
        return new ImagePairUpdateTask(fragment, draweeView, imageView, otherDraweeView);
    }

    private static Runnable create(LiveBaccaratGameFragment fragment, SimpleDraweeView draweeView, ImageView imageView, SimpleDraweeView otherDraweeView) {
        return new ImagePairUpdateTask(fragment, draweeView, imageView, otherDraweeView);
    }

    @Override
    public void run() {
        this.fragment.flyChipToTarget(this.draweeView, this.imageView, this.otherDraweeView);
    }
}
