package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.VipResponse;

/**
 * Captures one user and tests each element passed in against it using
 * PopularUsersItemView.isVipUser.
 */
final class PopularUsersItemViewVipPredicate implements com.a.a.a.h {
    private final UserDetailInfo info;

    private PopularUsersItemViewVipPredicate(UserDetailInfo info) {
        this.info = info;
    }

    public static com.a.a.a.h create(UserDetailInfo info) {
        return new PopularUsersItemViewVipPredicate(info);
    }

    @Override
    public boolean test(Object obj) {
        // A non-null argument that is not a VipResponse throws ClassCastException here.
        return PopularUsersItemView.isVipUser(info, (VipResponse) obj);
    }

    private static com.a.a.a.h createCopy(UserDetailInfo info) {
        return new PopularUsersItemViewVipPredicate(info);
    }
}
