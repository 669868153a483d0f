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
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.PapercardView;

/** TODO-DOC */
public class BetGamePluginSeatItemView extends RelativeLayout {
    @BindView(R.id.null_seat_content) RelativeLayout nullSeatContent;
    @BindView(R.id.seat_avatar_image_view) SeatAvatarImageView seatAvatarImageView;
    @BindView(R.id.seat_content) RelativeLayout seatContent;
    @BindView(R.id.dice_normal_layout) LinearLayout diceNormalLayout;
    @BindView(R.id.dice_detail_item) SeatItemDiceImageView diceDetailItem;
    @BindView(R.id.content_layout) RelativeLayout contentLayout;
    @BindView(R.id.bet_all_coin) TextView betAllCoin;
    @BindView(R.id.betting) TextView betting;
    @BindView(R.id.black_bet_all_coin) TextView blackBetAllCoin;
    @BindView(R.id.black_jack_poker_layout) RelativeLayout blackJackPokerLayout;
    @BindView(R.id.poker_normal_layout) PapercardView pokerNormalLayout;
    @BindView(R.id.or) ImageView or;
    @BindView(R.id.second_num) NormalTypeFaceTextView secondNum;
    @BindView(R.id.first_num) NormalTypeFaceTextView firstNum;
    @BindView(R.id.null_seat_content_background) SimpleDraweeView nullSeatContentBackground;
    @BindView(R.id.null_seat_content_seat_icon) SimpleDraweeView nullSeatContentSeatIcon;
    @BindView(R.id.seat_content_background) View seatContentBackground;
    @BindView(R.id.seat_content_border) SimpleDraweeView seatContentBorder;
    @BindView(R.id.poker_normal_content) RelativeLayout pokerNormalContent;

    public BetGamePluginSeatItemView(Context context) {
        this(context, null);
    }

    public BetGamePluginSeatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetGamePluginSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bet_game_plugin_seat_item_view, this, true);
        ButterKnife.bind(this);
    }
}
