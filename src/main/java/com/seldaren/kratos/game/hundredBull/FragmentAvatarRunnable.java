/*
 * Binds a SimpleDraweeView to a Runnable whose run calls the static
 * LiveHundredBullGameFragment.showChipView on it, so that the call can be deferred.
 */
package com.seldaren.kratos.game.hundredBull;

import com.facebook.drawee.view.SimpleDraweeView;


final class FragmentAvatarRunnable implements Runnable {
    private final SimpleDraweeView image;

    private FragmentAvatarRunnable(SimpleDraweeView image) {
        this.image = image;
    }

    /**
     * Returns a fresh runnable that holds the view by reference.
     */
    public static Runnable create(SimpleDraweeView image) {
        return new FragmentAvatarRunnable(image);
    }

    private static Runnable newInstance(SimpleDraweeView image) {
        return new FragmentAvatarRunnable(image);
    }

    @Override
    public void run() {
        LiveHundredBullGameFragment.showChipView(this.image);
    }
}
