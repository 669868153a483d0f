/*
 * Shows a game list under one header row. Position 0 is a GameCommonHeaderView showing the banner
 * and the featured game, and every later position shows games.get(position - 1) in a
 * GameCommonItemView. getItemViewType picks the type from the position, onCreateViewHolder builds
 * the matching view, and onBindViewHolder fills it. setData replaces the list, banner and featured
 * game together and does not notify.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.GameBanner;
import com.seldaren.kratos.view.customview.GameCommonHeaderView;
import com.seldaren.kratos.view.customview.GameCommonItemView;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;


    private List<Game> games;
    private GameBanner banner;
    private Game featuredGame;

    public GameListAdapter(Context context, List<Game> games,
                           GameBanner banner, Game featuredGame, boolean hasMore) {
        this.context = context;
        this.games = games;
        this.banner = banner;
        this.featuredGame = featuredGame;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty list still gives a count of 1.
        return games.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                GameCommonHeaderView headerView = (GameCommonHeaderView) holder.itemView;
                // The header is filled only when both the banner and the featured game are
                // present. Otherwise it keeps whatever it showed when it was created or last
                // bound.
                if (banner != null && featuredGame != null) {
                    headerView.setBanner(banner, featuredGame);
                }

                break;
            default:
                // Undoes the header offset, so position 3 reads games.get(2).
                Game game = games.get(position - 1);
                GameCommonItemView itemView = (GameCommonItemView) holder.itemView;
                itemView.setGame(game);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than TYPE_HEADER gets an item view, matching the default branch of
        // onBindViewHolder.
        switch (viewType) {
            case TYPE_HEADER:
                GameCommonHeaderView headerView = new GameCommonHeaderView(context);
                holder = new GameHeaderViewHolder(headerView);
                break;
            default:
                GameCommonItemView gameView = new GameCommonItemView(context);
                holder = new GameItemViewHolder(gameView);
                break;
        }
        return holder;
    }

    /**
     * These holders keep typed views, but binding reads holder.itemView and casts it instead.
     */
    private static class GameHeaderViewHolder extends RecyclerView.ViewHolder {
        GameCommonHeaderView headerView;

        public GameHeaderViewHolder(GameCommonHeaderView headerView) {
            super(headerView);
            this.headerView = headerView;
        }
    }

    private static class GameItemViewHolder extends RecyclerView.ViewHolder {
        GameCommonItemView itemView;

        public GameItemViewHolder(GameCommonItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    public void setData(List<Game> games, GameBanner gameBanner, Game featuredGame) {
        this.games = games;
        this.banner = gameBanner;
        this.featuredGame = featuredGame;
    }
}
