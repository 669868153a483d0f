/*
 * Shows a dialog with two signed result numbers and three reward gift slots; the user taps a slot
 * to select it, and the send button hands that slot's GiftNow to an OnGiftSelectedListener. The
 * Builder gathers the context, listener, gift list and the two numbers, then constructs, fills and
 * shows the dialog in one call. The constructor binds the views before anything touches them, so
 * both the click wiring and the Builder's direct text setting depend on that order.
 * selectedPosition is shared state: onClick writes it and sendSelectedGift reads it.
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

public class BaccaratWinRewardDialog extends Dialog implements View.OnClickListener{

    protected Context context;
    @BindView(R.id.tv_self_bunko_num)
    TextView tvSelfBunkoNum;
    @BindView(R.id.tv_banker_bunko_num)
    TextView tvBankerBunkoNum;
    @BindView(R.id.reward_cover_1)
    SimpleDraweeView rewardCover1;
    @BindView(R.id.reward_coins_1)
    TextView rewardCoin1;
    @BindView(R.id.gift_position_1)
    LinearLayout giftPosition1;
    @BindView(R.id.reward_cover_2)
    SimpleDraweeView rewardCover2;
    @BindView(R.id.reward_coins_2)
    TextView rewardCoin2;
    @BindView(R.id.gift_position_2)
    LinearLayout giftPosition2;
    @BindView(R.id.reward_cover_3)
    SimpleDraweeView rewardCover3;
    @BindView(R.id.reward_coins_3)
    TextView rewardCoin3;
    @BindView(R.id.gift_position_3)
    LinearLayout giftPosition3;
    @BindView(R.id.reward_dialog_close)
    ImageView dialogClose;
    @BindView(R.id.reward_send_gift)
    Button sendGiftBtn;

    private List<GiftNow> giftList;
    /**
     * 1-based index of the highlighted slot; it starts at 1, so pressing send without tapping any
     * slot sends the first gift.
     */
    private int selectedPosition = 1;

    private OnGiftSelectedListener listener;

    public BaccaratWinRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The content view must be set before ButterKnife.bind, or the @BindView fields would find
        // no views; click listeners are attached only after binding, so the fields are already
        // filled.
        setContentView(R.layout.layout_baccarat_win_reward_dialog);
        ButterKnife.bind(this);
        this.context = context;
        bindClickListeners();
    }

    public BaccaratWinRewardDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    private void bindClickListeners(){
        giftPosition1.setOnClickListener(this);
        giftPosition2.setOnClickListener(this);
        giftPosition3.setOnClickListener(this);
        dialogClose.setOnClickListener(this);
        // The send button gets its own lambda rather than this dialog as listener, so its id never
        // reaches the onClick switch.
        sendGiftBtn.setOnClickListener(v -> onSendGiftClicked(v));
    }

    void onSendGiftClicked(View v) {
        sendSelectedGift();
    }

    private void sendSelectedGift() {
        // Converts the 1-based slot to a list index, e.g. slot 3 reads giftList.get(2).
        listener.onGiftSelected(giftList.get(selectedPosition - 1));
    }

    @Override
    public void onClick(View v) {
        // Each slot case updates selectedPosition, animates the tapped slot and resets the other
        // two backgrounds, so only one slot looks selected at a time.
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
                // Dismisses only while showing, so a second tap after the dialog is gone does
                // nothing.
                if (isShowing()) {
                  dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setListener(OnGiftSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the list and redraws the slots at once; the stored list is also what sendSelectedGift
     * reads.
     */
    public void setGiftList(List<GiftNow> giftList) {
        this.giftList = giftList;
        refreshRewards();
    }

    public Button getSendGiftBtn(){
        return sendGiftBtn;
    }



    private void refreshRewards() {
        try {
            // The slots are filled only for a list of exactly three gifts; null or any other size
            // leaves the views as they were, while the stored list is kept.
            if (giftList == null || giftList.size() != 3) {
                return;
            }
            rewardCover1.setImageURI(giftList.get(0).getBigPictureUri());
            rewardCover2.setImageURI(giftList.get(1).getBigPictureUri());
            rewardCover3.setImageURI(giftList.get(2).getBigPictureUri());

            // Coin amounts go through DecimalUtils.formatWanYi and then String.valueOf before
            // display.
            rewardCoin1.setText(String.valueOf(DecimalUtils.formatWanYi(giftList.get(0).getGameCoin())));
            rewardCoin2.setText(String.valueOf(DecimalUtils.formatWanYi(giftList.get(1).getGameCoin())));
            rewardCoin3.setText(String.valueOf(DecimalUtils.formatWanYi(giftList.get(2).getGameCoin())));

        } catch (Exception e) {
            // Any exception from the getters or formatting is printed and swallowed, so the slots
            // filled before the failure keep their new values.
            e.printStackTrace();
        }
    }

    public interface OnGiftSelectedListener{
        void onGiftSelected(GiftNow giftNow);
    }

    public static class Builder{

        private Context context;
        /**
         * No setter changes this, so every dialog from build() ignores back presses and outside
         * touches.
         */
        private boolean cancelable = false;
        private OnGiftSelectedListener listener;
        private List<GiftNow> giftList;
        private long bunkoSelf;
        private long bunkoBanker;

        public Builder (Context context){
            this.context = context;
        }

        public Builder setListener(OnGiftSelectedListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setGiftList(List<GiftNow> giftList){
            this.giftList = giftList;
            return this;
        }

        public Builder setBunkoSelf(long bunkoSelf){
            this.bunkoSelf = bunkoSelf;
            return this;
        }

        public Builder setBunkoBanker(long bunkoBanker){
            this.bunkoBanker = bunkoBanker;
            return this;
        }

        /**
         * Builds, fills and shows the dialog in one call and returns it already visible; the
         * listener is set before the gift list, and show() comes last.
         */
        public BaccaratWinRewardDialog build(){
            BaccaratWinRewardDialog dialog = new BaccaratWinRewardDialog(context, R.style.transparent_dialog_in_bottom_theme);
            String bunkoOwner = "本家 ";
            String bunkoSelfFinal;
            String bunkoBankerFinal;
            // 负数自带减号，非负数前加 "+"
            if(bunkoSelf < 0){
                bunkoSelfFinal = bunkoOwner + bunkoSelf;
            }else{
                bunkoSelfFinal = bunkoOwner + "+" + bunkoSelf;
            }
            String bunkoBank = "庄家 ";
            if(bunkoBanker < 0){
                bunkoBankerFinal = bunkoBank + bunkoBanker;
            }else{
                bunkoBankerFinal = bunkoBank + "+" + bunkoBanker;
            }
            // The text views are read straight from the new dialog, which works because its
            // constructor has already bound them.
            dialog.tvSelfBunkoNum.setText(bunkoSelfFinal);
            dialog.tvBankerBunkoNum.setText(bunkoBankerFinal);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setListener(listener);
            dialog.setGiftList(giftList);
            dialog.show();
            return dialog;
        }

    }

}
