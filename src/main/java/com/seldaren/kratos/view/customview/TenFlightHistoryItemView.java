/*
 * Draws one row of the round history with a win or fail icon for each of three betting areas,
 * taken from a BoutsResult. Every constructor inflates the same layout and then lets ButterKnife
 * fill the annotated fields. Because of that order, bindResult can only run after construction
 * finishes. Row index 0 also shows a label marking the latest record.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;

public class TenFlightHistoryItemView extends RelativeLayout{
    /**
     * Filled in by ButterKnife.bind from the id given; stays null if called before binding.
     */
    @BindView(R.id.iv_bet_tian)
    ImageView ivBetTian;

    @BindView(R.id.iv_bet_di)
    ImageView ivBetDi;

    @BindView(R.id.iv_bet_ren)
    ImageView ivBetRen;

    @BindView(R.id.tv_is_last_record)
    TextView tvLastRecord;
    public TenFlightHistoryItemView(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.hundred_bull_history_item, this, true);
        // Must come after inflate, because the bound ids only exist once the layout has been
        // attached to this view.
        ButterKnife.bind(this);
    }

    public TenFlightHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.hundred_bull_history_item, this, true);
        ButterKnife.bind(this);
    }

    public TenFlightHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.hundred_bull_history_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Each area counts as a win only when its string is exactly "1". Null, empty or any other
     * value shows the fail icon, so "0" and "2" both give a fail. A null result skips all three
     * icons and leaves whatever images they already had.
     */
    public void bindResult(HundredBullHistoryResponse.BoutsResult result, int pos){
        if (result != null) {
            String two = result.getTwo();// 天
            String three = result.getThree();// 地
            String four = result.getFour();// 人

            // The isEmpty check runs first, so a null value never reaches equals.
            if (!TextUtils.isEmpty(two) && two.equals("1")) {
                ivBetTian.setImageResource(R.drawable.live_hundred_bull_bet_win_icon);
            } else {
                ivBetTian.setImageResource(R.drawable.live_hundred_bull_bet_fail_icon);
            }

            if (!TextUtils.isEmpty(three) && three.equals("1")) {
                ivBetDi.setImageResource(R.drawable.live_hundred_bull_bet_win_icon);
            } else {
                ivBetDi.setImageResource(R.drawable.live_hundred_bull_bet_fail_icon);
            }

            if (!TextUtils.isEmpty(four) && four.equals("1")) {
                ivBetRen.setImageResource(R.drawable.live_hundred_bull_bet_win_icon);
            } else {
                ivBetRen.setImageResource(R.drawable.live_hundred_bull_bet_fail_icon);
            }
        }

        // Runs even when result is null, so the latest-record label still follows the row index.
        // For example, pos 0 shows it and pos 3 hides it.
        if(pos == 0){
            tvLastRecord.setVisibility(View.VISIBLE);
        }else{
            tvLastRecord.setVisibility(View.GONE);
        }
    }
}
