/*
 * Builds in code an untitled alert with an optional icon, a title, a message and one or two
 * buttons, and shows it as soon as the builder's build is called. The builder gathers settings
 * through chained setters, and build reads them once, so later setter calls do not change a dialog
 * already shown. Type decides whether a cancel button is added, and Tag decides the label and
 * action of the main button. With COIN_SHOAT the main button reads coin_buy and, when the context
 * is a BaseActivity, calls openGainAndGift on its fight manager after dismissing.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;

/**
 * The alert that the user is short of something (game coins): an icon, a title and a message.
 * An alert only informs, and its button closes it; a coin shortage's button also opens the
 * wallet to buy coins.
 */
public class ShoatAlertDialog extends Dialog {

    /** ALERT has one button; CONFIRM adds a cancel button. */
    public enum Type {
        ALERT,
        CONFIRM
    }

    /** What is short, which decides where the button leads. */
    public enum Tag {
        COIN_SHOAT
    }

    public ShoatAlertDialog(Context context) {
        // Sets no content; the layout comes from the builder.
        super(context);
    }

    public static class ShoatAlertDialogBuilder {
        private final Context context;
        /**
         * With false, neither back nor a tap outside closes the alert, so its buttons are the only
         * way out.
         */
        private boolean cancelable = true;
        /**
         * 0, the default, means no icon, because build adds an ImageView only for a nonzero id.
         */
        private int iconResId;
        private Type type = Type.ALERT;
        /**
         * Null by default, which gives the confirm label and a main button that only dismisses.
         */
        private Tag tag;
        /**
         * A null title or message still adds its TextView, which then shows as empty.
         */
        private String title;
        private String message;

        public ShoatAlertDialogBuilder(Context context) {
            this.context = context;
        }

        public ShoatAlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ShoatAlertDialogBuilder setIcon(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public ShoatAlertDialogBuilder setType(Type type) {
            this.type = type;
            return this;
        }

        public ShoatAlertDialogBuilder setTag(Tag tag) {
            this.tag = tag;
            return this;
        }

        public ShoatAlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShoatAlertDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Builds and shows the dialog. */
        public ShoatAlertDialog build() {
            ShoatAlertDialog dialog = new ShoatAlertDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setBackgroundColor(Color.WHITE);
            int pad = ScreenUtil.dpToPx(16);
            root.setPadding(pad, pad, pad, pad);
            // Without an icon the title becomes the first row.
            if (iconResId != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconResId);
                root.addView(icon);
            }
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            root.addView(titleView);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setGravity(Gravity.CENTER);
            root.addView(messageView);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.CENTER);
            // Cancel is added first, so it sits to the left of the main button; it only dismisses
            // and never runs the tag action.
            if (type == Type.CONFIRM) {
                TextView cancel = button(R.string.cancel, Color.LTGRAY);
                cancel.setOnClickListener(v -> dialog.dismiss());
                buttons.addView(cancel);
            }
            // Example: tag COIN_SHOAT gives the coin_buy label, and a null tag gives confirm; both
            // use the same colour.
            TextView ok = button(tag == Tag.COIN_SHOAT ? R.string.coin_buy : R.string.confirm, 0xFFFF5A5F);
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                // The extra step needs a BaseActivity context; with any other context, such as an
                // application context, the button only closes.
                if (tag == Tag.COIN_SHOAT && context instanceof BaseActivity) {
                    ((BaseActivity) context).getFightManager().openGainAndGift((Activity) context, 0);
                }
            });
            buttons.addView(ok);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = pad;
            root.addView(buttons, params);

            dialog.setContentView(root);
            // Callers get back a dialog that is already showing.
            dialog.show();
            return dialog;
        }

        /**
         * Makes a button of white text on the given colour. If dpToPx(8) returns 16, the padding
         * is 48 px at the sides and 16 px above and below, and the margins are 16 px on each side,
         * so two buttons sit 32 px apart.
         */
        private TextView button(int textResId, int color) {
            TextView view = new TextView(context);
            view.setText(textResId);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(color);
            int pad = ScreenUtil.dpToPx(8);
            view.setPadding(pad * 3, pad, pad * 3, pad);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(pad, 0, pad, 0);
            view.setLayoutParams(params);
            return view;
        }
    }
}
