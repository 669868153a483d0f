/*
 * Realm change listener that forwards each change notification, unchanged, to the
 * SessionListPresenter it was created for. The presenter reacts to database updates without
 * implementing the listener itself.
 */
package com.seldaren.kratos.presenter;

final class SessionChangeListener implements io.realm.RealmChangeListener {
    private final SessionListPresenter presenter;

    private SessionChangeListener(final SessionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.realm.RealmChangeListener create(final SessionListPresenter presenter) {
        return new SessionChangeListener(presenter);
    }

    @Override
    public void onChange(Object object) {
        presenter.onRealmChanged(object);
    }
}
