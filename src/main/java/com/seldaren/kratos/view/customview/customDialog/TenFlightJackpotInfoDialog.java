/*
 * Shows a centred dialog with a user's avatar, nickname and gold from a GoldPoolInfoResponse, plus
 * a separate balance figure. The Builder collects the response and balance, then build creates the
 * dialog, fills it through bindInfo and showBalance, and shows it in one step. bindInfo switches
 * between the user layout and a no-gold text depending on whether the response carries an avatar.
 * The only explicit way to close it is the close button, besides the cancel behaviour set by the
 * Builder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.response.GoldPoolInfoResponse;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.customview.StrokeTextView;

import java.text.NumberFormat;
import java.util.Locale;

public class TenFlightJackpotInfoDialog extends Dialog {

    private ImageView closeButton;
    private RelativeLayout goldLayout;
    private TextView noGoldText;
    private StrokeTextView balanceText;
    private TextView userNameText;
    private TextView userBalanceText;
    private SimpleDraweeView avatarView;
    private Context context;

    /**
     * setContentView must run before initViews, because every findViewById there searches this
     * layout; the context is kept for the avatar size lookups in bindInfo.
     */
    public TenFlightJackpotInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.ten_flight_jackpot_info_dailog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        balanceText = (StrokeTextView) findViewById(R.id.tv_balance);
        avatarView = (SimpleDraweeView) findViewById(R.id.avatars_image_view);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        userBalanceText = (TextView) findViewById(R.id.tv_username_balance);
        goldLayout = (RelativeLayout) findViewById(R.id.rl_gold_layout);
        noGoldText = (TextView) findViewById(R.id.tv_no_gold);
        closeButton = (ImageView) findViewById(R.id.iv_dialog_close);
        closeButton.setOnClickListener(this::onCloseClick);
        // Clearing the decor view padding and setting CENTER gravity, then passing the attributes
        // to onWindowAttributesChanged, places the dialog in the middle of the screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        onWindowAttributesChanged(layoutParams);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * A null response, or one with an empty avatar, hides goldLayout and shows noGoldText;
     * otherwise the layout shows and each field is set only when its value is present, so an empty
     * nickname or zero gold leaves the layout's own text.
     */
    public void bindInfo(GoldPoolInfoResponse response) {
        if (response != null && !TextUtils.isEmpty(response.getAvatar())) {
            goldLayout.setVisibility(View.VISIBLE);
            noGoldText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(response.getNickName())) {
                userNameText.setText(response.getNickName());
            }
            if (!TextUtils.isEmpty(response.getAvatar())) {
                // The avatar URI is requested at mid_avatar_size pixels for both width and height,
                // with -1 passed as the last argument.
                avatarView.setImageURI(DataClient.buildImageUri(
                    response.getAvatar(),
                    context.getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),
                    context.getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
            }
            // Gold of zero or below is not shown; a positive amount is formatted by
            // DecimalUtils.formatCountDown.
            if (response.getGold() > 0) {
                userBalanceText.setText(DecimalUtils.formatCountDown(response.getGold()));
            }
        } else {
            goldLayout.setVisibility(View.GONE);
            noGoldText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats a positive balance with US digit grouping, so 1234567 becomes 1,234,567; zero or a
     * negative value leaves balanceText as the layout set it.
     */
    private void showBalance(long balance) {
        if (balance > 0) {
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            balanceText.setText(format.format(balance));
        }
    }

    /**
     * Holds the values for one dialog until build; cancelable stays true because nothing changes
     * it, so back press and touches outside both cancel the dialog.
     */
    public static class Builder {
        private boolean cancelable = true;
        private Context context;
        private GoldPoolInfoResponse response;
        private long balance;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setResponse(GoldPoolInfoResponse response) {
            this.response = response;
            return this;
        }

        public Builder setBalance(long balance) {
            this.balance = balance;
            return this;
        }

        /**
         * With no setResponse call the response is null and the no-gold text shows; with no
         * setBalance the balance is 0 and balanceText stays unchanged. The returned dialog is
         * already visible.
         */
        public TenFlightJackpotInfoDialog build() {
            TenFlightJackpotInfoDialog dialog = new TenFlightJackpotInfoDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.bindInfo(response);
            dialog.showBalance(balance);
            dialog.show();

            return dialog;
        }
    }
}
