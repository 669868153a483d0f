/*
 * Connects the fragment's view fields to the views of its layout and later clears them. The
 * constructor finds each view by resource id through the Finder, checks its class and writes it
 * straight into the fragment's field; unbind sets the same fields back to null and drops the
 * fragment. One construction is followed by at most one unbind, since a second unbind throws.
 */
package com.seldaren.kratos.game.tenflight;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.customview.StrokeTextView;

/**
 * Generic over subclasses, so one binder serves any subclass; every field written is reached
 * through the bound type LiveTenFlightGameFragment.
 */
public class TenFlightViewBinder<T extends LiveTenFlightGameFragment> implements Unbinder {

    /**
     * Non-null from construction until unbind; its null state is how unbind detects a repeated
     * call.
     */
    protected T target;

    /**
     * obj is the root the Finder searches. Lookups run top to bottom; if one throws, earlier
     * fields stay assigned, later ones are untouched, and no binder exists to clear them.
     */
    public TenFlightViewBinder(T t, Finder finder, Object obj) {
        this.target = t;
        // findRequiredViewAsType throws when the id is absent from the layout or the view is not
        // of the given class; the quoted text names the field in that error message.
        t.layoutCountdown = finder.findRequiredViewAsType(obj, R.id.layout_bull_countdown, "field 'layoutCountdown'", RelativeLayout.class);
        t.countdownSeconds = finder.findRequiredViewAsType(obj, R.id.countdown_seconds, "field 'countdownSeconds'", TextView.class);
        t.tipForBetArea = finder.findRequiredViewAsType(obj, R.id.tip_choose_bet_area, "field 'tipForBetArea'", ImageView.class);
        t.tipForWaitNext = finder.findRequiredViewAsType(obj, R.id.tip_wait_for_next, "field 'tipForWaitNext'", ImageView.class);
        t.rlPoll = finder.findRequiredViewAsType(obj, R.id.rl_poll, "field 'rlPoll'", RelativeLayout.class);
        t.layoutBullResult = finder.findRequiredViewAsType(obj, R.id.layout_bull_result, "field 'layoutBullResult'", RelativeLayout.class);
        t.tvSelfChangeNum = finder.findRequiredViewAsType(obj, R.id.tv_self_change_num, "field 'tvSelfChangeNum'", TextView.class);
        t.iconUserCoin = finder.findRequiredViewAsType(obj, R.id.icon_user_coins, "field 'iconUserCoin'", ImageView.class);
        t.tvBankerChangeNum = finder.findRequiredViewAsType(obj, R.id.tv_banker_change_num, "field 'tvBankerChangeNum'", TextView.class);
        t.llBakerPointLayout = finder.findRequiredViewAsType(obj, R.id.ll_baker_point_layout, "field 'llBakerPointLayout'", LinearLayout.class);
        t.ivBakerPoint = finder.findRequiredViewAsType(obj, R.id.iv_baker_point, "field 'ivBakerPoint'", ImageView.class);
        t.rlBetAreaLayout = finder.findRequiredViewAsType(obj, R.id.rl_bet_area_layout, "field 'rlBetAreaLayout'", RelativeLayout.class);
        t.tvCoinRecharge = finder.findRequiredViewAsType(obj, R.id.tv_go_recharge, "field 'tvCoinRecharge'", TextView.class);
        t.tvUserCoins = finder.findRequiredViewAsType(obj, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
        // The field name and the id name differ here, so trace this view in the layout by its id.
        t.chipListRecyclerview = finder.findRequiredViewAsType(obj, R.id.jetton_select_recyclerview, "field 'chipListRecyclerview'", RecyclerView.class);
        t.bankerPokerLayout = finder.findRequiredViewAsType(obj, R.id.card_position_banker, "field 'bankerPokerLayout'", PapercardView.class);
        t.mSurplusCardView = finder.findRequiredViewAsType(obj, R.id.surplus_poker_view, "field 'mSurplusCardView'", CastCardView.class);
        t.layoutTipForNext = finder.findRequiredViewAsType(obj, R.id.layout_tip_next, "field 'layoutTipForNext'", LinearLayout.class);
        t.tipToNextSeconds = finder.findRequiredViewAsType(obj, R.id.second_for_next, "field 'tipToNextSeconds'", TextView.class);
        // Three parallel groups follow, one per player position in the order tian, di, ren: card
        // view, then point layout, player layout and point image, each repeated in that order.
        t.pokerTianLayout = finder.findRequiredViewAsType(obj, R.id.tian_card_position_player, "field 'pokerTianLayout'", PapercardView.class);
        t.pokerDiLayout = finder.findRequiredViewAsType(obj, R.id.di_card_position_player, "field 'pokerDiLayout'", PapercardView.class);
        t.pokerRenLayout = finder.findRequiredViewAsType(obj, R.id.ren_card_position_player, "field 'pokerRenLayout'", PapercardView.class);
        t.mTianPointLayout = finder.findRequiredViewAsType(obj, R.id.ll_tian_point_layout, "field 'mTianPointLayout'", LinearLayout.class);
        t.mDiPointLayout = finder.findRequiredViewAsType(obj, R.id.ll_di_point_layout, "field 'mDiPointLayout'", LinearLayout.class);
        t.mRenPointLayout = finder.findRequiredViewAsType(obj, R.id.ll_ren_point_layout, "field 'mRenPointLayout'", LinearLayout.class);
        t.mTianPlayerLayout = finder.findRequiredViewAsType(obj, R.id.tian_player_layout, "field 'mTianPlayerLayout'", RelativeLayout.class);
        t.mdiPlayerLayout = finder.findRequiredViewAsType(obj, R.id.di_player_layout, "field 'mdiPlayerLayout'", RelativeLayout.class);
        t.mRenPlayerLayout = finder.findRequiredViewAsType(obj, R.id.ren_player_layout, "field 'mRenPlayerLayout'", RelativeLayout.class);
        t.mImgTianPoint = finder.findRequiredViewAsType(obj, R.id.iv_tian_point, "field 'mImgTianPoint'", ImageView.class);
        t.mImgDiPoint = finder.findRequiredViewAsType(obj, R.id.iv_di_point, "field 'mImgDiPoint'", ImageView.class);
        t.mImgRenPoint = finder.findRequiredViewAsType(obj, R.id.iv_ren_point, "field 'mImgRenPoint'", ImageView.class);
        // Another field whose name differs from its id; trace it by the id.
        t.mGoldLayout = finder.findRequiredViewAsType(obj, R.id.rl_jackport_layout, "field 'mGoldLayout'", RelativeLayout.class);
        t.mImgJackportGuang = finder.findRequiredViewAsType(obj, R.id.iv_jackport_guang, "field 'mImgJackportGuang'", ImageView.class);
        t.mSelectRecyclerView = finder.findRequiredViewAsType(obj, R.id.select_recyclerview, "field 'mSelectRecyclerView'", RecyclerView.class);
        // Both of the last two fields are StrokeTextView, so the class check fails if the layout
        // uses a plain TextView for these ids.
        t.mTvGoldPoolValue = finder.findRequiredViewAsType(obj, R.id.stv_goold_pool_value, "field 'mTvGoldPoolValue'", StrokeTextView.class);
        t.mTvGoldCoin = finder.findRequiredViewAsType(obj, R.id.tv_coin, "field 'mTvGoldCoin'", StrokeTextView.class);
    }

    /**
     * Nulls each of the 36 fields the constructor set, in the same order, so the fragment keeps no
     * view references after its views are gone; a view added to the constructor needs a matching
     * line here.
     */
    @Override
    public void unbind() {
        T t = this.target;
        // target is null only after a completed unbind, so a second call throws here instead of
        // doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After these assignments, fragment code that reads a view field gets null until a new
        // binder is built.
        t.layoutCountdown = null;
        t.countdownSeconds = null;
        t.tipForBetArea = null;
        t.tipForWaitNext = null;
        t.rlPoll = null;
        t.layoutBullResult = null;
        t.tvSelfChangeNum = null;
        t.iconUserCoin = null;
        t.tvBankerChangeNum = null;
        t.llBakerPointLayout = null;
        t.ivBakerPoint = null;
        t.rlBetAreaLayout = null;
        t.tvCoinRecharge = null;
        t.tvUserCoins = null;
        t.chipListRecyclerview = null;
        t.bankerPokerLayout = null;
        t.mSurplusCardView = null;
        t.layoutTipForNext = null;
        t.tipToNextSeconds = null;
        t.pokerTianLayout = null;
        t.pokerDiLayout = null;
        t.pokerRenLayout = null;
        t.mTianPointLayout = null;
        t.mDiPointLayout = null;
        t.mRenPointLayout = null;
        t.mTianPlayerLayout = null;
        t.mdiPlayerLayout = null;
        t.mRenPlayerLayout = null;
        t.mImgTianPoint = null;
        t.mImgDiPoint = null;
        t.mImgRenPoint = null;
        t.mGoldLayout = null;
        t.mImgJackportGuang = null;
        t.mSelectRecyclerView = null;
        t.mTvGoldPoolValue = null;
        t.mTvGoldCoin = null;
        // Dropping the fragment releases it from this binder and makes the next unbind call throw.
        this.target = null;
    }
}
