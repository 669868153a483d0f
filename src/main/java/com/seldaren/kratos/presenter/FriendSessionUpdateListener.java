/*
 * Wraps one SessionListFragmentPresenter in a RealmChangeListener, built per presenter by of, so
 * each Realm change notification is forwarded unchanged to its onUnfollowSessionsChanged method.
 */
package com.seldaren.kratos.presenter;

import io.realm.RealmChangeListener;

final class FriendSessionUpdateListener implements RealmChangeListener {
    private final SessionListFragmentPresenter presenter;

    private FriendSessionUpdateListener(SessionListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static RealmChangeListener of(SessionListFragmentPresenter presenter) {
        return new FriendSessionUpdateListener(presenter);
    }

    @Override
    public void onChange(Object obj) {
        this.presenter.onUnfollowSessionsChanged(obj);
    }
}
