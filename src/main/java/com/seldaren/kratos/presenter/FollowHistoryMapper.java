package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmFollowHistory;

/**
 * Stateless shared mapper that turns cached RealmFollowHistory rows into FollowHistory via
 * toFollowHistory.
 */
final class FollowHistoryMapper implements com.a.a.a.e {
    private static final FollowHistoryMapper instance = new FollowHistoryMapper();

    private FollowHistoryMapper() {
    }

    public static com.a.a.a.e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ExploreHistoryPresenter.toFollowHistory((RealmFollowHistory) obj);
    }
}
