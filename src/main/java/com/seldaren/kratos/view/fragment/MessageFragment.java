/*
 * Chat navigation screen with a session tab and a group tab over a ViewPager. initView injects
 * CreateGroupCheckPresenter, sets the session tab title from the network state and asks the
 * presenter to load the pages, which come back through showFragments. The session tab's text also
 * reports connection status through MessageState. showLoading moves the state from DISABLE to
 * CONNECTING and schedules connectRunnable, and startPolling schedules pollRunnable on the same
 * Handler. Tab clicks, page swipes and updateTabColors all treat the MessageType codes as page
 * positions.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import javax.inject.Inject;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.MessageComponent;
import com.seldaren.kratos.di.module.MessageModule;
import com.seldaren.kratos.presenter.CreateGroupCheckPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.view.ListHeaderBackgroundUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.FragmentListPagerAdapter;
import com.seldaren.kratos.view.contract.MessageFragmentView;

import java.util.List;

/**
 * @desc 聊天导航页面
 */

public class MessageFragment extends BaseFragment implements MessageFragmentView {

    @BindView(R.id.main_search_img)
    ImageView searchImageView;

    @BindView(R.id.session_tab_flag)
    TextView sessionFlag;

    @BindView(R.id.session_tab)
    TextView sessionTextView;

    @BindView(R.id.group_tab)
    TextView groupTextView;

    @BindView(R.id.group_tab_flag)
    TextView groupFlag;

    @BindView(R.id.ignore_unread_textview)
    TextView ignoreUnreadView;

    @BindView(R.id.message_view_pager)
    ViewPager messageViewPager;

    @BindView(R.id.v_placeholder)
    View vPlaceHolder;

    @BindView(R.id.tab_bar)
    RelativeLayout tabBar;

    @BindView(R.id.textview_create_group)
    ImageView textviewCreateGroup;

    @Inject
    CreateGroupCheckPresenter presenter;

    private FragmentListPagerAdapter pagerAdapter;
    private Unbinder unbinder;

    /**
     * Bound to the looper of the thread that constructs the fragment; both runnables are posted
     * here.
     */
    private final Handler handler = new Handler();
    /**
     * Created once per fragment so removeCallbacks matches the same instance, which keeps at most
     * one of each runnable pending.
     */
    private Runnable pollRunnable = MessageFragmentRefreshRunnable.of(this);
    private Runnable connectRunnable = MessageFragmentLoadRunnable.of(this);
    /**
     * Last state written by updateSessionTitle; showLoading starts a reconnect only while this is
     * DISABLE.
     */
    private MessageState state;

    /**
     * 会话/群标签枚举类
     */
    public enum MessageType {
        /**
         * The codes double as ViewPager positions: the group page is 0 and the session page is 1.
         */
        NONE(-1), GROUP(0), SESSION(1);
        private int code;

        MessageType(int code) {
            this.code = code;
        }

        /**
         * An int overload next to the enum's built-in valueOf(String); any code other than 0 or 1
         * maps to NONE.
         */
        public static MessageType valueOf(int code) {
            switch (code) {
                case 0:
                    return GROUP;
                case 1:
                    return SESSION;
                default:
                    return NONE;
            }
        }

        public int getCode() {
            return code;
        }
    }

    private enum MessageState {
        CONNECTION,
        DISABLE,
        CONNECTING,
        GET_MESSAGE
    }

    /**
     * Does nothing while the fragment is not attached to an activity.
     */
    final void showConnection() {
        if (getActivity() != null) {
            updateSessionTitle(MessageState.CONNECTION);
        }
    }

