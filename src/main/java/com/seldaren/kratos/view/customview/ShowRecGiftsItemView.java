/*
 * Inflates show_rec_gifts_item_view into itself and binds the child views with ButterKnife in the
 * constructor, so the bound fields can be used only after construction. setData copies a
 * PropsShowData into the views: avatar, nickname and message, the gift's small picture when a gift
 * is present, then the repeat count. setRepeatNum spreads the count's decimal digits over three
 * fixed slots. Each slot is a layout holding an outer and an inner StrokedTextView, and both
 * always get the same digit.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.animation.PropsShowData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * A gift someone sent in a live room: the sender's avatar and name, the message, the gift's
 * picture and the repeat count ("x123", one digit a box).
 */
public class ShowRecGiftsItemView extends RelativeLayout {
    /**
     * All bound fields are filled by ButterKnife.bind in the constructor and stay null until then.
     */
    @BindView(R.id.gift_user_name) NormalTypeFaceTextView giftUserName;
    @BindView(R.id.gift_content) NormalTypeFaceTextView giftContent;
    @BindView(R.id.text_content) LinearLayout textContent;
    @BindView(R.id.gift_user_avatar_view) SimpleDraweeView giftUserAvatarView;
    @BindView(R.id.gift_user_avatar_layout) RelativeLayout giftUserAvatarLayout;
    @BindView(R.id.gift_icon) SimpleDraweeView giftIcon;
    @BindView(R.id.gift_tips_info) RelativeLayout giftTipsInfo;
    @BindView(R.id.x_des) DoubleStrokedTextView xDes;
    @BindView(R.id.first_out_view) StrokedTextView firstOutView;
    @BindView(R.id.first_content_view) StrokedTextView firstContentView;
    @BindView(R.id.second_out_view) StrokedTextView secondOutView;
    @BindView(R.id.second_content_view) StrokedTextView secondContentView;
    @BindView(R.id.second_num_layout) RelativeLayout secondNumLayout;
    @BindView(R.id.third_out_view) StrokedTextView thirdOutView;
    @BindView(R.id.third_content_view) StrokedTextView thirdContentView;
    @BindView(R.id.third_num_layout) RelativeLayout thirdNumLayout;
    @BindView(R.id.repeat_layout) LinearLayout repeatLayout;
    @BindView(R.id.first_num_layout) RelativeLayout firstNumLayout;
    @BindView(R.id.gift_animation_view) FramesImageView giftAnimationView;
    @BindView(R.id.gift_icon_layout) RelativeLayout giftIconLayout;

    public ShowRecGiftsItemView(Context context) {
        this(context, null);
    }

    public ShowRecGiftsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowRecGiftsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the inflated views become children of this view; this must run
        // before bind, which finds the ids among them.
        LayoutInflater.from(context).inflate(R.layout.show_rec_gifts_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * data must not be null; each getter's value goes straight to its view.
     */
    public void setData(PropsShowData data) {
        giftUserAvatarView.setImageURI(data.getFromAvatarUri());
        giftUserName.setText(data.getFromUserNick());
        giftContent.setText(data.getPropsMessage());
        GiftNow gift = data.getGiftNow();
        // Without a gift the icon is left as it was, so a reused view keeps the picture from an
        // earlier setData.
        if (gift != null) {
            giftIcon.setImageURI(gift.getSmallPictureUri());
        }
        setRepeatNum(data.getRepeatNum());
    }

    /** Shows count as up to three digits; a count of 1 or less shows none. */
    public void setRepeatNum(int count) {
        // A count of 0, a negative count and 1 all hide the whole repeat row and leave the digit
        // views as they were.
        boolean show = count > 1;
        repeatLayout.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            return;
        }
        xDes.setText("x");
        // Counts above 999 are capped, so the text never has more than three characters: 1500
        // shows as 999 and 42 stays "42".
        String digits = String.valueOf(Math.min(count, 999));
        StrokedTextView[] outs = {firstOutView, secondOutView, thirdOutView};
        StrokedTextView[] contents = {firstContentView, secondContentView, thirdContentView};
        RelativeLayout[] layouts = {firstNumLayout, secondNumLayout, thirdNumLayout};
        // Slot i shows the i-th digit from the left, and slots past the last digit are hidden and
        // emptied. For 42, slots 0 and 1 show 4 and 2, and slot 2 is GONE.
        for (int i = 0; i < layouts.length; i++) {
            boolean used = i < digits.length();
            layouts[i].setVisibility(used ? VISIBLE : GONE);
            String digit = used ? String.valueOf(digits.charAt(i)) : "";
            outs[i].setText(digit);
            contents[i].setText(digit);
        }
    }
}
