/*
 * Shows one betting area of the ten-flight table. It inflates a shared large-item layout, caches
 * its child views, and restyles them from a response's position. Callers first call bindResponse
 * to set the seat and the look. They then use the getters to reach the chip container, the gold
 * animation text and the bet-count labels, and update those directly. seatId is the only state
 * that bindResponse changes apart from view properties.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.game.tenflight.TenFlightResponse;

public class TenFightTypeView extends LinearLayout {
    /**
     * Default seat until bindResponse runs; after that it holds whatever pos was passed, whatever
     * the position.
     */
    private int seatId = 2;
    private View rootView;
    private ImageView typeImage;
    private RelativeLayout chipContainer;

    private RelativeLayout coinTypeLayout;
    private StrokeTextView goldComeUpView;

    private TextView totalBetCountView;
    private TextView userBetCountView;
    private View hLine;
    private View vLine;

    public TenFightTypeView(Context context) {
        super(context);
        initViews();
    }

    public TenFightTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so rootView is this view and the findViewById lookups below search
        // the newly attached children.
        rootView = layoutInflater.inflate(R.layout.ten_flight_item_large, this, true);
        typeImage = (ImageView) rootView.findViewById(R.id.ten_flight_type);
        chipContainer = (RelativeLayout) rootView.findViewById(R.id.item_chip_container);
        coinTypeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_chip_type_layout);
        goldComeUpView = (StrokeTextView) rootView.findViewById(R.id.stv_gold_come_up);

        totalBetCountView = (TextView) rootView.findViewById(R.id.tv_total_bet);
        userBetCountView = (TextView) rootView.findViewById(R.id.tv_self_bet);

        hLine = rootView.findViewById(R.id.hline);
        vLine = rootView.findViewById(R.id.vline);
    }

    /**
     * Records pos as the seat id before any check, so a position outside 0 to 5 still updates
     * seatId but leaves the image, lines and colour as they were. Positions 0 to 2 use the large
     * image and red self-bet text. Positions 3 to 5 use the small image and blue text.
     */
    public void bindResponse(TenFlightResponse tenFlightResponse, int pos) {
        seatId = pos;
        if (tenFlightResponse.getPosition() == 0) {
            typeImage.setImageResource(R.drawable.ten_flight_large);
            hLine.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            userBetCountView.setTextColor(getResources().getColor(R.color.red));
        } else if (tenFlightResponse.getPosition() == 1) {
            typeImage.setImageResource(R.drawable.ten_flight_large);
            hLine.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            userBetCountView.setTextColor(getResources().getColor(R.color.red));
        } else if (tenFlightResponse.getPosition() == 2) {
            typeImage.setImageResource(R.drawable.ten_flight_large);
            // Position 2 keeps only the horizontal divider. Positions 3 and 4 keep only the
            // vertical one, and 5 hides both. 0 and 1 show both, so each cell draws just the edges
            // it needs in the grid.
            vLine.setVisibility(View.GONE);
            hLine.setVisibility(View.VISIBLE);
            userBetCountView.setTextColor(getResources().getColor(R.color.red));
        } else if (tenFlightResponse.getPosition() == 3) {
            typeImage.setImageResource(R.drawable.ten_flight_small);
            vLine.setVisibility(View.VISIBLE);
            hLine.setVisibility(View.GONE);
            userBetCountView.setTextColor(getResources().getColor(R.color.color_blue));
        } else if (tenFlightResponse.getPosition() == 4) {
            typeImage.setImageResource(R.drawable.ten_flight_small);
            hLine.setVisibility(View.GONE);
            vLine.setVisibility(View.VISIBLE);
            userBetCountView.setTextColor(getResources().getColor(R.color.color_blue));
        } else if (tenFlightResponse.getPosition() == 5) {
            typeImage.setImageResource(R.drawable.ten_flight_small);
            hLine.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            userBetCountView.setTextColor(getResources().getColor(R.color.color_blue));
        }
    }

    /**
     * Returned so callers can add chip views into this area; this class never fills it itself.
     */
    public RelativeLayout getChipContainer() {
        return chipContainer;
    }

    public StrokeTextView getstvGoldComeUpView() {
        return goldComeUpView;
    }

    public RelativeLayout getCoinTypeLayout() {
        return coinTypeLayout;
    }

    public TextView getCurrTotalBetCountView() {
        return totalBetCountView;
    }

    public TextView getCurrUserBetCountView() {
        return userBetCountView;
    }

    public int getSeatId() {
        return seatId;
    }
}
