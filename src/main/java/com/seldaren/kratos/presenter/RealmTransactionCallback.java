/*
 * Realm change listener that forwards every change notification, with the changed object uncast,
 * to onChatMessagesChanged on the ChatPresenter it was built with.
 */
package com.seldaren.kratos.presenter;

final class RealmTransactionCallback implements io.realm.RealmChangeListener {
    private final ChatPresenter presenter;

    private RealmTransactionCallback(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.realm.RealmChangeListener of(final ChatPresenter presenter) {
        return new RealmTransactionCallback(presenter);
    }

    @Override
    public void onChange(final Object value) {
        this.presenter.onChatMessagesChanged(value);
    }
}
