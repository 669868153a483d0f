/*
 * Fills the seat item view's widget fields from its layout for ButterKnife and clears them again.
 * The constructor looks up each id in the given source through the Finder and stores the typed
 * result directly on the target. unbind sets every one of those same fields back to null, so the
 * two lists must be kept in step whenever a widget is added or removed. The target's fields must
 * be reachable from this package for these assignments to compile.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.PapercardView;

public class BetGamePluginSeatItemViewBinding<T extends BetGamePluginSeatItemView> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  public BetGamePluginSeatItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: if the id is absent from the source or the view is not the
    // requested class, the Finder throws, and the quoted field description names the field in the
    // error, so a layout change fails at bind time rather than as a later null.
    target.nullSeatContent = finder.findRequiredViewAsType(source, R.id.null_seat_content, "field 'nullSeatContent'", RelativeLayout.class);
    target.seatAvatarImageView = finder.findRequiredViewAsType(source, R.id.seat_avatar_image_view, "field 'seatAvatarImageView'", SeatAvatarImageView.class);
    target.seatContent = finder.findRequiredViewAsType(source, R.id.seat_content, "field 'seatContent'", RelativeLayout.class);
    target.diceNormalLayout = finder.findRequiredViewAsType(source, R.id.dice_normal_layout, "field 'diceNormalLayout'", LinearLayout.class);
    target.diceDetailItem = finder.findRequiredViewAsType(source, R.id.dice_detail_item, "field 'diceDetailItem'", SeatItemDiceImageView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.betAllCoin = finder.findRequiredViewAsType(source, R.id.bet_all_coin, "field 'betAllCoin'", TextView.class);
    target.betting = finder.findRequiredViewAsType(source, R.id.betting, "field 'betting'", TextView.class);
    target.blackBetAllCoin = finder.findRequiredViewAsType(source, R.id.black_bet_all_coin, "field 'blackBetAllCoin'", TextView.class);
    target.blackJackPokerLayout = finder.findRequiredViewAsType(source, R.id.black_jack_poker_layout, "field 'blackJackPokerLayout'", RelativeLayout.class);
    target.pokerNormalLayout = finder.findRequiredViewAsType(source, R.id.poker_normal_layout, "field 'pokerNormalLayout'", PapercardView.class);
    target.or = finder.findRequiredViewAsType(source, R.id.or, "field 'or'", ImageView.class);
    target.secondNum = finder.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", NormalTypeFaceTextView.class);
    target.firstNum = finder.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", NormalTypeFaceTextView.class);
    target.nullSeatContentBackground = finder.findRequiredViewAsType(source, R.id.null_seat_content_background, "field 'nullSeatContentBackground'", SimpleDraweeView.class);
    target.nullSeatContentSeatIcon = finder.findRequiredViewAsType(source, R.id.null_seat_content_seat_icon, "field 'nullSeatContentSeatIcon'", SimpleDraweeView.class);
    // Fetched without a type, so the seatContentBackground field only needs to accept a plain
    // View.
    target.seatContentBackground = finder.findRequiredView(source, R.id.seat_content_background, "field 'seatContentBackground'");
    target.seatContentBorder = finder.findRequiredViewAsType(source, R.id.seat_content_border, "field 'seatContentBorder'", SimpleDraweeView.class);
    target.pokerNormalContent = finder.findRequiredViewAsType(source, R.id.poker_normal_content, "field 'pokerNormalContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or any call after the bindings were cleared, fails fast here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nullSeatContent = null;
    target.seatAvatarImageView = null;
    target.seatContent = null;
    target.diceNormalLayout = null;
    target.diceDetailItem = null;
    target.contentLayout = null;
    target.betAllCoin = null;
    target.betting = null;
    target.blackBetAllCoin = null;
    target.blackJackPokerLayout = null;
    target.pokerNormalLayout = null;
    target.or = null;
    target.secondNum = null;
    target.firstNum = null;
    target.nullSeatContentBackground = null;
    target.nullSeatContentSeatIcon = null;
    target.seatContentBackground = null;
    target.seatContentBorder = null;
    target.pokerNormalContent = null;

    // Clearing the target last releases the view from this binding and arms the check above.
    this.target = null;
  }
}
