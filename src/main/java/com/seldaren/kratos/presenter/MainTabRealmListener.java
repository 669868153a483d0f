/*
 * Realm change listener that hands each changed object, untyped, to the presenter's
 * refreshUnreadBadge; Realm calls onChange when the observed data changes, so the badge follows
 * the stored data.
 */
package com.seldaren.kratos.presenter;

import io.realm.RealmChangeListener;

final class MainTabRealmListener implements RealmChangeListener {
    private final MainTabPageActivityPresenter presenter;

    private MainTabRealmListener(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static RealmChangeListener create(MainTabPageActivityPresenter presenter) {
        return new MainTabRealmListener(presenter);
    }

    @Override
    public void onChange(final Object data) {
        presenter.refreshUnreadBadge(data);
    }
}
