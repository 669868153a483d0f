package com.seldaren.kratos.game.threekingdoms;

import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Stores references to the layout, view and params, not copies. Edits made to the params object
 * before run are therefore seen by addChipHidden.
 */
final class ThreeKingdomsLayoutTask implements Runnable {
    private final RelativeLayout layout;
    private final SimpleDraweeView view;
    private final RelativeLayout.LayoutParams params;

    private ThreeKingdomsLayoutTask(RelativeLayout relativeLayout, SimpleDraweeView simpleDraweeView, RelativeLayout.LayoutParams layoutParams) {
        this.layout = relativeLayout;
        this.view = simpleDraweeView;
        this.params = layoutParams;
    }

    public static Runnable of(RelativeLayout relativeLayout, SimpleDraweeView simpleDraweeView, RelativeLayout.LayoutParams layoutParams) {
        return new ThreeKingdomsLayoutTask(relativeLayout, simpleDraweeView, layoutParams);
    }

    @Override
    public void run() {
        LiveThreeKingdomsGameFragment.addChipHidden(this.layout, this.view, this.params);
    }
}
