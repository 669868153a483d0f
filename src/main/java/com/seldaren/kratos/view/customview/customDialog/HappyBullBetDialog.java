/*
 * Shows a centered bet dialog whose bet state lives in a BaijialeBetPresenter, which the
 * constructor creates and attaches to this dialog and which is detached when the window goes away.
 * The Builder collects the cancel behavior, the listeners, the title and the bet limits, builds
 * the dialog and then passes the limits to the presenter through applyBetInfo. Clicks reach the
 * package-private handlers through small listener classes made by their create factories.
 * Confirming stores the result of submitBet. On detach, an unconfirmed dialog asks the presenter
 * to reload room info. The presenter reports coin changes back through onBalanceChanged.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.game.happyBull.HappyBullPresenter;
import com.seldaren.kratos.view.contract.BaijialeBetView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.StrokedTextView;
import com.seldaren.kratos.view.customview.customDialog.betting.BaijialeBetPresenter;

public class HappyBullBetDialog extends TranslucentCenterDialog implements BaijialeBetView {
	@BindView(R.id.bet_normal)
    RelativeLayout betNormal;
	@BindView(R.id.current_coin_balance)
    StrokedTextView currentCoinBalance;
	@BindView(R.id.coin_balance)
    NormalTypeFaceTextView coinBalance;
	@BindView(R.id.normal_coin)
    NormalTypeFaceTextView normalCoin;
	@BindView(R.id.game_header_des)
    NormalTypeFaceTextView gameHeaderDes;
	@BindView(R.id.bet_button)
    NormalTypeFaceTextView betButton;
	@BindView(R.id.game_setting_cancel)
    TextView gameSettingCancel;
	private HappyBullPresenter game;

    private static final int REQUEST_CODE_BET = 1001;

    BaijialeBetPresenter betController;
    int betAmount = 0;

    /**
     * Set from the result of submitBet just before dismiss. It is read on detach to decide whether
     * room info is reloaded, and callers can read it through isConfirmed.
     */
    private boolean confirmed;

    public HappyBullBetDialog(Context context) {
        super(context);
        setContentView(R.layout.happy_bull_bet_dialog);
        // The content view must be set before binding so the annotated views can be found, and the
        // presenter must exist before bindClicks so that no handler runs against a null
        // betController.
        ButterKnife.bind(this);
        setupController();
        bindClicks();
    }

    private void setupController() {
        betController = new BaijialeBetPresenter();
        // Attaching this dialog as the view lets the presenter call onBalanceChanged back.
        betController.attachView(this);
    }

    /**
     * Takes the default bet as "normal": the presenter gets all the limits, while only the default
     * is written to the label, e.g. a default of 100 shows "100".
     */
    private void applyBetInfo(String title, int min, int normal, int max, int step) {
        betController.setup(title, min, normal, max, step);
        normalCoin.setText(String.valueOf(normal));
    }

    private void bindClicks() {
        // Each listener is built from this dialog and forwards to the matching final handler
        // below.
        betNormal.setOnClickListener(HappyBullBetNormalClickListener.create(this));
        betButton.setOnClickListener(HappyBullBetConfirmClickListener.create(this));
        gameHeaderDes.setOnClickListener(HappyBullBetHeaderClickListener.create(this));
        gameSettingCancel.setOnClickListener(HappyBullBetCancelClickListener.create(this));
    }

    /**
     * 点击了普通投注区域
     * @param view
     */
    final void onBetNormalClick(View view){
        // Only forwards to the presenter; the dialog stays open.
        betController.confirmBet();
    }

    /**
     * 点击了确定投注按钮
     * @param view
     */
    final void onConfirmClick(View view){
        // Stored before dismiss so that onDetachedFromWindow, which runs after dismissal, sees the
        // result.
        confirmed = betController.submitBet();
        dismiss();
    }

    /**
     * 点击了标题说明
     * @param view
     */
    final void onHeaderClick(View view){
        betController.showGameRules();
    }

    /**
     * 点击了取消按钮
     * @param view
     */
    final void onCancelClick(View view){
        dismiss();
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancel, back press, touching outside or a false result from submitBet all leave
        // confirmed false, so room info is reloaded.
        if (!confirmed){
            betController.loadRoomInfo();
        }

        // Detaching last pairs with attachView in setupController, after any reload request has
        // been made.
        betController.detachView();
    }



    /**
     * Gathers settings before construction; cancelable defaults to true and governs both back
     * press and outside touch.
     */
    public static class Builder {

        private Context context;
        private boolean cancelable = true;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnCancelListener cancelListener;
        private String title;
        private int minBet;
        private int maxBet;
        private int defaultBet;
        private int step;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setMinBet(int minBet){
            this.minBet = minBet;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setDefaultBet(int defaultBet){
            this.defaultBet = defaultBet;
            return this;
        }

        public Builder setStep(int step){
            this.step = step;
            return this;
        }

        public HappyBullBetDialog build() {
            HappyBullBetDialog dialog = new HappyBullBetDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            // Runs after the constructor because the presenter only exists once setupController
            // has run.
            dialog.applyBetInfo(title, minBet, defaultBet, maxBet, step);
            return dialog;
        }
    }

    @Override
    public void onBalanceChanged(long userGameCoin, long sumBet) {
        // Example: userGameCoin 5000 and sumBet 1200 show 3800 as the remaining balance and 1200
        // as the current bet.
        if (coinBalance != null){
            coinBalance.setText(String.valueOf(userGameCoin - sumBet));
            currentCoinBalance.setText(String.valueOf(sumBet));
        }
    }
}
