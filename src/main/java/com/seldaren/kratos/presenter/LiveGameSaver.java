/*
 * Adapts a Stream forEach over Game objects to LiveGameListPresenter.copyLiveGame, carrying the
 * Realm that each copy is written to.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Game;

/**
 * Consumer bound to the open Realm given at creation. Each accepted Game is copied into it by
 * LiveGameListPresenter.copyLiveGame, inside the caller's transaction.
 */
final class LiveGameSaver implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;

    private LiveGameSaver(io.realm.Realm realm) {
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer create(io.realm.Realm realm) {
        return new LiveGameSaver(realm);
    }

    @Override
    public void accept(Object game) {
        // Null passes through the cast unchanged; an element that is not a Game throws
        // ClassCastException.
        LiveGameListPresenter.copyLiveGame(realm, (Game) game);
    }
}
