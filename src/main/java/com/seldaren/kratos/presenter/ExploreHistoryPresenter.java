/*
 * Shows either a shared live feed or a paged explore history list, and the mode is picked by the
 * fragment arguments. In feed mode it listens to the FeedListManager for the feed type and
 * forwards each change to the view. In explore mode it requests pages from DataClient and appends
 * them to history. It stores the first page in Realm and, when a request fails, shows that stored
 * page instead. The loading flag allows only one page request at a time: loadHistoryPage sets it,
 * and HistoryLoadCallback or HistoryErrorCallback route back to the handlers that clear it.
 * initFromFragment has to run before startFeed, because it sets isExplore and exploreTab.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.ExploreList;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FollowHistory;
import com.seldaren.kratos.data.api.response.realm.RealmExploreHistoryList;
import com.seldaren.kratos.data.api.response.realm.RealmFollowHistory;
import com.seldaren.kratos.event.PreBindResultEvent;
import com.seldaren.kratos.event.RefreshFollowEvent;
import com.seldaren.kratos.live.FeedListManager;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.BindUtil;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.PreBindActivity;
import com.seldaren.kratos.view.activity.SearchFriendsActivity;
import com.seldaren.kratos.view.contract.FeedView;
import com.seldaren.kratos.view.fragment.LiveInFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreHistoryPresenter extends BasePresenter<FeedView> {
    /**
     * Number of history items asked for in each page request.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * Two minutes; refreshIfStale reloads only when more time than this has passed since
     * lastLoadTime.
     */
    private static final long REFRESH_INTERVAL_MS = 120000;

    /**
     * True while a history page request is in flight; loadHistoryPage ignores calls until a
     * callback clears it.
     */
    private boolean loading = false;
    private boolean isExplore = false;
    /**
     * Zero-based page index sent to DataClient; it only returns to 0 on a reset, so a request for
     * page 0 is always a reset.
     */
    private int page = 0;

    private ExploreTab exploreTab;
    /**
     * The list handed to the view each time; it is refilled in place, so the view keeps receiving
     * the same instance.
     */
    private List<FollowHistory> history = new ArrayList<>();
    /**
     * Set when a page comes back with no entries, cleared by a reset, and read by the view through
     * isNoMoreData.
     */
    private boolean noMoreData = false;
    private FeedListManager feedLoader;
    private FeedListManager.FeedChangeListener feedListener;
    /**
     * Starts at 0, so a refreshIfStale call made before any load passes the age check.
     */
    private long lastLoadTime = 0;

    /**
     * Reads is_explore and explore_tab from the fragment arguments and picks the view's refresh
     * style: the game tab gets (true, false), the four constellation tabs get (false, true), and
     * any other tab gets (false, false). With no arguments, isExplore stays false and no tab is
     * set.
     */
    public void initFromFragment(LiveInFragment ft) {
        Bundle b = ft.getArguments();
        if (b != null) {
            isExplore = b.getBoolean("is_explore");
            exploreTab = (ExploreTab) b.getSerializable("explore_tab");

            if (exploreTab != null) {
                if (exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.GAME.code) {
                    getView().setRefreshing(true, false);
                } else if (exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_FIRE.code ||
                        exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_SOIL.code ||
                        exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WIND.code ||
                        exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WATER.code) {
                    getView().setRefreshing(false, true);
                } else {
                    getView().setRefreshing(false, false);
                }
            }
        }
    }

    /**
     * Registers for EventBus events, which detachView undoes. It then either refreshes the shared
     * loader for feedType, or in explore mode clears the view and requests page zero.
     */
    public void startFeed(FeedType feedType) {
        EventBus.getDefault().register(this);

        if (!isExplore) {
            feedLoader = LiveFeedLoaderFactory.getInstance().getLoader(feedType);
            // The listener is kept in feedListener so that detachView can remove this same
            // instance from the loader.
            feedLoader.addFeedChangeListener(feedListener = new FeedListManager.FeedChangeListener() {
                @Override
                public void onFeedsChanged(FeedType type, List<Feed> feeds, boolean resetFeeds, boolean finished) {
                    lastLoadTime = System.currentTimeMillis();
                    if (getView() != null) {
                        // Uses the feedType captured from startFeed, not the callback's type, and
                        // passes a reset flag that is true only for RECENT.
                        getView().showFeedsPage(feedType, feeds, feedType == FeedType.RECENT, finished);
                    }
                }

                @Override
                public void onFollowFeedsChanged(FeedType feedType, List<Feed> feeds, List<FollowHistory> history, boolean resetFeeds, boolean finished) {
                    ExploreHistoryPresenter.this.history.clear();
                    ExploreHistoryPresenter.this.history.addAll(history);

                    if (getView() != null)
                        getView().showFeeds(feedType, feeds, ExploreHistoryPresenter.this.history, resetFeeds, finished);
                }
            });
            feedLoader.refresh();
        } else {
            if (exploreTab != null) {
                // Shows an empty, finished list at once, so old rows disappear before page zero
                // arrives.
                getView().showFeeds(FeedType.HISTORY, new ArrayList<Feed>(), history, true, true);
                loadHistoryPage(exploreTab.getDiscoverId(), true);
            }
        }
    }

    /**
     * Explore mode reads exploreTab's discover id, so exploreTab must already be set; in feed mode
     * nothing happens until startFeed has created the loader.
     */
    public void loadHistory(boolean reset) {
        if (isExplore) {
            loadHistoryPage(exploreTab.getDiscoverId(), reset);
        } else {
            if (feedLoader != null) {
                feedLoader.load(reset);
            }
        }
    }

    /**
     * A reset sets page to 0, and any other call moves page forward before sending. So after a
     * reset, the next three calls ask for pages 1, 2 and 3.
     */
    public void loadHistoryPage(int tab, boolean reset) {
        if (!loading) {
            if (reset) {
                noMoreData = false;
                page = 0;
            } else page++;

            loading = true;

            // The third argument is 1 for every tab except NEARBY, which gets 0.
            DataClient.loadExploreList(tab, ExploreFragmentPresenter.ExploreType.LIVE_HISTORY.code, tab != ExploreFragmentPresenter.EXPLORETAB.NEARBY.code ? 1 : 0, page, PAGE_SIZE,
                    HistoryLoadCallback.create(this, reset),
                    HistoryErrorCallback.create(this));
        }
    }

    /**
     * Handles a successful page. A null list changes no data, but the current history is still
     * shown and loading is still cleared.
     */
    private void handleHistoryResponse(boolean reset, ExploreList list) {
        lastLoadTime = System.currentTimeMillis();

        if (!reset)
            history.size();

        if (list != null) {
            EventUtils.getInstance().trackExploreHistoryLoaded(KratosApplication.getAppContext());
            if (reset)
                history.clear();

            List<FollowHistory> newHistories = new ArrayList<>();
            // A missing or empty page marks the end of data; a non-empty page is appended after
            // its first entry is checked against the list's tail.
            if (list.getHistory() != null && list.getHistory().size() > 0) {
                //移除与已有列表末尾重复的第一项
                if (history.size() > 0) {
                    FollowHistory lastHistory = history.get(history.size() - 1);
                    FollowHistory firstHistory = list.getHistory().get(0);
                    // Example: if history ends with user 42 and the new page starts with user 42,
                    // that first entry is removed before the page is appended.
                    if (lastHistory.getUserId() == firstHistory.getUserId())
                        list.getHistory().remove(0);
                }

                newHistories.addAll(list.getHistory());
                // Because page is 0 only on a reset, the list was just cleared and the stored copy
                // holds the whole first page; copyToRealmOrUpdate replaces any earlier copy for
                // this discover id.
                if (page == 0) {//缓存第一页数据
                    // Opens a Realm instance just for this write and closes it right after the
                    // commit.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    RealmExploreHistoryList exploreHistoryList = new RealmExploreHistoryList();
                    exploreHistoryList.setDiscoverId(exploreTab.getDiscoverId());
                    RealmList<RealmFollowHistory> realmList = new RealmList<>();

                    // Each FollowHistory is turned into its Realm form by getRealmData and added
                    // through RealmHistoryAppender.
                    com.annimon.stream.Stream.of(list.getHistory()).forEach(RealmHistoryAppender.create(realmList));

                    exploreHistoryList.setDataList(realmList);
                    realm.copyToRealmOrUpdate(exploreHistoryList);
                    realm.commitTransaction();
                    realm.close();
                }
            } else {
                noMoreData = true;
            }
            history.addAll(newHistories);
        }
        LogUtil.debug("getMvpView() == null?    " + (getView() == null));
        if (getView() != null)
            getView().showFeeds(FeedType.HISTORY, new ArrayList<Feed>(), history, false, reset);

        // Cleared only after the view has been updated, so a loadHistory call triggered while the
        // view handles showFeeds is still rejected.
        loading = false;
    }

    /**
     * Called by RealmHistoryAppender once for each entry while the first-page copy is being built.
     */
    static void addHistoryToRealm(RealmList realmList, FollowHistory history) {
        realmList.add(history.getRealmData());
    }

    /**
     * Handles a failed request: it shows the stored first page if a view is attached, then takes
     * back the page increment. For example, a failed request for page 3 leaves page at 2, so the
     * next non-reset call asks for page 3 again.
     */
    final void onHistoryFailed(DataClient.Code code, String msg, ExploreList data) {
        if (getView() != null) {
            loadHistoryFromRealm();
        }
        if (page > 0)
            page--;
        loading = false;
    }

    /**
     * Looks up the stored list by the current tab's discover id and maps its rows to FollowHistory
     * while the Realm is still open. If nothing is stored, it shows the in-memory history again.
     * lastLoadTime is updated only when stored data was found.
     */
    private void loadHistoryFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        RealmExploreHistoryList cacheHistoryList = realm.where(RealmExploreHistoryList.class)
                .equalTo("discoverId", Integer.valueOf(exploreTab.getDiscoverId()))
                .findFirst();
        if (cacheHistoryList != null) {
            lastLoadTime = System.currentTimeMillis();

            List<FollowHistory> cacheHistory = new ArrayList<>();
            cacheHistory.addAll((Collection) com.annimon.stream.Stream.of(cacheHistoryList.getDataList()).map(FollowHistoryMapper.getInstance()).collect(com.annimon.stream.Collectors.toList()));
            if (getView() != null)
                getView().showFeeds(FeedType.HISTORY, new ArrayList<Feed>(), cacheHistory, true, true);
        } else {
            if (getView() != null)
                getView().showFeeds(FeedType.HISTORY, new ArrayList<Feed>(), history, true, true);
        }
        realm.close();
    }

    /**
     * Used by FollowHistoryMapper to turn each stored row back into a FollowHistory.
     */
    static FollowHistory toFollowHistory(RealmFollowHistory history) {
        return FollowHistory.realmValueOf(history);
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Removes the loader listener only when startFeed created one, which happens only in feed
     * mode.
     */
    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);

        if (feedLoader != null && feedListener != null)
            feedLoader.removeFeedChangeListener(feedListener);
    }

    /**
     * Opens Weibo friend search if WEIBO is already bound; otherwise opens the pre-bind screen,
     * and the PreBindResultEvent handler opens the search after a successful bind.
     */
    public void openWeiboSearch() {
        if (BindUtil.isBound(PreBindActivity.BindType.WEIBO))
            ((BaseActivity) getView().getContext())
                    .getFightManager().openSearchFriends(getView().getContext(), SearchFriendsActivity.SearchFriendsType.WEIBO);
        else
            ((BaseActivity) getView().getContext())
                    .getFightManager().openPreBind(getView().getContext(), PreBindActivity.BindType.WEIBO);
    }

    /**
     * Same flow as openWeiboSearch, but for PHONE, leading to address book search.
     */
    public void openAddressBookSearch() {
        if (BindUtil.isBound(PreBindActivity.BindType.PHONE))
            ((BaseActivity) getView().getContext())
                    .getFightManager().openSearchFriends(getView().getContext(), SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK);
        else
            ((BaseActivity) getView().getContext())
                    .getFightManager().openPreBind(getView().getContext(), PreBindActivity.BindType.PHONE);
    }

    /**
     * Finishes the bind-then-search flow: a successful PHONE bind opens address book search and a
     * successful WEIBO bind opens Weibo search. Failed binds and other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreBindResultEvent event) {
        if (event.isSuccess()) {
            if (event.getType() == PreBindActivity.BindType.PHONE.code)
                ((BaseActivity) getView().getContext())
                        .getFightManager().openSearchFriends(getView().getContext(), SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK);
            else if (event.getType() == PreBindActivity.BindType.WEIBO.code) {
                ((BaseActivity) getView().getContext())
                        .getFightManager().openSearchFriends(getView().getContext(), SearchFriendsActivity.SearchFriendsType.WEIBO);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFollowEvent event) {//移除正在刷新
        if (getView() != null)
            getView().onLoadEnd();
    }

    /**
     * Example: with lastLoadTime at 100000 and the current time at 230000, the gap of 130000 is
     * over 120000, so the history is reloaded from page zero.
     */
    public void refreshIfStale() {
        if (System.currentTimeMillis() - lastLoadTime > REFRESH_INTERVAL_MS && getView() != null)
            loadHistory(true);
    }

    /**
     * Static entry point that HistoryLoadCallback uses to reach the private success handler.
     */
    static void dispatchHistoryResponse(ExploreHistoryPresenter presenter, boolean reset, ExploreList list) {
        presenter.handleHistoryResponse(reset, list);
    }
}
