package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.event.WechatPayEvent;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.fragment.WithdrawFinishFragment;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity {
    /**
     * onCreate reads back both extras: type 0 withdraws todayWithdraw first, type 1 only shows
     * the finished page.
     */
    public static Intent createIntent(Context context, float todayWithdraw, int type) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("todayWithdraw",todayWithdraw);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment. Started without createIntent, getExtras() is null and this throws.
        if (savedInstanceState == null) {
            if (getIntent().getExtras().getInt("type") == 0) {
                // The device id stands for the client address, as in PayHelper's WeChat orders.
                DataClient.exchangeBlueDiamond(ScreenUtil.getDeviceId(), this::onWithdrawn, this::onWithdrawFailed);
            } else if (1 == getIntent().getExtras().getInt("type")) {
                showFinished();
            }
        }
    }

    /**
     * The wallet takes a withdrawal as WeChat's answer code 100 (WalletPresenter): it says so and
     * reloads the account.
     */
    void onWithdrawn(Void done) {
        EventBus.getDefault().post(new WechatPayEvent(100, 0));
        showFinished();
    }

    void onWithdrawFailed(DataClient.Code code, String message, Void done) {
        ToastHelper.showShort(message);
        finish();
    }

    private void showFinished() {
        getFragmentManager().beginTransaction().replace(R.id.container, WithdrawFinishFragment.newInstance(getIntent().getExtras().getFloat("todayWithdraw"))).commitAllowingStateLoss();
    }
}
