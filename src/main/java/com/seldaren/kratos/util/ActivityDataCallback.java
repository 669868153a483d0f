/*
 * Passes an API result, with the Activity captured at creation, to PayHelper.showAlipayError.
 */
package com.seldaren.kratos.util;

import android.app.Activity;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class ActivityDataCallback implements ApiResultCallback {

    private final Activity activity;

    private ActivityDataCallback(Activity activity) {
        this.activity = activity;
    }

    public static ApiResultCallback create(Activity activity) {
        return new ActivityDataCallback(activity);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        // The result is cast to String; null passes through, and any other type throws
        // ClassCastException.
        PayHelper.showAlipayError(activity, code, message, (String) result);
    }
}
