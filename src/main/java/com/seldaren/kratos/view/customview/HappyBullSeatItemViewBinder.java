/*
 * Binds seventeen child views of a HappyBullSeatItemView by id under source into the view's
 * fields, and nulls them all in unbind. Binding runs top to bottom in the constructor, and the
 * first missing id or class mismatch throws and leaves the rest unset. The seat layout must
 * therefore carry every id listed, including the PapercardView from the animation package and the
 * SeatAvatarImageView. unbind may be called only once per binder.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.PapercardView;

public class HappyBullSeatItemViewBinder<T extends HappyBullSeatItemView> implements Unbinder {
  protected T target;

  public HappyBullSeatItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Both the empty-seat and the occupied-seat content are bound here; the binder only stores
    // references and does not choose which one is shown.
    target.nullSeatContent = finder.findRequiredViewAsType(source, R.id.null_seat_content, "field 'nullSeatContent'", RelativeLayout.class);
    target.seatAvatarImageView = finder.findRequiredViewAsType(source, R.id.seat_avatar_image_view, "field 'seatAvatarImageView'", SeatAvatarImageView.class);
    target.seatContent = finder.findRequiredViewAsType(source, R.id.seat_content, "field 'seatContent'", RelativeLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.betAllCoin = finder.findRequiredViewAsType(source, R.id.bet_all_coin, "field 'betAllCoin'", TextView.class);
    target.betting = finder.findRequiredViewAsType(source, R.id.betting, "field 'betting'", TextView.class);
    target.blackBetAllCoin = finder.findRequiredViewAsType(source, R.id.black_bet_all_coin, "field 'blackBetAllCoin'", TextView.class);
    target.pokerNormalLayout = finder.findRequiredViewAsType(source, R.id.poker_normal_layout, "field 'pokerNormalLayout'", PapercardView.class);
    // secondNum is bound before firstNum; the order carries no dependency because each lookup is
    // independent of the others.
    target.secondNum = finder.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", ImageView.class);
    target.firstNum = finder.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", ImageView.class);
    target.nullSeatContentBackground = finder.findRequiredViewAsType(source, R.id.null_seat_content_background, "field 'nullSeatContentBackground'", SimpleDraweeView.class);
    target.nullSeatContentSeatIcon = finder.findRequiredViewAsType(source, R.id.null_seat_content_seat_icon, "field 'nullSeatContentSeatIcon'", SimpleDraweeView.class);
    // seatContentBackground is stored as a plain View with no class check, unlike its neighbours.
    target.seatContentBackground = finder.findRequiredView(source, R.id.seat_content_background, "field 'seatContentBackground'");
    target.seatContentBorder = finder.findRequiredViewAsType(source, R.id.seat_content_border, "field 'seatContentBorder'", SimpleDraweeView.class);
    target.pokerNormalContent = finder.findRequiredViewAsType(source, R.id.poker_normal_content, "field 'pokerNormalContent'", RelativeLayout.class);
    target.bullPokerBg = finder.findRequiredViewAsType(source, R.id.bull_poker_bg, "field 'bullPokerBg'", ImageView.class);
    // bullPokerView comes from the id bull_poker_iv, whose name differs from the field, so
    // searching the layout by field name alone will not find it.
    target.bullPokerView = finder.findRequiredViewAsType(source, R.id.bull_poker_iv, "field 'bullPokerView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nullSeatContent = null;
    target.seatAvatarImageView = null;
    target.seatContent = null;
    target.contentLayout = null;
    target.betAllCoin = null;
    target.betting = null;
    target.blackBetAllCoin = null;
    target.pokerNormalLayout = null;
    target.secondNum = null;
    target.firstNum = null;
    target.nullSeatContentBackground = null;
    target.nullSeatContentSeatIcon = null;
    target.seatContentBackground = null;
    target.seatContentBorder = null;
    target.pokerNormalContent = null;
    target.bullPokerBg = null;
    target.bullPokerView = null;

    // Cleared after every field, so a repeated unbind fails at the null check instead of running
    // twice.
    this.target = null;
  }
}
