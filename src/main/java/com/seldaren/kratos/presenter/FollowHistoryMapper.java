/*
 * A single shared, stateless Function that turns a RealmFollowHistory into a FollowHistory by
 * calling ExploreHistoryPresenter.toFollowHistory. It is used when stored history rows are read
 * back from Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmFollowHistory;

final class FollowHistoryMapper implements com.annimon.stream.function.Function {
    private static final FollowHistoryMapper instance = new FollowHistoryMapper();

    private FollowHistoryMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ExploreHistoryPresenter.toFollowHistory((RealmFollowHistory) obj);
    }
}
