/*
 * Singleton function that turns a cached RealmHandselUser back into a HandselUser through
 * HandselUser.realmValueOf. loadLocalHandsels applies it after filtering, so cached rows fill the
 * same list type as fetched ones.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.api.response.realm.RealmHandselUser;

final class RealmHandselUserConverter implements com.annimon.stream.function.Function<RealmHandselUser, HandselUser> {
    private static final RealmHandselUserConverter INSTANCE = new RealmHandselUserConverter();

    private RealmHandselUserConverter() {
    }

    public static com.annimon.stream.function.Function<RealmHandselUser, HandselUser> get() {
        return INSTANCE;
    }

    @Override
    public HandselUser apply(RealmHandselUser realmHandselUser) {
        return HandselUser.realmValueOf(realmHandselUser);
    }
}
