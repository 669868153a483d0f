/*
 * Shows the feed of one live activity, whose id and title come from the fragment arguments. Two
 * pull-to-refresh views take turns: the feed list when the presenter returns data, and a scroll
 * view holding the empty state when it returns null. onCreateView binds the views and injects the
 * presenter with this fragment as its view. It then sets up the list and both refresh headers,
 * requests the feed and attaches the scroll, refresh and back listeners. onDestroyView unbinds the
 * views and detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.FeedActivity;
import com.seldaren.kratos.component.LiveActivityComponentBuilder;
import com.seldaren.kratos.di.module.LiveActivityModule;
import com.seldaren.kratos.presenter.FeedActivityPresenter;
import com.seldaren.kratos.view.adapter.LiveActivityFeedAdapter;
import com.seldaren.kratos.view.contract.FeedActivityView;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

public class LiveActivityFragment extends BaseFragment implements FeedActivityView {

    /**
     * These argument keys are shared by newInstance, which writes them, and initData, which reads
     * them.
     */
    private static final String ARG_KEY_ID = "extra_key_id";
    private static final String ARG_KEY_TITLE = "extra_key_title";
    @BindView(R.id.back_icon) ImageView back;
    @BindView(R.id.header_bar_title_text) TextView headerTitle;
    @BindView(R.id.empty_view) ViewGroup emptyView;
    @BindView(R.id.live_feed_recyclerview) PullToRefreshFixedRecyclerView liveFeedPullToRefreshRecyclerview;
    @BindView(R.id.null_refresh_view) PullToRefreshScrollView nullRefreshView;
    @BindView(R.id.empty_view_img) ImageView emptyImg;
    @BindView(R.id.empty_view_des) TextView emptyDes;
    @Inject FeedActivityPresenter presenter;
    /**
     * 内部使用变量
     */
    private RecyclerView feedRecyclerView;
    private LiveActivityFeedAdapter feedAdapter;
    private Unbinder unbinder;
    /**
     * The id and title default to "" so the presenter and the title view get a non-null value even
     * when no arguments were set.
     */
    private String activityId = "";
    private String activityTitle = "";

    public static LiveActivityFragment newInstance(String id, String title) {
        LiveActivityFragment fragment = new LiveActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEY_ID, id);
        bundle.putString(ARG_KEY_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.live_activity_fragment, container, false);
        // Returning true consumes any touch that reaches the root, so it is not passed on to views
        // beneath this fragment.
        layout.setOnTouchListener(LiveActivityFragment::consumeTouch);
        unbinder = ButterKnife.bind(this, layout);
        initData();
        initListeners();
        return layout;
    }

    static boolean consumeTouch(View consumeTouchV, MotionEvent consumeTouchM) {
        return true;
    }

    /**
     * 初始化一些数据
     */
    private void initData() {
        LiveActivityComponentBuilder.builder()
                .liveActivityModule(new LiveActivityModule(this))
                .build()
                .inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString with a default gives "" both when the key is missing and when it holds
            // null, for example after newInstance(null, null).
            activityId = arguments.getString(ARG_KEY_ID, "");
            activityTitle = arguments.getString(ARG_KEY_TITLE, "");
        }
        headerTitle.setText(activityTitle);
        feedRecyclerView = liveFeedPullToRefreshRecyclerview.getRefreshableView();
        // The adapter starts with an empty FeedActivity until the presenter delivers data;
        // getContext here returns the host activity.
        feedAdapter = new LiveActivityFeedAdapter(getContext(), new FeedActivity(), false);
        feedRecyclerView.setAdapter(feedAdapter);
        feedRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        feedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        feedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupRefreshHeader(liveFeedPullToRefreshRecyclerview);
        setupRefreshHeader(nullRefreshView);
        initEmptyView();
        presenter.loadFeed(activityId);
    }

    private void setupRefreshHeader(PullToRefreshBase refreshBaseView) {
        // The header is an animated image from an app resource URI that plays automatically, sized
        // as a square from loading_header_gif_width.
        SimpleDraweeView headerView = new SimpleDraweeView(getActivity());
        headerView.setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.seldaren.kratos/2130838640"))
                .setAutoPlayAnimations(true))
                .build());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width)
        );
        // setMargins takes pixels, so this leaves a 5 px gap under the animation.
        layoutParams.setMargins(0, 0, 0, 5);
        headerView.setLayoutParams(layoutParams);
        // Refresh is only triggered by pulling from the top; reaching the bottom is handled by the
        // scroll listener instead.
        refreshBaseView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshBaseView.setHeaderView(headerView);
    }

    private void initListeners() {
        //滚动到底部
        feedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The next page is requested only when the last attached child is the last
                    // item and its bottom edge is flush with the list's bottom. This call passes
                    // false, while both pull handlers pass true.
                    if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) ==
                            layoutManager.getItemCount() - 1 &&
                            recyclerView.getChildAt(recyclerView.getChildCount() - 1)
                                    .getBottom() == recyclerView.getBottom()) {
                        presenter.loadFeed(false, activityId);
                    }
                }
            }
        });
        liveFeedPullToRefreshRecyclerview.setOnRefreshListener(this::onFeedRefresh);
        nullRefreshView.setOnRefreshListener(this::onNullRefresh);
        back.setOnClickListener(this::onBackClick);
    }

    final void onFeedRefresh(PullToRefreshBase refreshView) {
        presenter.loadFeed(true, activityId);
    }

    /**
     * The empty-state scroll view reloads exactly like the list, so pulling either one retries the
     * same request.
     */
    final void onNullRefresh(PullToRefreshBase refreshView) {
        presenter.loadFeed(true, activityId);
    }

    void onBackClick(View view) {
        closePage();
    }

    @Override public void showFeedActivity(FeedActivity data, boolean isRefresh) {
        if (liveFeedPullToRefreshRecyclerview != null) {
            // The empty-state spinner is only ended while that view is showing; the list's spinner
            // is always ended.
            if (nullRefreshView.getVisibility() == View.VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            // Null data swaps the list out for the empty state and leaves the adapter's current
            // contents untouched.
            if (data == null) {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
                nullRefreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
                // isRefresh is passed through to updateData, and notifyDataSetChanged then redraws
                // every row.
                feedAdapter.updateData(data, isRefresh);
                feedAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initEmptyView() {
        emptyImg.setImageResource(R.drawable.empty_live);
        emptyDes.setText(R.string.empty_recent_live_des);
    }

    @Override public Context getContext() {
        return getActivity();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    /**
     * Ends both pull-to-refresh spinners, e.g. after a failed load.
     */
    @Override public void refresh() {
        if (liveFeedPullToRefreshRecyclerview != null) {
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            nullRefreshView.onRefreshComplete();
        }
    }

    /**
     * Used by both the back button and the presenter; getActivity is null once the fragment is
     * detached.
     */
    @Override public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
