/*
 * Binds the game fragment's view fields to the views in its layout, and later clears them. The
 * constructor looks up each id in source through the finder and writes the typed view straight
 * into the target's field, so the target's views must already exist when it is built. unbind then
 * nulls the same fields and drops the target reference. Calls must come in that order: construct
 * first, then unbind at most once.
 */
package com.seldaren.kratos.game.happyBull;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.ExplosionView;
import com.seldaren.kratos.view.animation.game.HappyBullPapercardView;
import com.seldaren.kratos.view.customview.FramesImageView;
import com.seldaren.kratos.view.customview.HappyBullOwnerSelectCardStateView;
import com.seldaren.kratos.view.customview.HappyBullPointNumView;
import com.seldaren.kratos.view.customview.OwnerSeatProgress;

public class HappyBullGameFragmentUnbinder<T extends LiveHappyBullGameFragment> implements Unbinder {
    /**
     * Target whose fields are bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T fragment;

    public HappyBullGameFragmentUnbinder(T target, Finder finder, Object source) {
        this.fragment = target;
        // findRequiredViewAsType fails when the id is missing from source or the view is not of
        // the given class; the quoted field name is used only in that failure message.
        target.betImageView = finder.findRequiredViewAsType(source, R.id.bet_image_view, "field 'betImageView'", FramesImageView.class);
        target.seatRecyclerview = finder.findRequiredViewAsType(source, R.id.seat_recyclerview, "field 'seatRecyclerview'", RecyclerView.class);
        target.coinChangeLayout = finder.findRequiredViewAsType(source, R.id.coin_change_layout, "field 'coinChangeLayout'", RelativeLayout.class);
        target.coinChangeTextLayout = finder.findRequiredViewAsType(source, R.id.coin_change_text_layout, "field 'coinChangeTextLayout'", RelativeLayout.class);
        target.surplusPokerJackView = finder.findRequiredViewAsType(source, R.id.surplus_poker_jack_view, "field 'surplusPokerJackView'", CastCardView.class);
        target.pokerLayout = finder.findRequiredViewAsType(source, R.id.bull_poker_layout, "field 'pokerLayout'", HappyBullPapercardView.class);
        target.pointNumView = finder.findRequiredViewAsType(source, R.id.poker_num_view, "field 'pointNumView'", HappyBullPointNumView.class);
        target.pokerContent = finder.findRequiredViewAsType(source, R.id.poker_content, "field 'pokerContent'", RelativeLayout.class);
        target.ownerProgress = finder.findRequiredViewAsType(source, R.id.owner_progress, "field 'ownerProgress'", OwnerSeatProgress.class);
        target.ownerExplosionView = finder.findRequiredViewAsType(source, R.id.owner_explosion_view, "field 'ownerExplosionView'", ExplosionView.class);
        // This field is bound as a plain Space, while the owner's counterpart below uses a custom
        // state view.
        target.playerSelectCardStateView = finder.findRequiredViewAsType(source, R.id.player_card_select_layout, "field 'playerSelectCardStateView'", Space.class);
        target.ownerSelectCardStateView = finder.findRequiredViewAsType(source, R.id.owner_add_card, "field 'ownerSelectCardStateView'", HappyBullOwnerSelectCardStateView.class);
        target.happyBullPockerBg = finder.findRequiredViewAsType(source, R.id.happy_bull_poker_bg, "field 'happyBullPockerBg'", ImageView.class);
        target.happyBullPocker = finder.findRequiredViewAsType(source, R.id.happy_bull_poker_iv, "field 'happyBullPocker'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.fragment;
        // A second call to unbind throws here instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each field bound in the constructor is nulled here, in the same order, so the fragment
        // keeps no view references afterwards; a field added to one list must be added to the
        // other.
        target.betImageView = null;
        target.seatRecyclerview = null;
        target.coinChangeLayout = null;
        target.coinChangeTextLayout = null;
        target.surplusPokerJackView = null;
        target.pokerLayout = null;
        target.pointNumView = null;
        target.pokerContent = null;
        target.ownerProgress = null;
        target.ownerExplosionView = null;
        target.playerSelectCardStateView = null;
        target.ownerSelectCardStateView = null;
        target.happyBullPockerBg = null;
        target.happyBullPocker = null;
        // Cleared last, so the guard above trips on the next call.
        this.fragment = null;
    }
}
