/*
 * Success callback that pairs a value fixed at creation with the String response, and passes both
 * to onTitleResult on the given LiveFragmentPresenter$5 instance.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class LiveTitleCallback implements SuccessCallback {
    private final LiveFragmentPresenter$5 presenter;
    private final String value;

    private LiveTitleCallback(LiveFragmentPresenter$5 presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    public static SuccessCallback create(LiveFragmentPresenter$5 presenter, String value) {
        return new LiveTitleCallback(presenter, value);
    }

    @Override
    public void onSuccess(Object obj) {
        // The response is cast to String, so a non-null response of another type throws
        // ClassCastException.
        this.presenter.onTitleResult(this.value, (String) obj);
    }
}
