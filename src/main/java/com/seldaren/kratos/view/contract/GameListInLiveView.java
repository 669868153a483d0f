/*
 * Lists games in a live room from a RealmResults, which updates live, together with the
 * currentGameWsUrl string.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;
import io.realm.RealmResults;

public interface GameListInLiveView extends BaseView {
    void closeFragment();

    void showLiveGames(io.realm.RealmResults<RealmLiveInGame> allLiveGames, String currentGameWsUrl);

}
