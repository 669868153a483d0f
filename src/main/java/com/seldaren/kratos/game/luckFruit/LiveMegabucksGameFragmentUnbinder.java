/*
 * Binds the views of a LiveMegabucksGameFragment layout into the fragment's fields and later
 * releases them. The constructor looks up each required view by resource id in the given source
 * through the Finder and stores it on the target. unbind() then nulls those same fields and drops
 * its own reference to the target. The stored target is the only state linking the two steps, so
 * unbind() works only after construction and only once; a second call throws.
 */
package com.seldaren.kratos.game.luckFruit;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveMegabucksGameFragmentUnbinder<T extends LiveMegabucksGameFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(); null here means the bindings are
   * already released.
   */
  protected T target;

  public LiveMegabucksGameFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, the Finder throws and names the
    // quoted field, so construction fails at the first missing view instead of leaving a field
    // null. The class argument casts the found view to the field's type.
    target.startGame = finder.findRequiredViewAsType(source, R.id.start_game, "field 'startGame'", ImageView.class);
    target.ivTurntableAllAroundLamp = finder.findRequiredViewAsType(source, R.id.iv_turntable_all_around_lamp, "field 'ivTurntableAllAroundLamp'", ImageView.class);
    target.gameLayout = finder.findRequiredViewAsType(source, R.id.rl_luck_fruit_game_layout, "field 'gameLayout'", RelativeLayout.class);
    target.tLayoutOne = finder.findRequiredViewAsType(source, R.id.turntable_layout_one, "field 'tLayoutOne'", LinearLayout.class);
    target.tLayoutTwo = finder.findRequiredViewAsType(source, R.id.turntable_layout_two, "field 'tLayoutTwo'", LinearLayout.class);
    target.tLayoutThree = finder.findRequiredViewAsType(source, R.id.turntable_layout_three, "field 'tLayoutThree'", LinearLayout.class);
    target.tShadeLayoutOne = finder.findRequiredViewAsType(source, R.id.turntable_shade_layout_one, "field 'tShadeLayoutOne'", LinearLayout.class);
    target.tShadeLayoutTwo = finder.findRequiredViewAsType(source, R.id.turntable_shade_layout_two, "field 'tShadeLayoutTwo'", LinearLayout.class);
    target.tShadeLayoutThree = finder.findRequiredViewAsType(source, R.id.turntable_shade_layout_three, "field 'tShadeLayoutThree'", LinearLayout.class);
    target.llCoinsLayout = finder.findRequiredViewAsType(source, R.id.ll_coins_layout, "field 'llCoinsLayout'", LinearLayout.class);
    target.tvWinCoinsCount = finder.findRequiredViewAsType(source, R.id.tv_win_coins_count, "field 'tvWinCoinsCount'", TextView.class);
    target.tvUserCoins = finder.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
    target.mTxtWinTips = finder.findRequiredViewAsType(source, R.id.win_tips, "field 'mTxtWinTips'", TextView.class);
    target.mWinLayout = finder.findRequiredViewAsType(source, R.id.win_layout, "field 'mWinLayout'", RelativeLayout.class);
    target.menuBetCountLayout = finder.findRequiredViewAsType(source, R.id.menu_bet_count_layout, "field 'menuBetCountLayout'", LinearLayout.class);
    target.menuBetItemLayout = finder.findRequiredViewAsType(source, R.id.menu_bet_item_layout, "field 'menuBetItemLayout'", LinearLayout.class);
    target.flBigWinBg = finder.findRequiredViewAsType(source, R.id.fl_big_win_bg, "field 'flBigWinBg'", FrameLayout.class);
    target.ivBigWinLight = finder.findRequiredViewAsType(source, R.id.iv_big_win_light, "field 'ivBigWinLight'", ImageView.class);
    // Uses the uncast lookup, so emiter receives the view as found, with no type conversion.
    target.emiter = finder.findRequiredView(source, R.id.emiter, "field 'emiter'");
    target.winDialog = finder.findRequiredViewAsType(source, R.id.win_dialog, "field 'winDialog'", RelativeLayout.class);
    target.winIcon = finder.findRequiredViewAsType(source, R.id.win_icon, "field 'winIcon'", SimpleDraweeView.class);
    target.tvCoinGain = finder.findRequiredViewAsType(source, R.id.tv_coin_gain, "field 'tvCoinGain'", TextView.class);
    target.tvBigWin = finder.findRequiredViewAsType(source, R.id.tv_big_win_coin, "field 'tvBigWin'", TextView.class);
    // The id and the field name differ here, so a layout change must touch
    // jetton_select_recyclerview, not chipListRecyclerview.
    target.chipListRecyclerview = finder.findRequiredViewAsType(source, R.id.jetton_select_recyclerview, "field 'chipListRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the check and every clear act on one instance.
    T target = this.target;
    // The last step below nulls this.target, so any second call to unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set; a field added to the constructor needs a matching
    // line here.
    target.startGame = null;
    target.ivTurntableAllAroundLamp = null;
    target.gameLayout = null;
    target.tLayoutOne = null;
    target.tLayoutTwo = null;
    target.tLayoutThree = null;
    target.tShadeLayoutOne = null;
    target.tShadeLayoutTwo = null;
    target.tShadeLayoutThree = null;
    target.llCoinsLayout = null;
    target.tvWinCoinsCount = null;
    target.tvUserCoins = null;
    target.mTxtWinTips = null;
    target.mWinLayout = null;
    target.menuBetCountLayout = null;
    target.menuBetItemLayout = null;
    target.flBigWinBg = null;
    target.ivBigWinLight = null;
    target.emiter = null;
    target.winDialog = null;
    target.winIcon = null;
    target.tvCoinGain = null;
    target.tvBigWin = null;
    target.chipListRecyclerview = null;

    // Done last, after all fields are cleared, so the guard above trips only once every binding is
    // released.
    this.target = null;
  }
}
