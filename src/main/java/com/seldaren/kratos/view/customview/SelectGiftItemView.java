/*
 * Renders one gift cell: it inflates a layout, binds its child views with ButterKnife, and fills
 * them from a GiftNow. The highlighted flag is set only by the two-argument constructor, and it
 * must be assigned before initView runs, because initView reads it to restyle the name and price
 * text and to swap the selection icon. The attribute-set constructors leave it false. setGift then
 * loads the cover, name, formatted coin count and level, and toggles the continuous, selection and
 * double-gift indicators.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TypefaceUtil;

public class SelectGiftItemView extends LinearLayout {

    @BindView(R.id.cover)
    SimpleDraweeView cover;
    @BindView(R.id.name)
    StrokeTextView name;
    @BindView(R.id.num)
    StrokeTextView num;
    @BindView(R.id.gift_double)
    SimpleDraweeView giftDouble;
    @BindView(R.id.level_icon)
    LevelIcon mLevelIcon;
    @BindView(R.id.continue_state_icon)
    ImageView continueStateIcon;
    @BindView(R.id.select_state_icon)
    ImageView selectStateIcon;

    /**
     * Read by initView and setGift. It stays false unless the two-argument constructor set it.
     */
    private boolean highlighted;

    public SelectGiftItemView(Context context, boolean isHighlighted) {
        super(context);
        // This must happen before initView, which branches on the flag. Assigning it later would
        // leave the normal styling in place.
        this.highlighted = isHighlighted;
        initView();
    }

    public SelectGiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SelectGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gift_item_layout, this, true);
        // Binding must follow the inflate call, so that the annotated fields find their views in
        // this layout.
        ButterKnife.bind(this);
        if (highlighted) {
            name.setCanDrawStroke(false);
            name.setTextColor(getContext().getResources().getColor(R.color.black));
            selectStateIcon.setImageResource(R.drawable.chat_photo_selected);
            num.setCanDrawStroke(false);
            num.setTypeface(TypefaceUtil.getNumTypeface());
            num.getPaint().setFakeBoldText(true);
            num.setTextColor(getContext().getResources().getColor(R.color.main_pink));
        }
    }

    public void setGift(GiftNow gift, boolean selected, boolean isGiftDoubleHidden) {
        FrescoImageLoader.loadGiftImage(getContext(), gift.getSmallPictureUri(), cover);
        name.setText(gift.getName());
        num.setText(DecimalUtils.formatCount(gift.getGameCoin()));
        // In highlighted mode the continuous icon keeps whatever visibility the layout gave it.
        if(!highlighted) {
            // Only a value of 1 shows the icon. Any other value, including 0, hides it.
            if (gift.getContinuous() == 1) {
                continueStateIcon.setVisibility(VISIBLE);
            } else {
                continueStateIcon.setVisibility(GONE);
            }
        }
        selectStateIcon.setVisibility(selected ? VISIBLE : GONE);
        mLevelIcon.setLevel(gift.useGrade);
        // The badge needs two things: it is not hidden, and plusPicture is non-empty. Its URI is
        // built for a 32 by 13 dp area, converted to pixels.
        if (!isGiftDoubleHidden && !TextUtils.isEmpty(gift.plusPicture)) {
            giftDouble.setVisibility(VISIBLE);
            giftDouble.setImageURI(DataClient.buildImageUri(gift.plusPicture, ScreenUtil.dpToPx(32.0F), ScreenUtil.dpToPx(13.0F), -1));
        } else {
            giftDouble.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
