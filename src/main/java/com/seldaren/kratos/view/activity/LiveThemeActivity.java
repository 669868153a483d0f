/*
 * Shows two theme pages, a store and the user's own themes, in a ViewPager under a pair of header
 * tabs. onCreate binds views, builds both LiveThemeFragment pages, then wires listeners. Tabs and
 * pager stay in step one way: a tab click only moves the pager, and the page-change callback
 * repaints both tabs, so swipes and clicks share one styling path.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.adapter.FragmentListPagerAdapter;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

import java.util.Arrays;
import java.util.List;

public class LiveThemeActivity extends BaseActivity{

    private FragmentListPagerAdapter pagerAdapter;

    @BindView(R.id.header_view) RelativeLayout headerView;

    @BindView(R.id.back_icon) ImageView backIcon;

    @BindView(R.id.header_bar_title_text) NormalTypeFaceTextView headerBarTitleText;

    @BindView(R.id.theme_store_tab) NormalTypeFaceTextView themeStoreTab;

    @BindView(R.id.user_theme_tab) NormalTypeFaceTextView userThemeTab;

    @BindView(R.id.theme_pager) ViewPager themePager;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LiveThemeActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_theme_activity_layout);
        setStatusBarType(StatusBarType.MAIN);
        // Must run before initAppData and applyTheme, which use the bound fields and would hit
        // null views otherwise.
        ButterKnife.bind(this);
        initAppData();
        applyTheme();
    }

    private void initAppData() {
        // Page order is fixed: index 0 is the CENTER fragment under the store tab, index 1 is
        // MINE. The tab click handlers and updateTabs rely on these indices.
        LiveThemeFragment centerFragment = LiveThemeFragment.newInstance(LiveThemeFragment.ThemeTabType.CENTER);
        LiveThemeFragment mineFragment = LiveThemeFragment.newInstance(LiveThemeFragment.ThemeTabType.MINE);
        List<LiveThemeFragment> fList = Arrays.asList(centerFragment, mineFragment);
        pagerAdapter = new FragmentListPagerAdapter(getFragmentManager(), fList);
        // A limit equal to the page count (2) keeps both pages alive, so neither is torn down when
        // the other is shown.
        themePager.setOffscreenPageLimit(fList.size());
        themePager.setAdapter(pagerAdapter);
        // This runs before applyTheme attaches the page-change listener, so it triggers no
        // updateTabs call. Until the first page change, the tabs keep the look the layout gives
        // them.
        themePager.setCurrentItem(0, false);
    }

    // Swallows every touch on the header so it doesn't reach the views below.
    static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    private void applyTheme() {
        headerView.setOnTouchListener(LiveThemeActivity::consumeTouch);
        backIcon.setOnClickListener(this::onBackClicked);
        themeStoreTab.setOnClickListener(this::onStoreTabClicked);
        userThemeTab.setOnClickListener(this::onMineTabClicked);
        themePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    final void onBackClicked(View view) {
        this.finish();
    }

    /**
     * Moves the pager with its scroll animation. The tab styling follows from onPageSelected, not
     * from here.
     */
    void onStoreTabClicked(View view) {
        themePager.setCurrentItem(0);
    }

    void onMineTabClicked(View view) {
        themePager.setCurrentItem(1);
    }

    /**
     * Index 0 marks the store tab selected, and every other index marks the mine tab selected. The
     * selected tab gets the select background and white text, and the other gets the unselect
     * background and main_pink text.
     */
    private void updateTabs(int selectedPageIndex) {
        if (selectedPageIndex == 0) {
            themeStoreTab.setBackgroundResource(R.drawable.titlebar_select_bg_left);
            themeStoreTab.setTextColor(getResources().getColor(R.color.white));
            userThemeTab.setBackgroundResource(R.drawable.titlebar_unselect_bg_right);
            userThemeTab.setTextColor(getResources().getColor(R.color.main_pink));
        }
        else {
            userThemeTab.setBackgroundResource(R.drawable.titlebar_select_bg_right);
            userThemeTab.setTextColor(getResources().getColor(R.color.white));
            themeStoreTab.setBackgroundResource(R.drawable.titlebar_unselect_bg_left);
            themeStoreTab.setTextColor(getResources().getColor(R.color.main_pink));
        }
    }


}
