/*
 * Singleton predicate applied when a fetched page is added to the in-memory list; it keeps only
 * users with basic info, via HandselPresenter.hasUserBasicInfo.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.HandselUser;

final class HandselUserFilter implements com.annimon.stream.function.Predicate<HandselUser> {
    private static final HandselUserFilter INSTANCE = new HandselUserFilter();

    private HandselUserFilter() {
    }

    public static com.annimon.stream.function.Predicate<HandselUser> get() {
        return INSTANCE;
    }

    @Override
    public boolean test(HandselUser handselUser) {
        return HandselPresenter.hasUserBasicInfo(handselUser);
    }
}
