/*
 * A welcome screen with a background or default image, loading and pending-login states,
 * preparation, login-start and data-ready signals, and closing.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

public interface WelcomeView extends BaseView {
    void closePage();

    void hideLoading();

    void loadBackground(String url);

    void onDataReady();

    void onLoginStart();

    void onPrepare();

    void setLoginPending(boolean pending);

    void showDefaultImage();

    void showLoading();

    Context getContext();

}
