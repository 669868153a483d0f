/*
 * Offers three reward gifts after a round, lets the player pick one and hands the choice to an
 * OnGiftSelectListener. Taps on the three gift slots set a 1-based selectedPosition and move the
 * highlighted background, and the send button passes gifts.get(selectedPosition - 1) to the
 * listener. The Builder writes the signed result amount, installs listener and gifts, then shows
 * the dialog. Cancel is off by default, so back press and outside touch do not close it, but the
 * close icon dismisses it.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.animation.AnimationHelper;

import java.util.List;

public class TenFlightWinRewardDialog extends Dialog implements View.OnClickListener {
    private OnGiftSelectListener rewardListener;
    private List<GiftNow> gifts;
    /**
     * 1-based slot index; starting at 1 means sending without tapping a slot sends the first gift.
     */
    private int selectedPosition = 1;

    @BindView(R.id.gift_position_1)
    LinearLayout giftPosition1;
    @BindView(R.id.gift_position_2)
    LinearLayout giftPosition2;
    @BindView(R.id.gift_position_3)
    LinearLayout giftPosition3;
    @BindView(R.id.reward_dialog_close)
    ImageView dialogClose;

    @BindView(R.id.reward_cover_1)
    SimpleDraweeView rewardCover1;
    @BindView(R.id.reward_cover_2)
    SimpleDraweeView rewardCover2;
    @BindView(R.id.reward_cover_3)
    SimpleDraweeView rewardCover3;

    @BindView(R.id.reward_coins_1)
    TextView rewardCoin1;
    @BindView(R.id.reward_coins_2)
    TextView rewardCoin2;
    @BindView(R.id.reward_coins_3)
    TextView rewardCoin3;

    @BindView(R.id.reward_send_gift)
    Button sendGiftBtn;

    @BindView(R.id.tv_self_bunko_num)
    TextView tvSelfBunkoNum;

    protected Context context;

    public TenFlightWinRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_ten_flight_win_reward_dialog);
        ButterKnife.bind(this);
        this.context = context;
        // Runs after ButterKnife.bind, since every listener target is a bound field.
        bindListeners();
    }


    public TenFlightWinRewardDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    private void bindListeners() {
        giftPosition1.setOnClickListener(this);
        giftPosition2.setOnClickListener(this);
        giftPosition3.setOnClickListener(this);
        dialogClose.setOnClickListener(this);
        // The send button uses its own lambda, while the three slots and the close icon share
        // onClick.
        sendGiftBtn.setOnClickListener(v -> onSendGiftClick(v));
    }

    void onSendGiftClick(View v) {
        sendSelectedGift();
    }

    private void sendSelectedGift() {
        // Needs setRewardListener and setGifts to have been called, with the list holding at least
        // selectedPosition entries; position 3 reads index 2.
        rewardListener.onSendGift(gifts.get(selectedPosition - 1));
    }

    @Override
    public void onClick(View v) {
        // Each gift case records its slot, plays the select animation on it and gives it the
        // selected background while the other two revert to the plain one.
        switch (v.getId()) {
            case R.id.gift_position_1:
                selectedPosition = 1;
                AnimationHelper.playSelectAnimation(giftPosition1);
                giftPosition1.setBackgroundResource(R.drawable.bg_hundred_reward_gift_selected);
                giftPosition2.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                giftPosition3.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                break;
            case R.id.gift_position_2:
                selectedPosition = 2;
                AnimationHelper.playSelectAnimation(giftPosition2);
                giftPosition2.setBackgroundResource(R.drawable.bg_hundred_reward_gift_selected);
                giftPosition1.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                giftPosition3.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                break;
            case R.id.gift_position_3:
                selectedPosition = 3;
                AnimationHelper.playSelectAnimation(giftPosition3);
                giftPosition3.setBackgroundResource(R.drawable.bg_hundred_reward_gift_selected);
                giftPosition2.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                giftPosition1.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                break;
            case R.id.reward_dialog_close:
                // The isShowing check skips dismiss when the dialog is not on screen.
                if (this.isShowing()) {
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setRewardListener(OnGiftSelectListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Stores the list and fills the slot views at once, so it relies on views already bound by the
     * constructor.
     */
    public void setGifts(List<GiftNow> gifts) {
        this.gifts = gifts;
        bindRewardViews();
    }

    public Button getSendGiftBtn() {
        return sendGiftBtn;
    }

    private void bindRewardViews() {
        try {
            // Only a list of exactly three gifts fills the slots; null or any other size leaves
            // them unchanged.
            if (gifts != null && gifts.size() == 3) {

                rewardCover1.setImageURI(gifts.get(0).getBigPictureUri());
                rewardCover2.setImageURI(gifts.get(1).getBigPictureUri());
                rewardCover3.setImageURI(gifts.get(2).getBigPictureUri());

                rewardCoin1.setText(String.valueOf(DecimalUtils.formatWanYi(gifts.get(0).getGameCoin())));
                rewardCoin2.setText(String.valueOf(DecimalUtils.formatWanYi(gifts.get(1).getGameCoin())));
                rewardCoin3.setText(String.valueOf(DecimalUtils.formatWanYi(gifts.get(2).getGameCoin())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnGiftSelectListener {
        void onSendGift(GiftNow gift);
    }

    public static class Builder {
        private boolean cancelable;
        private Context context;
        private OnGiftSelectListener rewardListener;
        private List<GiftNow> gifts;
        private long selfBunkoNum;
        private long bonusNum;



        public Builder(Context context) {
            // Not cancelable by default, unlike the other dialog builders here.
            this.cancelable = false;
            this.context = context;
        }

        public Builder withRewardListener(OnGiftSelectListener rewardListener) {
            this.rewardListener = rewardListener;
            return this;
        }

        public Builder withGifts(List<GiftNow> gifts) {
            this.gifts = gifts;
            return this;
        }

        public Builder withSelfBunkoNum(long selfBunkoNum) {
            this.selfBunkoNum = selfBunkoNum;
            return this;
        }

        public Builder withBonusNum(long bonusNum) {
            this.bonusNum = bonusNum;
            return this;
        }


        public TenFlightWinRewardDialog build() {
            TenFlightWinRewardDialog dialog = new TenFlightWinRewardDialog(context, R.style.transparent_dialog_in_bottom_theme);
            String s = "";
            // Negative numbers already carry their minus sign, so only zero and positive values
            // get a plus: -30 gives "-30", 0 gives "+0", 45 gives "+45".
            if (selfBunkoNum < 0) {
                s = "" + selfBunkoNum;
            } else {
                s = "+" + selfBunkoNum;
            }
            // The field is written directly; this works because the constructor has already bound
            // it.
            dialog.tvSelfBunkoNum.setText(s);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setRewardListener(rewardListener);
            // Set after the listener, and it fills the gift views before show() displays the
            // dialog.
            dialog.setGifts(gifts);
            dialog.show();
            return dialog;
        }
    }
}
