package com.seldaren.kratos.game.threekingdoms;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Passes the views to flyChipBetweenViews in the order first, image, second. Both drawee fields
 * have the same type, so swapping them would still compile but reverse the arguments.
 */
final class ThreeKingdomsViewsTask implements Runnable {
    private final LiveThreeKingdomsGameFragment fragment;
    private final SimpleDraweeView firstView;
    private final ImageView imageView;
    private final SimpleDraweeView secondView;

    private ThreeKingdomsViewsTask(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, SimpleDraweeView simpleDraweeView, ImageView imageView, SimpleDraweeView simpleDraweeView2) {
        this.fragment = liveThreeKingdomsGameFragment;
        this.firstView = simpleDraweeView;
        this.imageView = imageView;
        this.secondView = simpleDraweeView2;
    }

    public static Runnable of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment, SimpleDraweeView simpleDraweeView, ImageView imageView, SimpleDraweeView simpleDraweeView2) {
        return new ThreeKingdomsViewsTask(liveThreeKingdomsGameFragment, simpleDraweeView, imageView, simpleDraweeView2);
    }

    @Override
    public void run() {
        this.fragment.flyChipBetweenViews(this.firstView, this.imageView, this.secondView);
    }
}
