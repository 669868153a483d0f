/*
 * Fills one RecyclerView with three kinds of row in a fixed order. First comes a live row for each
 * feed, then a playback row for each group of up to two follow-history records, then a loading
 * footer that exists only while loading is set. getItemViewType and onBindViewHolder both work out
 * the row kind and list index from the position, so the adapter has to be notified after feeds,
 * historyGroups or loading change. A click on a live row reaches onFeedClick through
 * dispatchClick.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FollowHistory;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.LiveFeedItemView;
import com.seldaren.kratos.view.customview.PlayBackItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间
 */
public class FeedAdapter extends BaseFeedAdapter {
  /**
   * View type ids; onCreateViewHolder treats any type other than live or playback as the footer.
   */
  private static final int TYPE_LIVE = 0;
  private static final int TYPE_PLAYBACK = 1;
  private static final int TYPE_FOOTER = 2;
  private Context context;
  private List<Feed> feeds;
  /**
   * Each inner list holds one or two FollowHistory records, and each inner list fills one playback
   * row.
   */
  private List<List<FollowHistory>> historyGroups;
  private FeedType feedType;
  private boolean loading = false;


  public FeedAdapter(Context context, List<Feed> feeds, boolean loading, FeedType feedType) {
    this.context = context;
    this.feeds = feeds;
    this.loading = loading;
    this.feedType = feedType;
    this.historyGroups = new ArrayList<>();
  }

  @Override
  public int getItemViewType(int position) {
    // With 3 feeds, 2 groups and loading set there are 6 rows: 0 to 2 are live, 3 and 4 are
    // playback and 5 is the footer. Without loading the count is 5, so position 5 is never asked
    // for.
    if (position < feeds.size()) {
      return TYPE_LIVE;
    } else if (position == feeds.size() + historyGroups.size()) {
      return TYPE_FOOTER;
    }

    return TYPE_PLAYBACK;
  }

  @Override
  public int getItemCount() {
    // Each history group counts as one row, so the row count is feeds plus groups (plus one footer
    // row while loading), not feeds plus history records.
    return feeds.size() + historyGroups.size() + (loading ? 1 : 0);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    if (viewType == TYPE_LIVE) {
      LiveFeedItemView itemView = new LiveFeedItemView(context);
      viewHolder = new LiveFeedViewHolder(itemView);
    } else if (viewType == TYPE_PLAYBACK) {
      PlayBackItemView itemView = new PlayBackItemView(context);
      viewHolder = new PlayBackViewHolder(itemView);
    } else {
      LinearLayout footerView = new LinearLayout(context);
      footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));

      viewHolder = new RecyclerView.ViewHolder(footerView) {
      };
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder.getItemViewType() == TYPE_LIVE) {
      final Feed feed = feeds.get(position);
      final LiveFeedViewHolder itemHolder = (LiveFeedViewHolder) holder;
      itemHolder.itemView.bindFeed(feed, position);
      itemHolder.itemView.setOnClickListener(FeedClickListener.create(this, feed, itemHolder));
    } else if (holder.getItemViewType() == TYPE_PLAYBACK) {
      if (historyGroups != null && historyGroups.size() > 0) {
        // Playback rows come after the feeds, so with 3 feeds position 4 reads group 1.
        List<FollowHistory> histories = historyGroups.get(position - feeds.size());
        if (histories != null && !histories.isEmpty()) {
          PlayBackViewHolder itemHolder = (PlayBackViewHolder) holder;
          // The third flag is true only for the first playback row, whose position equals the feed
          // count, and is always false for HISTORY feeds. The fourth flag is true when there are
          // no feeds.
          itemHolder.playBackView.setHistories(histories, position - feeds.size(),
              feedType == FeedType.HISTORY ? false : position == feeds.size(),
              feeds == null || feeds.isEmpty());
        }
      }
    } else {
      final RecyclerView.ViewHolder itemHolder = holder;
      LinearLayout footerView = (LinearLayout) itemHolder.itemView;
      // A recycled footer may still hold the loading view from an earlier bind, so it is emptied
      // before the view is added again.
      footerView.removeAllViews();
      footerView.setGravity(Gravity.CENTER);
      footerView.setOrientation(LinearLayout.VERTICAL);
      if (loading) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.loading_footer_view, null);
        footerView.addView(view);
      } else {
        // When not loading, the footer collapses to zero height.
        footerView.setLayoutParams(
            new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
      }
    }
  }

  /**
   * Only FOLLOW feeds record the enter-room event. The context must be a BaseActivity or the cast
   * throws. The room opens at the index that this feed type's loader reports for the feed, and it
   * passes on the live state shown by the item view.
   */
  private void onFeedClick(Feed feed, LiveFeedViewHolder holder, View view) {
    if (feedType == FeedType.FOLLOW) {
      EventUtils.getInstance()
          .trackEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.HOME_PAGE_FOLLOW_LIST.getType());
    }

    ((BaseActivity) context).getFightManager().openFeedTypeLive(context, feedType,
        LiveFeedLoaderFactory.getInstance().getLoader(feedType).indexOfFeed(feed), holder.itemView.getLiveState());
  }


  @Override
  public void updateFeeds(List<Feed> feeds, boolean loading) {
    // Only swaps the references; no notify call is made here.
    this.feeds = feeds;
    this.loading = loading;
  }

  /**
   * Splits the records into consecutive pairs in order, so 5 records give groups [0,1], [2,3] and
   * [4]. Old groups are dropped first, so an empty list leaves no playback rows. histories must
   * not be null, because isEmpty is called on it.
   */
  public void setHistory(List<FollowHistory> histories, boolean firstPage) {
    historyGroups.clear();
    if (!histories.isEmpty()) {
      List<FollowHistory> groupList = null;
      int counter = 0;
      for (int i = 0; i < histories.size(); i++) {
        FollowHistory model = histories.get(i);
        if (counter % 2 == 0) {
          groupList = new ArrayList<>();
          historyGroups.add(groupList);
        }

        counter++;
        assert groupList != null;
        groupList.add(model);
      }
    }
  }

  // Lets the separate click listener class reach the private click handler.
  static void dispatchClick(FeedAdapter adapter, Feed feed, LiveFeedViewHolder holder, View view) {
    adapter.onFeedClick(feed, holder, view);
  }

  /**
   * Not private, so that classes elsewhere in this package can take it as a parameter.
   */
  static class LiveFeedViewHolder extends RecyclerView.ViewHolder {
    LiveFeedItemView itemView;

    public LiveFeedViewHolder(LiveFeedItemView itemView) {
      super(itemView);
      this.itemView = itemView;
    }
  }

  private static class PlayBackViewHolder extends RecyclerView.ViewHolder {
    PlayBackItemView playBackView;

    public PlayBackViewHolder(PlayBackItemView itemView) {
      super(itemView);
      this.playBackView = itemView;
    }
  }

  /**
   * A changeable box for one float, so every holder of the same instance sees the latest offset.
   */
  public static class ScrollOffsetHolder {
    private float offset;

    public ScrollOffsetHolder(float offset) {
      this.offset = offset;
    }

    public float getOffset() {
      return offset;
    }

    public void setOffset(float value) {
      this.offset = value;
    }
  }
}
