/*
 * Holds a feed list and two flags that decide whether a footer row follows the feeds; every
 * position at or past the feed count is the footer. setFeeds and updateFeeds only store values and
 * never notify, so callers redraw afterwards, and updateFeeds leaves hasMore as it was. A tap on a
 * cell asks the activity's fight manager to open the live, passing the feed's index in the recent
 * feed loader rather than its adapter position.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.LiveFeedItemView;

import java.util.List;

/**
 * The newest lives, in a grid of cells; a loading footer follows while more can load. A cell
 * opens its live room. (The historical flag asks for past lives too; they come in the feed list.)
 */
public class RecentFeedAdapter extends BaseFeedAdapter {
    private static final int TYPE_LIVE = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    /**
     * Must not be null: the row count, the view type and binding all read its size without a
     * check.
     */
    private List<Feed> feeds;
    private boolean loading;
    private boolean hasMore;

    /**
     * context must be a BaseActivity for cell taps to work, because the click listener casts it.
     */
    public RecentFeedAdapter(Context context, List<Feed> feeds, boolean loading, boolean showHistorical, boolean hasMore) {
        this.context = context;
        setFeeds(feeds, loading, showHistorical, hasMore);
    }

    public void setFeeds(List<Feed> feeds, boolean loading, boolean showHistorical, boolean hasMore) {
        this.feeds = feeds;
        this.loading = loading;
        this.hasMore = hasMore;
    }

    @Override
    public void updateFeeds(List<Feed> feeds, boolean loading) {
        this.feeds = feeds;
        this.loading = loading;
    }

    private boolean showsFooter() {
        // The footer shows while a load runs or while more pages remain; for example, loading
        // false with hasMore true still shows it.
        return loading || hasMore;
    }

    @Override
    public int getItemViewType(int position) {
        return position < feeds.size() ? TYPE_LIVE : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // For example, 8 feeds with the footer give 9 rows, with the footer at position 8.
        return feeds.size() + (showsFooter() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LIVE) {
            // Cells get no layout params here, unlike the footer, whose height comes from the
            // loading_footer_height dimension.
            return new RecyclerView.ViewHolder(new LiveFeedItemView(context)) {
            };
        }
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
        footer.addView(LayoutInflater.from(context).inflate(R.layout.loading_footer_view, footer, false));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind.
        if (getItemViewType(position) != TYPE_LIVE) {
            return;
        }
        Feed feed = feeds.get(position);
        LiveFeedItemView view = (LiveFeedItemView) holder.itemView;
        view.bindFeed(feed, position);
        // The index comes from the RECENT loader at tap time, not from position, so it follows the
        // loader's list even when that differs from the adapter's; the live state is also read at
        // tap time.
        view.setOnClickListener(v -> ((BaseActivity) context).getFightManager().openFeedTypeLive(context, FeedType.RECENT,
                LiveFeedLoaderFactory.getInstance().getLoader(FeedType.RECENT).indexOfFeed(feed), view.getLiveState()));
    }
}
