/*
 * Shows Realm live-game results as GameCardItemView cards of a single view type. The source tag,
 * character type and card type given at construction are passed to every bind. Results are read by
 * position on each bind, and setGames swaps the collection without notifying, so callers must call
 * a notify method afterwards.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.view.customview.GameCardItemView;

import io.realm.RealmResults;

public class GameCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds -1 only until the constructor assigns the passed type.
     */
    private int cardType = -1;
    private RealmResults<RealmLiveInGame> games;
    private Context context;
    private UserLiveCharacterType characterType;
    private String sourceTag;

    public GameCardListAdapter(Context context, RealmResults<RealmLiveInGame> games, UserLiveCharacterType characterType, int type, String sourceTag) {
        this.context = context;
        this.games = games;
        this.characterType = characterType;
        this.cardType = type;
        this.sourceTag = sourceTag;
    }

    public void setGames(RealmResults<RealmLiveInGame> games) {
        this.games = games;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RealmLiveInGame game = games.get(position);
        GameCardViewHolder gameCardViewHolder = (GameCardViewHolder) holder;

        // A Realm object is invalid once it is deleted or its realm is closed, and such a game is
        // skipped rather than read.
        if (game.isValid()) {
            gameCardViewHolder.itemView.bindLiveGame(sourceTag, game, characterType, cardType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GameCardItemView gameView = new GameCardItemView(context);
        return new GameCardViewHolder(gameView);
    }


    /**
     * Its itemView field hides the base class's View field with the typed card view, so
     * bindLiveGame is called without a cast.
     */
    private static class GameCardViewHolder extends RecyclerView.ViewHolder {
        GameCardItemView itemView;

        public GameCardViewHolder(GameCardItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
