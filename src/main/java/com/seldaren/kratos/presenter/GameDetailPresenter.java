/*
 * Shows the game list and banner for the game description page, first from the Realm cache and
 * then from the network. loadLocalGames reads the cached row for ShowGameType.GAME_DES_PAGE, shows
 * it, then calls requestGameData; a successful response comes back through GameDataResultHandler
 * to saveGameData, which replaces the cache and redraws. The fields games, banner and bannerGame
 * are shared state that updateBanner keeps consistent, choosing bannerGame from games with
 * GamePredicate and falling back through EmptyGameSupplier.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.ShowGameType;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.GameBanner;
import com.seldaren.kratos.data.api.response.GameData;
import com.seldaren.kratos.data.api.response.realm.RealmGameData;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.GameListCommonView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GameDetailPresenter extends BasePresenter<GameListCommonView> {
    private GameBanner banner;
    private Game bannerGame;
    private List<Game> games;

    /**
     * Expects an attached view, since getView() is used without a check; with no cached row the
     * list becomes empty and banner keeps whatever value it had before.
     */
    public void loadLocalGames() {
        Realm realm = Realm.getDefaultInstance();
        RealmGameData result = (RealmGameData) realm.where(RealmGameData.class).equalTo("showGameType", Integer.valueOf(ShowGameType.GAME_DES_PAGE.getCode())).findFirst();
        if (result == null) {
            this.games = new ArrayList<Game>();
        } else {
            this.games = GameData.realmValueOf(result).getGames();
            this.banner = GameData.realmValueOf(result).getGameBanner();
        }
        this.updateBanner();
        this.getView().showGameList(this.games, this.banner, this.bannerGame, false);
        realm.close();
        this.requestGameData();
    }

    public void requestGameData() {
        DataClient.getGameData(ShowGameType.GAME_DES_PAGE, GameDataResultHandler.create(this), GameDataErrorHandler.getInstance());
    }

    /**
     * The early return leaves the cached rows in place when the response carries no game list.
     */
    private void saveGameData(GameData gameData) {
        if (gameData == null || gameData.getGames() == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deleting every row of this page type before the copy keeps a single cached entry per
        // type, which is the row findFirst in loadLocalGames reads.
        realm.where(RealmGameData.class).equalTo("showGameType", Integer.valueOf(ShowGameType.GAME_DES_PAGE.getCode())).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(gameData.getRealmData(ShowGameType.GAME_DES_PAGE));
        if (this.getView() != null) {
            if (gameData == null) {
                this.games = new ArrayList<Game>();
            } else {
                this.games = gameData.getGames();
                this.banner = gameData.getGameBanner();
            }
            this.updateBanner();
            this.getView().showGameList(this.games, this.banner, this.bannerGame, false);
        }
        realm.commitTransaction();
        realm.close();
    }

    static void onGameDataResult(DataClient.Code code, String msg, GameData result) {
    }

    /**
     * Example: with banner id 7 and a current bannerGame of id 7, bannerGame is kept; if
     * bannerGame is null or has id 3, games is searched for id 7, and with no match bannerGame
     * becomes null.
     */
    private void updateBanner() {
        if (this.banner == null || this.games == null) {
            this.bannerGame = null;
            return;
        }
        if (this.bannerGame == null || this.bannerGame.getId() != this.banner.getBannerGameId()) {
            this.bannerGame = (Game) com.annimon.stream.Stream.of(this.games)
                    .filter(GamePredicate.create(this))
                    .findFirst()
                    .orElseGet(EmptyGameSupplier.getInstance());
        }
    }

    private boolean isBannerGame(Game it) {
        return it.getId() == this.banner.getBannerGameId();
    }

    static Game emptyGame() {
        return null;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    // Let the callback classes reach the private handlers.
    static void accessSaveGameData(GameDetailPresenter presenter, GameData gameData) {
        presenter.saveGameData(gameData);
    }

    static boolean accessIsBannerGame(GameDetailPresenter presenter, Game game) {
        return presenter.isBannerGame(game);
    }
}
