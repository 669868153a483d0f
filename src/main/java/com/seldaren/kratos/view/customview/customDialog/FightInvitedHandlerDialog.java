/*
 * Builds and immediately shows a confirmation dialog for an incoming fight invitation. The dialog
 * has a message line, the inviting user's level and VIP icons, a rounded avatar and up to two
 * buttons. Callers set up the nested Builder with chained setters and then call create(), which
 * constructs the dialog, binds its views, copies the stored settings onto them and shows it.
 * Button clicks go to the DialogInterface.OnClickListener given to the Builder, and the dialog
 * does not dismiss itself on a click, so dismissing is left to that listener.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.FightBeInvitedUserResponse;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class FightInvitedHandlerDialog extends Dialog {

    @BindView(R.id.fight_invited_avatars)
    SimpleDraweeView fightInvitedAvatars;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.level_icon)
    LevelIcon userLevel;
    @BindView(R.id.alert_title_tv)
    NormalTypeFaceTextView alertTitleTv;
    @BindView(R.id.alert_sure_btn)
    NormalTypeFaceTextView alertSureBtn;
    @BindView(R.id.alert_cancel_btn)
    NormalTypeFaceTextView alertCancelBtn;

    /**
     * Uses the app's custom dialog theme; the two-argument constructor lets a caller pass a
     * different style.
     */
    public FightInvitedHandlerDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog_theme);
    }

    public FightInvitedHandlerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The layout has to be set before init(), because the ButterKnife binding in init() looks
        // up the annotated views in it.
        setContentView(R.layout.fight_invite_alert_dialog_layout);
        init();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void init() {
        ButterKnife.bind(this);
        Window window = this.getWindow();
        View view = window.getDecorView();
        // Gives the window's decor view a translucent background and sets a custom animation style
        // for showing and hiding the window.
        view.setBackgroundResource(R.color.translucent);
        window.setWindowAnimations(R.style.custom_dialog_animation);
    }

    public static class Builder {

        @NonNull
        private Context context;
        private FightBeInvitedUserResponse user;
        /**
         * Starts as an empty string, so create() still has a non-null title to set when no message
         * was given.
         */
        private CharSequence message = "";
        private boolean cancelable = true;
        private CharSequence positiveButtonText;
        private CharSequence negativeButtonText;
        private OnClickListener positiveButtonListener;
        private OnClickListener negativeButtonListener;
        private OnCancelListener cancelListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setUser(FightBeInvitedUserResponse user) {
            this.user = user;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * The text is read from the Builder's context right away, so textId must be a valid string
         * resource.
         */
        public Builder setPositiveButton(int textId, OnClickListener listener) {
            this.positiveButtonText = context.getString(textId);
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            this.negativeButtonText = context.getString(textId);
            this.negativeButtonListener = listener;
            return this;
        }


        /**
         * An id of 0 is ignored and the previous message is kept, so setMessage("Hi") followed by
         * setMessage(0) still shows "Hi".
         */
        public Builder setMessage(@StringRes int message_id) {
            if (message_id != 0) {
                this.message = context.getString(message_id);
            }

            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Creates, fills and shows the dialog in one step, so the returned instance is already on
         * screen.
         */
        public FightInvitedHandlerDialog create() {
            final FightInvitedHandlerDialog baseAppDialog = new FightInvitedHandlerDialog(context);
            baseAppDialog.setCancelable(cancelable);
            baseAppDialog.setCanceledOnTouchOutside(cancelable);
            baseAppDialog.setOnCancelListener(cancelListener);
            // The negative text goes on the sure button and the positive text on the cancel
            // button, and each button is made visible only when its text is non-empty.
            if (!TextUtils.isEmpty(negativeButtonText)) {
                baseAppDialog.alertSureBtn.setVisibility(View.VISIBLE);
                baseAppDialog.alertSureBtn.setText(negativeButtonText);
            }

            if (!TextUtils.isEmpty(positiveButtonText)) {
                baseAppDialog.alertCancelBtn.setVisibility(View.VISIBLE);
                baseAppDialog.alertCancelBtn.setText(positiveButtonText);
            }
            // A click handler is attached only for a listener that was set, so a visible button
            // without a listener gets no handler from this code.
            if (negativeButtonListener != null) {
                baseAppDialog.alertSureBtn.setOnClickListener(view -> onSureClicked(baseAppDialog, view));
            }

            if (positiveButtonListener != null) {
                baseAppDialog.alertCancelBtn.setOnClickListener(view -> onCancelClicked(baseAppDialog, view));
            }

            baseAppDialog.alertTitleTv.setText(message);

            // With no user set, the level icons and the avatar keep whatever the layout defines.
            if(user != null) {
                baseAppDialog.userLevel.showLevel(baseAppDialog.userVip, user.getGrade(), user.getVip());
                FrescoImageLoader.loadRoundedAvatarWithHeight(context, user.getAvatar(), baseAppDialog.fightInvitedAvatars);
            }

            baseAppDialog.show();
            return baseAppDialog;
        }

        /**
         * Passes the sure-button click to the negative listener as BUTTON_POSITIVE; the View
         * argument is not used.
         */
        void onSureClicked(FightInvitedHandlerDialog dialog, View view) {
            this.negativeButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }


        /**
         * Passes the cancel-button click to the positive listener as BUTTON_NEGATIVE.
         */
        void onCancelClicked(FightInvitedHandlerDialog dialog, View view) {
            this.positiveButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }

    }
}
