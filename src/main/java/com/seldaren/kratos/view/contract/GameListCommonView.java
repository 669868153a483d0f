/*
 * Shows all games with a banner and a single firedGame, plus a flag saying whether more games
 * still need fetching, and can finish its activity.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.GameBanner;
import java.util.List;

public interface GameListCommonView extends BaseView {
    void finishActivity();

    void showGameList(List<Game> allGames, GameBanner gameBanner, Game firedGame, boolean needGetMoreGames);

}
