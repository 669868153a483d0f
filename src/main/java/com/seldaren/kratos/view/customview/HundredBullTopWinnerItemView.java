/*
 * A single row of a top-winner list that shows a winner's name and winnings. Every constructor
 * inflates the row layout into this view and binds the two text fields, and bindWinner then fills
 * them from a HundredBullTopWinnerResponse.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HundredBullTopWinnerResponse;
import com.seldaren.kratos.util.DecimalUtils;

public class HundredBullTopWinnerItemView extends RelativeLayout {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    public HundredBullTopWinnerItemView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_top_winner_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullTopWinnerItemView(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_top_winner_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullTopWinnerItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_top_winner_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null response leaves the previous texts in place. The win string is parsed with
     * Long.valueOf before DecimalUtils.formatWanCapped formats it, so a null or non-numeric value
     * throws NumberFormatException.
     */
    public void bindWinner(HundredBullTopWinnerResponse topWinnerResponse, int position) {
        if (topWinnerResponse != null) {
            String name = topWinnerResponse.getName();
            String amount = topWinnerResponse.getWin();
            tvName.setText(name);
            tvAmount.setText(DecimalUtils.formatWanCapped(Long.valueOf(amount).longValue()));
        }
    }
}
