/*
 * Connects a HomeView to the shared HOT feed list of the tab stored in the view's tag. loadLives
 * binds the listener to that list, and the list pushes room changes back through onRoomsChanged,
 * which sends the view the whole room list each time. There is only one listener field, so it is
 * moved from the old list to the new one before loading, and removed on detach.
 */
package com.seldaren.kratos.presenter;

import android.view.View;

import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.live.FeedListManager;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.adapter.LiveInHotAdapter;
import com.seldaren.kratos.view.contract.HomeView;

import java.util.List;

/**
 * The hot rooms of one explore tab (the tab the view carries as its tag), through the tab's
 * shared feed list.
 */
public class LiveInHotPresenter extends BasePresenter<HomeView> {
    private FeedListManager feedLoader;
    /**
     * Kept as one instance so the same reference can be removed later; a fresh method reference
     * would not match the one that was added.
     */
    private final FeedListManager.RoomsListener roomsListener = this::onRoomsChanged;

    /**
     * Binds to the feed list of the view's tab and loads it; clear starts from the first page.
     */
    public void loadLives(boolean clear) {
        // Both checks are needed: if the view is not an Android View, or its tag is not an
        // ExploreTab, there is nothing to load.
        ExploreTab tab = getView() instanceof View && ((View) getView()).getTag() instanceof ExploreTab
                ? (ExploreTab) ((View) getView()).getTag() : null;
        if (tab == null) {
            return;
        }
        // Removing the listener from the previous list first stops an old tab's list from pushing
        // its rooms into this view.
        if (feedLoader != null) {
            feedLoader.removeRoomsListener(roomsListener);
        }
        feedLoader = LiveFeedLoaderFactory.getInstance().getCategoryLoader(FeedType.HOT, tab.getDiscoverId());
        feedLoader.addRoomsListener(roomsListener);
        feedLoader.load(true);
    }

    public void refreshLives(boolean clear) {
        if (feedLoader != null) {
            feedLoader.load(true);
        } else {
            loadLives(clear);
        }
    }

    public void loadMore() {
        // Skips while a load is running, so scrolling cannot queue a second next-page request.
        if (feedLoader != null && !feedLoader.isLoading()) {
            feedLoader.load(false);
        }
    }

    /**
     * offset 0 is a fresh first page; otherwise count rooms were added after offset.
     */
    final void onRoomsChanged(List<LiveInHotAdapter.HotListItem> rooms, boolean hasMore, int offset, int count) {
        if (getView() != null) {
            // The full list is sent every time, and the second argument is true only for offset 0.
            // The size passed is that of the whole list, not count: for example, 10 new rooms
            // after offset 20 give offset 20 and size 30.
            getView().showLives(rooms, offset == 0, offset, rooms == null ? 0 : rooms.size(), -1);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (feedLoader != null) {
            feedLoader.removeRoomsListener(roomsListener);
        }
    }
}
