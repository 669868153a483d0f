/*
 * Builds and shows a bottom-anchored, full-width alert with an icon, a title, a message, a close
 * icon and up to two text buttons. The constructor inflates the layout and installs default close
 * and positive handlers that only dismiss. AlertDialogBuilder collects texts, listeners and flags;
 * build then creates a dialog, overrides those defaults where values were given, and shows it.
 * Clicks that carry caller listeners travel from the listener classes through the static dispatch
 * methods back to the builder, which calls the caller's DialogInterface.OnClickListener and then
 * dismisses.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class CustomAlertDialog extends Dialog {
    private NormalTypeFaceTextView titleView;
    private NormalTypeFaceTextView messageView;
    private NormalTypeFaceTextView positiveButton;
    private NormalTypeFaceTextView negativeButton;
    private ImageView closeButton;
    private ImageView imageView;

    public CustomAlertDialog(Context context) {
        this(context, R.style.custom_dialog_in_bottom_theme);
    }

    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.setContentView(R.layout.alert_layout);

        this.initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        this.closeButton = (ImageView) this.findViewById(R.id.alert_close_iv);
        this.imageView = (ImageView) this.findViewById(R.id.alert_img);
        this.titleView = (NormalTypeFaceTextView) this.findViewById(R.id.alert_title_tv);
        this.messageView = (NormalTypeFaceTextView) this.findViewById(R.id.alert_des_tv);

        this.positiveButton = (NormalTypeFaceTextView) this.findViewById(R.id.alert_button1_tv);
        // The negative button gets no handler here; build attaches one only when a negative
        // listener was given.
        this.negativeButton = (NormalTypeFaceTextView) this.findViewById(R.id.alert_button2_tv);
        // These defaults dismiss without calling any caller code. build replaces the positive one
        // when a positive listener was set, while the close icon keeps this handler.
        this.closeButton.setOnClickListener(AlertCloseListener.create(this));
        this.positiveButton.setOnClickListener(AlertPositiveViewListener.create(this));
        // Clearing the decor view's padding keeps it from narrowing the full-width content set
        // below.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(attributes);

    }

    final void onCloseClick(View view) {
        dismiss();
    }

    final void onPositiveClick(View view) {
        dismiss();
    }

    /**
     * Builder Class
     */
    public static class AlertDialogBuilder {
        private Context context;

        private CharSequence title;
        /**
         * Starts empty rather than null, so build always has a value to put on the message view.
         */
        private CharSequence message = "";
        private CharSequence positiveText;
        private CharSequence negativeText;
        /**
         * When false, build blocks back-key and outside-touch cancel and also hides the close
         * icon.
         */
        private boolean cancelable = true;

        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private OnCancelListener cancelListener;
        /**
         * Zero means no icon, and build then leaves the layout's image untouched.
         */
        private int iconRes;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setIconRes(final int res) {
            this.iconRes = res;
            return this;
        }

        public AlertDialogBuilder setCancelable(final boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogBuilder setOnCancelListener(final OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Sets the handler without text, so the positive button keeps the layout's text.
         */
        public AlertDialogBuilder setPositiveListener(final DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(final int resText, final DialogInterface.OnClickListener listener) {
            this.positiveText = this.context.getString(resText);
            this.positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(final CharSequence charSequence, final DialogInterface.OnClickListener listener) {
            this.positiveText = charSequence;
            this.positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeListener(final DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(final int resText, final DialogInterface.OnClickListener listener) {
            this.negativeText = this.context.getString(resText);
            this.negativeListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(final CharSequence charSequence, final DialogInterface.OnClickListener listener) {
            this.negativeText = charSequence;
            this.negativeListener = listener;
            return this;
        }

        public AlertDialogBuilder setMessage(final int resId) {
            // A zero id is ignored, leaving the current message, which is the empty default if
            // nothing else was set.
            if (resId != 0)
                this.message = this.context.getString(resId);
            return this;
        }

        public AlertDialogBuilder setMessage(final CharSequence charSequence) {
            this.message = charSequence;
            return this;
        }

        public AlertDialogBuilder setTitle(final int resId) {
            this.title = this.context.getString(resId);
            return this;
        }

        public AlertDialogBuilder setTitle(final CharSequence charSequence) {
            this.title = charSequence;
            return this;
        }

        /**
         * Every call creates and shows a new dialog from the current settings. The button
         * listeners created here keep the builder, so its listeners stay reachable while the
         * dialog lives.
         */
        public CustomAlertDialog build() {
            final CustomAlertDialog dialog = new CustomAlertDialog(this.context, R.style.custom_dialog_in_bottom_theme);
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(this.cancelable);
            dialog.setOnCancelListener(this.cancelListener);
            // With cancel disabled the close icon would still dismiss through its default handler,
            // so it is hidden.
            if (!this.cancelable) {
                dialog.closeButton.setVisibility(View.GONE);
            }
            // Text and handler are checked separately: a button can show text yet have no handler,
            // or get a handler while keeping the layout's text.
            if (!TextUtils.isEmpty(this.negativeText)) {
                dialog.negativeButton.setVisibility(View.VISIBLE);
                dialog.negativeButton.setText(this.negativeText);
            }
            if (this.negativeListener != null) {
                dialog.negativeButton.setOnClickListener(AlertNegativeButtonListener.create(this, dialog));
            }
            if (!TextUtils.isEmpty(this.positiveText)) {
                dialog.positiveButton.setText(this.positiveText);
            }
            // Replaces the dismiss-only handler from initViews; when no positive listener was
            // given, that default stays.
            if (this.positiveListener != null) {
                dialog.positiveButton.setOnClickListener(AlertPositiveButtonListener.create(this, dialog));
            }
            if (this.iconRes != 0) {
                dialog.imageView.setImageResource(this.iconRes);
            }
            // A null title leaves whatever text the layout defines.
            if (this.title != null) {
                dialog.titleView.setText(this.title);
            }

            dialog.messageView.setText(this.message);
            dialog.show();
            return dialog;
        }

        /**
         * The caller's listener runs before dismiss, so it sees the dialog still showing; if it
         * throws, dismiss is never reached and the dialog stays open.
         */
        private void onNegativeClick(CustomAlertDialog dialog, View view) {
            this.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        }

        private void onPositiveClick(CustomAlertDialog dialog, View view) {
            this.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        }

        /**
         * Static, package-level bridges that let the listener classes reach the builder's private
         * click handlers.
         */
        static void dispatchNegativeClick(AlertDialogBuilder builder, CustomAlertDialog dialog, View view) {
            builder.onNegativeClick(dialog, view);
        }

        static void dispatchPositiveClick(AlertDialogBuilder builder, CustomAlertDialog dialog, View view) {
            builder.onPositiveClick(dialog, view);
        }
    }

}
