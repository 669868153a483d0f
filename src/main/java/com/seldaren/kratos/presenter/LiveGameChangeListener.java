/*
 * Realm change listener that LiveGameListPresenter.start registers on its live game results; each
 * change calls onLiveGamesChanged with the game id captured at registration, so the view is
 * redrawn for the same game.
 */
package com.seldaren.kratos.presenter;

import io.realm.RealmChangeListener;


final class LiveGameChangeListener implements RealmChangeListener {
    private final LiveGameListPresenter presenter;
    private final String gameId;

    private LiveGameChangeListener(LiveGameListPresenter liveGameListPresenter, String str) {
        this.presenter = liveGameListPresenter;
        this.gameId = str;
    }

    public static RealmChangeListener create(LiveGameListPresenter liveGameListPresenter, String str) {
        return new LiveGameChangeListener(liveGameListPresenter, str);
    }

    @Override
    public void onChange(Object results) {
        this.presenter.onLiveGamesChanged(this.gameId, results);
    }
}
