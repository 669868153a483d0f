/*
 * Shows one row of the banker list: a sequence label, the user's name and their coin balance. Each
 * constructor inflates the same layout and binds its views with ButterKnife. bindBankerItem treats
 * position 0 as the current banker, with a theme color and a fixed label, and gives every other
 * row white text and its position number.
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
import com.seldaren.kratos.data.api.response.HundredBullBankerResponse;
import com.seldaren.kratos.util.DecimalUtils;

public class HundredBullBankerItemView extends RelativeLayout {

    @BindView(R.id.tv_banker_sequence)
    TextView tvBankerSequence;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;

    public HundredBullBankerItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_banker_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullBankerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_banker_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullBankerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_banker_item, this, true);
        ButterKnife.bind(this);
    }

    public void bindBankerItem(HundredBullBankerResponse bankerResponse, int position){
        // A null response leaves all three views as they were from any previous binding.
        if (bankerResponse != null){
            // All three text colors are set in both branches because the row may be reused;
            // without the white reset, a recycled first row would keep the theme color.
            if (position == 0){
                tvBankerSequence.setTextColor(getResources().getColor(R.color.color_theme_765));
                tvUserName.setTextColor(getResources().getColor(R.color.color_theme_765));
                tvUserBalance.setTextColor(getResources().getColor(R.color.color_theme_765));
                tvBankerSequence.setText("庄");
            }else {
                tvBankerSequence.setTextColor(getResources().getColor(R.color.white));
                tvUserName.setTextColor(getResources().getColor(R.color.white));
                tvUserBalance.setTextColor(getResources().getColor(R.color.white));
                // Queue rows show their list position directly, so position 3 shows "3" and
                // position 0 never shows a number.
                tvBankerSequence.setText(String.valueOf(position));
            }
            tvUserName.setText(bankerResponse.getName());
            long coin = bankerResponse.getCoin();
            // The balance is a long and is formatted with formatCountDown, not the formatCount
            // used in the history rows.
            tvUserBalance.setText(DecimalUtils.formatCountDown(coin));
        }
    }

}
