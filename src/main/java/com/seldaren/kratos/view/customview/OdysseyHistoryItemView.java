/*
 * One row of a results history. Each constructor inflates the row layout into this view and binds
 * three result icons and a label through ButterKnife. showBoutResult then paints each icon as a
 * win or a fail and shows the label only on the first row.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.OdysseyHistoryResponse;

public class OdysseyHistoryItemView extends RelativeLayout {

    @BindView(R.id.iv_bet_tian)
    ImageView ivBetTian;
    @BindView(R.id.iv_bet_di)
    ImageView ivBetDi;
    @BindView(R.id.iv_bet_ren)
    ImageView ivBetRen;
    @BindView(R.id.tv_is_last_record)
    TextView tvLastRecord;


    /**
     * Each constructor inflates odyssey_history_item with attachToRoot true, so its views become
     * children of this RelativeLayout, then binds the annotated fields; binding first would find
     * none of the ids.
     */
    public OdysseyHistoryItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.odyssey_history_item, this, true);
        ButterKnife.bind(this);
    }

    public OdysseyHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.odyssey_history_item, this, true);
        ButterKnife.bind(this);
    }

    public OdysseyHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.odyssey_history_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Maps getTwo, getThree and getFour onto the tian, di and ren icons, in that order. A null
     * boutsResult leaves the icons as they were but still updates the label from position.
     */
    public void showBoutResult(OdysseyHistoryResponse.BoutsResult boutsResult, int position) {
        if (boutsResult != null) {
            String tian = boutsResult.getTwo();
            String di = boutsResult.getThree();
            String ren = boutsResult.getFour();
            // Only the exact string "1" counts as a win; null, empty or any other value such as
            // "0" shows the fail icon, and the isEmpty test keeps null from reaching equals.
            if (!TextUtils.isEmpty(tian) && tian.equals("1")) {
                ivBetTian.setImageResource(R.drawable.live_odyssey_bet_win_icon);
            } else {
                ivBetTian.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
            }
            if (!TextUtils.isEmpty(di) && di.equals("1")) {
                ivBetDi.setImageResource(R.drawable.live_odyssey_bet_win_icon);
            } else {
                ivBetDi.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
            }
            if (!TextUtils.isEmpty(ren) && ren.equals("1")) {
                ivBetRen.setImageResource(R.drawable.live_odyssey_bet_win_icon);
            } else {
                ivBetRen.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
            }
        }

        // Position 0 shows the last-record label and any other position hides it with GONE; both
        // branches set visibility, so a reused row never keeps a stale label.
        if (position == 0) {
            tvLastRecord.setVisibility(VISIBLE);
        } else {
            tvLastRecord.setVisibility(GONE);
        }
    }
}
