/*
 * Shows one of four three-kingdoms betting cells, bound through ButterKnife after the layout is
 * inflated. bindResponse picks the background, the type image, the side arrow and the text colours
 * from the response position. It also derives the seat id from that position. Callers then use the
 * getters to place chips and update bet counts, the gold text and the win marker.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.game.threekingdoms.ThreeKingdomsResponse;

public class ThreeKingdomsItemView extends LinearLayout {
    @BindView(R.id.ll_type_item) LinearLayout mTypeItem;
    @BindView(R.id.iv_type) ImageView mIvType;
    @BindView(R.id.iv_down_left) ImageView mIvDownLeft;
    @BindView(R.id.iv_down_rigth) ImageView mIvDownRigth;
    @BindView(R.id.item_chip_container) RelativeLayout mChipContainer;
    @BindView(R.id.rl_chip_type_layout) RelativeLayout mCoinTypeLayout;
    @BindView(R.id.stv_gold_come_up) StrokeTextView mStvComeUp;
    @BindView(R.id.tv_total_bet) TextView mTvTotalBet;
    @BindView(R.id.tv_self_bet) TextView mTvSelfBet;
    @BindView(R.id.vline) View mVLine;
    @BindView(R.id.iv_win) ImageView mivWin;
    /**
     * Stays 2 until bindResponse sees a position from 0 to 3. The mapping is 0 to 0, 1 to 2, 2 to
     * 1 and 3 to 3; for example, a response at position 2 gives seat 1.
     */
    private int seatId = 2;

    public ThreeKingdomsItemView(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.three_kingdoms_item, this, true);
        ButterKnife.bind(this);
    }

    public ThreeKingdomsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.three_kingdoms_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Even positions (0, 2) take the left-up background, the win-type image, the down-left arrow
     * and red self-bet text. Odd positions (1, 3) take the right-up background, the loss-type
     * image, the down-right arrow and blue text. The vertical line is hidden and the total is
     * black in all four. Any other position changes nothing, including seatId.
     */
    public void bindResponse(ThreeKingdomsResponse tenFlightResponse, int pos) {
        if (tenFlightResponse.getPosition() == 0) {
            mTypeItem.setBackgroundResource(R.drawable.three_kingdoms_left_up);
            mVLine.setVisibility(View.GONE);
            mIvType.setImageResource(R.drawable.three_kingdoms_sheng); // 胜
            mIvDownLeft.setVisibility(View.VISIBLE);
            mIvDownRigth.setVisibility(View.GONE);
            mTvSelfBet.setTextColor(getResources().getColor(R.color.red));
            mTvTotalBet.setTextColor(getResources().getColor(R.color.black));
            // The seat id comes from the position through a fixed mapping, not in order. Positions
            // 1 and 2 swap seats.
            seatId = 0;
        } else if (tenFlightResponse.getPosition() == 1) {
            mTypeItem.setBackgroundResource(R.drawable.three_kingdoms_rigth_up);
            mVLine.setVisibility(View.GONE);
            mIvType.setImageResource(R.drawable.three_kingdoms_fu); //负
            mIvDownLeft.setVisibility(View.GONE);
            mIvDownRigth.setVisibility(View.VISIBLE);
            seatId = 2;
            mTvSelfBet.setTextColor(getResources().getColor(R.color.color_blue));
            mTvTotalBet.setTextColor(getResources().getColor(R.color.black));
        } else if (tenFlightResponse.getPosition() == 2) {
            mTypeItem.setBackgroundResource(R.drawable.three_kingdoms_left_up);
            mVLine.setVisibility(View.GONE);
            mIvType.setImageResource(R.drawable.three_kingdoms_sheng); // 胜
            mIvDownLeft.setVisibility(View.VISIBLE);
            mIvDownRigth.setVisibility(View.GONE);
            seatId = 1;
            mTvSelfBet.setTextColor(getResources().getColor(R.color.red));
            mTvTotalBet.setTextColor(getResources().getColor(R.color.black));
        } else if (tenFlightResponse.getPosition() == 3) {
            mTypeItem.setBackgroundResource(R.drawable.three_kingdoms_rigth_up);
            mVLine.setVisibility(View.GONE);
            mIvType.setImageResource(R.drawable.three_kingdoms_fu); // 负
            mIvDownLeft.setVisibility(View.GONE);
            mIvDownRigth.setVisibility(View.VISIBLE);
            seatId = 3;
            mTvSelfBet.setTextColor(getResources().getColor(R.color.color_blue));
            mTvTotalBet.setTextColor(getResources().getColor(R.color.black));
        }
    }

    public int getSeatId() {
        return seatId;
    }

    /**
     * The self-bet label, whose colour bindResponse sets per side; callers set its text.
     */
    public TextView getCurrUserBetCountView() {
        return mTvSelfBet;
    }

    public TextView getCurrTotalBetCountView() {
        return mTvTotalBet;
    }

    public ImageView getType(){
        return mIvType;
    }


    public StrokeTextView getstvGoldComeUpView() {
        return mStvComeUp;
    }

    public RelativeLayout getChipContainer() {
        return mChipContainer;
    }

    public RelativeLayout getCoinTypeLayout() {
        return mCoinTypeLayout;
    }

    /**
     * Win marker view; this class never changes its visibility, so callers control it.
     */
    public ImageView getWin(){
        return mivWin;
    }
}
