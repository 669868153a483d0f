/*
 * Inflates the reward_gift_item layout and binds its icon and name with ButterKnife. setGift loads
 * the gift's small picture URI into the icon and sets its name text.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.GiftNow;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * A gift won as a reward: its picture and name.
 */
public class RewardGiftItem extends RelativeLayout {
    @BindView(R.id.gift_icon) SimpleDraweeView giftIcon;
    @BindView(R.id.gift_name) TextView giftName;

    public RewardGiftItem(Context context) {
        this(context, null);
    }

    public RewardGiftItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardGiftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation attaches the children to this view before ButterKnife.bind looks up
        // R.id.gift_icon and R.id.gift_name among them.
        LayoutInflater.from(context).inflate(R.layout.reward_gift_item, this, true);
        ButterKnife.bind(this);
    }

    public void setGift(GiftNow gift) {
        // A null gift throws here, before either view changes.
        giftIcon.setImageURI(gift.getSmallPictureUri());
        giftName.setText(gift.getName());
    }
}
