/*
 * Shows one round of a history list. setBoutResult marks each of three bet areas with a win or
 * fail icon, taken from the round's two, three and four fields, and shows the last-record label
 * only for position 0. setLineVisible and highlightLastRecord return the view, so callers can
 * chain them after binding. Every constructor inflates the same layout into this view and binds
 * the fields, which must happen before any setter runs.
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

public class HundredBullHistoryItemView extends RelativeLayout {

    @BindView(R.id.tv_is_last_record)
    TextView tvLastRecord;

    @BindView(R.id.iv_bet_tian)
    ImageView ivBetTian;

    @BindView(R.id.iv_bet_di)
    ImageView ivBetDi;

    @BindView(R.id.iv_bet_ren)
    ImageView ivBetRen;

    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.line2)
    View line2;

    /**
     * Inflating with attachToRoot true adds the layout's children directly under this
     * RelativeLayout. ButterKnife.bind must come after it, because the bound fields are found
     * among those children.
     */
    public HundredBullHistoryItemView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_history_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullHistoryItemView(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_history_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullHistoryItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_history_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null result leaves the three icons as they were but still updates the label, so a reused
     * row keeps its old icons in that case.
     */
    public void setBoutResult(HundredBullHistoryResponse.BoutsResult result,int position){
        if(result!=null){
            String two = result.getTwo();
            String three = result.getThree();
            String four = result.getFour();
            // Only the exact string "1" counts as a win. Null, empty or any other value, such as
            // "0", shows the fail icon.
            if(!TextUtils.isEmpty(two)&&two.equals("1")){
                ivBetTian.setImageResource(R.drawable.live_odyssey_bet_win_icon);
            }else{
                ivBetTian.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
            }

            if(!TextUtils.isEmpty(three)&&three.equals("1")){
                ivBetDi.setImageResource(R.drawable.live_odyssey_bet_win_icon);
            }else{
                ivBetDi.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
            }

            if(!TextUtils.isEmpty(four)&&four.equals("1")){
                ivBetRen.setImageResource(R.drawable.live_odyssey_bet_win_icon);
            }else{
                ivBetRen.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
            }
        }

        // Position 0 is the only row that shows the last-record label. Every other row hides it
        // with GONE, so the label takes no space there.
        if(position==0){
            tvLastRecord.setVisibility(VISIBLE);
        }else{
            tvLastRecord.setVisibility(GONE);
        }
    }

    /**
     * Both divider lines are shown or removed together. Returning this lets a caller chain
     * highlightLastRecord onto the same call.
     */
    public HundredBullHistoryItemView setLineVisible(boolean isVisible) {
        if(isVisible) {
            line1.setVisibility(VISIBLE);
            line2.setVisibility(VISIBLE);
        }else{
            line1.setVisibility(GONE);
            line2.setVisibility(GONE);
        }
        return this;
    }

    public HundredBullHistoryItemView highlightLastRecord() {
        tvLastRecord.setTextColor(getResources().getColor(R.color.color_956c00));
        return this;
    }
}
