/*
 * Looks up every view the hundred-bull fragment uses through ButterKnife's Finder and writes each
 * one straight into the fragment's fields, then sets those same fields back to null on unbind. The
 * constructor must run once the view hierarchy behind source exists, and the fields hold views
 * only between construction and unbind. unbind works once: it clears the target reference after
 * all fields, so a later call fails at its guard.
 */
package com.seldaren.kratos.game.hundredBull;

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
import com.seldaren.kratos.view.customview.StrokeTextView;

/**
 * The type parameter lets the same binder fill the fields of LiveHundredBullGameFragment or any
 * subclass of it.
 */
public class LiveHundredBullGameFragmentBinder<T extends LiveHundredBullGameFragment> implements Unbinder {

  /**
   * Set in the constructor and cleared at the end of unbind; null here means the bindings were
   * already released.
   */
  protected T target;

  /**
   * source is the object Finder searches for the ids, such as the root view inflated for the
   * fragment.
   */
  public LiveHundredBullGameFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: Finder throws, naming the quoted field, when an id is absent or
    // the view is not the requested class, so a layout mismatch fails during binding rather than
    // as a null later.
    target.layoutCountdown = finder.findRequiredViewAsType(source, R.id.layout_bull_countdown, "field 'layoutCountdown'", RelativeLayout.class);
    target.countdownSeconds = finder.findRequiredViewAsType(source, R.id.countdown_seconds, "field 'countdownSeconds'", TextView.class);
    target.tipForBetArea = finder.findRequiredViewAsType(source, R.id.tip_choose_bet_area, "field 'tipForBetArea'", ImageView.class);
    target.tipForWaitNext = finder.findRequiredViewAsType(source, R.id.tip_wait_for_next, "field 'tipForWaitNext'", ImageView.class);
    target.rlOwnerBg = finder.findRequiredViewAsType(source, R.id.rl_owner_bg, "field 'rlOwnerBg'", RelativeLayout.class);
    target.ivIconWaterflow = finder.findRequiredViewAsType(source, R.id.iv_icon_waterflow, "field 'ivIconWaterflow'", ImageView.class);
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
    target.rvSeatSelectRecyclerview = finder.findRequiredViewAsType(source, R.id.seat_select_recyclerview, "field 'rvSeatSelectRecyclerview'", RecyclerView.class);
    target.tvCoinRecharge = finder.findRequiredViewAsType(source, R.id.tv_go_recharge, "field 'tvCoinRecharge'", TextView.class);
    target.tvUserCoins = finder.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
    target.chipListRecyclerview = finder.findRequiredViewAsType(source, R.id.jetton_select_recyclerview, "field 'chipListRecyclerview'", RecyclerView.class);
    // These two ids must resolve to the app's own PapercardView and CastCardView classes; a plain
    // layout under either id fails the type check above.
    target.bankerPokerLayout = finder.findRequiredViewAsType(source, R.id.card_position_banker, "field 'bankerPokerLayout'", PapercardView.class);
    target.mSurplusCardView = finder.findRequiredViewAsType(source, R.id.surplus_poker_view, "field 'mSurplusCardView'", CastCardView.class);
    target.layoutTipForNext = finder.findRequiredViewAsType(source, R.id.layout_tip_next, "field 'layoutTipForNext'", LinearLayout.class);
    target.tipToNextSeconds = finder.findRequiredViewAsType(source, R.id.second_for_next, "field 'tipToNextSeconds'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the assignments below work on the same
    // reference.
    T target = this.target;
    // A second unbind arrives here with null and fails with this message instead of a
    // NullPointerException on the first field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field removes the fragment's references to the released view hierarchy; any
    // fragment code that touches these fields after unbind sees null.
    target.layoutCountdown = null;
    target.countdownSeconds = null;
    target.tipForBetArea = null;
    target.tipForWaitNext = null;
    target.rlOwnerBg = null;
    target.ivIconWaterflow = null;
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
    target.rvSeatSelectRecyclerview = null;
    target.tvCoinRecharge = null;
    target.tvUserCoins = null;
    target.chipListRecyclerview = null;
    target.bankerPokerLayout = null;
    target.mSurplusCardView = null;
    target.layoutTipForNext = null;
    target.tipToNextSeconds = null;

    // Cleared only after every field, so the guard at the top trips on any later call.
    this.target = null;
  }
}
