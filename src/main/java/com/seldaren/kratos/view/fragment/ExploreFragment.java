/*
 * Main explore screen: a ViewPager of tabs driven by TabView, with search and channel-menu entry
 * points. After binding views, Dagger injects the presenter and refresh is requested. The tab list
 * arrives through showTabs, which builds the pager adapter the first time and afterwards updates
 * the tabs while trying to keep the current page. Page selections are forwarded to the adapter.
 * getCurrentPage and refreshCurrentPage let the presenter read the visible page and reload it.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.component.DaggerExploreComponent;
import com.seldaren.kratos.di.module.ExploreModule;
import com.seldaren.kratos.presenter.ExploreFragmentPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.ExploreTabPagerAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.contract.ExploreFragmentView;
import com.seldaren.kratos.view.customview.TabView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 探索发现的主页面
 */

public class ExploreFragment extends BaseFragment implements ExploreFragmentView {
    private Unbinder unbinder;

    @Inject
    ExploreFragmentPresenter presenter;

    @BindView(R.id.discover_view_pager)
    ViewPager viewPager;
    private ExploreTabPagerAdapter pagerAdapter;
    @BindView(R.id.tabView)
    TabView tabView;
    @BindView(R.id.main_search_img)
    ImageView mImgSearch;
    @BindView(R.id.hot_live_tab)
    TextView hotLiveTab;
    @BindView(R.id.layout_menu)
    RelativeLayout layoutMenu;
    @BindView(R.id.new_live_tab)
    TextView newLiveTab;
    @BindView(R.id.recommend_user_tab)
    TextView recommendUserTab;
    @BindView(R.id.view_line)
    View viewLine;

    private Map<Integer, Fragment> fragmentMap = new HashMap<>();
    /**
     * Set to the page the pager rests on whenever scrolling goes idle; drags and settling leave it
     * unchanged.
     */
    private int lastPagePosition = 0;

    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.explore_fragment, container, false);

        // Consumes every touch on the root so taps on empty areas don't fall through to views
        // beneath this fragment.
        view.setOnTouchListener(ExploreFragment::consumeTouchEvent);

        unbinder = ButterKnife.bind(this, view);

        initPresenter();

        initListeners();

        return view;
    }

    private void initPresenter() {
        DaggerExploreComponent.builder()
                .exploreModule(new ExploreModule(this))
                .build()
                .inject(this);

        // Called only after injection, since the presenter field is null until inject returns.
        presenter.refresh();
    }


    static boolean consumeTouchEvent(View view, MotionEvent motionEvent) {
        return true;
    }

    private void initListeners() {
        mImgSearch.setOnClickListener(this::onSearchClick);
        // The cast assumes the context is a BaseActivity, which getContext guarantees only when
        // the host activity is one.
        layoutMenu.setOnClickListener(view -> ((BaseActivity) getContext()).getFightManager().openExploreChannel(getContext()));

        tabView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter != null) {
                    // pagerAdapter is null until the first showTabs, so selections arriving before
                    // then are dropped.
                    pagerAdapter.onPageSelected(viewPager.getCurrentItem());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        lastPagePosition = viewPager.getCurrentItem();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    void onSearchClick(final View view) {
        AnimationHelper.playClickAnimation(view);
        // The click animation and analytics event are sent before the search screen opens.
        EventUtils.getInstance().logExploreSearchClick(getContext());
        ((BaseActivity) getContext()).getFightManager().openSearch(getContext());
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
        presenter.detachView();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void showTabs(List<ExploreTab> exploreTabList) {
        // New layout params are applied on every call: fill parent both ways, with a right margin
        // of 36 dp converted to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        params.rightMargin = com.seldaren.kratos.util.ScreenUtil.dpToPx(36 * 1.0f);
        tabView.setLayoutParams(params);

        // A null adapter marks the first tab list; later lists reuse the adapter instead of
        // replacing it.
        if (pagerAdapter == null) {
            pagerAdapter = new ExploreTabPagerAdapter(getActivity(), viewPager, exploreTabList);
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            viewPager.setAdapter(pagerAdapter);

            final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                    .getDisplayMetrics());
            tabView.setViewPager(viewPager);
        } else {

            // updateTabs receives the old current index and returns where the pager should land in
            // the new list. For example, current item 2 might map to 1 if tabs before it were
            // removed.
            int newPagePosition = pagerAdapter.updateTabs(exploreTabList, viewPager.getCurrentItem());

            pagerAdapter.notifyDataSetChanged();

            if (tabView != null) {
                // If the TabView has lost its pager, the adapter is reattached and the pager
                // rebound; otherwise only the tab labels are rebuilt.
                if (tabView.getPager() == null) {
                    viewPager.setAdapter(pagerAdapter);
                    tabView.setViewPager(viewPager);
                } else {
                    tabView.populateTabs();
                }
            }

            // The page is changed only when the index actually differs, avoiding a redundant
            // selection callback.
            if (newPagePosition != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(newPagePosition);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void refreshCurrentPage(){
        // Does nothing before the first showTabs has created the adapter.
        if (pagerAdapter != null) {
            pagerAdapter.refreshPage(viewPager.getCurrentItem());
        }
    }
}
