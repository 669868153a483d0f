package com.seldaren.kratos.presenter;

import io.realm.n;

/**
 * Attached to friendResults in loadSessions; each notification redraws the list through
 * onFriendSessionsChanged.
 */
final /* synthetic */ class FriendSessionCountListener implements n {
    private final SessionListPresenter presenter;

    private FriendSessionCountListener(SessionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static n of(SessionListPresenter presenter) {
        return new FriendSessionCountListener(presenter);
    }

    @Override
    public void a(Object obj) {
        this.presenter.onFriendSessionsChanged(obj);
    }
}
