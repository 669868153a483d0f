/*
 * Lists the feeds of one activity in a RecyclerView framed by a header and a footer. Row 0 is the
 * header, built from the activity's image, description and size. The feeds follow, shifted down by
 * one, and the last row is a footer that shows a loading view while hasNext is true and collapses
 * to zero height otherwise. Tapping a feed goes through LiveActivityFeedClickListener back to
 * onFeedClick, which opens either a past room or the live feed through the host activity's fight
 * manager.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FeedActivity;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.LiveActivityHeaderView;
import com.seldaren.kratos.view.customview.LiveFeedItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveActivityFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * View type codes. getItemViewType maps positions to them, and onCreateViewHolder builds the
     * matching holder for each.
     */
    private static final int TYPE_FEED = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEADER = 2;
    /**
     * Whether more feeds can be loaded; only the footer bind reads it.
     */
    private boolean hasNext;

    /**
     * Starts empty so the count and type lookups work even when the activity has no list.
     */
    private List<Feed> feeds = new ArrayList<>();
    private FeedActivity activity;


    public LiveActivityFeedAdapter(Context context, FeedActivity activity, boolean hasNext) {
        super();
        this.context = context;
        this.activity = activity;
        this.hasNext = hasNext;
        if (activity != null && activity.getList() != null) {
            feeds = activity.getList();
        }

    }

    @Override
    public int getItemCount() {
        // Always two more than the feeds, for the header and footer; with no feeds there are still
        // two rows, the header at 0 and the footer at 1.
        return feeds.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FEED) {
            // Subtracts one because row 0 is the header, so row 1 shows feeds.get(0).
            Feed feed = feeds.get(position - 1);
            FeedViewHolder vh = (FeedViewHolder) holder;
            vh.feedView.bindFeed(feed, position);
            vh.feedView.setOnClickListener(LiveActivityFeedClickListener.create(this, feed, vh));
        } else if (holder.getItemViewType() == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Reads the activity directly, so the header row needs a non-null activity.
            headerViewHolder.headerView.bindActivity(activity.getImageUrl(), activity.getDesc(), activity.getWidth(), activity.getHeight());
        } else {
        	
            LinearLayout layout = (LinearLayout) holder.itemView;
            // The footer layout is recycled, so old children are cleared first; otherwise each
            // rebind would add another loading view.
            layout.removeAllViews();
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);
            Log.e("isHasNext","isHasNext："+hasNext);
            if (hasNext) {
                layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
                layout.addView(LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null));
            } else {
                // Zero height hides the footer while the row count stays fixed at feeds plus two.
                layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }

    }

    void onFeedClick(Feed feed, FeedViewHolder vh,View view) {
        // Feeds whose status matches the history code open their room by ids with the owner's
        // video url, and any other status opens the feed as live. Both paths need the context to
        // be a BaseActivity.
        if(feed.getStatus()== DataClient.LiveStatus.HISTORY.code){
            ((BaseActivity) context).getFightManager().openLiveRoomByIds(context,
                    feed.getRoomId(), feed.getOwnerVideoUrl(), feed.getOwnerBlueDiamondNum(),vh.feedView.getLiveState());
        }else {
            ((BaseActivity) context).getFightManager().openFeedLive(context,
                    feed, vh.feedView.getLiveState());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FEED) {
            LiveFeedItemView feedView = new LiveFeedItemView(context);
            holder = new FeedViewHolder(feedView);
        } else if (viewType == TYPE_HEADER) {
            holder = new HeaderViewHolder(new LiveActivityHeaderView(context));
        } else {
            // The footer holder is a bare LinearLayout; its content and height are set again on
            // each bind.
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
            holder = new RecyclerView.ViewHolder(layout) {
            };
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 feeds there are 5 rows: 0 is the header, 1 to 3 are feeds and 4 (feeds.size() +
        // 1) is the footer. With no feeds, position 1 is the footer and 0 the header.
        return position == feeds.size() + 1 ? TYPE_FOOTER : position == 0 ? TYPE_HEADER : TYPE_FEED;
    }

    /**
     * No notify call happens here, so the caller must refresh the view after updating.
     */
    public void updateData(FeedActivity activity, boolean hasNext) {
        this.activity = activity;
        this.hasNext = hasNext;
        // An activity without a list empties the rows, as in the constructor, instead of leaving null.
        if (activity != null) {
            this.feeds = activity.getList() != null ? activity.getList() : new ArrayList<>();
        }
    }


    /**
     * Package-visible so the click listener can pass it back into onFeedClick.
     */
    static class FeedViewHolder extends RecyclerView.ViewHolder {
        LiveFeedItemView feedView;

        public FeedViewHolder(LiveFeedItemView itemView) {
            super(itemView);
            this.feedView = itemView;
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        LiveActivityHeaderView headerView;

        public HeaderViewHolder(LiveActivityHeaderView itemView) {
            super(itemView);
            this.headerView = itemView;
        }
    }
}
