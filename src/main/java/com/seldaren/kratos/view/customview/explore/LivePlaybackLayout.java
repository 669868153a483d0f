/*
 * Builds a pull-to-refresh list of replay feeds entirely in code and drives it through an injected
 * LivePlaybackPresenter, which calls back into the FeedView methods here. The constructor creates
 * the views, wires pull-down to refreshLives and reaching the bottom to loadMore, injects the
 * presenter through a Dagger component, and only then starts the first load. The tab travels as
 * the view's tag; release detaches the presenter and clears the tag, and bindTab restores both so
 * the same instance can be reused for another tab.
 */
package com.seldaren.kratos.view.customview.explore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldaren.kratos.component.LivePlaybackLayoutComponent;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FollowHistory;
import com.seldaren.kratos.di.module.LivePlaybackLayoutModule;
import com.seldaren.kratos.presenter.LivePlaybackPresenter;
import com.seldaren.kratos.view.adapter.FeedAdapter;
import com.seldaren.kratos.view.contract.FeedView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The replays of an explore tab: past lives in pairs, newest first, pulled down to reload and
 * loading more at the bottom. The tab is the layout's tag, where the presenter reads it.
 */
public class LivePlaybackLayout extends BaseRefreshLayout implements FeedView {
    /**
     * Null until the component injects it near the end of the constructor. The refresh lambda
     * reads the field at call time, so it sees the injected value.
     */
    @Inject
    LivePlaybackPresenter presenter;

    private final PullToRefreshRecyclerView refreshView;
    private final RecyclerView recyclerView;
    private final FeedAdapter adapter;

    public static LivePlaybackLayout create(Context context, ExploreTab tab) {
        return new LivePlaybackLayout(context, tab);
    }

    public LivePlaybackLayout(Context context, ExploreTab tab) {
        super(context);
        // Set before injection and the first load, so the tab is already on the view when loading
        // starts.
        setTag(tab);
        setOrientation(VERTICAL);
        refreshView = new PullToRefreshRecyclerView(context);
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Starts empty with the history feed type; rows appear only when the presenter reports
        // results.
        adapter = new FeedAdapter(context, new ArrayList<Feed>(), false, FeedType.HISTORY);
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(view -> presenter.refreshLives(true));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down, so a
                // scroll that settles at the bottom asks for the next page. It fires again on
                // every idle stop at the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        // Must run before loadLives below, which dereferences presenter.
        LivePlaybackLayoutComponent.builder()
                .livePlaybackLayoutModule(new LivePlaybackLayoutModule(this))
                .build()
                .inject(this);
        presenter.loadLives(true);
    }

    @Override
    public void showFeeds(FeedType feedType, List<Feed> newFeeds, List<FollowHistory> histories, boolean clearData,
                          boolean noMoreResults) {
        // Stops any pull-down spinner first, whether the load came from a pull or from loadMore.
        refreshView.onRefreshComplete();
        // The adapter receives the inverse of noMoreResults as its flag; clearData goes only to
        // setHistory, not to updateFeeds.
        adapter.updateFeeds(newFeeds, !noMoreResults);
        adapter.setHistory(histories, clearData);
        // A single full redraw after both updates.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFeedsPage(FeedType type, List<Feed> newFeeds, boolean clearData, boolean noMoreResults) {
        refreshView.onRefreshComplete();
        // clearData is not passed on here; only the feeds and the more-results flag change.
        adapter.updateFeeds(newFeeds, !noMoreResults);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean refreshing, boolean noMoreResults) {
        if (refreshing) {
            refreshView.setRefreshing(false);
        } else {
            refreshView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadEnd() {
        refreshView.onRefreshComplete();
    }

    @Override
    public void refresh() {
        // Jumps to the top before showing the spinner, so the pull header is in view.
        recyclerView.scrollToPosition(0);
        refreshView.setRefreshing(true);
    }

    @Override
    public void loadMore() {
        presenter.loadMore();
    }

    @Override
    public void release() {
        // The view stays alive without a presenter; bindTab reattaches it and reloads for a new
        // tab.
        presenter.detachView();
        setTag(null);
    }

    @Override
    public void bindTab(ExploreTab tab) {
        setTag(tab);
        presenter.attachView(this);
        // Resets to the top and reloads from scratch, since the old rows belong to the previous
        // tab.
        recyclerView.scrollToPosition(0);
        presenter.loadLives(true);
    }
}
