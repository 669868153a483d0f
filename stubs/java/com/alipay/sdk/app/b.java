/*
 * Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask), under the name the app calls it by:
 * a(orderInfo, showLoading) pays an order and returns "resultStatus={..};memo={..};result={..}".
 * This is a billing stand-in: there is no Alipay, so every payment answers failed (4000) and
 * nothing is charged. Only a test's own call to setResultStatusForTest may change the answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class b {
    static final String STATUS_FAILED = "4000";

    private static volatile String testResultStatus;

    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the status the next payments answer with; null restores failed. */
    public static void setResultStatusForTest(String status) {
        testResultStatus = status;
    }

    /**
     * Ignores orderInfo, showLoading and the activity and opens no Alipay screen, unlike Alipay's
     * SDK.
     */
    public String a(String orderInfo, boolean showLoading) {
        String status = testResultStatus != null ? testResultStatus : STATUS_FAILED;
        String memo = STATUS_FAILED.equals(status) ? "payment is not available" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
