/*
 * One page of the explore pager. A header with three tabs (hot, new, recommended users) swaps a
 * child fragment into fragment_container, and a pull-to-refresh location hint blocks tabs that
 * need a location. initAnimators prepares the fragment manager and colour animators, then forces
 * tab 0. Each selection recolours the header, replaces the child with one built from
 * presenter.getSelectedTab(), and asks it to load. Pulling the hint requests location updates.
 * onTabSelected then rechecks the location and refreshes the child if the hint had been showing.
 * The refresh and load-more calls from the parent are forwarded to the current child.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.request.LatLong;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.presenter.ExplorePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.contract.ExploreItemView;
import com.seldaren.kratos.view.customview.explore.BaseRefreshLayout;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

import javax.inject.Inject;

/**
 * 探索发现的item_viewpager页面
 */

public class ExploreItemFragment extends BaseRefreshFragment implements ExploreItemView {

    @BindView(R.id.hot_live_tab)
    TextView hotLiveTab;
    @BindView(R.id.new_live_tab)
    TextView newLiveTab;
    @BindView(R.id.recommend_user_tab)
    TextView recommendUserTab;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.layout_location_hint)
    PullToRefreshScrollView layoutLocationHint;
    @BindView(R.id.view_line)
    View viewLine;
    private View rootView;
    private Unbinder unbinder;
    /**
     * The child currently in fragment_container. It is null before the first selection and after
     * onDestroyView, and every forwarding call checks for that.
     */
    private BaseRefreshFragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Index of the selected header tab in the range 0 to 2; it starts at 0 to match the forced
     * first selection.
     */
    private int currentTab = 0;



    private ObjectAnimator hotLiveTabFadeOut;
    private ObjectAnimator newLiveTabFadeIn;
    private ObjectAnimator newLiveTabFadeOut;
    private ObjectAnimator recommendUserTabFadeIn;

    /**
     * Bundle key under which newInstance stores the serialized ExploreTab.
     */
    public static final String EXPLORE_TAB_ARG = "explore_tab";

    @Inject
    ExplorePresenter presenter;

    public ExploreItemFragment() {
    }

    public static ExploreItemFragment newInstance(ExploreTab exploreTab) {
        ExploreItemFragment fragment = new ExploreItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXPLORE_TAB_ARG, exploreTab);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.explore_tab_item_fragment, container, false);

        // Consumes all touches on the root, as the explore parent does.
        rootView.setOnTouchListener(ExploreItemFragment::consumeTouch);

        unbinder = ButterKnife.bind(this, rootView);
        initAnimators();
        initListeners();
        return rootView;
    }

    static boolean consumeTouch(View view, MotionEvent motionEvent) {
        // Consume touch events so they don't get dispatched to the view beneath this view.
        return true;
    }


    private void initAnimators() {
        // support version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            fragmentManager = getFragmentManager();
        } else {
            fragmentManager = getChildFragmentManager();
        }

        // ofInt on textColor treats colours as plain ints, so ArgbEvaluator is set to blend each
        // channel over 1000 ms instead of interpolating the raw packed value.
        hotLiveTabFadeOut = ObjectAnimator.ofInt(hotLiveTab, "textColor",
                getResources().getColor(R.color.main_pink), getResources().getColor(R.color.gray));
        hotLiveTabFadeOut.setEvaluator(new ArgbEvaluator());
        hotLiveTabFadeOut.setDuration(1000);

        newLiveTabFadeIn = ObjectAnimator.ofInt(newLiveTab, "textColor", getResources().getColor(R.color.gray), getResources()
                .getColor(R.color.main_pink));
        newLiveTabFadeIn.setEvaluator(new ArgbEvaluator());
        newLiveTabFadeIn.setDuration(1000);

        newLiveTabFadeOut = ObjectAnimator.ofInt(newLiveTab, "textColor", getResources().getColor(R.color.main_pink), getResources()
                .getColor(R.color.gray));
        newLiveTabFadeOut.setEvaluator(new ArgbEvaluator());
        newLiveTabFadeOut.setDuration(1000);

        recommendUserTabFadeIn = ObjectAnimator.ofInt(recommendUserTab, "textColor", getResources().getColor(R.color.gray), getResources()
                .getColor(R.color.main_pink));
        recommendUserTabFadeIn.setEvaluator(new ArgbEvaluator());
        recommendUserTabFadeIn.setDuration(1000);

        // The hint stays hidden until checkLocation finds a location-bound tab with no
        // usable location.
        layoutLocationHint.setVisibility(View.GONE);
        setupRefreshHeader(layoutLocationHint);


        // isRefresh is true because currentTab is already 0; without it selectTab would return
        // early and no child would ever be shown.
        selectTab(true, currentTab);
    }

    @Override
    public boolean checkLocation(ExploreTab exploreTab) { // 表示能显示
        // A null tab, or a tab with any other discover id, always passes.
        boolean canShow = true;
        if (exploreTab != null && (
                exploreTab.getDiscoverId() == 1 ||
                        exploreTab.getDiscoverId() == 9)) {
            // 如果需要定位，进行相关处理
            LatLong location = KratosApplication.getLocation();
            // A latitude or longitude of exactly 0 counts as missing. For example, a location of
            // (0, 35) shows the hint and returns false.
            if (location != null &&
                    location.getLongitude() != 0 &&
                    location.getLatitude() != 0) {
                layoutLocationHint.setVisibility(View.GONE);
            } else {
                canShow = false;
                layoutLocationHint.setVisibility(View.VISIBLE);
            }
        }
        return canShow;
    }

    @Override
    public void setContentLayout(BaseRefreshLayout abslayout) {
    }

    @TargetApi(value = 17)
    public void updateFragmentManager() {
    }

    private void showHotLiveTab() {
        // Each tab builds a fresh child fragment bound to the presenter's selected tab, so
        // switching back never reuses an older instance.
        showFragment(LiveInHotFragment.newInstance(true,presenter.getSelectedTab()));
        LogUtil.debug("探索发现热门list");
    }

    private void showNewLiveTab() {
        showFragment(LiveInFragment.newExploreInstance(FeedType.HISTORY, true, presenter.getSelectedTab()));
    }

    private void showRecommendUsers() {
        showFragment(PopularUsersFragment.newInstanceForTab(true, presenter.getSelectedTab()));
    }

    /**
     * Both branches replace the container's content with contentFragment, commit, and record it as
     * currentFragment; only the non-null branch also looks at the previous child.
     */
    private void showFragment(BaseRefreshFragment contentFragment) {
        if (currentFragment != null) {
            // 移除之前的Fragment
            if (currentFragment.isAdded()) {
                fragmentManager.beginTransaction().remove(currentFragment);
            }
            //　替换上新的Fragment
            fragmentManager.beginTransaction().replace(R.id.fragment_container, contentFragment).commit();

            currentFragment = contentFragment;
        } else {
            // currentFragment being null means that it's the first time that we show a fragment
            fragmentManager.beginTransaction().replace(R.id.fragment_container, contentFragment).commit();

            currentFragment = contentFragment;
        }
    }

    private void initListeners() {
        hotLiveTab.setOnClickListener(this::onHotLiveTabClick);
        newLiveTab.setOnClickListener(this::onNewLiveTabClick);
        recommendUserTab.setOnClickListener(this::onRecommendUserTabClick);

        layoutLocationHint.setOnClickListener(ExploreItemFragment::onLocationHintClick);

        // The pull gesture ends in onRefresh, and the spinner is closed later by onTabSelected or
        // onRefreshDone.
        layoutLocationHint.setOnRefreshListener(this::onRefresh);

    }

    final void onHotLiveTabClick(final View view) {
        selectTab(false, 0);
    }

    final void onNewLiveTabClick(final View view) {
        selectTab(false, 1);
    }

    private void onRecommendUserTabClick(final View view) {
        EventUtils.getInstance().logRecommendUserTabClick(getContext());
        selectTab(false, 2);
    }

    static void onLocationHintClick(View view) {
    }

    /**
     * Pulling the hint asks the presenter for a fresh location; the answer arrives in
     * onTabSelected.
     */
    private void onRefresh(PullToRefreshBase refreshView) {
        // 更新经纬度
        presenter.startLocationUpdates();
    }


    private void selectTab(boolean isRefresh, int newTab) {

        // Clicking the tab that is already selected does nothing unless isRefresh is set. For
        // example, tapping tab 1 while on tab 1 returns here, but tapping tab 2 recolours the
        // header and swaps the child.
        if (newTab != currentTab || isRefresh) {
            updateTabColors(newTab);
        } else {
            return;
        }
        switch (newTab) {
            case 0:
                showHotLiveTab();
                break;
            case 1:
                showNewLiveTab();
                break;
            case 2:
                showRecommendUsers();
                break;
            default:
                break;
        }
        // The newly shown child is asked to load right after its transaction is committed.
        if (currentFragment != null) {
            currentFragment.onLoadMore();
        }
    }

    private void updateTabColors(int newTab) {
        switch (newTab) {
            case 0:
                hotLiveTab.setTextColor(getResources().getColor(R.color.main_pink));
                newLiveTab.setTextColor(getResources().getColor(R.color.gray));
                recommendUserTab.setTextColor(getResources().getColor(R.color.gray));
                break;
            case 1:
                hotLiveTab.setTextColor(getResources().getColor(R.color.gray));
                newLiveTab.setTextColor(getResources().getColor(R.color.main_pink));
                recommendUserTab.setTextColor(getResources().getColor(R.color.gray));
                break;
            case 2:
                hotLiveTab.setTextColor(getResources().getColor(R.color.gray));
                newLiveTab.setTextColor(getResources().getColor(R.color.gray));
                recommendUserTab.setTextColor(getResources().getColor(R.color.main_pink));
                break;
            default:
                break;
        }
        // currentTab is updated even for an index outside 0 to 2, in which case no colours change.
        currentTab = newTab;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the child makes later refresh and load calls skip it, and the next view goes
        // through the first-show path again.
        currentFragment = null;
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getCurrentItem() {
        // Returns the header tab index, not a pager position.
        return currentTab;
    }


    @Override
    public void onTabSelected(ExploreTab exploreTab) {
        // The pull spinner always stops first, whether or not the child is refreshed.
        layoutLocationHint.onRefreshComplete();
        // The child is refreshed only when the hint had been showing; checkLocation hides the hint
        // again once the location is usable.
        if (layoutLocationHint.getVisibility() == View.VISIBLE && checkLocation(exploreTab)) {
            if (currentFragment != null) {
                currentFragment.onRefresh();
            }
        }
    }

    @Override
    public void onRefreshDone() {
        layoutLocationHint.onRefreshComplete();
    }

    private void setupRefreshHeader(PullToRefreshBase refreshView) {
        SimpleDraweeView gifView = new SimpleDraweeView(getActivity());
        // Builds a Fresco controller that plays the header animation automatically as soon as it
        // loads.
        gifView.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.example.app/2130838640"))
                .setAutoPlayAnimations(true)).build());

        // The width dimension is used for both sides, so the header image is square, with a 5 px
        // bottom margin.
        LinearLayout.LayoutParams headerLayoutParam = new LinearLayout.LayoutParams((int) (getActivity().getResources
                ().getDimensionPixelSize(R.dimen.loading_header_gif_width)), (int) (getActivity().getResources().getDimensionPixelSize(R.dimen
                .loading_header_gif_width)));
        headerLayoutParam.setMargins(0, 0, 0, 5);
        gifView.setLayoutParams(headerLayoutParam);

        // Only pulling down from the top triggers a refresh on the hint.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setHeaderView(gifView);
    }



    @Override
    public void onRefresh() {
        if (currentFragment != null) {
            currentFragment.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (currentFragment != null) {
            currentFragment.onLoadMore();
        }
    }


}
