/*
 * A list row showing a player's avatar, nickname and formatted coin result, with a win or loss
 * background picked by the sign of the coins. Each constructor inflates tyrant_record_item_view
 * and binds the fields. setItemData fills the row, and setMoneyBgVisible shows or removes the
 * money background and returns this, so the two calls can be chained.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TyrantTodayResponse;
import com.seldaren.kratos.util.DecimalUtils;

/**
 * Description: 牛爷列表的自定义View
 */

public class TyrantRecordItemView extends RelativeLayout {


    @BindView(R.id.tyrant_win_icon)
    SimpleDraweeView tyrantWinIcon;
    @BindView(R.id.tv_tyrant_name)
    NormalTypeFaceTextView tvTyrantName;
    @BindView(R.id.tv_win_money)
    NormalTypeFaceTextView tvWinMoney;
    @BindView(R.id.iv_money_bg)
    ImageView ivMoneyBg;
    @BindView(R.id.iv_icon_mine)
    ImageView ivIconMine;


    public TyrantRecordItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tyrant_record_item_view, this, true);
        ButterKnife.bind(this);
    }

    public TyrantRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tyrant_record_item_view, this, true);
        ButterKnife.bind(this);


    }

    public TyrantRecordItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tyrant_record_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The avatar is loaded straight from the given URI.
     */
    public void setItemData(TyrantTodayResponse itemData){

        tyrantWinIcon.setImageURI(itemData.getAvatar());
        // This branch only ever shows ivIconMine. When isMine() is false, the icon keeps whatever
        // visibility the layout or an earlier call gave it.
        if(itemData.isMine()){
            ivIconMine.setVisibility(VISIBLE);
        }
        tvTyrantName.setText(itemData.getNickName());
        tvWinMoney.setText(DecimalUtils.formatCountDown(itemData.getGameCoins()));


        // Zero counts as a win: values of zero or more get the win background, and negative values
        // get the loss background.
        if(Double.valueOf(itemData.getGameCoins())>=0){
            ivMoneyBg.setBackgroundResource(R.drawable.tyrant_dialog_win);
        }else {
            ivMoneyBg.setBackgroundResource(R.drawable.tyrant_dialog_lost);
        }
    }

    /**
     *
     * @param visible visible or not
     * @return {@link TyrantRecordItemView}
     */
    public TyrantRecordItemView setMoneyBgVisible(boolean visible){
        // With false the view is GONE rather than INVISIBLE, so it takes up no space.
        ivMoneyBg.setVisibility(visible?VISIBLE:GONE);
        return this;
    }

}
