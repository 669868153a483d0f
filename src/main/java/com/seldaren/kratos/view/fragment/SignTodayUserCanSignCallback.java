/*
 * Success callback tied to one SignTodayForCoinFragment that delivers the result, cast to
 * UserCanSign, to the fragment's showSignState.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserCanSign;


final class SignTodayUserCanSignCallback implements SuccessCallback {
    private final SignTodayForCoinFragment fragment;

    private SignTodayUserCanSignCallback(SignTodayForCoinFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new instance, so each request gets its own reference to the fragment
     * passed in.
     */
    public static SuccessCallback create(SignTodayForCoinFragment fragment) {
        return new SignTodayUserCanSignCallback(fragment);
    }

    private static SuccessCallback createInstance(SignTodayForCoinFragment fragment) {
        return new SignTodayUserCanSignCallback(fragment);
    }

    @Override
    public void onSuccess(Object result) {
        fragment.showSignState((UserCanSign) result);
    }
}
