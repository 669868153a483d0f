/*
 * Shows the live game list for one game and keeps it current through Realm. start opens a Realm
 * instance that stays open, queries every RealmLiveInGame row, registers a LiveGameChangeListener
 * on those results, shows them and requests fresh data; saveLiveGames writes the response through
 * its own Realm instance, and the commit notifies the listener, which redraws the view. detachView
 * undoes what start registered, and three EventBus events each close the fragment.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.ShowGameType;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.GameData;
import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;
import com.seldaren.kratos.event.DismissGameEvent;
import com.seldaren.kratos.event.PlayerStartGameEvent;
import com.seldaren.kratos.event.PlayerStopGameEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.GameListInLiveView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGameListPresenter extends BasePresenter<GameListInLiveView> {
    /**
     * Kept so detachView can remove the exact listener that start added.
     */
    private RealmChangeListener changeListener;
    private String gameId;
    private RealmResults<RealmLiveInGame> liveGames;
    private Realm realm;

    /**
     * Expects an attached view and must be paired with detachView, which unregisters from
     * EventBus, removes the listener and closes the Realm opened here.
     */
    public void start(String gameId) {
        EventBus.getDefault().register(this);
        this.gameId = gameId;
        this.realm = Realm.getDefaultInstance();
        this.liveGames = this.realm.where(RealmLiveInGame.class).findAll();
        this.liveGames.addChangeListener(this.changeListener = LiveGameChangeListener.create(this, gameId));
        this.getView().showLiveGames(this.liveGames, gameId);
        this.requestLiveGameList();
    }

    final void onLiveGamesChanged(String gameId, Object realmLiveGames) {
        if (this.getView() != null) {
            this.getView().showLiveGames(this.liveGames, gameId);
        }
    }

    public void requestLiveGameList() {
        DataClient.getGameData(ShowGameType.LIVE_GAME_LIST, GameDataResultSaver.getInstance(), LiveGameListErrorHandler.getInstance());
    }

    static void saveLiveGames(GameData response) {
        if (response == null || response.getGames() == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Every cached live game is deleted before writing, so the table holds only the latest
        // response; the early return above keeps the old rows when the response has no game list.
        realm.where(RealmLiveInGame.class).findAll().deleteAllFromRealm();
        com.annimon.stream.Stream.of(response.getGames()).forEach(LiveGameSaver.create(realm));
        realm.commitTransaction();
        realm.close();
    }

    static void copyLiveGame(Realm realm, Game liveGame) {
        RealmLiveInGame item = realm.copyToRealmOrUpdate(liveGame.getLiveInRealmData());
    }

    static void onLiveGameListError(DataClient.Code code, String msg, GameData result) {
    }

    /**
     * Delivered on the main thread, and only while this presenter is registered, that is between
     * start and detachView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStopGame(PlayerStopGameEvent event) {
        this.getView().closeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameListDismiss(DismissGameEvent event) {
        this.getView().closeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStartGame(PlayerStartGameEvent event) {
        this.getView().closeFragment();
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        if (this.liveGames != null && this.changeListener != null) {
            this.liveGames.removeChangeListener(this.changeListener);
        }
        if (this.realm != null && !this.realm.isClosed()) {
            this.realm.close();
        }
        super.detachView();
    }
}
