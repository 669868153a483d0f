/*
 * Success callback holding one SignTodayForCoinFragment that passes the result, cast to a raw
 * List, to the fragment's showAwardCoins.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class SignTodayListCallback implements SuccessCallback {
    private final SignTodayForCoinFragment fragment;

    private SignTodayListCallback(SignTodayForCoinFragment fragment) {
        this.fragment = fragment;
    }

    public static SuccessCallback create(SignTodayForCoinFragment fragment) {
        return new SignTodayListCallback(fragment);
    }

    private static SuccessCallback createInstance(SignTodayForCoinFragment fragment) {
        return new SignTodayListCallback(fragment);
    }

    @Override
    public void onSuccess(Object o) {
        // The raw List cast checks only the container type; element types go unchecked until the
        // fragment reads them.
        fragment.showAwardCoins((List) o);
    }
}
