/*
 * Butter Knife view binder that looks up each required view by resource id and stores it in the
 * matching fragment field. unbind then sets all those fields back to null and forgets the
 * fragment. The constructor must finish before the fragment reads any bound field. unbind may run
 * once only; a second call throws because target is already null. Any field added to the fragment
 * for a view needs a lookup in the constructor and a matching null assignment in unbind, or it
 * keeps pointing at an old view.
 */
package com.seldaren.kratos.game.threekingdoms;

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

public class FragmentViewBinder<T extends LiveThreeKingdomsGameFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value means the bindings have
   * already been cleared.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType resolves the id against source and throws IllegalStateException if
   * the view is absent or has the wrong class. The quoted field description is used only to build
   * that error message, so a layout missing any one of these ids fails here rather than later.
   */
  public FragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutCountdown = finder.findRequiredViewAsType(source, R.id.layout_bull_countdown, "field 'layoutCountdown'", RelativeLayout.class);
    target.countdownSeconds = finder.findRequiredViewAsType(source, R.id.countdown_seconds, "field 'countdownSeconds'", TextView.class);
    target.tipForBetArea = finder.findRequiredViewAsType(source, R.id.tip_choose_bet_area, "field 'tipForBetArea'", ImageView.class);
    target.tipForWaitNext = finder.findRequiredViewAsType(source, R.id.tip_wait_for_next, "field 'tipForWaitNext'", ImageView.class);
    target.layoutBullResult = finder.findRequiredViewAsType(source, R.id.layout_bull_result, "field 'layoutBullResult'", RelativeLayout.class);
    target.tvSelfChangeNum = finder.findRequiredViewAsType(source, R.id.tv_self_change_num, "field 'tvSelfChangeNum'", TextView.class);
    target.iconUserCoin = finder.findRequiredViewAsType(source, R.id.icon_user_coins, "field 'iconUserCoin'", ImageView.class);
    target.tvBankerChangeNum = finder.findRequiredViewAsType(source, R.id.tv_banker_change_num, "field 'tvBankerChangeNum'", TextView.class);
    target.llBakerPointLayout = finder.findRequiredViewAsType(source, R.id.ll_baker_point_layout, "field 'llBakerPointLayout'", LinearLayout.class);
    target.ivBakerPoint = finder.findRequiredViewAsType(source, R.id.iv_baker_point, "field 'ivBakerPoint'", ImageView.class);
    target.rlBetAreaLayout = finder.findRequiredViewAsType(source, R.id.rl_bet_area_layout, "field 'rlBetAreaLayout'", RelativeLayout.class);
    target.tvCoinRecharge = finder.findRequiredViewAsType(source, R.id.tv_go_recharge, "field 'tvCoinRecharge'", TextView.class);
    target.tvUserCoins = finder.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
    // The id jetton_select_recyclerview feeds the chipListRecyclerview field, so renaming either
    // side means changing this line.
    target.chipListRecyclerview = finder.findRequiredViewAsType(source, R.id.jetton_select_recyclerview, "field 'chipListRecyclerview'", RecyclerView.class);
    target.bankerPokerLayout = finder.findRequiredViewAsType(source, R.id.card_position_banker, "field 'bankerPokerLayout'", PapercardView.class);
    target.mSurplusCardView = finder.findRequiredViewAsType(source, R.id.surplus_poker_view, "field 'mSurplusCardView'", CastCardView.class);
    target.layoutTipForNext = finder.findRequiredViewAsType(source, R.id.layout_tip_next, "field 'layoutTipForNext'", LinearLayout.class);
    target.tipToNextSeconds = finder.findRequiredViewAsType(source, R.id.second_for_next, "field 'tipToNextSeconds'", TextView.class);
    // Ids named with di feed the Shu fields and ids named with ren feed the Wu fields, here and in
    // the lines below. Swapping them would show one side's cards and points in the other side's
    // views.
    target.pokerShuLayout = finder.findRequiredViewAsType(source, R.id.di_card_position_player, "field 'pokerShuLayout'", PapercardView.class);
    target.pokerWuLayout = finder.findRequiredViewAsType(source, R.id.ren_card_position_player, "field 'pokerWuLayout'", PapercardView.class);
    target.mShuPointLayout = finder.findRequiredViewAsType(source, R.id.ll_di_point_layout, "field 'mShuPointLayout'", LinearLayout.class);
    target.mWuPointLayout = finder.findRequiredViewAsType(source, R.id.ll_ren_point_layout, "field 'mWuPointLayout'", LinearLayout.class);
    target.mShuPlayerLayout = finder.findRequiredViewAsType(source, R.id.di_player_layout, "field 'mShuPlayerLayout'", RelativeLayout.class);
    target.mWuPlayerLayout = finder.findRequiredViewAsType(source, R.id.ren_player_layout, "field 'mWuPlayerLayout'", RelativeLayout.class);
    target.mImgShuPoint = finder.findRequiredViewAsType(source, R.id.iv_di_point, "field 'mImgShuPoint'", ImageView.class);
    target.mImgWuPoint = finder.findRequiredViewAsType(source, R.id.iv_ren_point, "field 'mImgWuPoint'", ImageView.class);
    target.mSelectRecyclerView = finder.findRequiredViewAsType(source, R.id.select_recyclerview, "field 'mSelectRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the method check and clear the binding through one reference before
    // this.target is set to null at the end.
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that a later
    // binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the fragment from keeping the old view hierarchy reachable
    // after its views are gone.
    target.layoutCountdown = null;
    target.countdownSeconds = null;
    target.tipForBetArea = null;
    target.tipForWaitNext = null;
    target.layoutBullResult = null;
    target.tvSelfChangeNum = null;
    target.iconUserCoin = null;
    target.tvBankerChangeNum = null;
    target.llBakerPointLayout = null;
    target.ivBakerPoint = null;
    target.rlBetAreaLayout = null;
    target.tvCoinRecharge = null;
    target.tvUserCoins = null;
    target.chipListRecyclerview = null;
    target.bankerPokerLayout = null;
    target.mSurplusCardView = null;
    target.layoutTipForNext = null;
    target.tipToNextSeconds = null;
    target.pokerShuLayout = null;
    target.pokerWuLayout = null;
    target.mShuPointLayout = null;
    target.mWuPointLayout = null;
    target.mShuPlayerLayout = null;
    target.mWuPlayerLayout = null;
    target.mImgShuPoint = null;
    target.mImgWuPoint = null;
    target.mSelectRecyclerView = null;

    // Clearing target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
