package com.seldaren.kratos.presenter;

import android.view.View;

import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.live.FeedListManager;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.adapter.LiveInHotAdapter;
import com.seldaren.kratos.view.contract.HomeView;

import java.util.List;

/**
 * The hot rooms of one explore tab. The layout's tag names the tab; its rooms come from the feed
 * loader kept for that discover id, so the live room can page through the same list.
 */
public class LiveInHotPresenter extends BasePresenter<HomeView> {
    private FeedListManager feedLoader;
    private final FeedListManager.RoomsListener roomsListener = this::onRoomsChanged;

    @Override
    public void attachView(HomeView view) {
        super.attachView(view);
        if (feedLoader != null) {
            feedLoader.removeRoomsListener(roomsListener);
        }
        ExploreTab tab = view instanceof View ? (ExploreTab) ((View) view).getTag() : null;
        feedLoader = tab == null ? null
                : LiveFeedLoaderFactory.getInstance().getCategoryLoader(FeedType.HOT, tab.getDiscoverId());
        if (feedLoader != null) {
            feedLoader.addRoomsListener(roomsListener);
        }
    }

    @Override
    public void detachView() {
        if (feedLoader != null) {
            feedLoader.removeRoomsListener(roomsListener);
        }
        super.detachView();
    }

    /**
     * refreshing starts again from the first page; otherwise the next page is added.
     */
    public void loadLives(boolean refreshing) {
        if (feedLoader != null) {
            feedLoader.load(refreshing);
        } else if (getView() != null) {
            getView().onLoadEnd();
        }
    }

    public void refreshLives(boolean clear) {
        loadLives(clear);
    }

    public void loadMore() {
        loadLives(false);
    }

    void onRoomsChanged(List<LiveInHotAdapter.HotListItem> rooms, boolean hasMore, int offset, int count) {
        if (getView() != null) {
            getView().showLives(rooms, hasMore, offset, count, -1);
        }
    }
}
