/*
 * Shows one jackpot leaderboard entry: a nickname, a resized avatar loaded through the drawee
 * view, and a formatted gold count. Both constructors inflate the layout, then bind the annotated
 * fields. setContent fills them from a GoldPoolInfoResponse and keeps the earlier name or avatar
 * when a value is empty.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.response.GoldPoolInfoResponse;
import com.seldaren.kratos.util.DecimalUtils;

public class TenFlightJackpotTopItemView extends RelativeLayout {
    @BindView(R.id.rl_userInfo_layout)
    RelativeLayout mRlUserInfoLayout;
    @BindView(R.id.top_avatar)
    SimpleDraweeView topAvatar;

    @BindView(R.id.top_coins_num)
    TextView topCoinsNum;

    @BindView(R.id.top_name)
    TextView topName;
    /**
     * Kept from the constructor so setContent can read the avatar dimension resources.
     */
    private Context context;
    public TenFlightJackpotTopItemView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.jackpot_top_item, this, true);
        ButterKnife.bind(this);
    }

    public TenFlightJackpotTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.jackpot_top_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null response changes nothing. An empty nickname or avatar leaves the previous text or
     * image in place, while the gold label is rewritten on every non-null call.
     */
    public void setContent(GoldPoolInfoResponse goldUserInfo) {
        if (goldUserInfo != null) {
            if (!TextUtils.isEmpty(goldUserInfo.getNickName())) {
                topName.setText(goldUserInfo.getNickName());
            }

            if (!TextUtils.isEmpty(goldUserInfo.getAvatar())) {
                // Requests the avatar at the mid_avatar_size dimension for both width and height,
                // so the server image matches the square slot.
                topAvatar.setImageURI(DataClient.buildResizedImageUrl(goldUserInfo.getAvatar(),
                        context.getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),
                        context.getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
            }

            // Only positive amounts go through formatCountDown. Zero or a negative value shows the
            // literal "0".
            if (goldUserInfo.getGold() > 0) {
                topCoinsNum.setText(DecimalUtils.formatCountDown(goldUserInfo.getGold()));
            }else {
                topCoinsNum.setText("0");
            }
        }
    }


}