    /**
     * Shows the unread-message title and reschedules pollRunnable. Removing the pending one first
     * keeps a single poll queued.
     */
    final void startPolling() {
        if (getActivity() != null) {
            updateSessionTitle(MessageState.GET_MESSAGE);
            long deltaInMs = Math.max(1000L, (long) Math.random() * 2000L);
            handler.removeCallbacks(pollRunnable);
            handler.postDelayed(pollRunnable, deltaInMs);
        }
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.message_fragment, container, false);
        rootView.setOnTouchListener(MessageFragmentTouchListener.get());
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        setupListeners();
        return rootView;
    }

    /**
     * Reports every touch event passed to it as handled.
     */
    static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Injection comes first because the presenter is used a few lines later.
     */
    private void initView() {
        MessageComponent.builder().messageModule(new MessageModule(this)).build().inject(this);
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            updateSessionTitle(MessageState.CONNECTION);
        } else {
            updateSessionTitle(MessageState.DISABLE);
        }
        presenter.loadFragments();
        presenter.registerBus();
        // getDimensionPixelSize returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        sessionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.main_tab_size));
        groupTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.main_tab_size));
        // Matches showFragments, which opens the pager on the session page.
        updateTabColors(MessageType.SESSION);
    }

    private void setupListeners() {
        searchImageView.setOnClickListener(MessageFragmentSearchClickListener.of(this));
        sessionTextView.setOnClickListener(MessageFragmentSessionTabClickListener.of(this));
        groupTextView.setOnClickListener(MessageFragmentGroupTabClickListener.of(this));
        messageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The session page shows the ignore-unread button and hides create-group. The group
            // page reverses them and reports a tab-selected event. Any other position maps to
            // NONE, which leaves the tab colors unchanged.
            @Override
            public void onPageSelected(int position) {
                if (position == MessageType.SESSION.getCode()) {
                    ignoreUnreadView.setVisibility(View.VISIBLE);
                    textviewCreateGroup.setVisibility(View.GONE);
                } else if (position == MessageType.GROUP.getCode()) {
                    EventUtils.getInstance().onGroupTabSelected(getActivity());
                    ignoreUnreadView.setVisibility(View.GONE);
                    textviewCreateGroup.setVisibility(View.VISIBLE);
                }
                updateTabColors(MessageType.valueOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        textviewCreateGroup.setOnClickListener(MessageFragmentCreateGroupClickListener.of(this));
        ignoreUnreadView.setOnClickListener(this::onIgnoreUnreadClick);
    }

    /**
     * The cast requires the host activity to be a BaseActivity.
     */
    final void onSearchClick(View v) {
        EventUtils.getInstance().onSearchClicked(getContext());
        ((BaseActivity) getContext()).getFightManager().openSearch(getContext());
    }

    /**
     * The explicit color update also covers the case where the pager is already on this page and
     * no selection callback fires.
     */
    final void onSessionTabClick(View v) {
        messageViewPager.setCurrentItem(MessageType.SESSION.getCode());
        updateTabColors(MessageType.SESSION);
    }

    final void onGroupTabClick(View v) {
        messageViewPager.setCurrentItem(MessageType.GROUP.getCode());
        updateTabColors(MessageType.GROUP);
    }

    /**
     * Records the click, then hands the create-group check to the presenter.
     */
    final void onCreateGroupClick(View v) {
        EventUtils.getInstance().onCreateGroupClicked(getActivity());
        presenter.requestCreateGroupCheck();
    }

    void onIgnoreUnreadClick(View v) {
        presenter.queryUnread();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Releases the view bindings and detaches the presenter from this view. The null check covers
     * the case where onCreateView never ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Finishes the host activity when there is one.
     */
    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Stores the state before setting the text, so later showLoading calls see the latest value;
     * each state maps to one string resource.
     */
    private void updateSessionTitle(MessageState currentState) {
        state = currentState;
        switch (currentState) {
            case DISABLE:
                sessionTextView.setText(R.string.disable_connection);
                break;
            case CONNECTING:
                sessionTextView.setText(R.string.connecting);
                break;
            case CONNECTION:
                sessionTextView.setText(R.string.session_list);
                break;
            case GET_MESSAGE:
                sessionTextView.setText(R.string.get_unread_message);
                break;
            default:
                sessionTextView.setText(R.string.session_list);
        }
    }

    /**
     * With a network, only the DISABLE state moves to CONNECTING and schedules connectRunnable,
     * replacing any pending one; other states are left alone. Without a network, the title drops
     * to DISABLE.
     */
    @Override
    public void showLoading() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            if (state == MessageState.DISABLE) {
                updateSessionTitle(MessageState.CONNECTING);
                long deltaInMs = Math.max(500L, (long) Math.random() * 1000L);
                handler.removeCallbacks(connectRunnable);
                handler.postDelayed(connectRunnable, deltaInMs);
            }
        } else {
            updateSessionTitle(MessageState.DISABLE);
        }
    }

    /**
     * The adapter uses the activity's FragmentManager. Each page that implements
     * HeaderStateListener gets the tab bar through onStuck and the placeholder view through
     * onUnstuck. The pager then opens on the session page, position 1.
     */
    @Override
    public void showFragments(List<Fragment> fragmentList) {
        pagerAdapter = new FragmentListPagerAdapter(getActivity().getFragmentManager(), fragmentList);
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ListHeaderBackgroundUtil.HeaderStateListener) {
                ((ListHeaderBackgroundUtil.HeaderStateListener) fragment).onStuck(tabBar);
                ((ListHeaderBackgroundUtil.HeaderStateListener) fragment).onUnstuck(vPlaceHolder);
            }
        }
        messageViewPager.setAdapter(pagerAdapter);
        messageViewPager.setCurrentItem(MessageType.SESSION.getCode());
    }

    /**
     * NONE has no case, so the colors and underline flags keep their last state.
     */
    private void updateTabColors(MessageType position) {
        switch (position) {
            case SESSION:
                groupTextView.setTextColor(getResources().getColor(R.color.opacity_9_black));
                sessionTextView.setTextColor(getResources().getColor(R.color.home_normal_selector_fc5400));
                sessionFlag.setVisibility(View.VISIBLE);
                groupFlag.setVisibility(View.GONE);
                break;
            case GROUP:
                groupTextView.setTextColor(getResources().getColor(R.color.home_normal_selector_fc5400));
                sessionTextView.setTextColor(getResources().getColor(R.color.opacity_9_black));
                sessionFlag.setVisibility(View.GONE);
                groupFlag.setVisibility(View.VISIBLE);
                break;
        }
    }
}
