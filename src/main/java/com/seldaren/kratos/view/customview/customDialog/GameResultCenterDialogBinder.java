/*
 * Binds seventeen views of a GameResultCenterDialog into its fields and clears them again in
 * unbind. The bindings mix platform views with a Fresco SimpleDraweeView and two project text view
 * classes, and each lookup is checked against its class. The binder follows the same single-use
 * lifecycle as the other binders here: it is set at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.StrokeTextView;

/**
 * target holds the dialog from construction until unbind sets it back to null.
 */
public class GameResultCenterDialogBinder<T extends GameResultCenterDialog> implements Unbinder {
  protected T target;

  /**
   * Every id here is required, so the dialog's layout must contain all seventeen of them when this
   * runs. Otherwise construction fails at the first missing view.
   */
  public GameResultCenterDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.game_result_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
    // findRequiredView does no class check and returns a plain View, so imgWinOrLose can be any
    // view type in the layout.
    target.imgWinOrLose = finder.findRequiredView(source, R.id.game_result_win_or_lose, "field 'imgWinOrLose'");
    target.tvCoins = finder.findRequiredViewAsType(source, R.id.game_result_coins, "field 'tvCoins'", StrokeTextView.class);
    target.vgWinText = finder.findRequiredViewAsType(source, R.id.game_result_win, "field 'vgWinText'", ViewGroup.class);
    target.vgWinContent = finder.findRequiredViewAsType(source, R.id.game_result_win_content, "field 'vgWinContent'", LinearLayout.class);
    target.vgLoseText = finder.findRequiredViewAsType(source, R.id.game_result_lose_text, "field 'vgLoseText'", ViewGroup.class);
    target.vgLoseContent = finder.findRequiredViewAsType(source, R.id.game_result_lose_content, "field 'vgLoseContent'", LinearLayout.class);
    target.tvConfirm = finder.findRequiredViewAsType(source, R.id.game_result_confirm, "field 'tvConfirm'", TextView.class);
    // The same content_layout id is bound in HandselCenterDialogBinder, but each lookup searches
    // only its own source, so the two do not collide.
    target.content = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content'", ViewGroup.class);
    // The check uses the project's NormalTypeFaceTextView, so a plain TextView with this id would
    // fail binding.
    target.gameResultWinOrLoseContent = finder.findRequiredViewAsType(source, R.id.game_result_win_or_lose_content, "field 'gameResultWinOrLoseContent'", NormalTypeFaceTextView.class);
    target.rewordContent = finder.findRequiredViewAsType(source, R.id.reward_content, "field 'rewordContent'", LinearLayout.class);
    target.recyclerGift = finder.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
    target.giftContent = finder.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", LinearLayout.class);
    target.splitLinear = finder.findRequiredViewAsType(source, R.id.split_linear, "field 'splitLinear'", LinearLayout.class);
    target.iconSplit = finder.findRequiredViewAsType(source, R.id.icon_split, "field 'iconSplit'", TextView.class);
    target.gameResultBullBg = finder.findRequiredViewAsType(source, R.id.game_result_bull_bg, "field 'gameResultBullBg'", ImageView.class);
    target.gameResultBull = finder.findRequiredViewAsType(source, R.id.game_result_bull, "field 'gameResultBull'", ImageView.class);
  }

  /**
   * This nulls all seventeen fields, so dialog code must not touch these views after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.imgWinOrLose = null;
    target.tvCoins = null;
    target.vgWinText = null;
    target.vgWinContent = null;
    target.vgLoseText = null;
    target.vgLoseContent = null;
    target.tvConfirm = null;
    target.content = null;
    target.gameResultWinOrLoseContent = null;
    target.rewordContent = null;
    target.recyclerGift = null;
    target.giftContent = null;
    target.splitLinear = null;
    target.iconSplit = null;
    target.gameResultBullBg = null;
    target.gameResultBull = null;

    this.target = null;
  }
}
