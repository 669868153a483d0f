/*
 * Connects the fragment's view fields to the views in its layout and clears them again, using
 * ButterKnife's Finder and Unbinder types. The constructor does all lookups at once against the
 * given source, writing each result straight into a field of the target, so those fields must be
 * reachable from this package. The bound fragment is kept in target until unbind, which sets every
 * bound field back to null and then drops target. Construction must come before unbind, and unbind
 * may run at most once per binder.
 */
package com.seldaren.kratos.game.baccarat;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.customview.BaccaratMiddleView;
import com.seldaren.kratos.view.customview.BaccaratXianView;
import com.seldaren.kratos.view.customview.StrokeTextView;

/**
 * T is bounded by LiveBaccaratGameFragment so a subclass can be bound through the same field list.
 */
public class LiveBaccaratGameFragmentBinder<T extends LiveBaccaratGameFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType looks up an id in source and casts the view to the given class;
     * a missing id or a view of another type fails at once, naming the field from the description
     * string, so a layout without one of these views cannot be bound.
     */
    public LiveBaccaratGameFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Order of these lookups does not matter to the result, since each writes only its own
        // field and none reads another.
        target.bxvXian = finder.findRequiredViewAsType(source, R.id.bxv_xian, "field 'bxvXian'", BaccaratXianView.class);
        target.bmvXiandui = finder.findRequiredViewAsType(source, R.id.bmv_xiandui, "field 'bmvXiandui'", BaccaratMiddleView.class);
        target.bmvHe = finder.findRequiredViewAsType(source, R.id.bmv_he, "field 'bmvHe'", BaccaratMiddleView.class);
        target.bmvZhuangdui = finder.findRequiredViewAsType(source, R.id.bmv_zhuangdui, "field 'bmvZhuangdui'", BaccaratMiddleView.class);
        target.bxvZhuang = finder.findRequiredViewAsType(source, R.id.bxv_zhuang, "field 'bxvZhuang'", BaccaratXianView.class);
        target.tianItemLayout = finder.findRequiredViewAsType(source, R.id.tian_item_layout, "field 'tianItemLayout'", LinearLayout.class);
        target.layoutCountdown = finder.findRequiredViewAsType(source, R.id.layout_bull_countdown, "field 'layoutCountdown'", RelativeLayout.class);
        target.countdownSeconds = finder.findRequiredViewAsType(source, R.id.countdown_seconds, "field 'countdownSeconds'", TextView.class);
        target.tipForBetArea = finder.findRequiredViewAsType(source, R.id.tip_choose_bet_area, "field 'tipForBetArea'", ImageView.class);
        target.tipForWaitNext = finder.findRequiredViewAsType(source, R.id.tip_wait_for_next, "field 'tipForWaitNext'", ImageView.class);
        target.bankerUserInfo = finder.findRequiredViewAsType(source, R.id.banker_user_info, "field 'bankerUserInfo'", LinearLayout.class);
        target.bankerAvatar = finder.findRequiredViewAsType(source, R.id.banker_user_avatar, "field 'bankerAvatar'", SimpleDraweeView.class);
        target.bankerName = finder.findRequiredViewAsType(source, R.id.banker_user_name, "field 'bankerName'", TextView.class);
        target.bankerCoins = finder.findRequiredViewAsType(source, R.id.banker_user_coins, "field 'bankerCoins'", TextView.class);
        target.layoutBullResult = finder.findRequiredViewAsType(source, R.id.layout_bull_result, "field 'layoutBullResult'", RelativeLayout.class);
        target.tvSelfChangeNum = finder.findRequiredViewAsType(source, R.id.tv_self_change_num, "field 'tvSelfChangeNum'", TextView.class);
        target.iconUserCoin = finder.findRequiredViewAsType(source, R.id.icon_user_coins, "field 'iconUserCoin'", ImageView.class);
        target.tvBankerChangeNum = finder.findRequiredViewAsType(source, R.id.tv_banker_change_num, "field 'tvBankerChangeNum'", TextView.class);
        target.stvBankerGoldComeUp = finder.findRequiredViewAsType(source, R.id.stv_banker_gold_come_up, "field 'stvBankerGoldComeUp'", StrokeTextView.class);
        target.llBakerPointLayout = finder.findRequiredViewAsType(source, R.id.ll_baker_point_layout, "field 'llBakerPointLayout'", LinearLayout.class);
        target.ivBakerPoint = finder.findRequiredViewAsType(source, R.id.iv_baker_point, "field 'ivBakerPoint'", ImageView.class);
        target.ivApplyForOwner = finder.findRequiredViewAsType(source, R.id.apply_for_owner, "field 'ivApplyForOwner'", ImageView.class);
        target.rlBetAreaLayout = finder.findRequiredViewAsType(source, R.id.rl_bet_area_layout, "field 'rlBetAreaLayout'", RelativeLayout.class);
        target.tvCoinRecharge = finder.findRequiredViewAsType(source, R.id.tv_go_recharge, "field 'tvCoinRecharge'", TextView.class);
        target.tvUserCoins = finder.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
        target.chipListRecyclerview = finder.findRequiredViewAsType(source, R.id.jetton_select_recyclerview, "field 'chipListRecyclerview'", RecyclerView.class);
        // The banker card area is bound as a PapercardView and the surplus pile as a CastCardView,
        // so the layout ids must point to views of exactly those classes or the cast check fails.
        target.bankerPokerLayout = finder.findRequiredViewAsType(source, R.id.card_position_banker, "field 'bankerPokerLayout'", PapercardView.class);
        target.mSurplusCardView = finder.findRequiredViewAsType(source, R.id.surplus_poker_view, "field 'mSurplusCardView'", CastCardView.class);
        target.layoutTipForNext = finder.findRequiredViewAsType(source, R.id.layout_tip_next, "field 'layoutTipForNext'", LinearLayout.class);
        target.tipToNextSeconds = finder.findRequiredViewAsType(source, R.id.second_for_next, "field 'tipToNextSeconds'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is cleared here, so the fragment keeps no view
        // references after unbind; a field added to the constructor must also be nulled in this
        // list.
        target.bxvXian = null;
        target.bmvXiandui = null;
        target.bmvHe = null;
        target.bmvZhuangdui = null;
        target.bxvZhuang = null;
        target.tianItemLayout = null;
        target.layoutCountdown = null;
        target.countdownSeconds = null;
        target.tipForBetArea = null;
        target.tipForWaitNext = null;
        target.bankerUserInfo = null;
        target.bankerAvatar = null;
        target.bankerName = null;
        target.bankerCoins = null;
        target.layoutBullResult = null;
        target.tvSelfChangeNum = null;
        target.iconUserCoin = null;
        target.tvBankerChangeNum = null;
        target.stvBankerGoldComeUp = null;
        target.llBakerPointLayout = null;
        target.ivBakerPoint = null;
        target.ivApplyForOwner = null;
        target.rlBetAreaLayout = null;
        target.tvCoinRecharge = null;
        target.tvUserCoins = null;
        target.chipListRecyclerview = null;
        target.bankerPokerLayout = null;
        target.mSurplusCardView = null;
        target.layoutTipForNext = null;
        target.tipToNextSeconds = null;

        // Dropping target last also releases the fragment itself and marks this binder as used.
        this.target = null;
    }
}
