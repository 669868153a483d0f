/*
 * Keeps one in-memory feed list, and for HOT also a list of room items, for a single FeedType,
 * filling them from the Realm cache or from DataClient pages and passing every change to
 * registered listeners. load picks a path by type: RECENT and FOLLOW page feeds and then follow
 * histories, HOT without a discoverId reshuffles its first page, HOT with one pages an explore
 * list, and GAME pages game feeds. The loading flag is shared by all paths: load does nothing
 * while it is set, and each response or error callback has to clear it. pageIndex is also shared
 * across paths, so one manager serves one type.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.ExploreList;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FollowHistory;
import com.seldaren.kratos.data.api.response.HotRoomWithBanner;
import com.seldaren.kratos.data.api.response.realm.RealmExploreHotList;
import com.seldaren.kratos.data.api.response.realm.RealmFeed;
import com.seldaren.kratos.data.api.response.realm.RealmFollowHistory;
import com.seldaren.kratos.presenter.ExploreFragmentPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.view.adapter.LiveInHotAdapter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FeedListManager {

    /**
     * Default page size; a page with fewer items than this is treated as the last or nearly last
     * page.
     */
    private static final int PAGE_SIZE = 40;

    /**
     * Feeds behind the position-based getters such as getNextFeed and getRandomFeed; on HOT paths
     * this holds feeds while rooms holds the display items.
     */
    private List<Feed> feeds;
    private List<FollowHistory> followHistories;
    /**
     * Created only for HOT in the constructor, so room paths reached with another type would find
     * it null.
     */
    private List<LiveInHotAdapter.HotListItem> rooms;
    private FeedType type;
    private Integer discoverId;
    /**
     * Next page to request for GAME, for the explore list and for the first phase of
     * RECENT/FOLLOW; a refresh resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * Next page of follow histories, used only once the feed phase has finished.
     */
    private int secondPageIndex = 0;
    private int gameId;

    /**
     * Room items of the first page from the last refresh of the shuffled HOT list; load-more
     * reuses them instead of requesting again.
     */
    private List<LiveInHotAdapter.HotListItem> shuffleSource = new ArrayList<>();

    private int pageSize = PAGE_SIZE;
    /**
     * Set by load and cleared by the callbacks; while it is true further load calls are dropped,
     * so a path that never clears it stops all paging.
     */
    private boolean loading = false;
    private boolean remoteDone; //第一页接口
    /**
     * True once follow-history pages are exhausted; together with remoteDone it ends
     * loadRemoteFeeds.
     */
    private boolean pagedDone;

    private List<FeedChangeListener> feedChangeListeners;
    private List<FeedsListener> feedsListeners;
    private List<RoomsListener> roomsListeners;
    private Random random;

    /**
     * clear tells the listener to replace its data instead of appending; it carries the refreshing
     * flag of the request.
     */
    public interface FeedChangeListener {
        void onFeedsChanged(FeedType type, List<Feed> data, boolean hasMore, boolean clear);

        void onFollowFeedsChanged(FeedType type, List<Feed> data, List<FollowHistory> histories, boolean hasMore, boolean clear);
    }

    public interface FeedsListener {
        void onFeedsChanged(List<Feed> data);
    }

    /**
     * offset is the size of rooms before new items were added (0 on refresh) and count is the last
     * index after adding.
     */
    public interface RoomsListener {
        void onRoomsChanged(List<LiveInHotAdapter.HotListItem> data, boolean hasMore, int offset, int count);
    }

    //=============================================================================

    public static class FeedListBuilder {
        private FeedType type;
        private Integer discoverId;
        private int gameId;

        public FeedListBuilder setType(FeedType type) {
            this.type = type;
            return this;
        }

        public FeedListBuilder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public FeedListBuilder setDiscoverId(Integer id) {
            this.discoverId = id;
            return this;
        }

        /**
         * type should be set before build, since load and loadCached switch on it and a switch on
         * a null enum throws NullPointerException.
         */
        public FeedListManager build() {
            return new FeedListManager(type, discoverId, gameId);
        }
    }

    private FeedListManager(FeedType type, Integer discoverId, int gameId) {
        this.type = type;
        this.gameId = gameId;
        this.discoverId = discoverId;
        this.feeds = new ArrayList<>();
        this.followHistories = new ArrayList<>();
        // Only HOT gets a room list.
        if (type == FeedType.HOT) {
            this.rooms = new ArrayList<>();
        }
    }

    //=============================================================================

    public void refresh() {
        if (!NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {

        }
        // A refresh is a load with refreshing=true, which resets the paging state of the chosen
        // path.
        load(true);
    }

    public void loadCached() {
        // Only RECENT and FOLLOW read the cache here; other types notify nothing.
        switch (type) {
            case RECENT:
                loadRecentFromRealm();
                break;
            case HOT:
                if (discoverId == null) {
                }
                break;
            case FOLLOW:
                loadFollowFromRealm();
                break;
        }
    }

    //=== RECENT ===

    private void loadRecentFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmFeed> feeds = queryFeeds(realm);
        // Newest id first.
        feeds.sort("id", Sort.DESCENDING);
        // Nothing is notified when the cache is empty, so listeners keep whatever they showed.
        if (!feeds.isEmpty()) {
            com.annimon.stream.Stream.of(feeds)
                    .forEach(this::addRecentFromRealm);

            // hasMore false and clear true: the cached list replaces the listener's data.
            notifyFeedChange(type, this.feeds, false, true);
        }
        realm.close();
    }

    final void addRecentFromRealm(RealmFeed realm) {
        feeds.add(Feed.realmValueOf(realm));
    }

    //=== HOT ===

    private void loadHotFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmFeed> feeds = queryFeeds(realm);
        // Each cached row yields both a Feed in feeds and a room item in rooms.
        if (!feeds.isEmpty()) {
            com.annimon.stream.Stream.of(feeds)
                    .forEach(this::addHotFromRealm);

            rooms.addAll(
                    com.annimon.stream.Stream.of(feeds)
                            .map(FeedListManager::toRoomItem)
                            .collect(com.annimon.stream.Collectors.toList()));
            if (!rooms.isEmpty()) {
                notifyRoomsChange(rooms, false, 0, 0);
            }
        }
        realm.close();
    }

    final void addHotFromRealm(RealmFeed realm) {
        feeds.add(Feed.realmValueOf(realm));
    }

    static LiveInHotAdapter.HotListItem toRoomItem(RealmFeed realm) {
        return new LiveInHotAdapter.HotListItem(Feed.realmValueOf(realm));
    }

    //=== EXPLORE ===

    private void loadExploreHotFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        // One cached explore list per discoverId, as written by cacheExploreList.
        RealmExploreHotList list = realm.where(RealmExploreHotList.class).equalTo("discoverId", discoverId).findFirst();
        if (list != null && list.getDataList() != null) {
            RealmList<RealmFeed> datas = list.getDataList();

            // feeds gets only rows whose status is LIVE while rooms below gets every row, so
            // positions in feeds and rooms can differ.
            com.annimon.stream.Stream.of(datas)
                    .forEach(this::addIfLive);

            rooms.addAll(
                    com.annimon.stream.Stream.of(datas)
                            .map(FeedListManager::toLiveRoomItem)
                            .collect(com.annimon.stream.Collectors.toList()));
            // Listeners are told in every case, also with an empty list, with hasMore false and
            // offset 0.
            if (!rooms.isEmpty()) {
                notifyRoomsChange(rooms, false, 0, 0);
            } else {
                notifyRoomsChange(rooms, false, 0, 0);
            }
        } else {
            notifyRoomsChange(rooms, false, 0, 0);
        }
        realm.close();
    }

    private void addIfLive(RealmFeed realm) {
        if (realm.getStatus() == DataClient.LiveStatus.LIVE.code) {
            feeds.add(Feed.realmValueOf(realm));
        }
    }

    static LiveInHotAdapter.HotListItem toLiveRoomItem(RealmFeed realm) {
        return new LiveInHotAdapter.HotListItem(Feed.realmValueOf(realm));
    }


    //=== FOLLOW ===

    private void loadFollowFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        //从关注列表里面读取
        RealmResults<RealmFeed> follows = queryFeeds(realm);
        // Newest id first, as in the RECENT cache.
        follows.sort("id", Sort.DESCENDING);
        if (!follows.isEmpty()) {
            com.annimon.stream.Stream.of(follows)
                    .forEach(this::addFollowFromRealm);
        }
        //看过的历史列表
        RealmResults<RealmFollowHistory> histories = realm.where(RealmFollowHistory.class).findAll();
        if (!histories.isEmpty()) {
            followHistories.addAll(
                    com.annimon.stream.Stream.of(histories)
                            .map(FeedListManager::toFollowHistory)
                            .collect(com.annimon.stream.Collectors.toList()));
        }
        // Sent even when both lists are empty, so the follow listener always gets a clear=true
        // callback.
        notifyFollowChange(type, this.feeds, this.followHistories, false, true);
        realm.close();
    }

    private void addFollowFromRealm(RealmFeed realm) {
        this.feeds.add(Feed.realmValueOf(realm));
    }

    private static FollowHistory toFollowHistory(RealmFollowHistory realm) {
        return FollowHistory.realmValueOf(realm);
    }

    //=============================================================================

    @SuppressWarnings("unchecked")
    private RealmResults<RealmFeed> queryFeeds(Realm realm) {
        // Each type selects rows by its own flag column; any other type, such as GAME, leaves the
        // result null.
        RealmResults<RealmFeed> feeds = null;
        switch (type) {
            case RECENT:
                feeds = realm.where(RealmFeed.class)
                        .equalTo("isRecent", true)
                        .findAll();
                break;
            case HOT:
                feeds = realm.where(RealmFeed.class)
                        .equalTo("isHot", true)
                        .findAll();
                break;
            case FOLLOW:
                feeds = realm.where(RealmFeed.class)
                        .equalTo("isFollowing", true)
                        .findAll();
                break;
        }
        return feeds;
    }

    //=============================================================================

    /**
     * 加载列表
     *
     * @param refreshing 是否是刷新
     */
    public void load(boolean refreshing) {
        // Drops the call while a request is in flight, so repeated loadMoreIfNeeded calls during
        // scrolling start no parallel requests.
        if (!loading) {
            loading = true;
            switch (type) {
                case RECENT:
                case FOLLOW:
                    loadRemoteFeeds(refreshing);
                    break;
                case HOT:
                    // Without a discoverId this is the main hot list, reshuffled on load-more;
                    // with one it is a paged explore list.
                    if (discoverId == null) {
                        loadShuffledRooms(refreshing);
                    } else {
                        loadHotRooms(refreshing);
                    }
                    break;
                case GAME:
                    loadGame(refreshing);
                    break;
            }
        }
    }

    private void loadGame(boolean refreshing) {
        if (refreshing) {
            pageIndex = 0;
        }
        // Errors only clear loading; feeds and listeners stay unchanged.
        DataClient.getGameFeeds(gameId, pageIndex, pageSize, result -> onGameResponse(refreshing, result), this::onHotError);
    }

    /**
     * Example with pageSize 40: a page of 40 is appended and pageIndex moves on by one; a page of
     * 25 is appended and page pageIndex+1 is probed, with loading left set until advancePage or
     * onShuffleError clears it. A null or empty result resets pageIndex to 0 so the next load
     * starts again at the first page.
     */
    final void onGameResponse(boolean refreshing, List<Feed> result) {
        if (result != null) {
            if (result.size() > 0) {
                appendFeeds(refreshing, result);
                if (result.size() < pageSize) {
                    //不足一页时继续拉下一页
                    DataClient.getGameFeeds(gameId, pageIndex + 1, pageSize,
                            this::advancePage, this::onShuffleError);
                } else {
                    pageIndex += 1;
                    loading = false;
                }
            } else {
                pageIndex =0;
                loading = false;
            }
        } else {
            pageIndex =0;
            loading = false;
        }
        // FeedsListeners receive the whole list after every response, also when nothing was added.
        notifyFeedsListeners(feeds);
    }

    /**
     * Uses the probed page only to pick the next pageIndex: non-empty moves on by one, null or
     * empty resets to 0.
     */
    void advancePage(List<Feed> page) {
        if (page == null || page.isEmpty()) {
            pageIndex = 0;
        } else {
            pageIndex += 1;
        }
        loading = false;
    }

    final void onHotError(DataClient.Code code, String message, List<Feed> data) {
        loading = false;
    }

    final void onShuffleError(DataClient.Code code, String message, List<Feed> data) {
        loading = false;
    }

    //=== ROOM ===

    List<LiveInHotAdapter.HotListItem> removeDuplicateRooms(List<LiveInHotAdapter.HotListItem> roomsList) {
        // Keeps the first item of each roomId and removes later ones in place, returning the same
        // list. Trace with room ids A,B,A,C,B: i=0 removes the A at index 2, i=1 removes the
        // trailing B, leaving A,B,C. The inner loop runs from the end so a removal never shifts an
        // index still to be checked; lists of size 0 or 1 come back untouched.
        for (int i = 0 ; i < roomsList.size() - 1 ; i++){
            for (int j = roomsList.size() - 1 ; j > i ; j--){
                if (roomsList.get(j).getFeed().getRoomId().equals(roomsList.get(i).getFeed().getRoomId())){
                    roomsList.remove(j);
                }
            }
        }
        return roomsList;
    }

    private void loadShuffledRooms(boolean refreshing) {
        //加载更多时，把缓存的首页数据打乱后追加，不再请求
        if (!refreshing && !shuffleSource.isEmpty()) {
            try {
                // refreshing is false on this branch, so offset is the current room count, the
                // index where the appended items start.
                int offset = !refreshing ? rooms.size() : 0;
                // cloneRoom also appends each clone's feed to feeds.
                List<LiveInHotAdapter.HotListItem> shuffledRooms =
                        com.annimon.stream.Stream.of(shuffleSource)
                                .map(this::cloneRoom)
                                .collect(com.annimon.stream.Collectors.toList());
                removeDuplicateRooms(shuffledRooms);
                Collections.shuffle(shuffledRooms);
                // If the shuffle puts the room that currently ends the list first, that item moves
                // to the end so the same room is not shown twice in a row. Example: rooms end with
                // X and the shuffle gives X,Y,Z; the appended order becomes Y,Z,X.
                if (rooms != null && rooms.size() > 0 && shuffledRooms != null && shuffledRooms.size() > 0) {
                    if (shuffledRooms.get(0).getFeed().getRoomId().equals(rooms.get
                            (rooms.size() - 1).getFeed().getRoomId())) {
                        shuffledRooms.add(shuffledRooms.remove(0));
                    }
                }
                rooms.addAll(shuffledRooms);
                notifyRoomsChange(rooms, false, offset, rooms.size() - 1);
                loading = false;
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on refresh, or on load-more before any first page has been stored in
        // shuffleSource.
        DataClient.getHotRooms(data -> onBannerLoaded(refreshing, data), this::onBannerError);
    }

    LiveInHotAdapter.HotListItem cloneRoom(LiveInHotAdapter.HotListItem item) {
        LiveInHotAdapter.HotListItem clone = (LiveInHotAdapter.HotListItem) item.clone();
        clone.getFeed().setFirstPage(false);
        // Keeps feeds in step with the rooms appended by the reshuffle, so the feed getters reach
        // the new items.
        feeds.add(clone.getFeed());
        return clone;
    }

    void onBannerLoaded(boolean refreshing, HotRoomWithBanner data) {
        // Taken before a refresh clears rooms; on refresh it is 0 anyway.
        int offset = !refreshing ? rooms.size() : 0;
        if (data != null) {
            EventUtils.getInstance().onHotListLoaded(KratosApplication.getAppContext());
            if (refreshing) {
                rooms.clear();
            }
            List<LiveInHotAdapter.HotListItem> newRooms = new ArrayList<>();
            // Null or empty rooms leave the list as is (already cleared on refresh) and still lead
            // to a notification below.
            if (data.getRooms() != null && data.getRooms().size() > 0) {
                newRooms.addAll(
                        com.annimon.stream.Stream.of(data.getRooms())
                                .map((Feed feed) -> toRoomItemWithFirstPage(refreshing, feed))
                                .collect(com.annimon.stream.Collectors.toList()));
                appendAndNotify(refreshing, data.getRooms());
            }

            // Only a refresh replaces shuffleSource, so later load-more reshuffles reuse
            // first-page items.
            if (refreshing) {
                shuffleSource.clear();
                shuffleSource.addAll(newRooms);
            }
            rooms.addAll(newRooms);
        }
        // Listeners are notified even when data is null, with the rooms already held.
        notifyRoomsChange(rooms, false, offset, rooms.size() - 1);

        loading = false;
    }

    /**
     * Items from a refresh are flagged as first page, items from load-more are not.
     */
    static LiveInHotAdapter.HotListItem toRoomItemWithFirstPage(boolean refreshing, Feed feed) {
        if (refreshing) {
            feed.setFirstPage(true);
        } else {
            feed.setFirstPage(false);
        }
        return new LiveInHotAdapter.HotListItem(feed);
    }

    void onBannerError(DataClient.Code code, String message, HotRoomWithBanner data) {
        // An error resends the current rooms with offset 0 and count 0.
        notifyRoomsChange(rooms, false, 0, 0);
        loading = false;
    }

    private void loadHotRooms(boolean refreshing) {
        if (refreshing) {
            pageIndex = 0;
        }
        // Requests PAGE_SIZE rows rather than pageSize, for the hot-live explore type of this
        // discoverId.
        DataClient.getExploreList(discoverId, ExploreFragmentPresenter.ExploreType.HOT_LIVE.code, 1, pageIndex, PAGE_SIZE, data -> onExploreLoaded(refreshing, data), this::onExploreError);
    }

    void onExploreLoaded(boolean refreshing, ExploreList data) {
        int offset = !refreshing ? rooms.size() : 0;

        if (data != null) {
            EventUtils.getInstance().onHotListLoaded(KratosApplication.getAppContext());
            if (refreshing) {
                rooms.clear();
            }
            List<LiveInHotAdapter.HotListItem> newRooms = new ArrayList<>();
            if (data.getRooms() != null && data.getRooms().size() > 0) {
                // 新一页的第一条与已有的最后一条相同时去掉
                if (rooms.size() > 0) {
                    LiveInHotAdapter.HotListItem item = rooms.get(rooms.size() - 1);
                    LiveInHotAdapter.HotListItem newItem = new LiveInHotAdapter.HotListItem(data.getRooms().get(0));
                    if (item.getType() == newItem.getType() && item.getFeed().getRoomId().equals(newItem.getFeed().getRoomId())) {
                        data.getRooms().remove(0);
                    }
                }
                newRooms.addAll(
                        com.annimon.stream.Stream.of(data.getRooms())
                                .map((Feed feed) -> toRoomItemFirstFlag(refreshing, feed))
                                .collect(com.annimon.stream.Collectors.toList()));
                for (LiveInHotAdapter.HotListItem item : newRooms) {
                    item.setExploreType(LiveInHotAdapter.ItemType.EXPLORE);
                }
                if (pageIndex == 0) {
                }
                // The size is read after the possible removal above, so a page of 40 whose first
                // row was dropped counts as 39 and resets pageIndex to 0.
                if (data.getRooms().size() >= PAGE_SIZE) {
                    pageIndex = pageIndex + 1;
                } else {
                    pageIndex = 0;
                }
                // feeds gets only live rooms while newRooms keeps every row; hasMore for
                // FeedChangeListeners is judged on the live count.
                appendAndNotify(refreshing, com.annimon.stream.Stream.of(data.getRooms()).filter(FeedListManager::isLive).collect(com.annimon.stream.Collectors.toList()));
            }
            rooms.addAll(newRooms);
        }

        notifyRoomsChange(rooms, false, offset, rooms.size() - 1);

        loading = false;
    }

    static LiveInHotAdapter.HotListItem toRoomItemFirstFlag(boolean refreshing, Feed feed) {
        if (refreshing) {
            feed.setFirstPage(true);
        } else {
            feed.setFirstPage(false);
        }
        return new LiveInHotAdapter.HotListItem(feed);
    }

    static boolean isLive(Feed feed) {
        return feed.getStatus() == DataClient.LiveStatus.LIVE.code;
    }

    void onExploreError(DataClient.Code code, String message, ExploreList data) {
        loading = false;
    }

    //=== FRIENDS ===

    /**
     * 加载RECENT/FOLLOW列表
     *
     * @param refreshing 是否是刷新
     */
    private void loadRemoteFeeds(boolean refreshing) {
        // A refresh restarts both phases: feed pages from pageIndex 0 and history pages from
        // secondPageIndex 0.
        if (refreshing) {
            remoteDone = false;
            pagedDone = false;
            pageIndex = 0;
            secondPageIndex = 0;
        }
        // Phase order: feed pages until remoteDone, then follow-history pages until pagedDone,
        // then nothing more is requested.
        if (!remoteDone) {
            DataClient.getFeeds(type, pageIndex, pageSize, result -> onFeedsLoaded(refreshing, result),
                    (code, message, result) -> onLocalFallback(refreshing, code, message, result));
        } else {
            if (!pagedDone) {
                loadPagedFeeds(refreshing);
            } else {
                loading = false;
            }
        }
    }

    final void onFeedsLoaded(boolean refreshing, List<Feed> feeds) {
        if (feeds != null) {
            // For FOLLOW a page shorter than pageSize triggers a probe of the next page; only an
            // empty probe starts the history phase.
            if (type == FeedType.FOLLOW) {
                saveFeeds(refreshing, feeds); //保存+刷新cache
                if (feeds.size() > 0) {
                    pageIndex = pageIndex + 1;
                }
                if (feeds.size() < pageSize) {
                    // loading stays set until onFirstPageEmpty or onFollowError clears it, or the
                    // history callbacks do.
                    DataClient.getFeeds(type, pageIndex, pageSize, this::onFirstPageEmpty, this::onFollowError);
                } else {
                    loading = false;
                    // A full page on refresh also clears the histories held, since the history
                    // phase will start over.
                    if (refreshing) {
                        followHistories.clear();
                        notifyFollowChange(type, feeds, followHistories, true, refreshing);
                    }
                }
            } else {
                // RECENT stores, notifies and moves on; it never reaches the history phase, since
                // remoteDone is set only in onFirstPageEmpty, which only the FOLLOW branch
                // requests.
                saveRecentFeeds(refreshing, feeds);
                if (feeds.size() > 0) {
                    pageIndex = pageIndex + 1;
                }
                loading = false;
            }


        } else {
            if (type == FeedType.FOLLOW) {
                notifyFollowChange(type, this.feeds, this.followHistories, false, refreshing);
            } else {
                // hasMore is true for RECENT, so its list stays open for further load attempts
                // after a null response.
                notifyFeedChange(type, this.feeds, type == FeedType.RECENT, refreshing);
            }
            loading = false;
        }
    }

    /**
     * The probed page only decides the phase; a non-empty probe just ends this load.
     */
    private void onFirstPageEmpty(List<Feed> feeds) {
        if (feeds == null || feeds.isEmpty()) {
            remoteDone = true;
            // The history phase starts with refreshing=true, so the history list and its Realm
            // cache are replaced.
            loadPagedFeeds(true);
        } else {
            loading = false;
        }
    }

    private void onFollowError(DataClient.Code code, String message, List<Feed> feeds) {
        loading = false;
    }

    final void onLocalFallback(boolean refreshing, DataClient.Code code, String message, List<Feed> feeds) {
        if (type == FeedType.FOLLOW) {
            notifyFollowChange(type, this.feeds, this.followHistories, false, refreshing);
        } else {
            notifyFeedChange(type, this.feeds, type == FeedType.RECENT, refreshing);
        }
        loading = false;
    }

    //=== PAGED ===

    private void loadPagedFeeds(boolean refreshing) {
        // refreshing is passed to the error path so onRetryError can still clear histories on a
        // refresh.
        DataClient.getFollowHistories(secondPageIndex, pageSize, histories -> onPagedFeeds(refreshing, histories),
                (code, message, histories) -> onRetryError(refreshing, code, message, histories));
    }

    /**
     * Same probing scheme as the feed phase, with secondPageIndex: a full page moves it on, a
     * short page probes the next one and onPagedFinished decides, and null or empty ends the
     * phase.
     */
    final void onPagedFeeds(boolean refreshing, List<FollowHistory> histories) {
        if (histories != null && histories.size() > 0) {
            if (histories.size() < pageSize) {
                DataClient.getFollowHistories(secondPageIndex + 1, pageSize,
                        this::onPagedFinished, this::onFeedError);
            } else {
                secondPageIndex += 1;
                loading = false;
            }
        } else {
            pagedDone = true;
            loading = false;
        }
        // The received histories are merged, notified and persisted in every branch, also while
        // the probe is pending.
        onFollowHistories(histories, refreshing);
    }

    void onPagedFinished(List<FollowHistory> histories) {
        if (histories == null || histories.isEmpty()) {
            pagedDone = true;
        } else {
            secondPageIndex += 1;
        }
        loading = false;
    }

    void onFeedError(DataClient.Code code, String message, List<FollowHistory> histories) {
        loading = false;
    }

    void onRetryError(boolean refreshing, DataClient.Code code, String message, List<FollowHistory> histories) {
        // An empty list is passed so listeners still get a callback and, on refresh, stored
        // histories are cleared both in memory and in Realm.
        onFollowHistories(new ArrayList<>(), refreshing);
        loading = false;
    }

    //=== SAVE ===

    private void saveFeeds(boolean refreshing, List<Feed> feeds) {
        // Listeners are told before the Realm write; hasMore is true when the page was full.
        if (refreshing) {
            this.feeds.clear();
        }
        this.feeds.addAll(feeds);
        notifyFollowChange(type, this.feeds, followHistories, feeds.size() >= pageSize, refreshing);
        //== 关注列表 ==
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // A refresh deletes every cached row carrying this type's flag before the new page is
        // written.
        if (refreshing) {
            //清理关注列表，重新存
            queryFeeds(realm).deleteAllFromRealm();
        }
        //刷新cache
        com.annimon.stream.Stream.of(feeds)
                .forEach(feed -> persistFeed(realm, feed));
        realm.commitTransaction();
        realm.close();
    }

    void persistFeed(Realm realm, Feed feed) {
        // The stored row with the same id, or null if there is none, goes to getRealmData together
        // with type.
        RealmFeed current = realm.where(RealmFeed.class)
                .equalTo("id", feed.getId())
                .findFirst();
        RealmFeed copied = realm.copyToRealmOrUpdate(feed.getRealmData(type,
                current));
    }

    /**
     * RECENT counterpart of saveFeeds: same steps, reported through notifyFeedChange.
     */
    private void saveRecentFeeds(boolean refreshing, List<Feed> feeds) {
        if (refreshing) {
            this.feeds.clear();
        }
        this.feeds.addAll(feeds);
        notifyFeedChange(type, this.feeds, feeds.size() >= pageSize, refreshing);
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        if (refreshing) {
            // 刷新时清理旧缓存,重新存
            queryFeeds(realm).deleteAllFromRealm();
        }
        //刷新cache
        com.annimon.stream.Stream.of(feeds)
                .forEach(feed -> persistFollowFeed(realm, feed));
        realm.commitTransaction();
        realm.close();
    }

    void persistFollowFeed(Realm realm, Feed feed) {
        RealmFeed current = realm.where(RealmFeed.class)
                .equalTo("id", feed.getId())
                .findFirst();
        RealmFeed copied = realm.copyToRealmOrUpdate(feed.getRealmData(type,
                current));
    }

    //=== CACHE ===

    private void cacheFeeds(List<Feed> feeds) {
        // Replaces the whole cache for this type with the given list; a null or empty list or a
        // null type writes nothing.
        if (feeds != null && !feeds.isEmpty() && type != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            queryFeeds(realm).deleteAllFromRealm();
            //刷新cache
            com.annimon.stream.Stream.of(feeds)
                    .forEach(feed -> persistHotFeed(realm, feed));
            realm.commitTransaction();
            realm.close();
        }
    }

    void persistHotFeed(Realm realm, Feed feed) {
        RealmFeed current = realm.where(RealmFeed.class)
                .equalTo("id", feed.getId())
                .findFirst();
        RealmFeed copied = realm.copyToRealmOrUpdate(feed.getRealmData(type,
                current));
    }

    //保存热门
    private void cacheExploreList(ExploreList list) {
        // Builds one RealmExploreHotList for discoverId from the rooms; null or empty input writes
        // nothing.
        if (list != null && list.getRooms() != null && !list.getRooms().isEmpty() && type != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmExploreHotList hotList = new RealmExploreHotList();
            hotList.setDiscoverId(discoverId);
            RealmList<RealmFeed> dataList = new RealmList<>();
            com.annimon.stream.Stream.of(list.getRooms())
                    .forEach(feed -> copyFlags(realm, dataList, feed));
            hotList.setDataList(dataList);
            realm.copyToRealmOrUpdate(hotList);
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Copies the hot, recent and following flags of any stored row with the same id onto the new
     * object, so writing the explore list keeps the rows that queryFeeds returns for other types.
     */
    static void copyFlags(Realm realm, RealmList<RealmFeed> dataList, Feed feed) {
        RealmFeed existing = realm.where(RealmFeed.class)
                .equalTo("id", feed.getId())
                .findFirst();
        RealmFeed realmFeed = feed.getRealmData();
        if (existing != null) {
            realmFeed.setHot(existing.isHot());
            realmFeed.setRecent(existing.isRecent());
            realmFeed.setFollowing(existing.isFollowing());
        }
        dataList.add(realmFeed);
    }

    //=== ITERATION ===

    private void appendFeeds(boolean refreshing, List<Feed> feeds) {
        // Same as appendAndNotify but without telling FeedChangeListeners; the GAME path reports
        // through FeedsListeners instead.
        if (refreshing) {
            this.feeds.clear();
        }
        this.feeds.addAll(feeds);
    }

    private void notifyFeedsListeners(List<Feed> feeds) {
        if (feedsListeners != null && !feedsListeners.isEmpty()) {
            com.annimon.stream.Stream.of(feedsListeners)
                    .forEach(listener -> notifyFeedsListener(feeds, listener));
        }
    }

    static void notifyFeedsListener(List<Feed> feeds, FeedsListener feedsListener) {
        feedsListener.onFeedsChanged(feeds);
    }

    private void appendAndNotify(boolean refreshing, List<Feed> feeds) {
        if (refreshing) {
            this.feeds.clear();
        }
        this.feeds.addAll(feeds);
        // hasMore is judged on the list just passed in, not on the total held.
        notifyFeedChange(type, this.feeds, feeds.size() >= pageSize, refreshing);
    }

    //=============================================================================

    public void loadMoreIfNeeded(int position) {
        // Loads more when fewer than 5 feeds lie past position. Example: with 40 feeds, position
        // 36 gives 4 and load(false) runs; position 30 gives 10 and nothing happens.
        if (feeds.size() - position < 5) {
            load(false);
        }
    }

    public Feed getNextFeed(int position) {
        // Null at the last position or beyond.
        if (feeds.size() > position + 1) {
            return feeds.get(position + 1);
        }
        return null;
    }

    public Feed getPreviousFeed(int position) {
        // Position 0, a negative position or one more than one past the end gives null.
        if (position - 1 >= 0 && feeds.size() > position - 1) {
            return feeds.get(position - 1);
        }
        return null;
    }

    public Feed getFeedAt(int position) {
        if (position >= 0 && feeds.size() > position) {
            return feeds.get(position);
        }
        return null;
    }

    public Feed getRandomFeed() {
        if (feeds != null && !feeds.isEmpty()) {
            if (random == null) {
                random = new Random();
            }
            // Index lies in 0 to size-1.
            int index = random.nextInt(feeds.size());
            return feeds.get(index);
        }
        return null;
    }

    public int getRandomIndex() {
        if (feeds != null && !feeds.isEmpty()) {
            if (random == null) {
                random = new Random();
            }
            return random.nextInt(feeds.size());
        }
        // -1 when there are no feeds.
        return -1;
    }

    public Feed getRandomFeedMatching(String roomId) {
        if (feeds != null && !feeds.isEmpty()) {
            if (random == null) {
                random = new Random();
            }
            // Candidates are feeds in other rooms; null when none remain, for example when every
            // feed is in roomId.
            List<Feed> others = com.annimon.stream.Stream.of(feeds)
                    .filter(feed -> isOtherRoom(roomId, feed))
                    .collect(com.annimon.stream.Collectors.toList());
            if (others == null || others.size() < 1) {
                return null;
            }
            int index = random.nextInt(others.size());
            return others == null ? null : others.get(index);
        }
        return null;
    }

    static boolean isOtherRoom(String roomId, Feed feed) {
        // Each feed must have a non-null roomId, since equals is called on it.
        return !feed.getRoomId().equals(roomId);
    }

    public int indexOfFeed(Feed feed) {
        int position = this.feeds.indexOf(feed);
        // A feed not in the list maps to 0, so callers cannot tell it apart from the first feed.
        if (position == -1) {
            position = 0;
        }
        return position;
    }

    //=== LISTENERS =====

    public void addFeedChangeListener(FeedChangeListener l) {
        if (feedChangeListeners == null) {
            feedChangeListeners = new ArrayList<>();
        }
        // The same listener can be added twice and then receives each notification twice.
        feedChangeListeners.add(l);
    }

    public void removeFeedChangeListener(FeedChangeListener l) {
        if (feedChangeListeners != null) {
            feedChangeListeners.remove(l);
        }
    }

    public void addFeedsListener(FeedsListener l) {
        if (feedsListeners == null) {
            feedsListeners = new ArrayList<>();
        }
        feedsListeners.add(l);
    }

    public void removeFeedsListener(FeedsListener l) {
        if (feedsListeners != null) {
            feedsListeners.remove(l);
        }
    }

    public void addRoomsListener(RoomsListener l) {
        if (roomsListeners == null) {
            roomsListeners = new ArrayList<>();
        }
        roomsListeners.add(l);
    }

    public void removeRoomsListener(RoomsListener l) {
        if (roomsListeners != null) {
            roomsListeners.remove(l);
        }
    }

    //=== NOTIFY ===

    private void notifyFeedChange(FeedType type, List<Feed> data, boolean hasMore, boolean clear) {
        // With no listeners nothing happens; otherwise each listener is called in the order it was
        // added.
        if (feedChangeListeners != null && !feedChangeListeners.isEmpty()) {
            com.annimon.stream.Stream.of(feedChangeListeners)
                    .forEach(listener -> notifyFeedChangeListener(type, data, hasMore, clear, listener));
        }
    }

    static void notifyFeedChangeListener(FeedType type, List<Feed> data, boolean hasMore, boolean clear, FeedChangeListener feedChangeListener) {
        feedChangeListener.onFeedsChanged(type, data, hasMore, clear);
    }

    //========

    private void onFollowHistories(List<FollowHistory> histories, boolean refreshing) {
        // On refresh the received list replaces the histories; otherwise an entry is added only
        // for a user not already held.
        if (refreshing) {
            followHistories.clear();
            if (histories != null) {
                followHistories.addAll(histories);
            }
        } else {
            if (histories != null) {
                com.annimon.stream.Stream.of(histories)
                        .forEach(this::addFollowHistory);
            }
        }
        // hasMore is true only for a full page of pageSize histories.
        notifyFollowChange(type, this.feeds, followHistories, histories != null && histories.size() >= pageSize, refreshing);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (refreshing) {
            // A refresh drops every cached history before writing the new ones.
            realm.where(RealmFollowHistory.class).findAll().deleteAllFromRealm();
        }

        if (histories != null) {
            com.annimon.stream.Stream.of(histories)
                    .forEach(history -> persistFollowHistory(realm, history));
        }

        realm.commitTransaction();
        realm.close();
    }

    // 只添加列表中还没有的用户
    void addFollowHistory(FollowHistory history) {
        // Example: with histories for users 1 and 2 held and a page bringing 2 and 3, only 3 is
        // added.
        boolean should = com.annimon.stream.Stream.of(followHistories)
                .noneMatch(item -> sameUser(history, item));
        if (should) {
            followHistories.add(history);
        }
    }

    static boolean sameUser(FollowHistory item, FollowHistory history) {
        return item.getUserId() == history.getUserId();
    }

    static void persistFollowHistory(Realm realm, FollowHistory history) {
        RealmFollowHistory copied = realm.copyToRealmOrUpdate(history.getRealmData());
    }

    private void notifyFollowChange(FeedType type, List<Feed> feeds, List<FollowHistory> histories, boolean hasMore, boolean clear) {
        if (feedChangeListeners != null && !feedChangeListeners.isEmpty()) {
            com.annimon.stream.Stream.of(feedChangeListeners)
                    .forEach(listener -> notifyFollowChangeListener(type, feeds, histories, hasMore, clear, listener));
        }
    }

    static void notifyFollowChangeListener(FeedType type, List<Feed> feeds, List<FollowHistory> histories, boolean hasMore, boolean clear, FeedChangeListener listener) {
        listener.onFollowFeedsChanged(type, feeds, histories, hasMore, clear);
    }

    //====

    private void notifyRoomsChange(List<LiveInHotAdapter.HotListItem> data, boolean hasMore, int offset, int count) {
        // Same dispatch as notifyFeedChange; every call site in this class passes hasMore false.
        if (roomsListeners != null && !roomsListeners.isEmpty()) {
            com.annimon.stream.Stream.of(roomsListeners)
                    .forEach(listener -> notifyRoomsListener(data, hasMore, offset, count, listener));
        }
    }

    static void notifyRoomsListener(List<LiveInHotAdapter.HotListItem> data, boolean hasMore, int offset, int count, RoomsListener listener) {
        listener.onRoomsChanged(data, hasMore, offset, count);
    }

    //=============================================================================

    public boolean hasFeeds() {
        return feeds != null && !feeds.isEmpty();
    }

    public boolean hasOtherRoom(String roomId) {
        // With two or more feeds it returns true without comparing room ids; with exactly one it
        // checks that feed's room.
        if (feeds == null || feeds.isEmpty()) {
            return false;
        } else if (feeds.size() == 1) {
            return !feeds.get(0).getRoomId().equals(roomId);
        } else {
            return true;
        }
    }

    public boolean isLoading() {
        // Lets callers see whether a request from load is still in flight.
        return loading;
    }

    //=============================================================================

}
