/*
 * Ties a Game, a character type and a position to a click on a GameCardItemView. Each click calls
 * its onGameClick with those stored values followed by the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.live.UserLiveCharacterType;

final class GameCardItemViewGameClickListener implements View.OnClickListener {
    private final UserLiveCharacterType characterType;
    private final Game game;
    private final int position;
    private final GameCardItemView view;

    /**
     * The arguments are stored as given, with no null checks, so a null game reaches onGameClick
     * unchanged.
     */
    private GameCardItemViewGameClickListener(GameCardItemView gameCardItemView, Game game, UserLiveCharacterType userLiveCharacterType, int i) {
        this.view = gameCardItemView;
        this.game = game;
        this.characterType = userLiveCharacterType;
        this.position = i;
    }

    public static View.OnClickListener create(GameCardItemView gameCardItemView, Game game, UserLiveCharacterType userLiveCharacterType, int i) {
        return new GameCardItemViewGameClickListener(gameCardItemView, game, userLiveCharacterType, i);
    }

    private static View.OnClickListener createPrivate(GameCardItemView gameCardItemView, Game game, UserLiveCharacterType userLiveCharacterType, int i) {
        return new GameCardItemViewGameClickListener(gameCardItemView, game, userLiveCharacterType, i);
    }

    @Override
    public void onClick(View clickedView) {
        // Unlike GameCardItemViewClickListener, which passes a RealmLiveInGame to onLiveGameClick,
        // this one passes a plain Game to onGameClick.
        this.view.onGameClick(this.game, this.characterType, this.position, clickedView);
    }
}
