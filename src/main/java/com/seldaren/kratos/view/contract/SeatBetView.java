/*
 * Contract for one seat's betting area: its seat id, total and own bet labels, chip container and
 * card view.
 */
package com.seldaren.kratos.view.contract;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.view.animation.game.PapercardView;

public interface SeatBetView {
    int getSeatId();

    TextView getCurrTotalBetCountView();

    RelativeLayout getChipContainer();

    PapercardView getPlayerCardView();

    TextView getCurrUserBetCountView();
}
