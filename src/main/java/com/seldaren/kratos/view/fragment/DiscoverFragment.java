/*
 * Hosts a two-tab discover screen whose ViewPager pages come from a presenter, with index 0 the
 * follow tab and index 1 the recommend tab. onCreateView makes the root swallow touches, binds the
 * views, injects the presenter and asks it for pages, then may rename the tabs from a "header"
 * argument list. The presenter answers through showPages, which installs the adapter, attaches the
 * underline indicator and marks tab 0. From then on the indicator's page-selected callback keeps
 * the tab highlight in step, and tab clicks scroll the pager to their page.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.DaggerDiscoverComponent;
import com.seldaren.kratos.di.module.DiscoverModule;
import com.seldaren.kratos.presenter.DiscoverPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.FragmentListPagerAdapter;
import com.seldaren.kratos.view.contract.DiscoverView;
import com.seldaren.kratos.view.customview.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DiscoverFragment extends BaseFragment implements DiscoverView {
    @BindView(R.id.discover_view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    UnderlinePageIndicator indicator;
    @BindView(R.id.main_search_img)
    ImageView imgSearch;
    @BindView(R.id.follow_user_tab)
    TextView followUserTab;
    @BindView(R.id.recommend_user_tab)
    TextView recommendUserTab;
    @Inject
    DiscoverPresenter presenter;
    private Unbinder unbinder;
    private FragmentListPagerAdapter pagerAdapter;


    public static DiscoverFragment newInstance() {
        DiscoverFragment fragment = new DiscoverFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.discover_fragment, container, false);
        rootView.setOnTouchListener(DiscoverFragment::consumeTouchEvent);
        unbinder = ButterKnife.bind(this, rootView);
        initTabs();
        bindListeners();
        return rootView;
    }

    // Swallows touches so they do not reach views underneath
    static boolean consumeTouchEvent(View view, MotionEvent event) {
        return true;
    }

    private void initTabs() {
        DaggerDiscoverComponent.builder().initialize(new DiscoverModule(this)).build().injectFragment(this);
        presenter.loadPages();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // At least two entries are needed: the first names the follow tab and the second the
            // recommend tab; a shorter or missing list keeps the layout's text and extra entries
            // are ignored.
            ArrayList<String> headers = bundle.getStringArrayList("header");
            if (headers != null && headers.size() >= 2) {
                followUserTab.setText(headers.get(0));
                recommendUserTab.setText(headers.get(1));
            }
        }
    }

    @Override
    public void showPages(List<BaseRefreshFragment> fragments) {
        // Uses the activity's fragment manager rather than a child manager; each call builds a
        // fresh adapter for the given list.
        pagerAdapter = new FragmentListPagerAdapter(getActivity().getFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        // A new adapter starts on page 0, so the follow tab is highlighted to match.
        updateTabSelection(0);
    }

    private void bindListeners() {
        // Only page selection matters here; scroll progress and state changes are ignored.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        followUserTab.setOnClickListener(this::onFollowTabClick);
        recommendUserTab.setOnClickListener(this::onRecommendTabClick);
        imgSearch.setOnClickListener(this::onSearchClick);
    }

    final void onFollowTabClick(View view) {
        viewPager.setCurrentItem(0, true);
    }

    final void onRecommendTabClick(View view) {
        // The click is tracked before the pager moves to the recommend page.
        EventUtils.getInstance().trackRecommendTabClick(getContext());
        viewPager.setCurrentItem(1, true);
    }

    /**
     * Tracks the click, then opens search through the activity's manager, so the hosting context
     * must be a BaseActivity.
     */
    void onSearchClick(View view) {
        EventUtils.getInstance().trackSearchClick(getContext());
        ((BaseActivity)getContext()).getFightManager().openSearch(getContext());
    }

    /**
     * Only indices 0 and 1 change the highlight; any other index leaves both tabs as they were.
     */
    private void updateTabSelection(int currentIndex) {
        switch (currentIndex) {
            case 0:
                followUserTab.setSelected(true);
                recommendUserTab.setSelected(false);
                break;
            case 1:
                followUserTab.setSelected(false);
                recommendUserTab.setSelected(true);
                break;
            default:
                break;
        }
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
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Reads the pager directly, so it is valid only while the views are bound.
     */
    @Override
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }
}
