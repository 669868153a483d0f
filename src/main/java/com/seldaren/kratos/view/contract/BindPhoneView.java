/*
 * Lets a caller close the screen, report a passed captcha and restart a countdown.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

public interface BindPhoneView extends BaseView {
    void closeFragment();

    void onCaptchaPassed();

    void restartCountdown();

    Context getContext();

}
