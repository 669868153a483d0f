/*
 * Wraps one SimpleDraweeView in a Runnable, so that LiveBaccaratGameFragment.showChipView can be
 * posted or scheduled and then run later on that view.
 */
package com.seldaren.kratos.game.baccarat;

import com.facebook.drawee.view.SimpleDraweeView;

final class DraweeViewTask implements Runnable {
    private final SimpleDraweeView draweeView;

    private DraweeViewTask(SimpleDraweeView simpleDraweeView) {
        this.draweeView = simpleDraweeView;
    }

    public static Runnable of(SimpleDraweeView simpleDraweeView) {
        return new DraweeViewTask(simpleDraweeView);
    }

    private static Runnable create(SimpleDraweeView simpleDraweeView) {
        return new DraweeViewTask(simpleDraweeView);
    }

    @Override
    public void run() {
        // The fragment method is static, so no fragment instance is captured; only the view is
        // kept reachable until run.
        LiveBaccaratGameFragment.showChipView(this.draweeView);
    }
}
