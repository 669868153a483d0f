/*
 * Singleton predicate applied to cached rows in loadLocalHandsels. It keeps rows with basic user
 * info, the same test used on fetched pages, so cached and fetched lists agree.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmHandselUser;

final class RealmHandselUserFilter implements com.annimon.stream.function.Predicate<RealmHandselUser> {
    private static final RealmHandselUserFilter INSTANCE = new RealmHandselUserFilter();

    private RealmHandselUserFilter() {
    }

    public static com.annimon.stream.function.Predicate<RealmHandselUser> get() {
        return INSTANCE;
    }

    @Override
    public boolean test(RealmHandselUser realmHandselUser) {
        return HandselPresenter.hasUserBasicInfo(realmHandselUser);
    }
}
