/*
 * A stateless stream Function that turns each RealmUserDetailInfo into a UserDetailInfo through
 * UserDetailInfo.realmValueOf.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;

final class RealmToUserDetailMapper implements com.annimon.stream.function.Function {
    /**
     * The mapper has no fields, so one shared instance can serve every caller.
     */
    private static final RealmToUserDetailMapper instance = new RealmToUserDetailMapper();

    private RealmToUserDetailMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public final Object apply(Object obj) {
        return UserDetailInfo.realmValueOf((RealmUserDetailInfo) obj);
    }
}
