/*
 * Wraps one SessionListFragmentPresenter in a RealmChangeListener, built per presenter by of, so
 * each Realm change notification is forwarded unchanged to its onFriendSessionsChanged method.
 */
package com.seldaren.kratos.presenter;

import io.realm.RealmChangeListener;

final class FriendSessionCountListener implements RealmChangeListener {
    private final SessionListFragmentPresenter presenter;

    private FriendSessionCountListener(SessionListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static RealmChangeListener of(SessionListFragmentPresenter presenter) {
        return new FriendSessionCountListener(presenter);
    }

    @Override
    public void onChange(Object obj) {
        this.presenter.onFriendSessionsChanged(obj);
    }
}
