/*
 * Base class for the RecyclerView adapters that show feeds. Its factory picks the concrete adapter
 * by feed type: RECENT gets a RecentFeedAdapter, which also takes the historical and has-more
 * flags. Every other type gets a FeedAdapter, which takes neither flag.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.Feed;

import java.util.List;

public abstract class BaseFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static BaseFeedAdapter create(Context context, List<Feed> feeds, boolean loading,
      FeedType feedType, boolean showHistorical, boolean hasMore) {
    if (feedType == FeedType.RECENT) {
      return new RecentFeedAdapter(context, feeds, loading, showHistorical, hasMore);
    } else {
      return new FeedAdapter(context, feeds, loading, feedType);
    }
  }

  public abstract void updateFeeds(List<Feed> feeds, boolean loading);
}
