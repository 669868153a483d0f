package com.seldaren.kratos.presenter;

import io.realm.n;

/**
 * Passes the argument of a(), uncast, to refreshUnreadBadge on the presenter that created it.
 */
final class MainTabRealmListener implements n {
    private final MainTabPageActivityPresenter presenter;

    private MainTabRealmListener(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static n create(MainTabPageActivityPresenter presenter) {
        return new MainTabRealmListener(presenter);
    }

    @Override
    public void a(final Object data) {
        presenter.refreshUnreadBadge(data);
    }
}
