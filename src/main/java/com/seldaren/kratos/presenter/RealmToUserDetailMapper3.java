package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;

/**
 * Performs the same conversion as RealmToUserDetailMapper, with its own shared instance.
 */
final class RealmToUserDetailMapper3 implements com.annimon.stream.function.Function {
    private static final RealmToUserDetailMapper3 instance = new RealmToUserDetailMapper3();

    private RealmToUserDetailMapper3() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public final Object apply(Object obj) {
        return UserDetailInfo.realmValueOf((RealmUserDetailInfo) obj);
    }
}
