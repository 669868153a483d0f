/*
 * Connects the live odyssey game fragment's view fields to views looked up by resource id, and
 * clears them again. The constructor asks the Butter Knife Finder for each required view on the
 * given source, checked against the expected class, and writes it into the matching fragment
 * field. unbind nulls the same fields and then drops the target, so it can succeed only once per
 * binder. The fragment's view fields are usable only between construction and unbind.
 */
package com.seldaren.kratos.game.odyssey;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;

/**
 * Generic over subclasses of the fragment, so one binder fills the inherited fields of any
 * subclass instance. Implementing Unbinder lets callers release the bindings through that
 * interface alone.
 */
public class LiveOdysseyGameFragmentBinder<T extends LiveOdysseyGameFragment> implements Unbinder{
   /**
    * Non-null from construction until unbind, which sets it to null and relies on that to detect a
    * repeated call.
    */
   protected  T target;
  /**
   * Every lookup is required. findRequiredViewAsType throws if the id is absent from source or the
   * view is not of the requested class, and the quoted field name appears in that message. A
   * failure part-way leaves the fields assigned before it set.
   */
  public LiveOdysseyGameFragmentBinder(T target, Finder finder, Object source) {
   this.target =target;
           target.layoutCountdown = finder.findRequiredViewAsType(source, R.id.layout_bull_countdown, "field 'layoutCountdown'", RelativeLayout.class);
           target.countdownSeconds = finder.findRequiredViewAsType(source, R.id.countdown_seconds, "field 'countdownSeconds'", TextView.class);
           target.tipForBetArea = finder.findRequiredViewAsType(source, R.id.tip_choose_bet_area, "field 'tipForBetArea'", TextView.class);
           target.tipForWaitNext = finder.findRequiredViewAsType(source, R.id.tip_wait_for_next, "field 'tipForWaitNext'", TextView.class);
           target.layoutBullResult = finder.findRequiredViewAsType(source, R.id.layout_bull_result, "field 'layoutBullResult'", RelativeLayout.class);
           target.tvSelfChangeNum = finder.findRequiredViewAsType(source, R.id.tv_self_change_num, "field 'tvSelfChangeNum'", TextView.class);
           target.iconUserCoin = finder.findRequiredViewAsType(source, R.id.icon_user_coins, "field 'iconUserCoin'", ImageView.class);
           target.llBakerPointLayout = finder.findRequiredViewAsType(source, R.id.ll_baker_point_layout, "field 'llBakerPointLayout'", LinearLayout.class);
           target.ivBakerPoint = finder.findRequiredViewAsType(source, R.id.iv_baker_point, "field 'ivBakerPoint'", ImageView.class);
           target.rlBetAreaLayout = finder.findRequiredViewAsType(source, R.id.rl_bet_area_layout, "field 'rlBetAreaLayout'", RelativeLayout.class);
           target.tvCoinRecharge = finder.findRequiredViewAsType(source, R.id.tv_go_recharge, "field 'tvCoinRecharge'", TextView.class);
           target.tvUserCoins = finder.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
           target.chipListRecyclerview = finder.findRequiredViewAsType(source, R.id.jetton_select_recyclerview, "field 'chipListRecyclerview'", RecyclerView.class);
           // Typed CastCardView, while the three card positions below are PapercardView, so the
           // layout must declare these ids with these classes or the cast check fails.
           target.mSurplusCardView = finder.findRequiredViewAsType(source, R.id.surplus_poker_view, "field 'mSurplusCardView'", CastCardView.class);
           target.layoutTipForNext = finder.findRequiredViewAsType(source, R.id.layout_tip_next, "field 'layoutTipForNext'", LinearLayout.class);
           target.tipToNextSeconds = finder.findRequiredViewAsType(source, R.id.second_for_next, "field 'tipToNextSeconds'", TextView.class);
           // The Zx group reads ids with the di_ prefix, Zzb reads ren_ ids, and Bjj keeps bjj_.
           // Renaming on either side must keep these pairs matched, here and in the point layouts
           // and point images below.
           target.pokerZxLayout = finder.findRequiredViewAsType(source, R.id.di_card_position_player, "field 'pokerZxLayout'", PapercardView.class);
           target.pokerZzbLayout = finder.findRequiredViewAsType(source, R.id.ren_card_position_player, "field 'pokerZzbLayout'", PapercardView.class);
           target.pokerBjjLayout = finder.findRequiredViewAsType(source, R.id.bjj_card_position_player, "field 'pokerBjjLayout'", PapercardView.class);
           target.mZxPointLayout = finder.findRequiredViewAsType(source, R.id.ll_di_point_layout, "field 'mZxPointLayout'", LinearLayout.class);
           target.mZzbPointLayout = finder.findRequiredViewAsType(source, R.id.ll_ren_point_layout, "field 'mZzbPointLayout'", LinearLayout.class);
           target.mBjjPointLayout = finder.findRequiredViewAsType(source, R.id.ll_bjj_point_layout, "field 'mBjjPointLayout'", LinearLayout.class);
           target.zxPlayerLayout = finder.findRequiredViewAsType(source, R.id.di_player_layout, "field 'zxPlayerLayout'", RelativeLayout.class);
           target.zzbPlayerLayout = finder.findRequiredViewAsType(source, R.id.ren_player_layout, "field 'zzbPlayerLayout'", RelativeLayout.class);
           target.bjjPlayerLayout = finder.findRequiredViewAsType(source, R.id.bjj_player_layout, "field 'bjjPlayerLayout'", RelativeLayout.class);
           target.mImgZxPoint = finder.findRequiredViewAsType(source, R.id.iv_di_point, "field 'mImgZxPoint'", ImageView.class);
           target.mImgZzbPoint = finder.findRequiredViewAsType(source, R.id.iv_ren_point, "field 'mImgZzbPoint'", ImageView.class);
           target.mImgBjjPoint = finder.findRequiredViewAsType(source, R.id.iv_bjj_point, "field 'mImgBjjPoint'", ImageView.class);
           target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
           target.mSelectRecyclerView = finder.findRequiredViewAsType(source, R.id.select_recyclerview, "field 'mSelectRecyclerView'", RecyclerView.class);
           // Each of the three groups gets two FrameLayouts, from its _shang and _xia ids, in the
           // order zx, zzb, bjj.
           target.zxShang = finder.findRequiredViewAsType(source, R.id.zx_shang, "field 'zxShang'", FrameLayout.class);
           target.zxXia = finder.findRequiredViewAsType(source, R.id.zx_xia, "field 'zxXia'", FrameLayout.class);
           target.zzbShang = finder.findRequiredViewAsType(source, R.id.zzb_shang, "field 'zzbShang'", FrameLayout.class);
           target.zzbXia = finder.findRequiredViewAsType(source, R.id.zzb_xia, "field 'zzbXia'", FrameLayout.class);
           target.bjjShang = finder.findRequiredViewAsType(source, R.id.bjj_shang, "field 'bjjShang'", FrameLayout.class);
           target.bjjXia = finder.findRequiredViewAsType(source, R.id.bjj_xia, "field 'bjjXia'", FrameLayout.class);
           target.ivLayerOn = finder.findRequiredViewAsType(source, R.id.iv_layer_on, "field 'ivLayerOn'", ImageView.class);
           target.llJettonLayout = finder.findRequiredViewAsType(source, R.id.ll_jetton_layout, "field 'llJettonLayout'", LinearLayout.class);
           target.LittleAbove = finder.findRequiredViewAsType(source, R.id.little_above, "field 'LittleAbove'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read once into a local, so the null check and every clear below act on the same reference.
    T target = this.target;
    // Rejects a second unbind, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the same fields in the same order the constructor set them, so the fragment keeps no
    // view references afterwards. Any field added to the constructor needs a matching null here.
    target.layoutCountdown = null;
    target.countdownSeconds = null;
    target.tipForBetArea = null;
    target.tipForWaitNext = null;
    target.layoutBullResult = null;
    target.tvSelfChangeNum = null;
    target.iconUserCoin = null;
    target.llBakerPointLayout = null;
    target.ivBakerPoint = null;
    target.rlBetAreaLayout = null;
    target.tvCoinRecharge = null;
    target.tvUserCoins = null;
    target.chipListRecyclerview = null;
    target.mSurplusCardView = null;
    target.layoutTipForNext = null;
    target.tipToNextSeconds = null;
    target.pokerZxLayout = null;
    target.pokerZzbLayout = null;
    target.pokerBjjLayout = null;
    target.mZxPointLayout = null;
    target.mZzbPointLayout = null;
    target.mBjjPointLayout = null;
    target.zxPlayerLayout = null;
    target.zzbPlayerLayout = null;
    target.bjjPlayerLayout = null;
    target.mImgZxPoint = null;
    target.mImgZzbPoint = null;
    target.mImgBjjPoint = null;
    target.container = null;
    target.mSelectRecyclerView = null;
    target.zxShang = null;
    target.zxXia = null;
    target.zzbShang = null;
    target.zzbXia = null;
    target.bjjShang = null;
    target.bjjXia = null;
    target.ivLayerOn = null;
    target.llJettonLayout = null;
    target.LittleAbove = null;

    // Done only after every field is cleared. It releases the fragment from this binder and arms
    // the check above against a repeated call.
    this.target = null;
  }
}
