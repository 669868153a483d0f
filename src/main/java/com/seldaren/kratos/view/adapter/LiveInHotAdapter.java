/*
 * Feeds a RecyclerView with a mixed hot list of room feeds, banners and explore entries,
 * optionally preceded by a caller-supplied header view at position 0. Each adapter position maps
 * to an index in items by subtracting one when headerView is set; getItemViewType uses
 * HotListItem's type and exploreType to choose feed, banner or history rows, and onBindViewHolder
 * binds the matching custom view. Clicks on feed and history rows open the room through the
 * hosting BaseActivity's fight manager, choosing the call by whether setCategory has marked the
 * list as from discover and, for home feed rows, by room ownership and a VIP coin threshold.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.HistoryFollowItemView;
import com.seldaren.kratos.view.customview.LiveBannerItemView;
import com.seldaren.kratos.view.customview.LiveFeedItemView;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.List;

public class LiveInHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type codes; onCreateViewHolder falls back to a banner row for any code that is not
   * header, feed or history.
   */
  private static final int TYPE_FEED = 0;
  private static final int TYPE_BANNER = 1;
  private static final int TYPE_HEADER = 2;
  private static final int TYPE_HISTORY = 3;

  private Context context;
  /**
   * Held by reference and indexed at adapter position minus one when a header is present.
   */
  private List<HotListItem> items;
  private int categoryId;

  /**
   * Set to true only by setCategory and never reset here, so once a category is given every click
   * follows the discover branch.
   */
  private boolean fromDiscover;
  private boolean isFollowing;
  private boolean hasMore = false;
  private boolean isRefreshing = false;

  /**
   * When non-null it takes position 0 and adds one to getItemCount; this same instance is wrapped
   * by HeaderHolder.
   */
  private View headerView;

  public LiveInHotAdapter(Context context, List<HotListItem> items, boolean isFollowing,
                          View headerView) {
    this.context = context;
    this.items = items;
    this.isFollowing = isFollowing;
    this.headerView = headerView;
  }

  public void setCategory(int categoryId) {
    this.categoryId = categoryId;
    this.fromDiscover = true;
  }

  @Override
  public int getItemCount() {
    // Example: 5 items with a header gives 6 rows, the header at 0 and the items at 1 to 5.
    return headerView != null ? items.size() + 1 : items.size();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // The header arrives already populated from the caller, so nothing is bound.
    if (holder.getItemViewType() == TYPE_HEADER) {
      return;
    }

    if (holder.getItemViewType() == TYPE_FEED) {
      // The listener captures the header-inclusive adapter position, which onHotRoomClick later
      // uses to look the item up again.
      final Feed feed = items.get(headerView == null ? position : position - 1).getFeed();
      ((FeedHolder) holder).feedView.bindFeed(feed, position);
      ((FeedHolder) holder).feedView.setOnClickListener(view -> onHotRoomClick(
              feed, (FeedHolder) holder, position, view));
    } else if (holder.getItemViewType() == TYPE_BANNER) {
      // Banner and history binds are wrapped so an ArrayIndexOutOfBoundsException is printed
      // rather than ending the bind.
      try {
        final Banner banner = items.get(headerView == null ? position : position - 1).getBanner();
        ((BannerHolder) holder).bannerView.bindBanner(banner, position);
      } catch (ArrayIndexOutOfBoundsException e) {
        e.printStackTrace();
      }
    } else if (holder.getItemViewType() == TYPE_HISTORY) {
      try {
        final Feed feed = items.get(headerView == null ? position : position - 1).getFeed();
        ((HistoryHolder) holder).historyView.setOnClickListener(view ->
                onExploreRoomClick(feed, (HistoryHolder) holder, view));
        ((HistoryHolder) holder).historyView.bindFeed(feed, position);
      } catch (ArrayIndexOutOfBoundsException e) {
        e.printStackTrace();
      }
    }
  }

  void onHotRoomClick(final Feed feed, final FeedHolder holder, int pos, View v) {
    // Discover clicks on a live room open the paged view at the feed's index in the category
    // loader for categoryId; a room that is not live opens directly by room id, owner video url
    // and blue diamond count. Home clicks use the plain HOT loader's index instead.
    if (fromDiscover) {
      EventUtils.getInstance().trackEnterStreamRoom(context,
              EventUtils.EnterStreamRoomChannel.DISCOVER_PAGE_HOT_LIST.getType());

      if (feed.getStatus() == DataClient.LiveStatus.LIVE.code) {
        ((BaseActivity) context).getFightManager()
                .openFeedTypeLivePagedAlt(context, FeedType.HOT, categoryId,
                        LiveFeedLoaderFactory.getInstance()
                                .getCategoryLoader(FeedType.HOT, categoryId)
                                .indexOfFeed(feed),
                        holder.feedView.getLiveState());
      } else {
        ((BaseActivity) context).getFightManager()
                .openLiveRoomByIds(context, feed.getRoomId(), feed.getOwnerVideoUrl(),
                        feed.getOwnerBlueDiamondNum(), holder.feedView.getLiveState());
      }
    } else {
      try {
        EventUtils.getInstance().trackEnterStreamRoom(context,
                EventUtils.EnterStreamRoomChannel.HOME_PAGE_HOT_LIST.getType());
        // The owner id is read from items at the bound position, turned back into an item index by
        // subtracting one when a header is present.
        int userId = items.get(headerView != null ? pos - 1 : pos).getFeed().getRoomOwnerId();
        // If the current user owns the room, entry goes through openFeedTypeLiveAlt and skips the VIP
        // check.
        if (KratosApplication.getCurrentUser().getUserId() == userId) {
          ((BaseActivity) context).getFightManager()
                  .openFeedTypeLiveAlt(context, FeedType.HOT,
                          LiveFeedLoaderFactory.getInstance()
                                  .getLoader(FeedType.HOT)
                                  .indexOfFeed(feed),
                          holder.feedView.getLiveState());
        } else if (feed.isVipCtrl()) {
          UserDetailInfo userDetailInfo = UserManager.getInstance().getUserDetailInfo();
          // A missing user detail counts as zero coins, so such a user passes only when the
          // minimum is 0 or below. Example: a minimum of 5000 with 4999 coins shows the toast;
          // 5000 coins enters, passing the VIP flag and minimum bet on.
          long coin = userDetailInfo != null ? userDetailInfo.getUserAccount().getGameCoinCurrNum() : 0;
          if (coin >= feed.getVipMinCoin()) {
            ((BaseActivity) context).getFightManager()
                    .openFeedTypeLiveWithOptions(context, FeedType.HOT, LiveFeedLoaderFactory.getInstance()
                            .getLoader(FeedType.HOT)
                            .indexOfFeed(feed), holder.feedView.getLiveState(), feed.isVipCtrl(), feed.getVipMinBet());
          } else {
            // The toast states the coin amount needed, formatted by DecimalUtils.formatCountDown.
            ToastHelper.showCentered("拥有金币高于" + DecimalUtils.formatCountDown(feed.getVipMinCoin()) + ",即可进入房间");
          }
        } else {
          ((BaseActivity) context).getFightManager()
                  .openFeedTypeLive(context, FeedType.HOT, LiveFeedLoaderFactory.getInstance()
                          .getLoader(FeedType.HOT)
                          .indexOfFeed(feed), holder.feedView.getLiveState());
        }
      } catch (ArrayIndexOutOfBoundsException e1) {
        e1.printStackTrace();
      }
    }
  }

  /**
   * Same discover handling as onHotRoomClick, with the live state read from the history view.
   */
  void onExploreRoomClick(final Feed feed, final HistoryHolder holder, View v) {
    if (fromDiscover) {
      EventUtils.getInstance().trackEnterStreamRoom(context,
              EventUtils.EnterStreamRoomChannel.DISCOVER_PAGE_HOT_LIST.getType());

      if (feed.getStatus() == DataClient.LiveStatus.LIVE.code) {
        ((BaseActivity) context).getFightManager()
                .openFeedTypeLivePagedAlt(context, FeedType.HOT, categoryId,
                        LiveFeedLoaderFactory.getInstance()
                                .getCategoryLoader(FeedType.HOT, categoryId)
                                .indexOfFeed(feed),
                        holder.historyView.getLiveState());
      } else {
        ((BaseActivity) context).getFightManager()
                .openLiveRoomByIds(context, feed.getRoomId(), feed.getOwnerVideoUrl(),
                        feed.getOwnerBlueDiamondNum(), holder.historyView.getLiveState());
      }
    } else {
      // Home clicks on history rows skip the owner and VIP checks made for feed rows and always
      // open through openFeedTypeLive.
      EventUtils.getInstance().trackEnterStreamRoom(context,
              EventUtils.EnterStreamRoomChannel.HOME_PAGE_HOT_LIST.getType());
      ((BaseActivity) context).getFightManager()
              .openFeedTypeLive(context, FeedType.HOT, LiveFeedLoaderFactory.getInstance()
                      .getLoader(FeedType.HOT)
                      .indexOfFeed(feed), holder.historyView.getLiveState());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    if (viewType == TYPE_HEADER) {
      // Wraps the caller's single header view instead of creating a new one.
      holder = new HeaderHolder(headerView);
    } else if (viewType == TYPE_FEED) {
      LiveFeedItemView view = new LiveFeedItemView(context);
      holder = new FeedHolder(view);
    } else if (viewType == TYPE_HISTORY){
      HistoryFollowItemView view = new HistoryFollowItemView(context);
      holder = new HistoryHolder(view);
    } else {
      LiveBannerItemView view = new LiveBannerItemView(context);
      holder = new BannerHolder(view);
    }
    return holder;
  }

  // With a header view, list positions are shifted by one.
  @Override
  public int getItemViewType(int position) {
    // The header check comes first, so position 0 never indexes items when a header is set. Banner
    // type is tested before exploreType, so a banner item never shows as history; exploreType is
    // null unless set, which falls through to a feed row.
    if (position == 0 && headerView != null) {
      return TYPE_HEADER;
    }
    if (items.get(headerView == null ? position : position - 1).getType()
            == ItemType.BANNER) {
      return TYPE_BANNER;
    }
    if (items.get(headerView != null ? position - 1 : position).getExploreType()
            == ItemType.EXPLORE) {
      return TYPE_HISTORY;
    }
    return TYPE_FEED;
  }

  /**
   * Replaces state without notifying; the caller must call a notify method so counts and view
   * types are recomputed.
   */
  public void updateData(List<HotListItem> items, boolean isFollowing, boolean hasMore,
                         boolean isRefreshing) {
    this.items = items;
    this.isFollowing = isFollowing;
    this.hasMore = hasMore;
    this.isRefreshing = isRefreshing;
  }

  /**
   * Adding or removing the header shifts every position and the count by one, so the caller must
   * notify the RecyclerView afterwards.
   */
  public void setHeaderView(View headerView) {
    this.headerView = headerView;
  }

  static class FeedHolder extends RecyclerView.ViewHolder {

    LiveFeedItemView feedView;

    public FeedHolder(LiveFeedItemView v) {
      super(v);
      this.feedView = v;
    }
  }

  private static class BannerHolder extends RecyclerView.ViewHolder {

    LiveBannerItemView bannerView;

    public BannerHolder(LiveBannerItemView v) {
      super(v);
      this.bannerView = v;
    }
  }

  static class HistoryHolder extends RecyclerView.ViewHolder {

    HistoryFollowItemView historyView;

    public HistoryHolder(HistoryFollowItemView v) {
      super(v);
      this.historyView = v;
    }
  }

  private static class HeaderHolder extends RecyclerView.ViewHolder {

    View headerView;

    public HeaderHolder(View v) {
      super(v);
      this.headerView = v;
    }
  }

  /**
   * Wraps either a Banner or a Feed; each constructor sets type to BANNER or ROOM, and exploreType
   * stays null until setExploreType marks an EXPLORE entry.
   */
  public static class HotListItem implements Cloneable{
    private ItemType type;
    private ItemType exploreType;
    private Banner banner;
    private Feed feed;

    public HotListItem(Banner banner) {
      this.type = ItemType.BANNER;
      this.banner = banner;
    }

    public HotListItem(Feed feed) {
      this.type = ItemType.ROOM;
      this.feed = feed;
    }

    public ItemType getType() {
      return type;
    }

    public void setType(ItemType type) {
      this.type = type;
    }

    public ItemType getExploreType() {
      return exploreType;
    }

    public void setExploreType(ItemType exploreType) {
      this.exploreType = exploreType;
    }

    public Feed getFeed() {
      return feed;
    }

    public void setFeed(Feed feed) {
      this.feed = feed;
    }

    public Banner getBanner() {
      return banner;
    }

    public void setBanner(Banner banner) {
      this.banner = banner;
    }

    @Override
    public Object clone() {
      HotListItem hotListItem = null;
      try {
        hotListItem = (HotListItem) super.clone();
      } catch (CloneNotSupportedException e) {
        return hotListItem;
      }
      hotListItem.setFeed((Feed) feed.clone());
      return hotListItem;
    }
  }

  /**
   * BANNER and ROOM are values of HotListItem.type; EXPLORE is compared against exploreType in
   * getItemViewType.
   */
  public enum ItemType {
    BANNER, ROOM, EXPLORE
  }
}
