/*
 * Defers the fragment's flyCoinAnimation by capturing the fragment and three views in a Runnable;
 * run passes the views back in avatar, icon, banner order.
 */
package com.seldaren.kratos.game.hundredBull;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;


final class FragmentImageRunnable implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    private final SimpleDraweeView avatar;
    private final ImageView icon;
    private final SimpleDraweeView banner;

    /**
     * Nothing is checked here; a null fragment fails only when run executes.
     */
    private FragmentImageRunnable(LiveHundredBullGameFragment fragment, SimpleDraweeView avatar, ImageView icon, SimpleDraweeView banner) {
        this.fragment = fragment;
        this.avatar = avatar;
        this.icon = icon;
        this.banner = banner;
    }

    public static Runnable create(LiveHundredBullGameFragment fragment, SimpleDraweeView avatar, ImageView icon, SimpleDraweeView banner) {
        return new FragmentImageRunnable(fragment, avatar, icon, banner);
    }

    private static Runnable newInstance(LiveHundredBullGameFragment fragment, SimpleDraweeView avatar, ImageView icon, SimpleDraweeView banner) {
        return new FragmentImageRunnable(fragment, avatar, icon, banner);
    }

    @Override
    public void run() {
        // Avatar and banner share a type, so arguments swapped at create compile without error and
        // reach flyCoinAnimation reversed.
        this.fragment.flyCoinAnimation(this.avatar, this.icon, this.banner);
    }
}
