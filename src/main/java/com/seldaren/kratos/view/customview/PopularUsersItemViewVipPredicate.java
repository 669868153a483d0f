/*
 * A predicate over VipResponse elements, bound to one UserDetailInfo, for annimon Stream
 * operations. test casts each element to VipResponse and returns whatever
 * PopularUsersItemView.isVipUser says for that user and element.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.VipResponse;

final class PopularUsersItemViewVipPredicate implements com.annimon.stream.function.Predicate {
    private final UserDetailInfo info;

    private PopularUsersItemViewVipPredicate(UserDetailInfo info) {
        this.info = info;
    }

    public static com.annimon.stream.function.Predicate create(UserDetailInfo info) {
        return new PopularUsersItemViewVipPredicate(info);
    }

    @Override
    public boolean test(Object obj) {
        // The raw Predicate type takes Object, so an element of any other type throws
        // ClassCastException here.
        return PopularUsersItemView.isVipUser(info, (VipResponse) obj);
    }

    private static com.annimon.stream.function.Predicate createCopy(UserDetailInfo info) {
        return new PopularUsersItemViewVipPredicate(info);
    }
}
