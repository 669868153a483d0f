/*
 * Lets the user type a promotion code and submit it. The submit button sends non-empty input
 * through DataClient. On success the screen closes, a PromotionCodeEvent is posted, the keyboard
 * is hidden and the promotion-code flag in AppPrefs is set to false; on failure the flag is set to
 * true and a fixed toast is shown.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.PromotionCodeEvent;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Promotion Code Page
 */

public class PromotionCodeActivity extends BaseActivity {

    @BindView(R.id.back_icon) ImageView backIcon;
    @BindView(R.id.edit_code_input) EditText editCodeInput;
    @BindView(R.id.tv_button_login) TextView tvButtonLogin;

    /**
     * Kept from ButterKnife.bind so onDestroy can release the view bindings.
     */
    private Unbinder unbinder;

    public static Intent newIntent(Context context) {
        return new Intent(context, PromotionCodeActivity.class);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_promotion_code_layout);
        unbinder = ButterKnife.bind(this);
        setStatusBarType(StatusBarType.MAIN);
        initAppData();
    }

    private void initAppData() {
        backIcon.setOnClickListener(this::onBackClick);
        tvButtonLogin.setOnClickListener(this::onSubmitClick);

    }

    void onBackClick(View view) {
        // Hides the soft keyboard from the input before the window closes.
        ScreenUtil.hideKeyboard(editCodeInput);
        finish();
    }

    void onSubmitClick(View view) {
        String code = editCodeInput.getText().toString();
        // Blank input sends no request and gives no feedback.
        if (!TextUtils.isEmpty(code)) {
            DataClient.submitPromotionCode(code, this::onVoidResult, PromotionCodeActivity::onSubmitError);
        }
    }

    void onVoidResult(Void o) {
        // finish() only schedules the close, so the later steps still run in this call.
        finish();
        EventBus.getDefault().post(new PromotionCodeEvent());
        ScreenUtil.hideKeyboard(editCodeInput);
        AppPrefs.setPromotionCodeShow(false);
    }

    /**
     * Static, so it touches only AppPrefs and the toast, never this activity's views.
     */
    static void onSubmitError(DataClient.Code code, String message, Void o) {
        AppPrefs.setPromotionCodeShow(true);
        ToastHelper.showLong("验证不通过");
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
