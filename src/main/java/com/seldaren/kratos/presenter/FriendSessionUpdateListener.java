package com.seldaren.kratos.presenter;

import io.realm.n;

/**
 * Attached to unfollowResults; each notification goes to onUnfollowSessionsChanged, which shows
 * the count only when it changed.
 */
final /* synthetic */ class FriendSessionUpdateListener implements n {
    private final SessionListPresenter presenter;

    private FriendSessionUpdateListener(SessionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static n of(SessionListPresenter presenter) {
        return new FriendSessionUpdateListener(presenter);
    }

    @Override
    public void a(Object obj) {
        this.presenter.onUnfollowSessionsChanged(obj);
    }
}
