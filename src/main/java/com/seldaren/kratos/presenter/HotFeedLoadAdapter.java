/*
 * Adapts the shared hot feed loader's rooms callback to HotFeedPresenter.onRoomsChanged, passing
 * the room list, the hasMore flag and the header and footer counts through unchanged.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.live.FeedListManager;

import java.util.List;

final class HotFeedLoadAdapter implements FeedListManager.RoomsListener {
    private final HotFeedPresenter presenter;

    private HotFeedLoadAdapter(HotFeedPresenter hotFeedPresenter) {
        this.presenter = hotFeedPresenter;
    }

    /**
     * HotFeedPresenter keeps the returned instance, so detachView can later remove that same
     * listener from the loader.
     */
    public static FeedListManager.RoomsListener create(HotFeedPresenter hotFeedPresenter) {
        return new HotFeedLoadAdapter(hotFeedPresenter);
    }

    @Override
    public void onRoomsChanged(List list, boolean hasMore, int headerCount, int footerCount) {
        this.presenter.onRoomsChanged(list, hasMore, headerCount, footerCount);
    }
}
