/*
 * Draws one history row for the three-kingdoms game, with a win or fail icon for each of two
 * betting areas. Each constructor inflates the row layout and then binds the annotated fields
 * through ButterKnife, so bindResult only works after construction. Row index 0 also shows the
 * latest-record label.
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

public class ThreeKingdomsHistoryItemView extends RelativeLayout {
    @BindView(R.id.iv_bet_tian)
    ImageView ivBetTian;

    @BindView(R.id.iv_bet_di)
    ImageView ivBetDi;

    @BindView(R.id.tv_is_last_record)
    TextView tvLastRecord;

    public ThreeKingdomsHistoryItemView(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.three_kingdoms_history_item, this, true);
        ButterKnife.bind(this);
    }

    public ThreeKingdomsHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.three_kingdoms_history_item, this, true);
        ButterKnife.bind(this);
    }

    public ThreeKingdomsHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.three_kingdoms_history_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Reads only the second and third result strings; any other result fields are ignored here.
     * Only the exact string "1" counts as a win. A null result leaves both icons unchanged.
     */
    public void bindResult(HundredBullHistoryResponse.BoutsResult result, int pos){
        if (result != null) {
            String two = result.getTwo();
            String three = result.getThree();

            // isEmpty is checked first, so a null string falls to the fail icon instead of calling
            // equals.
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

        }

        // Applied regardless of result, so for example pos 0 shows the label even when result is
        // null.
        if(pos == 0){
            tvLastRecord.setVisibility(View.VISIBLE);
        }else{
            tvLastRecord.setVisibility(View.GONE);
        }
    }
}
