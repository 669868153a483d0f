/*
 * Result row for one participant: a rounded avatar, a coin amount drawn with a stroke colour, a
 * name, and two card-type images drawn through BullPokerUtil. Unlike the other views here, it
 * looks its children up with findViewById instead of ButterKnife, so all five fields are set once
 * initView returns from the constructor. setResult and setCardType are independent of each other
 * and can be called in either order.
 */
package com.seldaren.kratos.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.BullPokerUtil;
import com.seldaren.kratos.util.FrescoImageLoader;

public class GameResultItemView extends RelativeLayout {

    SimpleDraweeView avatarView;
    StrokeTextView coinsView;
    TextView nameView;

    private ImageView bullView;
    private ImageView bullBgView;

    public GameResultItemView(Context context) {
        super(context);
        initView(null, 0);
    }

    public GameResultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    @SuppressLint("NewApi")
    public GameResultItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }


    /**
     * Inflates game_result_item_view into this layout and only then looks up the children, which
     * must exist under the ids used in findViews.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_result_item_view, this, true);
        findViews();
    }

    private void findViews() {
        avatarView = (SimpleDraweeView) findViewById(R.id.game_result_item_avatar);
        coinsView = (StrokeTextView) findViewById(R.id.game_result_item_coins);
        nameView = (TextView) findViewById(R.id.game_result_item_name);
        bullBgView = (ImageView) findViewById(R.id.item_bull_bg);
        bullView = (ImageView) findViewById(R.id.item_bull);
    }

    public void setResult(String avatarUrl, int coins, String name) {
        FrescoImageLoader.loadRoundedAvatar(getContext(), avatarUrl, avatarView);
        coinsView.setText(String.valueOf(coins));
        // Zero gets the same yellow stroke as positive amounts: 0 and 150 are yellow, while -20
        // gets status_main_pink. String.valueOf keeps the minus sign in the text.
        if (coins >= 0) {
            coinsView.setStrokeViewColor(getResources().getColor(R.color.yellow));
        } else {
            coinsView.setStrokeViewColor(getResources().getColor(R.color.status_main_pink));
        }
        nameView.setText(name);
    }

    public void setCardType(int cardType){
        // Any value other than -2 makes both bull views visible and passes them to BullPokerUtil.
        // With -2 nothing changes, so the views keep whatever visibility they already had.
        if(cardType!= -2){
            bullView.setVisibility(VISIBLE);
            bullBgView.setVisibility(VISIBLE);
            BullPokerUtil.showCardType(cardType, bullBgView, bullView, false);
        }
    }
}
