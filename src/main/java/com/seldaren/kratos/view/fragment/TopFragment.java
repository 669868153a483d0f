/*
 * Hosts three ranking pages in a ViewPager under a tab row of fans, gifts to me and gifts to
 * others, plus a back icon that finishes the host activity. onCreateView binds the views, injects
 * the presenter, asks it to load the tabs, then wires the tab clicks. The page fragments arrive
 * through setFragments, which installs the pager adapter and a listener that restyles the tabs
 * whenever a page is selected. A tab click only moves the pager, and the page listener updates the
 * tab styles, so a click and a swipe both end in the same styling path.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.TopComponentImpl;
import com.seldaren.kratos.di.module.TopFragmentModule;
import com.seldaren.kratos.presenter.TopTabsPresenter;
import com.seldaren.kratos.view.adapter.SupportFragmentListPagerAdapter;
import com.seldaren.kratos.view.contract.TopFragmentView;

import java.util.List;

public class TopFragment extends V4BaseFragment implements TopFragmentView {

    @Inject
    TopTabsPresenter presenter;

    // Components
    @BindView(R.id.top_view_pager)
    ViewPager topViewPager;
    @BindView(R.id.top_fans_tab)
    TextView topFansTab;
    @BindView(R.id.top_fans_tab_bottom)
    View topFansTabBottom;
    @BindView(R.id.top_gift_to_me_tab)
    TextView topGiftToMeTab;
    @BindView(R.id.top_gift_to_me_tab_bottom)
    View topGiftToMeTabBottom;
    @BindView(R.id.top_gift_to_me_other_tab)
    TextView topGiftToMeOtherTab;
    @BindView(R.id.top_gift_to_me_other_tab_bottom)
    View topGiftToMeOtherTabBottom;
    @BindView(R.id.back_icon)
    ImageView imgBack;

    /**
     * Created in setFragments; null until then.
     */
    private SupportFragmentListPagerAdapter pagerAdapter;
    private Unbinder unbinder;

    public static TopFragment newInstance() {
        return new TopFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.top_fragment, container, false);
        // Consume touch event inside fragment container
        view.setOnTouchListener(TopFragmentTouchListener.getInstance());
        // Binding must come before setupComponents and bindTabClicks, which read the bound views.
        unbinder = ButterKnife.bind(this, view);

        setupComponents();
        bindTabClicks();

        return view;
    }

    private void setupComponents() {
        // Injection must happen before loadTabs, which uses the injected presenter.
        TopComponentImpl.builder().setModule(new TopFragmentModule(this)).build().injectFragment(this);
        presenter.loadTabs();
    }

    private void bindTabClicks() {
        topFansTab.setOnClickListener(v -> onFansTabClick(v));
        topGiftToMeTab.setOnClickListener(v -> onGiftToMeTabClick(v));
        topGiftToMeOtherTab.setOnClickListener(v -> onGiftToMeOtherTabClick(v));
        imgBack.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Reuses closeActivity, so the back icon gets the same detached-fragment check.
     */
    void onBackClick(View v) {
        closeActivity();
    }

    /**
     * Indexes 0, 1 and 2 must match the order of the fragment list passed to setFragments and the
     * cases in selectTab.
     */
    final void onFansTabClick(View v) {
        topViewPager.setCurrentItem(0, true);
    }

    final void onGiftToMeTabClick(View v) {
        topViewPager.setCurrentItem(1, true);
    }

    final void onGiftToMeOtherTabClick(View v) {
        topViewPager.setCurrentItem(2, true);
    }

    /**
     * Each case sets all three tabs, so no style from the previous tab is left over. The chosen
     * tab gets color_921fcf, a visible underline and the selected state. The other two get black
     * text, an INVISIBLE underline that keeps its layout space, and no selected state. Positions
     * outside 0 to 2 change nothing.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                topFansTab.setTextColor(getResources().getColor(R.color.color_921fcf));
                topFansTabBottom.setVisibility(View.VISIBLE);

                topGiftToMeTab.setTextColor(getResources().getColor(R.color.black));
                topGiftToMeTabBottom.setVisibility(View.INVISIBLE);

                topGiftToMeOtherTab.setTextColor(getResources().getColor(R.color.black));
                topGiftToMeOtherTabBottom.setVisibility(View.INVISIBLE);

                topFansTab.setSelected(true);
                topGiftToMeTab.setSelected(false);
                topGiftToMeOtherTab.setSelected(false);
                break;
            case 1:
                topFansTab.setTextColor(getResources().getColor(R.color.black));
                topFansTabBottom.setVisibility(View.INVISIBLE);

                topGiftToMeTab.setTextColor(getResources().getColor(R.color.color_921fcf));
                topGiftToMeTabBottom.setVisibility(View.VISIBLE);

                topGiftToMeOtherTab.setTextColor(getResources().getColor(R.color.black));
                topGiftToMeOtherTabBottom.setVisibility(View.INVISIBLE);

                topFansTab.setSelected(false);
                topGiftToMeTab.setSelected(true);
                topGiftToMeOtherTab.setSelected(false);
                break;
            case 2:
                topFansTab.setTextColor(getResources().getColor(R.color.black));
                topFansTabBottom.setVisibility(View.INVISIBLE);

                topGiftToMeTab.setTextColor(getResources().getColor(R.color.black));
                topGiftToMeTabBottom.setVisibility(View.INVISIBLE);

                topGiftToMeOtherTab.setTextColor(getResources().getColor(R.color.color_921fcf));
                topGiftToMeOtherTabBottom.setVisibility(View.VISIBLE);

                topFansTab.setSelected(false);
                topGiftToMeTab.setSelected(false);
                topGiftToMeOtherTab.setSelected(true);
                break;
        }
    }

    @Override
    public void setFragments(List<V4BaseRefreshFragment> fragments) {
        pagerAdapter = new SupportFragmentListPagerAdapter(getFragmentManager(), fragments);
        topViewPager.setAdapter(pagerAdapter);
        // Page selection, from a swipe or from setCurrentItem in a tab handler, is the one place
        // tab styles change.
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
        // Styles the first tab directly, because setting an adapter does not report page 0 through
        // onPageSelected.
        selectTab(0);
    }

    @Override
    public int getCurrentPage() {
        return topViewPager.getCurrentItem();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds only if onCreateView got as far as binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void closeActivity() {
        // getActivity returns null once the fragment is detached, so the call does nothing in that
        // case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returns true for any view and event.
     */
    static boolean consumeTouch(View view, android.view.MotionEvent motionEvent) {
        return true;
    }
}
