/*
 * One betting seat tile. Its constructors inflate odyssey_item and bind the seat image, the ratio
 * image, the two count labels and the chip containers, and getters hand most of these out so other
 * code can update counts and place chips. setOdysseyByPosition picks the seat's character art from
 * the response's position and records seatId. setContentAfter later swaps in the yellow artwork
 * for whichever seat id the caller passes and turns the ratio image yellow.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.game.odyssey.OdysseyResponse;

public class OdysseyItemView extends LinearLayout {

    /**
     * Seat index 0, 1 or 2, written only by setOdysseyByPosition; starts at 0 and keeps its
     * previous value when the response position is anything else.
     */
    private int seatId = 0;
    @BindView(R.id.iv_odyssey)
    ImageView ivOdyssey;
    @BindView(R.id.iv_bet_ratio)
    ImageView ivBetRatio;
    @BindView(R.id.tv_self_bet)
    TextView CurrUserBetCountView;
    @BindView(R.id.tv_total_bet)
    TextView CurrTotalBetCountView;
    @BindView(R.id.ll_type_item)
    LinearLayout llTypeItem;
    @BindView(R.id.item_chip_container)
    RelativeLayout ChipContainer;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.item_chip_container2)
    RelativeLayout ChipContainer2;
    @BindView(R.id.iv_odyssey_bg)
    ImageView ivOdysseyBg;

    public int getSeatId() {
        return seatId;
    }

    public TextView getCurrUserBetCountView() {
        return CurrUserBetCountView;
    }

    public TextView getCurrTotalBetCountView() {
        return CurrTotalBetCountView;
    }

    public LinearLayout getLlTypeItem() {
        return llTypeItem;
    }

    public RelativeLayout getChipContainer() {
        return ChipContainer;
    }

    /**
     * Both constructors inflate odyssey_item into this LinearLayout before binding, since bind
     * resolves the fields from those inflated children.
     */
    public OdysseyItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.odyssey_item, this, true);
        ButterKnife.bind(this);
    }

    public OdysseyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.odyssey_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Chooses the art from odysseyResponse.getPosition(), so the response must be non-null.
     * Position 0, 1 or 2 sets the matching seatId, icon and background; any other position leaves
     * all three unchanged.
     */
    public void setOdysseyByPosition(OdysseyResponse odysseyResponse, int position){
        if (odysseyResponse.getPosition() == 0) {
            seatId = 0;
            ivOdyssey.setImageResource(R.drawable.odyssey_zixia);
            ivOdysseyBg.setImageResource(R.drawable.image_zixia);
        } else if (odysseyResponse.getPosition() == 1) {
            seatId = 1;
            ivOdyssey.setImageResource(R.drawable.odyssey_zhizunbao);
            ivOdysseyBg.setImageResource(R.drawable.image_zhizunbao);
        } else if (odysseyResponse.getPosition() == 2) {
            seatId = 2;
            ivOdyssey.setImageResource(R.drawable.odyssey_baijingjing);
            ivOdysseyBg.setImageResource(R.drawable.image_baijingjing);
        }
    }

    /**
     * Reads the seatId parameter, not the field, so the caller decides which seat's yellow icon to
     * show; for an id outside 0 to 2 only the ratio image changes.
     */
    public void setContentAfter(int seatId){
        if (seatId ==0){
            ivOdyssey.setImageResource(R.drawable.odyssey_zixia_yellow);
        }else if (seatId ==1){
            ivOdyssey.setImageResource(R.drawable.odyssey_zhizunbao_yellow);
        }else if (seatId ==2){
            ivOdyssey.setImageResource(R.drawable.odyssey_baijingjing_yellow);
        }
        ivBetRatio.setImageResource(R.drawable.odyssey_win_ratio_yellow);
    }

    public ImageView getIvOdyssey() {
        return ivOdyssey;
    }

    public RelativeLayout getChipContainer2() {
        return ChipContainer2;
    }

    public RelativeLayout getRlContainer() {
        return rlContainer;
    }
}
