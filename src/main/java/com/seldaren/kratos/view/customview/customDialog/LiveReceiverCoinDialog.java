/*
 * Dialog reporting coins received, with a line showing how many of the allowed claims have been
 * used. The builder stores the reward values, and build creates the dialog, applies the cancel
 * flags and values, then shows it in one step, so the builder's setReward must come before build.
 * The claims text also works as the close control.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;

public class LiveReceiverCoinDialog extends Dialog {
    @BindView(R.id.tv_receiver_value) TextView tvReceiverValue;
    @BindView(R.id.tv_times) TextView tvTimes;
    @BindView(R.id.rl_receive_coin) RelativeLayout rlReceiveCoin;
    @BindView(R.id.dialog_area) RelativeLayout dialogArea;
    /**
     * Kept for resource lookups when setReward formats its strings.
     */
    private Context context;

    public static class LiveReceiverCoinDialogBuilder {
        private LiveReceiverCoinDialog dialog;
        private Context context;
        private int times;
        private int totalTimes;
        private long coinValue;
        private boolean cancelable = true;
        public LiveReceiverCoinDialogBuilder(Context context){
            this.context = context;
        }

        /**
         * Each call creates and shows a new dialog and replaces the builder's stored reference.
         */
        public LiveReceiverCoinDialog build(){
            dialog = new LiveReceiverCoinDialog(context, R.style.shade_dialog_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setReward(totalTimes, times, coinValue);
            dialog.show();
            return dialog;
        }

        /**
         * Works only after build, because the dialog field is null until then.
         */
        public RelativeLayout getReceiveCoinLayout() {
            return dialog.getReceiveCoinLayout();
        }

        public void setReward(int totalTimes, int times, long coinValue){
            this.times = times;
            this.coinValue = coinValue;
            this.totalTimes = totalTimes;
        }
    }

    public LiveReceiverCoinDialog(Context context) {
        this(context, R.style.shade_dialog_theme);
    }

    /**
     * Content is set and views bound before initWindow and the listener wiring, both of which use
     * the bound views or the window.
     */
    public LiveReceiverCoinDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_live_receiver);
        ButterKnife.bind(this);
        this.context = context;
        initWindow();
        bindClickListeners();
    }

    public RelativeLayout getDialogArea() {
        return dialogArea;
    }

    final void onCloseClicked(View view) {
        dismiss();
    }

    private void bindClickListeners() {
        // Tapping the claims text closes the dialog.
        tvTimes.setOnClickListener(this::onCloseClicked);
    }

    public RelativeLayout getReceiveCoinLayout(){
        return rlReceiveCoin;
    }

    /**
     * Note the argument order: totalTimes comes first here, but the string receives times first.
     * For example, setReward(5, 2, 100) formats the claims line with 2 then 5, and the coin line
     * with 100.
     */
    public void setReward(int totalTimes, int times, long coinValue) {
        tvTimes.setText(context.getResources().getString(R.string.times_to_gain_coin, times, totalTimes));
        tvReceiverValue.setText(context.getResources().getString(R.string.coins_has_gain, coinValue));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
    }
}
