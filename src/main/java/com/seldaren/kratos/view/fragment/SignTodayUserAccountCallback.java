/*
 * Wraps one SignTodayForCoinFragment as a SuccessCallback. When called, it passes the result as a
 * UserAccount to the fragment's showCoinBalance.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserAccount;


final class SignTodayUserAccountCallback implements SuccessCallback {
    private final SignTodayForCoinFragment fragment;

    private SignTodayUserAccountCallback(SignTodayForCoinFragment fragment) {
        this.fragment = fragment;
    }

    public static SuccessCallback create(SignTodayForCoinFragment fragment) {
        return new SignTodayUserAccountCallback(fragment);
    }

    private static SuccessCallback createInstance(SignTodayForCoinFragment fragment) {
        return new SignTodayUserAccountCallback(fragment);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException if any other type arrives; a null result reaches the
        // fragment as null.
        fragment.showCoinBalance((UserAccount) result);
    }
}
