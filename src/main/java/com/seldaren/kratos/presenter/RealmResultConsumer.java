/*
 * Realm change listener that forwards every changed element, uncast, to
 * LiveRoomPresenter.onRealmUserChanged.
 */
package com.seldaren.kratos.presenter;

final class RealmResultConsumer implements io.realm.RealmChangeListener {

    private final LiveRoomPresenter presenter;

    private RealmResultConsumer(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A separate listener is created on each call, bound to the presenter supplied.
     */
    public static io.realm.RealmChangeListener create(LiveRoomPresenter presenter) {
        return new RealmResultConsumer(presenter);
    }


    @Override
    public void onChange(Object element) {
        this.presenter.onRealmUserChanged(element);
    }
}
