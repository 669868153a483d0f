/*
 * Shows a reward dialog with the player's and the banker's win or loss and three gifts to choose
 * from. Tapping a gift slot records it as the selection and highlights it. The send button hands
 * the chosen GiftNow to the GiftSelectListener. The selection is kept as a 1-based position, first
 * slot by default, and turned into a list index by subtracting one. The Builder constructs the
 * dialog, writes the two result labels, sets the listener and the gifts, and shows it. Gift covers
 * and coin labels are filled only when exactly three gifts are given.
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

public class HundredWinRewardDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.gift_position_1)
    LinearLayout giftPosition1;
    @BindView(R.id.gift_position_2)
    LinearLayout giftPosition2;
    @BindView(R.id.gift_position_3)
    LinearLayout giftPosition3;
    @BindView(R.id.reward_cover_1)
    SimpleDraweeView rewardCover1;
    @BindView(R.id.reward_cover_2)
    SimpleDraweeView rewardCover2;
    @BindView(R.id.reward_cover_3)
    SimpleDraweeView rewardCover3;
    @BindView(R.id.reward_send_gift)
    Button sendGiftBtn;
    @BindView(R.id.reward_dialog_close)
    ImageView dialogClose;
    @BindView(R.id.reward_coins_1)
    TextView rewardCoin1;
    @BindView(R.id.reward_coins_2)
    TextView rewardCoin2;
    @BindView(R.id.reward_coins_3)
    TextView rewardCoin3;
    @BindView(R.id.tv_banker_bunko_num)
    TextView tvBankerBunkoNum;
    @BindView(R.id.tv_self_bunko_num)
    TextView tvSelfBunkoNum;
    /**
     * Ranges from 1 to 3, matching the slot views; starting at 1 means a send without any tap
     * picks the first gift.
     */
    private int selectedPosition = 1;
    private GiftSelectListener rewardListener;
    private List<GiftNow> gifts;
    protected Context context;

    public HundredWinRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_hundred_win_reward_dialog);
        ButterKnife.bind(this);
        this.context = context;
        // Runs after binding because it uses the bound views.
        bindListeners();
    }

    public HundredWinRewardDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    private void bindListeners() {
        giftPosition1.setOnClickListener(this);
        giftPosition2.setOnClickListener(this);
        giftPosition3.setOnClickListener(this);
        dialogClose.setOnClickListener(this);
        // The send button has its own method reference, so the switch in onClick never sees it.
        sendGiftBtn.setOnClickListener(this::onSendGiftClick);
    }

    private void onSendGiftClick(View view) {
        sendSelectedGift();
    }

    private void sendSelectedGift() {
        // Maps the position to an index, e.g. slot 2 becomes index 1. Needs both the listener and
        // the gift list set first, as the builder does, and the dialog is not dismissed after
        // sending.
        rewardListener.onGiftSelected(gifts.get(selectedPosition - 1));
    }

    @Override
    public void onClick(View v) {
        // Each slot case records its position, animates the tapped view, gives it the selected
        // background and resets the other two, so exactly one slot appears selected.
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
                if (isShowing()) dismiss();
                break;
            default:
                break;
        }
    }

    public void setRewardListener(GiftSelectListener listener) {
        this.rewardListener = listener;
    }

    public void setGifts(List<GiftNow> gifts) {
        this.gifts = gifts;
        // Renders at once, so setting a new list redraws the covers and prices.
        showRewards();
    }

    public Button getSendGiftButton() {
        return sendGiftBtn;
    }

    private void showRewards() {
        try {
            // Any count other than three leaves the slot views as they were. The catch below
            // prints any exception raised while rendering, such as one from a null gift, instead
            // of letting it propagate.
            if (gifts != null && gifts.size() == 3) {
                rewardCover1.setImageURI(gifts.get(0).getBigPictureUri());
                rewardCover2.setImageURI(gifts.get(1).getBigPictureUri());
                rewardCover3.setImageURI(gifts.get(2).getBigPictureUri());

                // Coin amounts go through formatWanYi before being shown.
                rewardCoin1.setText(String.valueOf(DecimalUtils.formatWanYi(gifts.get(0).getGameCoin())));
                rewardCoin2.setText(String.valueOf(DecimalUtils.formatWanYi(gifts.get(1).getGameCoin())));
                rewardCoin3.setText(String.valueOf(DecimalUtils.formatWanYi(gifts.get(2).getGameCoin())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Builder {

        private Context context;
        /**
         * Defaults to not cancelable, so back press and outside touch do nothing and only the
         * close icon dismisses.
         */
        private boolean cancelable = false;
        private GiftSelectListener rewardListener;
        private long selfBunko;
        private long bankerBunko;

        private List<GiftNow> gifts;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRewardListener(GiftSelectListener listener) {
            this.rewardListener = listener;
            return this;
        }

        public Builder setGifts(List<GiftNow> gifts) {
            this.gifts = gifts;
            return this;
        }

        public Builder setSelfBunko(long selfBunko) {
            this.selfBunko = selfBunko;
            return this;
        }

        public Builder setBankerBunko(long bankerBunko) {
            this.bankerBunko = bankerBunko;
            return this;
        }

        public HundredWinRewardDialog build() {
            HundredWinRewardDialog dialog = new HundredWinRewardDialog(context, R.style.transparent_dialog_in_bottom_theme);
            // The minus sign comes from the number itself, and only non-negative values get a "+",
            // e.g. -300 gives "本家 -300", 0 gives "本家 +0" and 250 gives "本家 +250".
            String selfBunkoStr = (selfBunko < 0 ? ("本家 " + selfBunko) : ("本家 +" + selfBunko));
            String bankerBunkoStr = (bankerBunko < 0 ? ("庄家 " + bankerBunko) : ("庄家 +" + bankerBunko));
            // The nested builder can write the bound views directly because the constructor has
            // already bound them.
            dialog.tvSelfBunkoNum.setText(selfBunkoStr);
            dialog.tvBankerBunkoNum.setText(bankerBunkoStr);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setRewardListener(rewardListener);
            dialog.setGifts(gifts);
            // Build shows the dialog itself after all the data is set.
            dialog.show();
            return dialog;
        }
    }

    /**
     * Receives the GiftNow at the selected slot when send is pressed.
     */
    public interface GiftSelectListener {
        void onGiftSelected(GiftNow gift);
    }
}
