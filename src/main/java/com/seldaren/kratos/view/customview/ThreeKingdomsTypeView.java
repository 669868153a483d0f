/*
 * Shows one three-kingdoms betting area using the same large-item layout and view ids as the
 * ten-flight cell. bindResponse stores the seat, then picks the image, the divider visibility and
 * the self-bet colour from the response position. Callers reach the chip area, the gold text and
 * the bet-count labels through the getters and update them directly.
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
import com.seldaren.kratos.game.threekingdoms.ThreeKingdomsResponse;

public class ThreeKingdomsTypeView extends LinearLayout {
    /**
     * Holds 2 until bindResponse copies in its pos argument.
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

    public ThreeKingdomsTypeView(Context context) {
        super(context);
        initViews();
    }

    public ThreeKingdomsTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the ten-flight large layout, so the lookups below depend on that layout keeping
        // these ids. attachToRoot makes rootView this view.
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
     * seatId takes pos even when the position is outside 0 to 3; in that case no view is restyled.
     * Positions 0 and 1 get the large image, both dividers and red text. Position 2 gets the small
     * image, only the vertical divider and blue text. Position 3 is like 2 with both dividers
     * hidden.
     */
    public void bindResponse(ThreeKingdomsResponse tenFlightResponse, int pos) {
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
            typeImage.setImageResource(R.drawable.ten_flight_small);
            hLine.setVisibility(View.GONE);
            vLine.setVisibility(View.VISIBLE);
            userBetCountView.setTextColor(getResources().getColor(R.color.color_blue));
        } else if (tenFlightResponse.getPosition() == 3) {
            typeImage.setImageResource(R.drawable.ten_flight_small);
            hLine.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            userBetCountView.setTextColor(getResources().getColor(R.color.color_blue));
        }
    }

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
