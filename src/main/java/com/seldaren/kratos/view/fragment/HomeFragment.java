/*
 * Home screen with three swipeable live-list pages and a "more" popup menu. The fragment binds its
 * views, injects a LiveInPresenter through Dagger and asks it for tabs and data. The presenter
 * answers through showPages, showMenus and showUserInfo. Tab colours and flags follow the
 * ViewPager through updateTabStyle, which maps page positions via LiveType codes. The more
 * button's Tag holds a Boolean open flag that survives recreation, and showMenus computes the
 * popup size used when the popup is first built.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.ClientMenu;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.di.component.DaggerHomeFragmentComponent;
import com.seldaren.kratos.di.module.HomeFragmentModule;
import com.seldaren.kratos.presenter.LiveInPresenter;
import com.seldaren.kratos.util.BroadcastUtil;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.FragmentListPagerAdapter;
import com.seldaren.kratos.view.adapter.MenuAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.contract.MenuView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements MenuView {
    /**
     * Bundle key under which the more button's open flag is saved and restored.
     */
    public static final String MORE_BUTTON_STATE_KEY = "more_button_state_key";
    @BindView(R.id.main_meili_top_img)
    ImageView mainMeiLiTopImg;
    @BindView(R.id.recent_live_tab)
    TextView recentLiveTab;
    @BindView(R.id.hot_live_tab)
    TextView hotLiveTab;
    @BindView(R.id.follow_tab)
    TextView followUserTab;
    @BindView(R.id.hot_live_tab_flag)
    TextView hotLiveTabFlag;
    @BindView(R.id.recent_live_tab_flag)
    TextView recentLiveTabFlag;
    @BindView(R.id.follow_tab_flag)
    TextView followUserTabFlag;
    @BindView(R.id.main_search_img)
    ImageView imgSearch;
    @BindView(R.id.home_view_pager)
    ViewPager homeViewPager;
    @BindView(R.id.main_more_img)
    ImageView moreButton;
    private Unbinder unbinder;
    @Inject
    LiveInPresenter presenter;
    private FragmentListPagerAdapter pagerAdapter;
    private PopupWindow morePopup;
    private MenuAdapter menuAdapter;
    /**
     * Menu list inside the popup layout, found once in initViews.
     */
    RecyclerView moreRecyclerView;
    /**
     * Set by showMenus and read when the popup is first built; both stay 0 until showMenus runs.
     */
    private int popupHeight;
    private int popupWidth;
    /**
     * Popup content, inflated once in initViews and reused for every showing.
     */
    private View morePopupView;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        // Returning true consumes touches that reach the root, so they do not pass to views behind
        // this fragment.
        rootView.setOnTouchListener(HomeFragment::consumeTouch);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
        // The open flag is restored from saved state, or set to false on a fresh start.
        moreButton.setTag(savedInstanceState == null ? false :
                savedInstanceState.getBoolean(MORE_BUTTON_STATE_KEY));
        return rootView;
    }

    /**
     * Always consumes the event.
     */
    static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here also fires the dismiss listener, which resets the more button icon and
        // flag.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
        Log.e("onDestroyView", "onDestroyView:" + getClass().getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "onDetach:" + getClass().getName());
    }

    private void initViews() {
        // The presenter must be injected before initTabs and refresh are called on it.
        DaggerHomeFragmentComponent.builder().homeFragmentModule(new HomeFragmentModule(this)).build().inject(this);
        presenter.initTabs();
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel dimension is applied without being
        // scaled again.
        hotLiveTab.setTextSize(0, this.getResources().getDimensionPixelSize(R.dimen.main_tab_size));
        recentLiveTab.setTextSize(0, this.getResources().getDimensionPixelSize(R.dimen.main_tab_size));
        followUserTab.setTextSize(0, this.getResources().getDimensionPixelSize(R.dimen.main_tab_size));
        // Inflated without a parent, because the view becomes the PopupWindow's content.
        morePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_more_view, null);
        moreRecyclerView = (RecyclerView) morePopupView.findViewById(R.id.recycler_content);
        presenter.refresh();
    }

    @Override
    public void showPages(List<BaseRefreshFragment> fragments) {
        // Uses the activity's FragmentManager, not this fragment's child manager.
        pagerAdapter = new FragmentListPagerAdapter(getActivity().getFragmentManager(), fragments);
        homeViewPager.setAdapter(pagerAdapter);
        homeViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The listener is added after the first page is set, so the starting HOT style is applied
        // by hand; code 1 selects the second page.
        updateTabStyle(LiveType.HOT);
        homeViewPager.setCurrentItem(LiveType.HOT.getCode(), false);
        homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 2 map to NONE, which updateTabStyle ignores.
                updateTabStyle(LiveType.valueOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getCurrentPage() {
        return homeViewPager.getCurrentItem();
    }

    private void initListeners() {
        hotLiveTab.setOnClickListener(this::onHotTabClick);
        recentLiveTab.setOnClickListener(this::onRecentTabClick);
        followUserTab.setOnClickListener(this::onFollowTabClick);
        imgSearch.setOnClickListener(this::onSearchClick);
        moreButton.setOnClickListener(this::onMoreClick);
        mainMeiLiTopImg.setOnClickListener(this::onMeiLiTopClick);
    }

    final void onHotTabClick(View v) {
        // Style is updated at once; onPageSelected updates it again when the page changes.
        homeViewPager.setCurrentItem(LiveType.HOT.getCode(), true);
        updateTabStyle(LiveType.HOT);
    }

    final void onRecentTabClick(View v) {
        homeViewPager.setCurrentItem(LiveType.RECENT.getCode(), true);
        updateTabStyle(LiveType.RECENT);
    }

    final void onFollowTabClick(View v) {
        homeViewPager.setCurrentItem(LiveType.FOLLOW.getCode(), true);
        updateTabStyle(LiveType.FOLLOW);
    }

    final void onSearchClick(View v) {
        AnimationHelper.animateClick(v);
        // The search icon triggers EventUtils.openMessage and then opens search through the
        // activity's fight manager.
        EventUtils.getInstance().openMessage(getContext());
        ((BaseActivity) getContext()).getFightManager().openSearch(getContext());
    }

    final void onMoreClick(View v) {
        if (isMoreClosed()) {
            // The pressed icon is set only when the flag says closed; resetMoreButton restores the
            // normal icon on dismiss.
            moreButton.setImageResource(R.drawable.all_more_press);
        }
        AnimationHelper.animateClick(v);
        showMorePopup(v, morePopupView);
    }

    final void onMeiLiTopClick(View v) {
        AnimationHelper.animateClick(v);
        ((BaseActivity) getContext()).getFightManager().openTop(getContext());
    }

    private boolean isMoreClosed() {
        // Treats both a null tag and a false tag as closed, so only a Boolean true counts as open.
        return moreButton.getTag() != null && !(boolean) moreButton.getTag() || moreButton.getTag() == null;
    }

    private void showMorePopup(final View v, View contentView) {
        if (morePopup == null) {
            // Built once with the sizes showMenus stored by then; the true argument makes the
            // popup focusable.
            morePopup = new PopupWindow(contentView, popupWidth, popupHeight, true);
            morePopup.setTouchable(true);
            // Colour 0 is a fully transparent background drawable.
            ColorDrawable dw = new ColorDrawable(0);
            morePopup.setBackgroundDrawable(dw);
            morePopup.setOnDismissListener(this::resetMoreButton);
        }
        // This local shadows the field and holds the anchor button's measured width. For example,
        // with popup width 300, button 60 and right margin 20, xPos = 300 - (60 + 20) = 220.
        int popupWidth = v.getMeasuredWidth();
        int offX = ((RelativeLayout.LayoutParams) v.getLayoutParams()).rightMargin;
        int xPos = -(popupWidth + offX);
        xPos = morePopup.getWidth() + xPos;
        int offY = 0;
        morePopup.showAsDropDown(v, xPos, offY);
        morePopup.update();
    }

    /**
     * Guarded because a dismissal can arrive after the fragment has left its activity.
     */
    final void resetMoreButton() {
        if (getActivity() != null) {
            moreButton.setImageResource(R.drawable.all_more);
            moreButton.setTag(false);
        }
    }

    /**
     * The selected tab gets the highlight colour and its visible flag, and the others go black
     * with hidden flags; NONE changes nothing.
     */
    private void updateTabStyle(LiveType liveType) {
        switch (liveType) {
            case HOT:
                hotLiveTab.setTextColor(getResources().getColor(R.color.home_normal_selector_fc5400));
                recentLiveTab.setTextColor(getResources().getColor(R.color.black));
                followUserTab.setTextColor(getResources().getColor(R.color.black));
                followUserTabFlag.setVisibility(View.GONE);
                hotLiveTabFlag.setVisibility(View.VISIBLE);
                recentLiveTabFlag.setVisibility(View.GONE);
                break;
            case RECENT:
                hotLiveTab.setTextColor(getResources().getColor(R.color.black));
                recentLiveTab.setTextColor(getResources().getColor(R.color.home_normal_selector_fc5400));
                followUserTab.setTextColor(getResources().getColor(R.color.black));
                followUserTabFlag.setVisibility(View.GONE);
                hotLiveTabFlag.setVisibility(View.GONE);
                recentLiveTabFlag.setVisibility(View.VISIBLE);
                break;
            case FOLLOW:
                hotLiveTab.setTextColor(getResources().getColor(R.color.black));
                recentLiveTab.setTextColor(getResources().getColor(R.color.black));
                followUserTab.setTextColor(getResources().getColor(R.color.home_normal_selector_fc5400));
                followUserTabFlag.setVisibility(View.VISIBLE);
                hotLiveTabFlag.setVisibility(View.GONE);
                recentLiveTabFlag.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMenus(List<ClientMenu> clientMenus) {
        // Popup height is one row per menu, capped at four rows; 2 menus give 2 row heights, and 6
        // menus give 4, leaving the rest to scroll.
        if (clientMenus.size() > 0) {
            moreButton.setVisibility(View.VISIBLE);
            if (clientMenus.size() < 4) {
                popupHeight = (int) (getResources().getDimension(R.dimen.home_right_tab_height) * clientMenus.size());
            } else {
                popupHeight = (int) (getResources().getDimension(R.dimen.home_right_tab_height) * 4);
            }
            LinearLayout linearLayout = (LinearLayout) morePopupView.findViewById(R.id.linear_menu);
            popupWidth = (int) getResources().getDimension(R.dimen.home_right_tab_widht);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(popupWidth, popupHeight));
            // The adapter and list setup are created once, and later calls only swap the menus.
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter(getActivity(), clientMenus);
                moreRecyclerView.setItemAnimator(new DefaultItemAnimator());
                moreRecyclerView.setLayoutManager(new WrapLinearContentLinearLayoutManager(getContext()));
                moreRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                moreRecyclerView.setAdapter(menuAdapter);
            } else {
                menuAdapter.setMenus(clientMenus);
                menuAdapter.notifyDataSetChanged();
            }
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Codes match ViewPager positions: FOLLOW 0, HOT 1, RECENT 2; NONE (-1) stands for any other
     * position.
     */
    public enum LiveType {
        NONE(-1),
        FOLLOW(0),
        HOT(1),
        RECENT(2);

        private int code;

        LiveType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Overloads the enum's built-in valueOf(String) with a lookup by page position.
         */
        public static LiveType valueOf(int code) {
            switch (code) {
                case 0:
                    return FOLLOW;
                case 1:
                    return HOT;
                case 2:
                    return RECENT;
                default:
                    return NONE;
            }
        }
    }

    @Override
    public void showUserInfo(UserDetailInfo userInfo) {
        // The dialog is shown only for a positive first-reward amount.
        if (userInfo != null && userInfo.getUserFirstReward() > 0) {
            LogUtil.log(userInfo.getUserFirstReward() + "");
            BroadcastUtil.showCountDialog(getActivity(), userInfo.getUserFirstReward());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves true only when the tag holds Boolean true, which matches isMoreClosed's reading.
        outState.putBoolean(MORE_BUTTON_STATE_KEY, moreButton.getTag() != null && (boolean) moreButton.getTag());
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null once the fragment has detached.
        return getActivity();
    }

    @Override
    public void refresh() {
        // Finishes the host activity when the fragment is attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
