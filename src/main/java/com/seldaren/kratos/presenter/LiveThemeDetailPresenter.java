package com.seldaren.kratos.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BuyThemeResponse;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemePurchaseStatus;
import com.seldaren.kratos.data.api.response.LiveThemeUseStatus;
import com.seldaren.kratos.data.api.response.UseThemeResponse;
import com.seldaren.kratos.event.BuyThemeEvent;
import com.seldaren.kratos.event.UseThemeEvent;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.activity.LiveThemeDetailActivity;
import com.seldaren.kratos.view.contract.LiveThemeView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * The theme detail page: buys the theme, or uses it once bought, and opens the follow picker to
 * present it to someone.
 */
public class LiveThemeDetailPresenter extends BasePresenter<LiveThemeView> {

    private LiveTheme theme;

    public void handleIntent(Intent intent) {
        theme = (LiveTheme) intent.getSerializableExtra(LiveThemeDetailActivity.THEME_EXTRA_KEY);
        if (theme == null) {
            getView().finish();
            return;
        }
        getView().showTheme(theme);
        getView().updateTheme(theme);
    }

    /**
     * A bought theme is put to use; one in use already does nothing.
     */
    public void buyTheme() {
        if (theme == null) {
            return;
        }
        if (theme.isBuy()) {
            if (!theme.isUsing()) {
                DataClient.useLiveTheme(theme.getId(), this::onThemeUsed, LiveThemeDetailPresenter::showError);
            }
        } else {
            DataClient.purchaseTheme(theme.getId(), theme.getPurchaseType().getCode(), this::onThemeBought,
                    LiveThemeDetailPresenter::showError);
        }
    }

    public void presentTheme() {
        if (theme != null && getView() != null) {
            getView().applyTheme();
        }
    }

    void onThemeBought(BuyThemeResponse response) {
        theme.setUserPurchaseStatus(LiveThemePurchaseStatus.BUY.getCode());
        EventBus.getDefault().post(new BuyThemeEvent(theme.getId()));
        if (getView() != null) {
            getView().updateTheme(theme);
        }
    }

    void onThemeUsed(UseThemeResponse response) {
        theme.setUserStatus(LiveThemeUseStatus.USING.getCode());
        if (response == null) {
            LiveThemeService.getInstance().refreshTheme();
        } else {
            LiveThemeService.getInstance().applyTheme(new UseThemeEvent(response));
        }
        if (getView() != null) {
            getView().updateTheme(theme);
        }
    }

    static void showError(DataClient.Code code, String message, Object data) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }
}
