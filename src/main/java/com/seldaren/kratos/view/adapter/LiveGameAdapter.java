/*
 * Feeds a grid-style AdapterView with one GameCardItemView per game and reuses the convert view
 * when it is a card. Every card gets the room id, its game, the user's role and the id of the game
 * now playing, and GameCardItemView works out how it looks and acts from these. setData swaps the
 * list and the playing id without calling notifyDataSetChanged, so the caller must do it.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.view.customview.GameCardItemView;

import java.util.List;

/**
 * The games a live room can play, as cards in a grid. The card of the game being played is marked;
 * what tapping a card does depends on the user's role in the room (see GameCardItemView).
 */
public class LiveGameAdapter extends BaseAdapter {
    private final Context context;
    private final UserLiveCharacterType characterType;
    private final String liveId;
    private List<Game> games;
    /**
     * Handed to every card to compare with its own game; it changes only through setData.
     */
    private int playingGameId;

    public LiveGameAdapter(Context context, List<Game> games, UserLiveCharacterType characterType, int playingGameId,
                           String liveId) {
        this.context = context;
        this.games = games;
        this.characterType = characterType;
        this.playingGameId = playingGameId;
        this.liveId = liveId;
    }

    public void setData(List<Game> games, int playingGameId) {
        this.games = games;
        this.playingGameId = playingGameId;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid, so getItem and getView are not called for it.
        return games == null ? 0 : games.size();
    }

    @Override
    public Game getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The game's own id serves as the row id.
        return games.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a card; anything else, null included, gets a
        // new card.
        GameCardItemView view = convertView instanceof GameCardItemView ? (GameCardItemView) convertView
                : new GameCardItemView(context);
        view.bindGame(liveId, games.get(position), characterType, playingGameId);
        return view;
    }
}
