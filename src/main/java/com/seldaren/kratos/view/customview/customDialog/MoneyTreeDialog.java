/*
 * Dialog for a money tree: it shows the tree level, a progress bar toward a total, a shake button,
 * an upgrade button and a close icon. MoneyTreeDialogBuilder collects the values. build sets the
 * shake-area visibility before show, then the level, the shake button image, the progress and the
 * source. Shaking asks DataClient.shakeMoneyTree and shows a toast when the result code is
 * CAN_NOT_SHAKE. Upgrading dismisses the dialog and posts an EventBus event chosen by source.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GoldPoolWinnerResponse;
import com.seldaren.kratos.data.api.response.MoneyTreeResponse;
import com.seldaren.kratos.event.GoPayFromHotEvent;
import com.seldaren.kratos.event.PreGoPayCoinEvent;
import com.seldaren.kratos.view.customview.MyLevelProgress;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 摇钱树
 */

public class MoneyTreeDialog extends Dialog {

    private Context context;

    /**
     * Values for source. SOURCE_HOT leads to GoPayFromHotEvent and SOURCE_PRE_GO_PAY to
     * PreGoPayCoinEvent; any other value posts nothing on upgrade.
     */
    public static final int SOURCE_HOT = 1;
    public static final int SOURCE_PRE_GO_PAY = 2;


    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.money_progress)
    MyLevelProgress moneyProgress;
    @BindView(R.id.tv_total_progress)
    NormalTypeFaceTextView totalProgress;
    @BindView(R.id.iv_state_shake)
    ImageView ivStateShake;
    @BindView(R.id.tv_current_progress)
    NormalTypeFaceTextView currentProgress;
    @BindView(R.id.iv_up_level)
    ImageView ivUpLevel;
    @BindView(R.id.tv_tree_level)
    NormalTypeFaceTextView tvTreeLevel;
    @BindView(R.id.iv_seed_tree)
    ImageView ivSeedTree;
    @BindView(R.id.ll_can_shake)
    LinearLayout llCanShake;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.tv_tip)
    NormalTypeFaceTextView tvTip;
    @BindView(R.id.ll_progress_text)
    LinearLayout llProgressText;

    private int treeLevel;
    private int source;


    /**
     * Uses the same shade theme as the builder. A dialog made this way keeps the layout's
     * defaults, because of the value setters only setSource is public.
     */
    public MoneyTreeDialog(Context context) {
        this(context, R.style.shade_dialog_theme);
    }

    private MoneyTreeDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_money_tree_layout);
        ButterKnife.bind(this);
        this.context = context;
        setupWindow();
        bindClicks();
    }

    /**
     * true hides the seed tree and the tip layout and shows the shake area, the tip text and the
     * progress text and bar. false reverses this, but tvTip becomes INVISIBLE, so it keeps its
     * space, instead of GONE.
     */
    private void updateShakeVisibility(boolean shakeVisible) {
        if (shakeVisible) {
            ivSeedTree.setVisibility(View.GONE);
            llCanShake.setVisibility(View.VISIBLE);
            rlTip.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
            llProgressText.setVisibility(View.VISIBLE);
            moneyProgress.setVisibility(View.VISIBLE);

        } else {
            ivSeedTree.setVisibility(View.VISIBLE);
            llCanShake.setVisibility(View.GONE);
            rlTip.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.INVISIBLE);
            llProgressText.setVisibility(View.GONE);
            moneyProgress.setVisibility(View.GONE);
        }
    }

    public void setSource(int source) {
        this.source = source;
    }

    private void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
        tvTreeLevel.setText(String.valueOf(treeLevel));
    }

    /**
     * 0 sets the no-shake image and any other value sets the shake image. Both go to the
     * background, not the image source.
     */
    private void updateShakeButton(int shakeState) {
        if (shakeState == 0) {
            ivStateShake.setBackgroundResource(R.drawable.money_tree_btn_no_shake);
        } else {
            ivStateShake.setBackgroundResource(R.drawable.money_tree_btn_shake);
        }
    }

    /**
     * The total grows with progress. For example, progress 5 gives 5*1000+10000 = 15000, so the
     * bar shows 5 of 15000, and progress 0 gives 10000. Values of progress from 2147474 up
     * overflow the int total.
     */
    private void updateProgress(int progress) {
        int total = progress * 1000 + 10000;
        totalProgress.setText(String.valueOf(total));
        currentProgress.setText(String.valueOf(progress));
        moneyProgress.setProgress(progress);
        moneyProgress.setMax(total);
    }

    private void bindClicks() {
        close.setOnClickListener(this::onCloseClick);
        ivStateShake.setOnClickListener(this::onShakeClick);
        ivUpLevel.setOnClickListener(this::onUpLevelClick);
    }

    void onCloseClick(View view) {
        dismiss();
    }

    void onShakeClick(View view) {
        DataClient.shakeMoneyTree(MoneyTreeDialog::handleShakeResponse, this::onShakeResult);
    }

    final void onShakeResult(DataClient.Code code, String message, MoneyTreeResponse response) {
        // Only CAN_NOT_SHAKE produces feedback here. Every other code returns silently.
        if (code == DataClient.Code.CAN_NOT_SHAKE) {
            Toast.makeText(getContext(), "经验不足", Toast.LENGTH_SHORT).show();
        }
    }

    static void handleShakeResponse(MoneyTreeResponse response) {

    }

    void onUpLevelClick(View view) {
        // The dialog is dismissed before the event is posted.
        dismiss();
        postSourceEvent();
    }


    private void postSourceEvent() {
        if (source == SOURCE_PRE_GO_PAY) {
            EventBus.getDefault().post(new PreGoPayCoinEvent());
        } else if (source == SOURCE_HOT) {
            EventBus.getDefault().post(new GoPayFromHotEvent());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void setupWindow() {
        // Only the decor padding is cleared here; no gravity or size is set.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    public static class MoneyTreeDialogBuilder {
        /**
         * Always true, since the builder has no setter. It also governs cancelling by a touch
         * outside.
         */
        private boolean cancelable = true;
        private Context context;
        private GoldPoolWinnerResponse winnerResponse;
        /**
         * Holds the dialog created by the most recent build call.
         */
        private MoneyTreeDialog dialog;

        /**
         * Each of these values defaults to false or 0 if its setter is not called before build.
         */
        private boolean shakeVisible;

        private int treeLevel;

        private int shakeState;

        private int progress;

        private int source;

        public MoneyTreeDialogBuilder(Context context) {
            this.context = context;
        }

        public MoneyTreeDialogBuilder setShakeVisible(boolean shakeVisible) {
            this.shakeVisible = shakeVisible;
            return this;
        }

        public MoneyTreeDialogBuilder setTreeLevel(int treeLevel) {
            this.treeLevel = treeLevel;
            return this;
        }

        public MoneyTreeDialogBuilder setShakeState(int shakeState) {
            this.shakeState = shakeState;
            return this;
        }

        public MoneyTreeDialogBuilder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public MoneyTreeDialogBuilder setSource(int source) {
            this.source = source;
            return this;
        }

        public MoneyTreeDialog build() {

            // Builds through the private constructor with the shade theme.
            dialog = new MoneyTreeDialog(context, R.style.shade_dialog_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            // Visibility is applied before show and the remaining values after it. The returned
            // dialog is already showing.
            dialog.updateShakeVisibility(shakeVisible);
            dialog.show();

            dialog.setTreeLevel(treeLevel);
            dialog.updateShakeButton(shakeState);
            dialog.updateProgress(progress);
            dialog.setSource(source);
            return dialog;
        }
    }

}
