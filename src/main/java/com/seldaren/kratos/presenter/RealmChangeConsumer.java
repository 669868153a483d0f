/*
 * Realm change listener that passes each changed element to
 * LiveFragmentPresenter.onGameCoinChanged without inspecting or casting it.
 */
package com.seldaren.kratos.presenter;

final class RealmChangeConsumer implements io.realm.RealmChangeListener {

    private final LiveFragmentPresenter presenter;

    private RealmChangeConsumer(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call yields a new listener for the given presenter.
     */
    public static io.realm.RealmChangeListener create(LiveFragmentPresenter presenter) {
        return new RealmChangeConsumer(presenter);
    }


    @Override
    public void onChange(Object element) {
        this.presenter.onGameCoinChanged(element);
    }
}
