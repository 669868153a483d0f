/*
 * Holds off an Alipay payment until an rx Observable built from it is subscribed: each
 * subscription calls PayHelper.payWithAlipay with the captured Activity, the tag and that
 * subscriber.
 */
package com.seldaren.kratos.util;

import android.app.Activity;

final class ActivityTagAction implements rx.Observable.OnSubscribe {

    private final Activity activity;
    private final String tag;

    private ActivityTagAction(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public static rx.Observable.OnSubscribe create(Activity activity, String tag) {
        return new ActivityTagAction(activity, tag);
    }

    @Override
    public void call(Object subscriber) {
        // The argument must be an rx.Subscriber, or the cast throws.
        PayHelper.payWithAlipay(activity, tag, (rx.Subscriber) subscriber);
    }
}
