/*
 * Binds the nine views of a HundredBullSeatItemView by id: three RelativeLayouts for the seat
 * base, background and chip container, a PapercardView for the cards, two StrokedTextView bet
 * counters, one StrokeTextView, and the baker-point LinearLayout with its ImageView. unbind nulls
 * all nine and drops the target.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.PapercardView;

public class SeatItemBinder<T extends HundredBullSeatItemView> implements Unbinder {
  protected T target;

  public SeatItemBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.rlSeatBaseLayout = finder.findRequiredViewAsType(source, R.id.rl_seat_base_layout, "field 'rlSeatBaseLayout'", RelativeLayout.class);
    target.seatBackgroundLayout = finder.findRequiredViewAsType(source, R.id.seat_background_layout, "field 'seatBackgroundLayout'", RelativeLayout.class);
    target.chipContainer = finder.findRequiredViewAsType(source, R.id.chip_container, "field 'chipContainer'", RelativeLayout.class);
    target.playerCardView = finder.findRequiredViewAsType(source, R.id.card_position_player, "field 'playerCardView'", PapercardView.class);
    // currUserBetCountView and currTotalBetCountView use StrokedTextView while stvGoldComeUp uses
    // StrokeTextView; each lookup checks its own class, so the layout must use the matching one.
    target.currUserBetCountView = finder.findRequiredViewAsType(source, R.id.tv_self_bet, "field 'currUserBetCountView'", StrokedTextView.class);
    target.currTotalBetCountView = finder.findRequiredViewAsType(source, R.id.tv_total_bet, "field 'currTotalBetCountView'", StrokedTextView.class);
    target.stvGoldComeUp = finder.findRequiredViewAsType(source, R.id.stv_gold_come_up, "field 'stvGoldComeUp'", StrokeTextView.class);
    target.currBakerPointLayout = finder.findRequiredViewAsType(source, R.id.ll_baker_point_layout, "field 'currBakerPointLayout'", LinearLayout.class);
    target.currBakerPoint = finder.findRequiredViewAsType(source, R.id.iv_baker_point, "field 'currBakerPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSeatBaseLayout = null;
    target.seatBackgroundLayout = null;
    target.chipContainer = null;
    target.playerCardView = null;
    target.currUserBetCountView = null;
    target.currTotalBetCountView = null;
    target.stvGoldComeUp = null;
    target.currBakerPointLayout = null;
    target.currBakerPoint = null;

    this.target = null;
  }
}
