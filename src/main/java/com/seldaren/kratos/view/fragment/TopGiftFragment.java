/*
 * Hosts week, month and year pages for one gift direction in a nested ViewPager with a three-tab
 * bar. onCreateView binds the views, injects the presenter and passes it the TopGiftFragmentType
 * read from the arguments, then wires the page listener and tab clicks. The page fragments arrive
 * through setFragments, which installs them under the child fragment manager and styles the week
 * tab. A tab click only moves the pager, and the page listener restyles the tabs, keeping the two
 * in step.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.TopGiftComponentImpl;
import com.seldaren.kratos.di.module.TopGiftFragmentModule;
import com.seldaren.kratos.presenter.TopGiftTabsPresenter;
import com.seldaren.kratos.view.adapter.SupportFragmentListPagerAdapter;
import com.seldaren.kratos.view.contract.TopGiftFragmentView;

import java.util.List;

public class TopGiftFragment extends V4BaseRefreshFragment implements TopGiftFragmentView {

    // Presenter
    @Inject
    TopGiftTabsPresenter presenter;

    // View Bindings
    @BindView(R.id.top_view_pager)
    ViewPager topViewPager;
    @BindView(R.id.tab_bar)
    LinearLayout tabBar;
    @BindView(R.id.week)
    TextView weekTab;
    @BindView(R.id.month)
    TextView monthTab;
    @BindView(R.id.year)
    TextView yearTab;

    // Member Variables
    private TopGiftFragmentType type;
    private Unbinder unbinder;
    private SupportFragmentListPagerAdapter pagerAdapter;

    public static TopGiftFragment newInstance(TopGiftFragmentType type) {
        return new TopGiftFragment().setType(type);
    }

    /**
     * Returns this for chaining, and stores the type in the arguments so a recreated instance can
     * read it back.
     */
    private TopGiftFragment setType(TopGiftFragmentType type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        setArguments(args);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.top_gift_fragment, container, false);
        // Consume touch event inside fragment container
        view.setOnTouchListener(TopGiftFragmentTouchListener.getInstance());
        // Binding must come before initComponents and setupTabs, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initComponents();
        setupTabs();

        return view;
    }

    private void initComponents() {
        TopGiftComponentImpl.builder().setModule(new TopGiftFragmentModule(this)).build().injectFragment(this);
        // Reads the type from the arguments rather than the field, so a recreated instance, whose
        // field starts null, still gets it; the type is null only when the fragment is built
        // without newInstance.
        type = getArguments() != null ? (TopGiftFragmentType) getArguments().getSerializable("type") : null;
        presenter.loadTabs(type);
    }

    /**
     * The page listener is added before any adapter exists, so it already covers swipes once
     * setFragments installs the pages.
     */
    private void setupTabs() {
        // Sync view pager change with tab change
        topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        weekTab.setOnClickListener(v -> onWeekTabClick(v));
        monthTab.setOnClickListener(v -> onMonthTabClick(v));
        yearTab.setOnClickListener(v -> onYearTabClick(v));
    }

    /**
     * Indexes 0 to 2 must follow the order of the fragment list passed to setFragments and the
     * cases in selectTab.
     */
    final void onWeekTabClick(View view) {
        topViewPager.setCurrentItem(0, true);
    }

    void onMonthTabClick(View view) {
        topViewPager.setCurrentItem(1, true);
    }

    void onYearTabClick(View view) {
        topViewPager.setCurrentItem(2, true);
    }

    /**
     * Each case rewrites all three tabs. The chosen tab gets the top_tab_bar_selected_bg drawable
     * and the selected state, and the other two get the translucent color and no selected state.
     * Positions outside 0 to 2 change nothing.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                weekTab.setSelected(true);
                weekTab.setBackgroundResource(R.drawable.top_tab_bar_selected_bg);
                monthTab.setSelected(false);
                monthTab.setBackgroundResource(R.color.translucent);
                yearTab.setSelected(false);
                yearTab.setBackgroundResource(R.color.translucent);
                break;
            case 1:
                weekTab.setSelected(false);
                weekTab.setBackgroundResource(R.color.translucent);
                monthTab.setSelected(true);
                monthTab.setBackgroundResource(R.drawable.top_tab_bar_selected_bg);
                yearTab.setSelected(false);
                yearTab.setBackgroundResource(R.color.translucent);
                break;
            case 2:
                weekTab.setSelected(false);
                weekTab.setBackgroundResource(R.color.translucent);
                monthTab.setSelected(false);
                monthTab.setBackgroundResource(R.color.translucent);
                yearTab.setSelected(true);
                yearTab.setBackgroundResource(R.drawable.top_tab_bar_selected_bg);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Override
    public void setFragments(List<V4BaseRefreshFragment> fragments) {
        // Uses the child fragment manager because the pages are nested inside this fragment, which
        // is itself a page.
        pagerAdapter = new SupportFragmentListPagerAdapter(getChildFragmentManager(), fragments);
        topViewPager.setAdapter(pagerAdapter);
        // Styles the week tab directly, because setting an adapter does not report page 0 through
        // onPageSelected.
        selectTab(0);
    }

    @Override
    public int getCurrentPage() {
        return topViewPager.getCurrentItem();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Gift direction passed to presenter.loadTabs.
     */
    public enum TopGiftFragmentType {
        GIFT_TO_ME,
        GIFT_TO_OTHER
    }

    static boolean consumeTouch(View view, android.view.MotionEvent motionEvent) {
        return true;
    }
}
