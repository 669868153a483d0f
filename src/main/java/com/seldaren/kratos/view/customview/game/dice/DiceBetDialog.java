/*
 * A bet picker for the dice game. The constructor stacks a range label, an AddAndSubView stepper
 * and a confirm button in a padded white vertical panel. The nested builder collects the room, the
 * bet bounds, the listeners and the flags, and build() writes them straight into those three
 * views. Tapping confirm sends the stepper's current number with the room id through
 * DataClient.placeBet and closes the dialog. The constructor is package-private, so dialogs are
 * made through the builder, and build() leaves showing the dialog to the caller.
 */
package com.seldaren.kratos.view.customview.game.dice;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.AddAndSubView;

/**
 * The bet of a dice game: the user picks an amount between the game's smallest and largest bet
 * and places it. Without betting enabled the amount can only be looked at.
 */
public class DiceBetDialog extends Dialog {
    /**
     * One step is the default smallest bet (100), and a hundred steps is the default largest
     * (10000); it also caps the stepper's increment.
     */
    private static final int BET_STEP = 100;

    /**
     * The three views are created once in the constructor and filled in later by build(), which as
     * a nested class reaches these private fields directly.
     */
    private final AddAndSubView amountView;
    private final TextView confirmView;
    private final TextView rangeView;

    DiceBetDialog(Context context) {
        super(context);
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // A single dp-based size serves as the panel padding, the button's side padding, the
        // button's vertical padding at half size, and its top margin.
        int pad = ScreenUtil.dpToPx(16);
        root.setPadding(pad, pad, pad, pad);
        rangeView = new TextView(context);
        rangeView.setTextColor(Color.DKGRAY);
        root.addView(rangeView);
        amountView = new AddAndSubView(context);
        root.addView(amountView);
        confirmView = new TextView(context);
        confirmView.setText(R.string.betting);
        confirmView.setTextColor(Color.WHITE);
        confirmView.setBackgroundColor(0xFFFF5A5F);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(pad, pad / 2, pad, pad / 2);
        // The button spans the panel's width and is only as tall as its text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = pad;
        root.addView(confirmView, params);
        setContentView(root);
    }

    /**
     * By default betting is enabled, the dialog is cancelable, the range is 100 to 10000, and no
     * coin figure is shown.
     */
    public static class DiceBetDialogBuilder {
        private final Context context;
        private String roomId;
        private int gameId;
        private boolean betEnabled = true;
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private int betLower = BET_STEP;
        private int betUpper = BET_STEP * 100;
        /**
         * Shown in parentheses after the range only when it is above zero, so the default 0 hides
         * it.
         */
        private int playerCoinLower;

        public DiceBetDialogBuilder(Context context) {
            this.context = context;
        }

        public DiceBetDialogBuilder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public DiceBetDialogBuilder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public DiceBetDialogBuilder setBetEnabled(boolean betEnabled) {
            this.betEnabled = betEnabled;
            return this;
        }

        public DiceBetDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DiceBetDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public DiceBetDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public DiceBetDialogBuilder setBetLower(int betLower) {
            this.betLower = betLower;
            return this;
        }

        public DiceBetDialogBuilder setBetUpper(int betUpper) {
            this.betUpper = betUpper;
            return this;
        }

        public DiceBetDialogBuilder setPlayerCoinLower(int playerCoinLower) {
            this.playerCoinLower = playerCoinLower;
            return this;
        }

        /** Builds the dialog; the caller shows it. */
        public DiceBetDialog build() {
            DiceBetDialog dialog = new DiceBetDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            // With betLower 200, betUpper 5000 and playerCoinLower 1000 the label reads "200 -
            // 5000  (1000)"; with playerCoinLower 0 the suffix is empty.
            dialog.rangeView.setText(betLower + " - " + betUpper
                    + (playerCoinLower > 0 ? "  (" + playerCoinLower + ")" : ""));
            // The increment is betLower capped at BET_STEP and kept at least 1: betLower 50 gives
            // 50, 500 gives 100, and 0 or a negative value gives 1.
            dialog.amountView.setSeptum(Math.max(1, Math.min(BET_STEP, betLower)));
            dialog.amountView.setMinNum(betLower);
            dialog.amountView.setMaxNum(betUpper);
            // The stepper opens on the smallest bet.
            dialog.amountView.setCurrentNum(betLower);
            // A disabled button takes no clicks, so the amount can be changed but never sent; the
            // half alpha is its only visual cue.
            dialog.confirmView.setEnabled(betEnabled);
            dialog.confirmView.setAlpha(betEnabled ? 1f : 0.5f);
            dialog.confirmView.setOnClickListener(v -> {
                // The amount is read when the button is tapped. roomId is read from the builder at
                // that moment too, because the lambda reads the builder's field, so a later
                // setRoomId on the same builder still takes effect.
                DataClient.placeBet(roomId, dialog.amountView.getCurrentNum());
                // Dismissing after sending also fires the dismiss listener passed to the builder.
                dialog.dismiss();
            });
            return dialog;
        }
    }
}
