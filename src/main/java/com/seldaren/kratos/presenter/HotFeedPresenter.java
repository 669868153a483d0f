/*
 * Runs the hot live feed screen. start listens to the shared HOT feed loader and requests the home
 * banner; feed changes and banner results are then pushed to the attached view. A successful
 * banner is kept in a static field and in AppPrefs. If the banner request fails, the copy saved in
 * AppPrefs is shown instead, with tracking turned off on each entry. attachView registers for
 * EventBus events, and detachView undoes that and removes the loader listener.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.HomeBanner;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.HasReceiveTaskEvent;
import com.seldaren.kratos.event.ReadLiveStoryEvent;
import com.seldaren.kratos.event.ReceiveLiveStoryEvent;
import com.seldaren.kratos.event.RedeemEvent;
import com.seldaren.kratos.live.FeedListManager;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.HomeView;
import com.seldaren.kratos.view.fragment.LiveInHotFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFeedPresenter extends BasePresenter<HomeView> {
    /**
     * Two minutes; refreshIfStale reloads only when more time than this has passed since
     * lastLoadTime.
     */
    private static final long REFRESH_INTERVAL_MS = 120000;

    private boolean refreshing = false;
    private FeedListManager feedLoader;
    private FeedListManager.RoomsListener feedListener;
    /**
     * Static, so the latest banner is shared by every instance of this presenter.
     */
    private static HomeBanner cachedBanner;
    private long lastLoadTime = 0;
    /**
     * Set only by a successful banner load; while it stays false, each refresh asks for the banner
     * again.
     */
    private boolean bannerLoaded = false;

    @Override
    public void attachView(HomeView view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    public void initFromFragment(LiveInHotFragment ft) {
    }

    public void start() {
        feedLoader = LiveFeedLoaderFactory.getInstance().getLoader(FeedType.HOT);
        // The listener is kept so that detachView can remove this exact instance.
        feedLoader.addRoomsListener(feedListener = HotFeedLoadAdapter.create(this));
        feedLoader.refresh();

        requestBanner();
    }

    /**
     * Records the time for refreshIfStale, then passes the rooms and counts to the view, with -1
     * as the last argument.
     */
    final void onRoomsChanged(List rooms, boolean hasMore, int headerCount, int footerCount) {
        lastLoadTime = System.currentTimeMillis();
        if (getView() != null)
            getView().showLives(rooms, hasMore, headerCount, footerCount, -1);
    }

    private void requestBanner() {
        DataClient.loadHomeBanner(this::applyBanner, this::onBannerFailed);
    }

    private void applyBanner(HomeBanner banner) {
        bannerLoaded = true;
        cachedBanner = banner;
        AppPrefs.setHomeTopBanner(banner);
        if (getView() != null)
            getView().showBanner(banner);
    }

    /**
     * Falls back to the banner saved by the last successful applyBanner, but only while a view is
     * attached and the saved banner has funcs. bannerLoaded stays false, so the next refresh asks
     * again.
     */
    final void onBannerFailed(DataClient.Code code, String s, HomeBanner banner) {
        if (getView() != null) {
            cachedBanner = AppPrefs.getHomeTopBanner();

            if (cachedBanner != null && cachedBanner.getFuncs() != null) {
                // Turns off the track point on every saved entry before showing it.
                com.annimon.stream.Stream.of(cachedBanner.getFuncs()).forEach(HotFeedPresenter::disableTrackPoint);
                if (getView() != null)
                    getView().showBanner(cachedBanner);
            }
        }
    }

    static void disableTrackPoint(Banner banner) {
        banner.setTrackPoint(false);
    }

    /**
     * The clear flag goes straight to the loader's load; the banner is requested again only if no
     * load has succeeded yet.
     */
    public void refresh(boolean clear) {
        if (feedLoader != null)
            feedLoader.load(clear);

        if (!bannerLoaded) requestBanner();
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);

        if (feedLoader != null && feedListener != null)
            feedLoader.removeRoomsListener(feedListener);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Example: with lastLoadTime at 0 and an attached view, the first call passes the age check
     * and runs refresh(true).
     */
    public void refreshIfStale() {
        if (System.currentTimeMillis() - lastLoadTime > REFRESH_INTERVAL_MS && getView() != null)
            refresh(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedeemEvent event) {
        if (getView() != null)
            getView().setSigned(event.getSigned());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceiveLiveStoryEvent event) {
        if (getView() != null)
            getView().hideEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReadLiveStoryEvent event) {
        if (getView() != null)
            getView().showEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasReceiveTaskEvent event) {
        if (getView() != null)
            getView().setLoading(event.isHasTaskReceive());
    }

    /**
     * Static entry point to the private applyBanner.
     */
    static void dispatchBanner(HotFeedPresenter presenter, HomeBanner banner) {
        presenter.applyBanner(banner);
    }
}
