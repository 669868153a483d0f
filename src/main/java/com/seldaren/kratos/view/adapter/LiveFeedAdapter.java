/*
 * Lists the live feeds of one game as LiveFeedItemView rows of a single view type. Tapping a row
 * logs a stream-room entry event and asks the hosting activity's fight manager to open the paged
 * live view for that game. The page to open is the feed's index in the shared game loader for the
 * same gameId, not the row position, and the row's current live state is passed along.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.LiveFeedItemView;

import java.util.List;

public class LiveFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Feed> feeds;

    private int gameId;


    private Context context;

    public LiveFeedAdapter(Context context, List<Feed> feeds, int gameId) {
        this.gameId = gameId;
        this.context = context;
        this.feeds = feeds;
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Feed feed = feeds.get(position);
        LiveFeedViewHolder viewHolder = (LiveFeedViewHolder) holder;
        viewHolder.feedView.bindFeed(feed, position);

        // A listener is set on every bind, replacing the one from the holder's previous item. The
        // feed is captured per bind, so a recycled row opens the feed it now shows.
        viewHolder.feedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(feed, viewHolder, v);
            }

        });
    }

    private void onItemClick(Feed feed, LiveFeedViewHolder viewHolder, View v) {
        // context must be a BaseActivity, because the cast below fails otherwise.
        EventUtils.getInstance().logEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.OTHER_CHANNEL.getType());
        ((BaseActivity) context).getFightManager().openFeedTypeLivePaged(context, FeedType.GAME, gameId,
                LiveFeedLoaderFactory.getInstance().getLoader(FeedType.GAME, gameId).indexOfFeed(feed),
                viewHolder.feedView.getLiveState());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveFeedItemView gameView = new LiveFeedItemView(context);
        return new LiveFeedViewHolder(gameView);
    }

    /**
     * Swaps only the list reference, so callers notify the adapter afterwards.
     */
    public void setFeeds(List<Feed> feeds) {
        this.feeds = feeds;
    }

    static class LiveFeedViewHolder extends RecyclerView.ViewHolder {
        LiveFeedItemView feedView;

        public LiveFeedViewHolder(LiveFeedItemView itemView) {
            super(itemView);
            this.feedView = itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
