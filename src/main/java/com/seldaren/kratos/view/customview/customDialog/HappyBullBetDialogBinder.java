/*
 * Binds seven views of a HappyBullBetDialog into its fields and clears them in unbind. Most are
 * project text view classes: one StrokedTextView and several NormalTypeFaceTextView. Each lookup
 * is required and checked against its class, so the layout must use those classes or subclasses of
 * them. As with the other binders, unbind nulls the fields, clears the target, and throws
 * IllegalStateException if called again.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.StrokedTextView;

public class HappyBullBetDialogBinder<T extends HappyBullBetDialog> implements Unbinder {
  protected T target;

  /**
   * The layout must already hold all seven ids, because a missing or mistyped view fails
   * construction here.
   */
  public HappyBullBetDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    // This check uses StrokedTextView, which is a different class from the StrokeTextView used in
    // GameResultCenterDialogBinder. The view in the layout must match this one.
    target.currentCoinBalance = finder.findRequiredViewAsType(source, R.id.current_coin_balance, "field 'currentCoinBalance'", StrokedTextView.class);
    target.coinBalance = finder.findRequiredViewAsType(source, R.id.coin_balance, "field 'coinBalance'", NormalTypeFaceTextView.class);
    target.betNormal = finder.findRequiredViewAsType(source, R.id.bet_normal, "field 'betNormal'", RelativeLayout.class);
    target.normalCoin = finder.findRequiredViewAsType(source, R.id.normal_coin, "field 'normalCoin'", NormalTypeFaceTextView.class);
    target.gameHeaderDes = finder.findRequiredViewAsType(source, R.id.game_header_des, "field 'gameHeaderDes'", NormalTypeFaceTextView.class);
    target.betButton = finder.findRequiredViewAsType(source, R.id.bet_button, "field 'betButton'", NormalTypeFaceTextView.class);
    // gameSettingCancel is checked only as a plain TextView, unlike the other text fields here.
    target.gameSettingCancel = finder.findRequiredViewAsType(source, R.id.game_setting_cancel, "field 'gameSettingCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard rejects a second unbind, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentCoinBalance = null;
    target.coinBalance = null;
    target.betNormal = null;
    target.normalCoin = null;
    target.gameHeaderDes = null;
    target.betButton = null;
    target.gameSettingCancel = null;

    this.target = null;
  }
}
