/*
 * A tab page of the explore screen with three sub-tab labels (hot, new, recommend), one hosted
 * child BaseRefreshLayout for the chosen sub-tab, and a pull-to-refresh location hint shown when a
 * tab needs a location it lacks. The constructor inflates and binds the views, injects the
 * presenter, builds the animators, sets up the refresh header and selects sub-tab 0, which asks
 * the presenter to load content. The presenter answers through the ExploreItemView calls:
 * setContentLayout swaps in the child, checkLocation and onTabSelected drive the hint, and
 * refresh, loadMore and bindTab pass on to the child. destroy releases the child and hands it to
 * ExploreLayoutPool.
 */
package com.seldaren.kratos.view.customview.explore;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.request.LatLong;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.di.component.ExploreItemLayoutComponent;
import com.seldaren.kratos.di.module.ExploreItemLayoutModule;
import com.seldaren.kratos.presenter.ExplorePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.ExploreItemView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;
import com.seldaren.kratos.view.fragment.explore.ExploreLayoutPool;

import javax.inject.Inject;

public class ExploreItemLayout extends BaseRefreshLayout implements ExploreItemView {

    @Inject
    ExplorePresenter explorePresenter;
    @BindView(R.id.recommend_user_tab)
    TextView recommendUserTab;
    @BindView(R.id.hot_live_tab)
    TextView hotLiveTab;
    @BindView(R.id.new_live_tab)
    TextView newLiveTab;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.layout_location_hint)
    PullToRefreshScrollView layoutLocationHint;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Index of the selected sub-tab, 0 hot, 1 new, 2 recommend as the click handlers pass it;
     * switchTab compares against it to skip repeat taps.
     */
    private int currentTab = 0;

    /**
     * The child layout now in fragmentContainer; null until the presenter first calls
     * setContentLayout, and again after destroy.
     */
    private BaseRefreshLayout currentTabLayout;

    private ObjectAnimator hotLiveTabAnimator;

    private ObjectAnimator newLiveTabAnimator;

    private ObjectAnimator newLiveTabResetAnimator;

    private ObjectAnimator recommendTabAnimator;

    private Unbinder unbinder;

    private View contentView;

    public static final String EXPLORE_TAB_KEY = "explore_tab";

    public static ExploreItemLayout create(Context context, ExploreTab tab) {
        return new ExploreItemLayout(context, tab);
    }

    /**
     * The tab is stored as the view tag before initView, so the tag is already set when the first
     * sub-tab load is requested.
     */
    public ExploreItemLayout(Context context, ExploreTab tab) {
        super(context);
        setTag(tab);
        initView();
    }

    public void initView() {
        // Inflating with this as root attaches the layout here, which lets ButterKnife.bind(this)
        // find the views below.
        contentView = inflate(getContext(), R.layout.explore_tab_item_fragment, this);
        // The listener returns true for every touch, so touches that reach the content view
        // unhandled are consumed here instead of passing to views behind it.
        contentView.setOnTouchListener(ExploreItemLayout::consumeTouch);
        unbinder = ButterKnife.bind(this);
        initAnimators();
        initListeners();
    }

    static boolean consumeTouch(View v, MotionEvent e) {
        return true;
    }

    private void initAnimators() {
        // Injection must come before switchTab, which uses the presenter; the module hands it out
        // already attached to this view. The views must already be bound, because the animators
        // target them.
        ExploreItemLayoutComponent.builder()
                .setModule(new ExploreItemLayoutModule(this))
                .build()
                .inject(this);
        // Each animator moves a text color between gray and main_pink over 1000 ms; ArgbEvaluator
        // is set because ofInt alone would step the packed color as a plain integer and give wrong
        // in-between colors.
        hotLiveTabAnimator = ObjectAnimator.ofInt(hotLiveTab, "textColor", getResources().getColor(R.color.main_pink), getResources().getColor(R.color.gray));
        hotLiveTabAnimator.setEvaluator(new ArgbEvaluator());
        hotLiveTabAnimator.setDuration(1000);
        newLiveTabAnimator = ObjectAnimator.ofInt(newLiveTab, "textColor", getResources().getColor(R.color.gray), getResources().getColor(R.color.main_pink));
        newLiveTabAnimator.setEvaluator(new ArgbEvaluator());
        newLiveTabAnimator.setDuration(1000);
        newLiveTabResetAnimator = ObjectAnimator.ofInt(newLiveTab, "textColor", getResources().getColor(R.color.main_pink), getResources().getColor(R.color.gray));
        newLiveTabResetAnimator.setEvaluator(new ArgbEvaluator());
        newLiveTabResetAnimator.setDuration(1000);
        recommendTabAnimator = ObjectAnimator.ofInt(recommendUserTab, "textColor", getResources().getColor(R.color.gray), getResources().getColor(R.color.main_pink));
        recommendTabAnimator.setEvaluator(new ArgbEvaluator());
        recommendTabAnimator.setDuration(1000);
        // The hint stays hidden until checkLocation finds a tab that needs a location it doesn't
        // have.
        layoutLocationHint.setVisibility(GONE);
        setRefreshHeaderView(layoutLocationHint);
        // forceSelect is true because currentTab already equals 0, which would otherwise make
        // switchTab skip the first load.
        switchTab(true, currentTab);
    }

    @Override
    public boolean checkLocation(ExploreTab tab) {
        boolean ret = true;
        if (tab != null && (tab.getDiscoverId() == 1 || tab.getDiscoverId() == 9)) {
            LatLong latLong = KratosApplication.getLocation();
            if (latLong != null && latLong.getLongitude() != 0 && latLong.getLatitude() != 0) {
                layoutLocationHint.setVisibility(GONE);
            } else {
                layoutLocationHint.setVisibility(VISIBLE);
                ret = false;
            }
        }

        return ret;
    }

    @Override
    public void setContentLayout(BaseRefreshLayout layout) {
        if (currentTabLayout != null) {
            fragmentContainer.removeView(currentTabLayout);
            fragmentContainer.addView(layout);
            currentTabLayout = layout;
        } else {
            fragmentContainer.addView(layout);
            currentTabLayout = layout;
        }
    }

    private void initListeners() {
        hotLiveTab.setOnClickListener(this::onHotTabClick);
        newLiveTab.setOnClickListener(this::onNewTabClick);
        recommendUserTab.setOnClickListener(this::onRecommendTabClick);
        // The empty click listener makes the hint clickable, so taps on it don't fall through to
        // views beneath.
        layoutLocationHint.setOnClickListener(ExploreItemLayout::ignoreClick);
        // Pulling the hint down asks the presenter for a new location fix; onTabSelected or
        // onRefreshDone closes the pull afterwards.
        layoutLocationHint.setOnRefreshListener(this::onPullRefresh);
    }

    final void onHotTabClick(View view) {
        switchTab(false, 0);
    }

    final void onNewTabClick(View view) {
        switchTab(false, 1);
    }

    private void onRecommendTabClick(View view) {
        EventUtils.getInstance().recordRecommendTabClick(getContext());
        switchTab(false, 2);
    }

    private void onPullRefresh(PullToRefreshBase pullToRefreshBase) {
        explorePresenter.startLocationUpdates();
    }

    /**
     * Skips an index that is already selected unless forced; otherwise recolors the labels,
     * records the index and asks the presenter for that sub-tab's content. Example: tapping hot
     * (0) while 0 is shown does nothing, tapping new (1) sets currentTab to 1 and loads index 1.
     */
    private void switchTab(boolean forceSelect, int index) {
        if (index != currentTab || forceSelect) {
            //改变当前fragment显示状态
            setCurrentTabButtonStatus(index);
            explorePresenter.loadTabContent(index);
        }
    }

    /**
     * Paints the chosen label main_pink and the other two gray; an index outside 0 to 2 changes no
     * color but is still stored as currentTab.
     */
    private void setCurrentTabButtonStatus(int currentTab) {
        switch (currentTab) {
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
        this.currentTab = currentTab;
    }

    /**
     * Tears down in order: clears the tag, calls release on the child, removes it and gives it to
     * ExploreLayoutPool when it still had a parent, then unbinds the views and detaches the
     * presenter. Bound view fields are cleared by unbind, so the layout is not usable afterwards.
     */
    public void destroy() {
        setTag(null);
        if (currentTabLayout != null) {
            currentTabLayout.release();
            if (currentTabLayout.getParent() != null) {
                fragmentContainer.removeView(currentTabLayout);
                ExploreLayoutPool.getInstance().recycleLayout(currentTabLayout);
            }
        }
        currentTabLayout = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        explorePresenter.detachView();
    }

    @Override
    public void close() {
        // The context is cast to BaseActivity, so this layout must be created with such an
        // activity as its context.
        if (getContext() != null) {
            ((BaseActivity) getContext()).finish();
        }
    }

    private static void ignoreClick(View view) {

    }

    @Override
    public int getCurrentItem() {
        return currentTab;
    }

    /**
     * Ends any pull on the hint first. Only while the hint is showing is the location checked
     * again; once checkLocation passes, the child layout reloads.
     */
    @Override
    public void onTabSelected(ExploreTab tab) {
        layoutLocationHint.onRefreshComplete();
        if (layoutLocationHint.getVisibility() == View.VISIBLE) {
            boolean needLocation = checkLocation(tab);
            if (needLocation) {
                if (currentTabLayout != null) {
                    currentTabLayout.refresh();
                }
            }
        }
    }

    @Override
    public void onRefreshDone() {
        layoutLocationHint.onRefreshComplete();
    }

    private void setRefreshHeaderView(PullToRefreshBase pullToRefreshBase) {
        SimpleDraweeView header = new SimpleDraweeView(getContext());
        // Fresco loads the header from a res: URI with animation autoplay turned on.
        Uri uri = Uri.parse("res://com.seldaren.kratos/2130838640");
        header.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true))
                .build());
        // The header is square, both sides taken from loading_header_gif_width, with 5 px of
        // margin below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        layoutParams.setMargins(0, 0, 0, 5);
        header.setLayoutParams(layoutParams);
        // PULL_FROM_START restricts the hint to pull-down refresh before the custom header is
        // attached.
        pullToRefreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshBase.setHeaderView(header);
    }

    /**
     * Passes through to the child; nothing happens before the presenter has supplied one.
     */
    @Override
    public void refresh() {
        if (currentTabLayout != null) {
            currentTabLayout.refresh();
        }
    }

    @Override
    public void loadMore() {
        if (currentTabLayout != null) {
            currentTabLayout.loadMore();
        }
    }

    @Override
    public void bindTab(ExploreTab tag) {
        setTag(tag);
        boolean changed = explorePresenter.selectTab(this);
        if (changed) {
            currentTab = 0;
            switchTab(true, currentTab);
            if (currentTabLayout != null)
                currentTabLayout.bindTab(tag);
        } else {
            if (currentTabLayout != null) {
                currentTabLayout.loadMore();
            }
        }


    }
}
