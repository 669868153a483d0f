package com.seldaren.kratos.presenter;

/**
 * Forwards each value it receives, without a cast, to onChatMessagesChanged along with the
 * presenter.
 */
final class RealmTransactionCallback implements io.realm.n {
    private final ChatPresenter presenter;

    private RealmTransactionCallback(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.realm.n of(final ChatPresenter presenter) {
        return new RealmTransactionCallback(presenter);
    }

    @Override
    public void a(final Object value) {
        ChatPresenter.onChatMessagesChanged(this.presenter, value);
    }
}
