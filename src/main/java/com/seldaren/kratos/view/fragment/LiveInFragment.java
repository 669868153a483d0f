/*
 * Shows one feed tab of live items in a pull-to-refresh list, and switches to an empty-state
 * scroll view when a load returns nothing. A factory method stores the feed type code in the
 * arguments. onCreateView inflates and binds the views; initViews then injects and attaches the
 * presenter, picks the adapter and layout from the feed type and asks the presenter to start the
 * feed. The presenter answers through the FeedView callbacks showFeeds and showFeedsPage, which
 * complete refresh animations and swap the list and empty views. Pulling either view calls
 * loadHistory on the presenter, and onDestroyView unbinds the views and detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.component.LiveInFragmentComponent;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FollowHistory;
import com.seldaren.kratos.di.module.LiveInFragmentModule;
import com.seldaren.kratos.presenter.ExploreHistoryPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.BaseAnimationAdapter;
import com.seldaren.kratos.view.adapter.BaseFeedAdapter;
import com.seldaren.kratos.view.adapter.FeedAdapter;
import com.seldaren.kratos.view.adapter.RecentFeedAdapter;
import com.seldaren.kratos.view.adapter.ScaleInAnimationAdapter;
import com.seldaren.kratos.view.contract.FeedView;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class LiveInFragment extends BaseRefreshFragment implements FeedView {
    /**
     * Argument key that holds the FeedType code, read back in initViews through
     * FeedType.valueOfCode. Each factory method sets it, so a fragment built with the plain
     * constructor has no arguments and initViews fails when it reads them.
     */
    public static final String LIVE_TAB_TYPE = "live_tab_type";
    public static final String IS_EXPLORE = "is_explore";
    public static final String EXPLORE_TAB = "explore_tab";

    // Consumes every touch on the root view so it does not fall through to views below.
    static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    private FixedRecyclerView recyclerView;
    private BaseFeedAdapter adapter;
    private BaseAnimationAdapter wrapperAdapter;
    private FeedType feedType;
    @BindView(R.id.live_feed_recyclerview)
    PullToRefreshFixedRecyclerView liveFeedPullToRefreshRecyclerview;

    @BindView(R.id.empty_view)
    ViewGroup emptyView;

    @BindView(R.id.empty_view_img)
    ImageView emptyImg;

    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;

    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;

    @BindView(R.id.empty_follow_anchor_view)
    ViewGroup viewStub;

    private Unbinder unbinder;
    private View rootView;

    /**
     * Passed into the adapter when it is created and on each recent-feed update. setRefreshing
     * writes them, so only values set before onCreateView reach the adapter built in initViews.
     */
    private boolean exploreFlag;
    private boolean followFlag;

    @javax.inject.Inject
    ExploreHistoryPresenter presenter;

    public static LiveInFragment newInstance(FeedType feedType) {
        LiveInFragment fragment = new LiveInFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LIVE_TAB_TYPE, feedType.code);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LiveInFragment newInstanceWithHeader(FeedType feedType, String header) {
        LiveInFragment fragment = new LiveInFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LIVE_TAB_TYPE, feedType.code);
        bundle.putString("header", header);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LiveInFragment newExploreInstance(FeedType feedType, boolean isExplore, ExploreTab exploreTab) {
        LiveInFragment fragment = new LiveInFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LIVE_TAB_TYPE, feedType.code);
        bundle.putBoolean(IS_EXPLORE, isExplore);
        bundle.putSerializable(EXPLORE_TAB, exploreTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.live_in_fragment, container, false);
        // Order matters: the views are bound before initViews reads them, and initViews creates
        // recyclerView before setupListeners attaches the scroll listener to it.
        rootView.setOnTouchListener(LiveInFragment::consumeTouch);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        setupListeners();
        return rootView;
    }

    @Override
    public void onPause() {
        ScreenUtil.onFragmentPause();
        super.onPause();
    }

    private void initViews() {
        // Injection must come first. presenter is null until inject fills it, and
        // configureRefreshHeader below reaches the context through the presenter's attached view.
        LiveInFragmentComponent.builder()
                .liveInFragmentModule(new LiveInFragmentModule(this))
                .build()
                .inject(this);
        presenter.attachView(this);
        recyclerView = liveFeedPullToRefreshRecyclerview.getRefreshableView();
        feedType = FeedType.valueOfCode(getArguments().getInt(LIVE_TAB_TYPE));
        adapter = BaseFeedAdapter.create(getActivity(), new ArrayList<Feed>(), false, feedType, exploreFlag, followFlag);
        // Every type except RECENT gets a plain linear list. RECENT wraps the adapter in a
        // ScaleInAnimationAdapter with setFirstOnly(true), a 1000 ms duration and an overshoot
        // interpolator of tension 0.5, shown in a one-column grid. Because wrapperAdapter is set
        // here for RECENT, showRecentFeeds later takes its update branch and does not rebuild.
        if(feedType != FeedType.RECENT) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new WrapLinearContentLinearLayoutManager(getActivity()));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        }
        else {
            wrapperAdapter = new ScaleInAnimationAdapter(adapter);
            wrapperAdapter.setFirstOnly(true);
            wrapperAdapter.setDuration(1000);
            wrapperAdapter.setInterpolator(new OvershootInterpolator(.5f));

            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

            recyclerView.setAdapter(wrapperAdapter);
        }
        configureRefreshHeader(liveFeedPullToRefreshRecyclerview);
        configureRefreshHeader(nullRefreshView);
        // initFromFragment runs before startFeed, and both run after every view and adapter above
        // is ready, because the presenter answers through showFeeds and showFeedsPage, which use
        // them.
        presenter.initFromFragment(this);
        presenter.startFeed(feedType);
    }

    /**
     * Gives a refresh view an auto-playing animated image as its header, square with the
     * loading_header_gif_width dimension on both sides and a 5 px bottom margin. It allows pulling
     * from the start only and sets white text, with the colour resolved through the activity that
     * getContext returns.
     */
    private void configureRefreshHeader(PullToRefreshBase refreshable) {
        SimpleDraweeView headerLabel = new SimpleDraweeView(getActivity());
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(
                Uri.parse("res://com.seldaren.kratos/2130838640")).setAutoPlayAnimations(true).build();
        headerLabel.setController(controller);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width), getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        params.setMargins(0, 0, 0, 5);
        headerLabel.setLayoutParams(params);

        refreshable.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshable.setHeaderView(headerLabel);
        refreshable.setTextColor(presenter.getView().getContext().getResources().getColor(R.color.white));
    }

    private void setupListeners() {
        // On each scroll-state change, checks how near the end of the list the last laid-out child
        // is; the variable named firstVisibleItem holds that last child's adapter position. The
        // thresholds differ by type. FOLLOW needs at least 6 items and a position within 2 of the
        // end. HISTORY has no minimum but is skipped while the presenter is loading. Other types
        // need 6 items and a position within 3. Example: with 10 items, FOLLOW passes at position
        // 8 or 9, and the others at 7 or later.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int numItems = layoutManager.getItemCount();
                if (feedType == FeedType.FOLLOW) {
                    if(numItems >= 6) {
                        // Any exception while reading child positions is printed and ends the
                        // handling of this event.
                        try {
                            int firstVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                            if (firstVisibleItem >= numItems - 2) {
                                View child = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                                if (child != null) {
                                    int childBottom = child.getBottom();
                                    int recyclerViewBottom = recyclerView.getBottom();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                else if (feedType == FeedType.HISTORY) {
                    try {
                        if(!presenter.isLoading()) {
                            int firstVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                            if (firstVisibleItem >= numItems - 3) {
                                View child = recyclerView.getChildAt(recyclerView.getChildCount() - 3);
                                if (child != null) {
                                    int childBottom = child.getBottom();
                                    int recyclerViewBottom = recyclerView.getBottom();
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    if(numItems >= 6) {
                        try {
                            int firstVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                            if (firstVisibleItem >= numItems - 3) {
                                View child = recyclerView.getChildAt(recyclerView.getChildCount() - 3);
                                if (child != null) {
                                    int childBottom = child.getBottom();
                                    int recyclerViewBottom = recyclerView.getBottom();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        liveFeedPullToRefreshRecyclerview.setOnRefreshListener(this::onLiveFeedRefresh);
        nullRefreshView.setOnRefreshListener(this::onNullFeedRefresh);
    }

    /**
     * Asks the presenter to reload history and marks the pull refresh complete as soon as the call
     * returns. The null check skips completion when the bound view field is null.
     */
    void onLiveFeedRefresh(PullToRefreshBase refreshView) {
        presenter.loadHistory(true);
        if (liveFeedPullToRefreshRecyclerview != null) {
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
        }
    }

    void onNullFeedRefresh(PullToRefreshBase refreshView) {
        presenter.loadHistory(true);
        if (nullRefreshView != null) {
            nullRefreshView.onRefreshComplete();
        }
    }

    @Override
    public void showFeedsPage(FeedType feedType, List<Feed> feedList, boolean subChannelChanged, boolean hasMoreFeed) {
        // A result can arrive when the views are gone; if the list view is null, the result is
        // dropped. An empty feedList switches to the empty state. Otherwise RECENT updates the
        // grid and other types rebind the list adapter. feedList must be non-null here, unlike in
        // showFeeds.
        if(null != liveFeedPullToRefreshRecyclerview) {
            if(nullRefreshView.getVisibility() == View.VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            if(feedList.isEmpty()) {
                showEmptyState(feedType);
            }
            else {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);

                if(feedType == FeedType.RECENT) {
                    showRecentFeeds(feedList, subChannelChanged, hasMoreFeed);
                }
                else {
                    appendFeeds(feedList, subChannelChanged, hasMoreFeed);
                }
            }
        }
    }


    /**
     * FOLLOW shows the follow-anchor layout with its two click targets. Every other type shows the
     * shared empty view, with its text chosen by updateEmptyContent.
     */
    private void showEmptyState(FeedType feedType) {
        liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
        nullRefreshView.setVisibility(View.VISIBLE);
        if(feedType == FeedType.FOLLOW) {
            viewStub.setVisibility(View.VISIBLE);
            // Runs on each empty result. Setting a click listener replaces the previous one, so
            // repeated empty states do not stack handlers.
            bindEmptyActions(viewStub);
        }
        else if (feedType == FeedType.HISTORY) {
            emptyView.setVisibility(View.VISIBLE);
            updateEmptyContent(feedType);
        }
        else {
            emptyView.setVisibility(View.VISIBLE);
            updateEmptyContent(feedType);
        }
    }

    @Override
    public void showFeeds(FeedType feedType, List<Feed> feedList, List<FollowHistory> followHistoryList, boolean subChannelChanged, boolean hasMoreFeed) {
        if(null != liveFeedPullToRefreshRecyclerview) {
            if(nullRefreshView.getVisibility() == View.VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            // Null and empty lists count the same. The empty state appears only when both history
            // and feeds are absent, so history alone still shows the list.
            if((null == followHistoryList || followHistoryList.isEmpty()) && (null == feedList || feedList.isEmpty())) {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
                nullRefreshView.setVisibility(View.VISIBLE);
                showEmptyState(feedType);
            }
            else {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
                ((FeedAdapter)adapter).setHistory(followHistoryList, hasMoreFeed);
                adapter.updateFeeds(feedList, subChannelChanged);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void appendFeeds(List<Feed> feedList, boolean subChannelChanged, boolean hasMoreFeed) {
        adapter.updateFeeds(feedList, subChannelChanged);
        // The adapter holds the loader's own list, which already has the new page, so the old
        // count is gone and the whole list is rebound.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the animated grid only when no wrapper exists, and then with two columns. Otherwise
     * it hands the list to the existing adapter, which must be a RecentFeedAdapter for the cast to
     * succeed, and rebinds through the wrapper.
     */
    private void showRecentFeeds(List<Feed> feedList, boolean subChannelChanged, boolean hasMoreFeed) {
        if(null == wrapperAdapter) {
            adapter = BaseFeedAdapter.create(getActivity(), feedList, subChannelChanged, FeedType.RECENT, exploreFlag, followFlag);
            wrapperAdapter = new ScaleInAnimationAdapter(adapter);
            wrapperAdapter.setFirstOnly(true);
            wrapperAdapter.setDuration(1000);
            wrapperAdapter.setInterpolator(new OvershootInterpolator(.5f));

            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

            recyclerView.setAdapter(wrapperAdapter);
        }
        else {
            ((RecentFeedAdapter)adapter).setFeeds(feedList, subChannelChanged, exploreFlag, followFlag);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    private void bindEmptyActions(View view) {
        View addressBookContent = view.findViewById(R.id.address_book_content);
        addressBookContent.setOnClickListener(this::onAddressBookClick);
        View weiboContent = view.findViewById(R.id.weibo_content);
        weiboContent.setOnClickListener(this::onWeiboClick);
    }

    void onAddressBookClick(View v) {
        presenter.openAddressBookSearch();
    }

    void onWeiboClick(View v) {
        presenter.openWeiboSearch();
    }

    private void updateEmptyContent(FeedType feedType) {
        emptyImg.setImageResource(R.drawable.empty_live);
        // The image is always set. HISTORY reuses the recent-feed text, and types outside the four
        // cases keep whatever text the view already has.
        switch (feedType) {
            case RECENT:
                emptyDes.setText(R.string.empty_recent_live_des);
                break;
            case HOT:
                emptyDes.setText(R.string.empty_hot_live_des);
                break;
            case FOLLOW:
                emptyDes.setText(R.string.empty_follow_live_des);
                break;
            case HISTORY:
                emptyDes.setText(R.string.empty_recent_live_des);
                break;
            default:
                break;
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
        presenter.detachView();
    }

    @Override
    public void onLoadEnd() {
        // Only the FOLLOW tab reacts when loading ends, by showing the refresh indicator on
        // whichever view is visible.
        if(feedType == FeedType.FOLLOW) {
            onRefresh();
        }
    }

    @Override
    public void setRefreshing(boolean isExplore, boolean isFollow) {
        // Only stores the flags. They take effect the next time an adapter is created or recent
        // feeds are set.
        exploreFlag = isExplore;
        followFlag = isFollow;
    }

    @Override
    public void onRefresh() {
        // Scrolls to the top before showing the list's indicator so that the header is in view.
        // When neither view is visible, nothing happens.
        if(liveFeedPullToRefreshRecyclerview.getVisibility() == View.VISIBLE) {
            recyclerView.scrollToPosition(0);
            liveFeedPullToRefreshRecyclerview.setRefreshing(true);
        }
        else if (nullRefreshView.getVisibility() == View.VISIBLE) {
            nullRefreshView.setRefreshing(true);
        }
    }

    @Override
    public void onLoadMore() {
        // presenter stays null until initViews injects it, so a call before onCreateView does
        // nothing.
        if (presenter != null) {
            presenter.refreshIfStale();
        }
    }
}
