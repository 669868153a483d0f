package com.seldaren.kratos.game.threekingdoms;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Calls the static showChipView on the captured view. It holds no reference to the fragment.
 */
final class ThreeKingdomsViewTask implements Runnable {
    private final SimpleDraweeView view;

    private ThreeKingdomsViewTask(SimpleDraweeView simpleDraweeView) {
        this.view = simpleDraweeView;
    }

    public static Runnable of(SimpleDraweeView simpleDraweeView) {
        return new ThreeKingdomsViewTask(simpleDraweeView);
    }

    @Override
    public void run() {
        LiveThreeKingdomsGameFragment.showChipView(this.view);
    }
}
