/*
 * Alert dialog with an icon and a title, whose Builder fills it in one of two layouts. create
 * shows optional sure and cancel buttons, while createOkOnly hides that button row and shows a
 * subtitle and a single OK text. Every constructor sets the same layout and runs initViews, which
 * binds the views and applies a translucent window background and the custom animation. The
 * Builder collects text, icon, listeners and cancelability, then builds the dialog, fills the
 * bound views and shows it before returning. Clicks are forwarded to DialogInterface listeners
 * with a button code, and no handler dismisses the dialog itself.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class UserExitAlertDialog extends Dialog{
    @BindView(R.id.alert_cancel_btn)
    NormalTypeFaceTextView alertCancelBtn;
    @BindView(R.id.alert_icon_img)
    ImageView alertIconImg;
    @BindView(R.id.alert_title_tv)
    NormalTypeFaceTextView alertTitleTv;
    @BindView(R.id.alert_sure_btn)
    NormalTypeFaceTextView alertSureBtn;
    @BindView(R.id.btn_parent_layout)
    LinearLayout btnParentLayout;
    @BindView(R.id.alert_subtitle_tv)
    TextView subtitleTextView;
    @BindView(R.id.ok_textview)
    TextView okTextView;

    /**
     * Applies custom_dialog_theme; both Builder factories go through this constructor.
     */
    public UserExitAlertDialog(Context context) {
        this(context, R.style.custom_dialog_theme);
    }

    public UserExitAlertDialog(Context context,
            int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.user_exit_alert_dialog_layout);
        initViews();
    }

    public UserExitAlertDialog(Context context,
            int themeResId, boolean cancelable) {
        super(context, themeResId);
        setContentView(R.layout.user_exit_alert_dialog_layout);
        initViews();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Must run after setContentView, because ButterKnife.bind looks up the views in the inflated
     * layout.
     */
    private void initViews() {
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getDecorView()
                .setBackgroundResource(R.color.translucent);
        window.setWindowAnimations(R.style.custom_dialog_animation);
    }

    public static class Builder {
        /**
         * title and subtitle default to empty text, so an unset title still overwrites the title
         * view with empty text.
         */
        private CharSequence title = "";
        private String subtitle = "";
        private DialogInterface.OnClickListener sureListener;
        private DialogInterface.OnClickListener cancelListener;
        private boolean cancelable = true;
        /**
         * iconRes, iconWidth and iconHeight stay 0 when unset, and 0 means the layout's own icon
         * or size is kept.
         */
        private int iconRes;
        private int iconWidth;
        private int iconHeight;
        private CharSequence sureText;
        private CharSequence cancelText;
        private DialogInterface.OnCancelListener dismissListener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The listener is installed with setOnCancelListener, so it runs when the dialog is
         * cancelled by back or an outside touch, not on every dismiss().
         */
        public Builder setOnDismissListener(
                DialogInterface.OnCancelListener dismiss) {
            this.dismissListener = dismiss;
            return this;
        }

        public Builder setCancelButton(int textRes,
                DialogInterface.OnClickListener listener) {
            // The text is resolved right away, so textRes must be a valid string id for this
            // context.
            this.cancelText = context.getString(textRes);
            this.cancelListener = listener;
            return this;
        }

        public Builder setSureButton(int textRes,
                DialogInterface.OnClickListener listener) {
            this.sureText = context.getString(textRes);
            this.sureListener = listener;
            return this;
        }

        public Builder setOkButton(int textRes,
                DialogInterface.OnClickListener listener) {
            this.okText = context.getString(textRes);
            this.okListener = listener;
            return this;
        }

        public Builder setTitleRes(int textRes) {
            // An id of 0 is ignored, which keeps any title set earlier.
            if (textRes != 0) {
                this.title = context.getString(textRes);
            }
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
            return this;
        }

        public Builder setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
            return this;
        }

        public UserExitAlertDialog create() {
            final UserExitAlertDialog alertDialog = new UserExitAlertDialog(context);
            alertDialog.setCancelable(cancelable);
            alertDialog.setCanceledOnTouchOutside(cancelable);
            alertDialog.setOnCancelListener(dismissListener);
            // A button is made visible only when it has text; a button without text keeps the
            // visibility given in the layout.
            if (!TextUtils.isEmpty(sureText)) {
                alertDialog.alertSureBtn.setVisibility(View.VISIBLE);
                alertDialog.alertSureBtn.setText(sureText);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                alertDialog.alertCancelBtn.setVisibility(View.VISIBLE);
                alertDialog.alertCancelBtn.setText(cancelText);
            }
            if (sureListener != null) {
                alertDialog.alertSureBtn.setOnClickListener(v -> onSureClick(alertDialog, v));
            }
            if (cancelListener != null) {
                alertDialog.alertCancelBtn.setOnClickListener(v -> onCancelClick(alertDialog, v));
            }
            if (iconRes != 0) {
                alertDialog.alertIconImg.setImageResource(iconRes);
            }

            // Resizing happens only when both sizes are nonzero. The sizes are in dp, so 48
            // becomes ScreenUtil.dpToPx(48) pixels. The cast requires the icon's parent in the
            // layout to be a RelativeLayout.
            if (iconWidth != 0 && iconHeight != 0){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) alertDialog.alertIconImg.getLayoutParams();
                layoutParams.width = ScreenUtil.dpToPx(iconWidth);
                layoutParams.height = ScreenUtil.dpToPx(iconHeight);
                alertDialog.alertIconImg.setLayoutParams(layoutParams);
            }

            alertDialog.alertTitleTv.setText(title);
            // create always hides the subtitle and the OK text, so setSubtitle and setOkButton
            // only affect createOkOnly.
            alertDialog.subtitleTextView.setVisibility(View.GONE);
            alertDialog.okTextView.setVisibility(View.GONE);

            alertDialog.show();
            return alertDialog;
        }

        void onSureClick(UserExitAlertDialog dialog,
                View v) {
            // Passes the dialog and BUTTON_POSITIVE; closing the dialog is up to the listener.
            sureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }

        void onCancelClick(UserExitAlertDialog dialog,
                View v) {
            cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }

        private CharSequence okText;
        private DialogInterface.OnClickListener okListener;

        /**
         * Hides the sure/cancel row and shows the subtitle and OK text instead. The icon size and
         * the sure and cancel settings are not applied in this variant.
         */
        public UserExitAlertDialog createOkOnly() {
            final UserExitAlertDialog alertDialog = new UserExitAlertDialog(context);
            alertDialog.setCancelable(cancelable);
            alertDialog.setCanceledOnTouchOutside(cancelable);
            alertDialog.setOnCancelListener(dismissListener);

            alertDialog.btnParentLayout.setVisibility(View.GONE);
            alertDialog.subtitleTextView.setVisibility(View.VISIBLE);
            alertDialog.okTextView.setVisibility(View.VISIBLE);

            if(okListener != null){
                alertDialog.okTextView.setOnClickListener(v -> onOkClick(alertDialog, v));
            }

            if (iconRes != 0) {
                alertDialog.alertIconImg.setImageResource(iconRes);
            }
            // okText is still null if setOkButton was never called, and the OK text is then shown
            // empty.
            alertDialog.okTextView.setText(okText);
            alertDialog.alertTitleTv.setText(title);
            alertDialog.subtitleTextView.setText(subtitle);
            alertDialog.show();
            return alertDialog;
        }

        void onOkClick(UserExitAlertDialog dialog,
                View v) {
            okListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
