/*
 * Builds a small card in code: a balance line above a full-width recharge button. The builder
 * collects the amounts, and build shows the dialog at once. The button closes the dialog and, when
 * the activity is a BaseActivity, calls openGainAndGift with 0 on its fight manager.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;

/**
 * The recharge center: the user's current balance (diamonds, or game coins when playing) and a
 * button that opens the wallet's recharge page.
 */
public class RechargeCenterDialog extends Dialog {

    public RechargeCenterDialog(Activity activity) {
        super(activity);
    }

    public static class RechargeCenterDialogBuilder {
        private final Activity activity;
        /**
         * -1 marks an amount that was never set; build uses this to choose which balance to show.
         */
        private long diamondNum = -1;
        private long gameCoin = -1;

        public RechargeCenterDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public RechargeCenterDialogBuilder setDiamondNum(long diamondNum) {
            this.diamondNum = diamondNum;
            return this;
        }

        public RechargeCenterDialogBuilder setGameCoin(long gameCoin) {
            this.gameCoin = gameCoin;
            return this;
        }

        /** Builds and shows the dialog. */
        public RechargeCenterDialog build() {
            RechargeCenterDialog dialog = new RechargeCenterDialog(activity);
            // This must run before setContentView, because Android rejects window features once
            // content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setBackgroundColor(Color.WHITE);
            int pad = ScreenUtil.dpToPx(16);
            root.setPadding(pad, pad, pad, pad);

            TextView balance = new TextView(activity);
            balance.setTextColor(Color.BLACK);
            balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // A game coin value of zero or more takes precedence over diamonds. For example,
            // setGameCoin(5) together with setDiamondNum(100) shows just "5", without the diamond
            // format.
            if (gameCoin >= 0) {
                balance.setText(String.valueOf(gameCoin));
            } else {
                // An unset diamond count of -1 is clamped to 0, so the text never shows a negative
                // balance.
                balance.setText(activity.getString(R.string.diamond_count, String.valueOf(Math.max(0, diamondNum))));
            }
            root.addView(balance);

            TextView recharge = new TextView(activity);
            recharge.setText(R.string.coin_buy);
            recharge.setTextColor(Color.WHITE);
            recharge.setBackgroundColor(0xFFFF5A5F);
            recharge.setGravity(Gravity.CENTER);
            recharge.setPadding(pad, pad / 2, pad, pad / 2);
            recharge.setOnClickListener(v -> {
                dialog.dismiss();
                // From any other activity the button only closes the dialog.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).getFightManager().openGainAndGift(activity, 0);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = pad;
            root.addView(recharge, params);

            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
            // The caller receives a dialog that is already showing; tapping outside it cancels it.
            dialog.show();
            return dialog;
        }
    }
}
