/*
 * Ties a RealmLiveInGame record, a character type and a position to a click. Each click calls
 * GameCardItemView.onLiveGameClick with those three stored values and then the clicked view. The
 * values are fixed when create is called.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;
import com.seldaren.kratos.live.UserLiveCharacterType;

final class GameCardItemViewClickListener implements View.OnClickListener {
    /**
     * All fields are final, so the listener keeps reporting the values it was built with. To
     * report a new position or game, set a freshly created listener.
     */
    private final UserLiveCharacterType characterType;
    private final RealmLiveInGame game;
    private final int position;
    private final GameCardItemView view;

    private GameCardItemViewClickListener(GameCardItemView gameCardItemView, RealmLiveInGame realmLiveInGame, UserLiveCharacterType userLiveCharacterType, int i) {
        this.view = gameCardItemView;
        this.game = realmLiveInGame;
        this.characterType = userLiveCharacterType;
        this.position = i;
    }

    public static View.OnClickListener create(GameCardItemView gameCardItemView, RealmLiveInGame realmLiveInGame, UserLiveCharacterType userLiveCharacterType, int i) {
        return new GameCardItemViewClickListener(gameCardItemView, realmLiveInGame, userLiveCharacterType, i);
    }

    private static View.OnClickListener createPrivate(GameCardItemView gameCardItemView, RealmLiveInGame realmLiveInGame, UserLiveCharacterType userLiveCharacterType, int i) {
        return new GameCardItemViewClickListener(gameCardItemView, realmLiveInGame, userLiveCharacterType, i);
    }

    @Override
    public void onClick(View clickedView) {
        // The arguments go in this order: the game record, the character type, the position, then
        // the view that was clicked.
        this.view.onLiveGameClick(this.game, this.characterType, this.position, clickedView);
    }
}
