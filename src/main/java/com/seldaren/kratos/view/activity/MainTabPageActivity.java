/*
 * Main tabbed screen with a bottom bar of home, discover, message and profile tabs plus a central
 * live button, acting as the view for MainTabPageActivityPresenter. Tab clicks go through
 * selectTab, which updates the selection and the status bar and then asks the presenter to switch.
 * The presenter calls back into showFragment or showFragmentAtTab to swap the visible fragment,
 * and into the badge and broadcast methods. Creation also fires several DataClient requests whose
 * callbacks store settings in AppSettings or AppPrefs or open a promotion dialog. A registered
 * ConnectionReceiver drives the network error dialog, and onDestroy releases it and the presenter
 * link.
 */
package com.seldaren.kratos.view.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.animation.HeartSource;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.AppStateResponse;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.NetworkChangedEvent;
import com.seldaren.kratos.event.RefreshEvent;
import com.seldaren.kratos.event.UnReadNumEvent;
import com.seldaren.kratos.presenter.MainTabPageActivityPresenter;
import com.seldaren.kratos.receiver.ConnectionReceiver;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.util.view.MarqueTextView;
import com.seldaren.kratos.view.contract.MainTabView;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.PopRelativeLayout;
import com.seldaren.kratos.view.customview.UnReadFansView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import com.seldaren.kratos.view.customview.customDialog.PromotionCodeDialog;

public class MainTabPageActivity extends BaseActivity implements ConnectionReceiver.NetworkStateListener, MainTabView {
    /**
     * Tab last passed to selectTab. It is null until the first call, so the first selection always
     * goes through.
     */
    private PagesTabType currentTab;
    private MainTabPageActivityPresenter presenter;
    @BindView(R.id.broadcast_content)
    MarqueTextView broadcastContent;
    /**
     * Fragment now visible in the content area; it is hidden before the next one is shown.
     */
    private Fragment currentFragment;
    private ConnectionReceiver connectionReceiver;
    @BindView(R.id.discover_tab)
    RelativeLayout discoverTab;
    @BindView(R.id.discover_tab_icon)
    ImageView discoverTabIcon;
    @BindView(R.id.discover_tab_text)
    KratosTextView discoverTabText;
    @BindView(R.id.home_tab)
    RelativeLayout homeTab;
    @BindView(R.id.home_tab_icon)
    ImageView homeTabIcon;
    @BindView(R.id.home_tab_text)
    KratosTextView homeTabText;
    @BindView(R.id.include_marquee_broadcast)
    View includeMarqueeBroadcast;
    /**
     * Unread fans count last shown on the badge, added to the cached fans total when the profile
     * tab clears the badge.
     */
    private int unreadCount;
    /**
     * Kept so a repeated disconnect does not stack another dialog, and so a reconnect can dismiss
     * the one showing.
     */
    private AppDialog networkErrorDialog;
    @BindView(R.id.live_tab)
    RelativeLayout liveTab;
    @BindView(R.id.live_tab_icon)
    PopRelativeLayout liveTabIcon;
    @BindView(R.id.message_tab)
    RelativeLayout messageTab;
    @BindView(R.id.message_tab_icon)
    ImageView messageTabIcon;
    @BindView(R.id.message_tab_text)
    KratosTextView messageTabText;
    @BindView(R.id.profile_tab)
    RelativeLayout profileTab;
    @BindView(R.id.profile_tab_icon)
    ImageView profileTabIcon;
    @BindView(R.id.profile_tab_text)
    KratosTextView profileTabText;
    @BindView(R.id.unread_num)
    UnReadFansView unreadNum;
    @BindView(R.id.unread_view)
    View unreadView;

    public enum PagesTabType {
        HOME,
        DISCOVER,
        MESSAGE,
        PROFILE
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MainTabPageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MainTabPageActivity", "onCreate:" + getClass().getName() + "   savedInstanceState=null?" + (savedInstanceState == null));
        setContentView(R.layout.main_tab_page_view);
        setStatusBarType(StatusBarType.LIVE_HOT);
        // Views must be bound before setupPresenter, which sizes the tabs. The presenter must
        // exist before selectTab, which forwards the choice to it.
        ButterKnife.bind(this);
        setupPresenter(savedInstanceState);
        setupTabListeners();
        selectTab(PagesTabType.HOME);
        new HeartSource();
        // Turns private messaging on in the app settings each time this screen is created.
        AppSettings.getInstance(this).setPrivateMessage(true);
        fetchPrivatePermission();
        fetchHomeConfig();
        fetchStartupData();
        checkVersion();
    }

    private void setupPresenter(Bundle savedInstanceState) {
        presenter = new MainTabPageActivityPresenter();
        presenter.attachView(this);
        // Tells the presenter whether this is a restore from saved state. The launching intent
        // then takes the same path onNewIntent uses.
        presenter.initData(savedInstanceState != null);
        presenter.handleViewIntent(getIntent());
        // Follows are loaded for the current user only while the first-start flag is set. The flag
        // is cleared at once, so this runs a single time.
        if (AppPrefs.isFirstStart()) {
            presenter.loadFollows(UserManager.getInstance().getUser().getUserId());
            AppPrefs.setFirstStart(false);
        }
        setTabWidth(homeTab);
        setTabWidth(discoverTab);
        setTabWidth(messageTab);
        setTabWidth(profileTab);
        // The broadcast strip starts hidden and appears only when showSpannableMessage gets
        // non-empty text.
        setBroadcastHidden(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents reach the presenter as the launching intent did; the null check covers a
        // call before setupPresenter has run.
        if (presenter != null) {
            presenter.handleViewIntent(intent);
        }
    }

    private void fetchPrivatePermission() {
        DataClient.getPrivatePermission(this::showPrivateMsg, null);
    }

    void showPrivateMsg(PrivatePermissionResponse response) {
        // Stores the tip only when it is non-empty, so an empty reply keeps the previously saved
        // tip.
        if (!TextUtils.isEmpty(response.getUserPrivateMsgText())) {
            AppSettings.getInstance(this).setTipMessage(response.getUserPrivateMsgText());
        }
    }

    private void fetchHomeConfig() {
        // Sends the app version name, and applyAppState stores the returned check value as the app
        // state in AppSettings.
        DataClient.getAppState(10001, ScreenUtil.getVersionName(this), this::applyAppState, null);
    }

    void applyAppState(AppStateResponse response) {
        AppSettings.getInstance(this).setAppState(response.getAppCheck());
    }

    private void fetchStartupData() {
        // Success goes to handlePromotionCode. Any failure hides the promotion code entry through
        // clearPromotionFlag.
        DataClient.getPromotionCodeState(this::handlePromotionCode, MainTabPageActivity::clearPromotionFlag);
    }

    // 0 hides the promotion code entry, 3 shows it, any other value opens the dialog
    void handlePromotionCode(Integer num) {
        // A null value changes nothing. For example, 0 stores false, 3 stores true, and 1 or 2
        // opens PromotionCodeDialog with that type.
        if (num != null) {
            if (num.intValue() == 0) {
                AppPrefs.setPromotionCodeShow(false);
            } else if (num.intValue() == 3) {
                AppPrefs.setPromotionCodeShow(true);
            } else {
                new PromotionCodeDialog.Builder(this).setType(num.intValue()).show();
            }
        }
    }

    static void clearPromotionFlag(DataClient.Code code, String str, Integer num) {
        AppPrefs.setPromotionCodeShow(false);
    }

    @Override
    public void switchToHomeTab() {
        selectTab(PagesTabType.HOME);
    }

    private void setupTabListeners() {
        // last click time of the home [0] and discover [1] tabs, used to detect double taps
        final long[] mLastClickTab = new long[2];
        // Both double-tap lambdas share the one array captured here, so its two slots persist
        // across clicks for as long as the listeners live.
        homeTab.setOnClickListener(view -> onHomeTabClicked(mLastClickTab, view));
        discoverTab.setOnClickListener(view -> onDiscoverTabClicked(mLastClickTab, view));
        liveTabIcon.setOnClickListener(this::onLiveTabClicked);
        messageTab.setOnClickListener(this::onMessageTabClicked);
        profileTab.setOnClickListener(this::onProfileTabClicked);
        connectionReceiver = new ConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver reports connectivity changes to onConnectionChanged and is unregistered in
        // onDestroy.
        registerReceiver(connectionReceiver, intentFilter);
        connectionReceiver.setListener(this);
    }

    final void onHomeTabClicked(long[] mLastClickTab, View view) {
        selectTab(PagesTabType.HOME);
        AnimationHelper.playClickAnimation(homeTabIcon);
        long currentTime = System.currentTimeMillis();
        // Two taps less than 500 ms apart ask the home content to refresh. Taps at 1000 and 1400
        // ms differ by 400 and post RefreshEvent(1). The first tap compares against 0 and never
        // does. On the second tap, selectTab does nothing because the tab is already current.
        if (currentTime - mLastClickTab[0] < 500) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(1));
        }
        mLastClickTab[0] = currentTime;
    }

    private void onDiscoverTabClicked(long[] mLastClickTab, View view) {
        selectTab(PagesTabType.DISCOVER);
        AnimationHelper.playClickAnimation(discoverTabIcon);
        EventUtils.getInstance().logDiscoverTabClick(this);
        long currentTime = System.currentTimeMillis();
        // Same 500 ms double-tap rule as the home tab, but it posts RefreshEvent(2) and keeps its
        // time in slot 1.
        if (currentTime - mLastClickTab[1] < 500) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(2));
        }
        mLastClickTab[1] = currentTime;
    }

    final void onLiveTabClicked(View view) {
        liveTabIcon.playPopAnimation();
        // The permission check runs first, so canStartLive and getRequiredGrade read its outcome,
        // which goes straight into onLiveCheckResult.
        presenter.checkLivePermission();
        onLiveCheckResult(presenter.canStartLive(), presenter.getRequiredGrade());
        EventUtils.getInstance().logLiveTabClick(this);
    }

    void onMessageTabClicked(View view) {
        selectTab(PagesTabType.MESSAGE);
        AnimationHelper.playClickAnimation(messageTabIcon);
        EventUtils.getInstance().logMessageTabClick(this);
    }

    private void onProfileTabClicked(View view) {
        selectTab(PagesTabType.PROFILE);
        AnimationHelper.playClickAnimation(profileTabIcon);
        EventUtils.getInstance().logProfileTabClick(this);
        // 0 is View.VISIBLE and 8 is View.GONE. Opening the profile while the badge shows folds
        // the unread count into the cached fans total: 120 fans plus 5 unread saves 125. It then
        // posts UnReadNumEvent(0) so other listeners reset their count. With the badge hidden,
        // nothing changes.
        if (unreadNum.getVisibility() == 0) {
            unreadNum.setVisibility(8);
            UserDetailInfo userDetailInfo = AppPrefs.getUserDetailInfo();
            if (userDetailInfo != null) {
                userDetailInfo.setFans(userDetailInfo.getFans() + unreadCount);
                AppPrefs.setUserDetailInfo(userDetailInfo);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new UnReadNumEvent(0));
        }
    }

    @Override
    public void onLiveCheckResult(boolean canStartLive, int requiredGrade) {
        // Allowed users open the live home through getFightManager. Otherwise a dialog states the
        // required grade, formatted into the live_grade_need string.
        if (canStartLive) {
            getFightManager().openLiveHome(getContext());
        } else {
            new AppDialog.AlertDialogBuilder(getContext()).setIcon(R.drawable.lvx).setTitle(getString(R.string.live_grade_need, new Object[]{Integer.valueOf(requiredGrade)})).setMessage(R.string.live_grade_need_des).setPositiveButton(R.string.got_it, null).show();
        }
    }

    private void setTabWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each of the four tabs sized here gets one fifth of the screen width left after the bar's
        // padding on both sides: a 1080 px screen with 20 px padding gives (1080 - 40) / 5 = 208
        // px.
        layoutParams.width = (ScreenUtil.getScreenWidth() - (getResources().getDimensionPixelOffset(R.dimen.main_tab_bottom_bar_plr) * 2)) / 5;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void selectTab(PagesTabType pagesTabType) {
        if (currentTab != null) {
            Log.e("pagesTabType", "pagesTabType:" + currentTab.name());
        }
        // Re-selecting the current tab skips everything, so neither the views nor the presenter
        // are touched again. Home and discover use the LIVE_HOT status bar, and message and
        // profile use MAIN.
        if (currentTab != pagesTabType) {
            currentTab = pagesTabType;
            switch (pagesTabType) {
                case HOME:
                    homeTab.setSelected(true);
                    homeTabText.setSelected(true);
                    discoverTab.setSelected(false);
                    discoverTabText.setSelected(false);
                    messageTab.setSelected(false);
                    messageTabText.setSelected(false);
                    profileTab.setSelected(false);
                    profileTabText.setSelected(false);
                    setStatusBarType(StatusBarType.LIVE_HOT);
                    break;
                case DISCOVER:
                    homeTab.setSelected(false);
                    homeTabText.setSelected(false);
                    discoverTab.setSelected(true);
                    discoverTabText.setSelected(true);
                    messageTab.setSelected(false);
                    messageTabText.setSelected(false);
                    profileTab.setSelected(false);
                    profileTabText.setSelected(false);
                    setStatusBarType(StatusBarType.LIVE_HOT);
                    break;
                case MESSAGE:
                    homeTab.setSelected(false);
                    homeTabText.setSelected(false);
                    discoverTab.setSelected(false);
                    discoverTabText.setSelected(false);
                    messageTab.setSelected(true);
                    messageTabText.setSelected(true);
                    profileTab.setSelected(false);
                    profileTabText.setSelected(false);
                    setStatusBarType(StatusBarType.MAIN);
                    break;
                case PROFILE:
                    homeTab.setSelected(false);
                    homeTabText.setSelected(false);
                    discoverTab.setSelected(false);
                    discoverTabText.setSelected(false);
                    messageTab.setSelected(false);
                    messageTabText.setSelected(false);
                    profileTab.setSelected(true);
                    profileTabText.setSelected(true);
                    setStatusBarType(StatusBarType.MAIN);
                    break;
            }
            // The presenter switches content only after the views show the new selection, and it
            // does so by calling back into showFragment or showFragmentAtTab.
            presenter.selectTab(pagesTabType);
        }
    }

    @Override
    public void showUnreadFansCount(int count) {
        // A positive count is stored and shown on the badge. Zero or a negative count resets the
        // stored value to 0 and hides the badge.
        if (count > 0) {
            unreadCount = count;
            unreadNum.setVisibility(0);
            unreadNum.setNum(count);
            return;
        }
        unreadCount = 0;
        unreadNum.setVisibility(8);
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Hides the current fragment, then re-attaches the new one if it was detached or shows it
        // if it was hidden. A fragment in neither state is left as is. Each step is its own
        // transaction. An exception is swallowed, and if it comes before the last step,
        // currentFragment keeps its old value.
        try {
            if (currentFragment != null) {
                getFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
            if (fragment.isDetached()) {
                getFragmentManager().beginTransaction().attach(fragment).commitAllowingStateLoss();
            } else if (fragment.isHidden()) {
                getFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            }
            currentFragment = fragment;
        } catch (Exception e) {
        }
    }

    @Override
    public void showFragmentAtTab(Fragment fragment, PagesTabType pagesTabType) {
        if (currentFragment != null) {
            getFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }
        // Every tab branch places the fragment in the same home_fragment_container and tags it
        // with its class name. If a fragment with that tag is already present, replace clears the
        // container and puts this one in; otherwise the fragment is added next to what is there.
        switch (pagesTabType) {
            case HOME:
                if (getFragmentManager().findFragmentByTag(fragment.getClass().getName()) != null) {
                    getFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
                    break;
                } else {
                    getFragmentManager().beginTransaction().add(R.id.home_fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
                    break;
                }
            case DISCOVER:
                if (getFragmentManager().findFragmentByTag(fragment.getClass().getName()) != null) {
                    getFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
                    break;
                } else {
                    getFragmentManager().beginTransaction().add(R.id.home_fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
                    break;
                }
            case MESSAGE:
                if (getFragmentManager().findFragmentByTag(fragment.getClass().getName()) != null) {
                    getFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
                    break;
                } else {
                    getFragmentManager().beginTransaction().add(R.id.home_fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
                    break;
                }
            case PROFILE:
                if (getFragmentManager().findFragmentByTag(fragment.getClass().getName()) != null) {
                    getFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
                    break;
                } else {
                    getFragmentManager().beginTransaction().add(R.id.home_fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
                    break;
                }
        }
        currentFragment = fragment;
    }

    @Override
    public void onConnectionChanged(boolean isConnection) {
        // On loss of connection, the dialog goes on the activity KratosApplication reports as
        // current, falling back to this one. It is shown only if no error dialog from here is
        // already showing.
        if (!isConnection) {
            BaseActivity currentActivity = KratosApplication.getCurrentActivity();
            if (currentActivity == null) {
                if (this != null) {
                    currentActivity = this;
                } else {
                    currentActivity = null;
                }
            }
            if (currentActivity != null && (networkErrorDialog == null || !networkErrorDialog.isShowing())) {
                networkErrorDialog = new AppDialog.AlertDialogBuilder(currentActivity).setIcon(R.drawable.net_status_icon).setTitle(R.string.net_connect_error_title).setMessage(R.string.net_connect_error_des).setPositiveButton(R.string.got_it, null).show();
            }
        } else if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
            try {
                networkErrorDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally, so the next disconnect builds a fresh dialog even if
                // dismissing threw.
                networkErrorDialog = null;
            }
        }
        // Posted for both loss and return of connection, after the dialog has been handled.
        org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkChangedEvent());
    }

    private void setBroadcastHidden(boolean hidden) {
        if (hidden) {
            includeMarqueeBroadcast.setVisibility(View.GONE);
        } else {
            includeMarqueeBroadcast.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSpannableMessage(SpannableString messages) {
        // Null or empty text leaves the strip as it was. Otherwise the strip is made visible,
        // filled, and given its text color and background.
        if (!TextUtils.isEmpty(messages)) {
            setBroadcastHidden(false);
            broadcastContent.setText(messages);
            broadcastContent.setTextColor(getResources().getColor(R.color.deep_black));
            applyTheme();
        }
    }

    public void applyTheme() {
        includeMarqueeBroadcast.setBackgroundColor(getResources().getColor(R.color.background_7_white));
    }

    @Override
    public void hideBroadcast() {
        setBroadcastHidden(true);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.e("MainTabPageActivity", "onTrimMemory level:" + level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("MainTabPageActivity", "onLowMemory");
    }

    @Override
    protected void onDestroy() {
        Log.e("MainTabPageActivity", "onDestroy");
        if (connectionReceiver != null) {
            // Undoes the registration done in setupTabListeners.
            unregisterReceiver(connectionReceiver);
        }
        super.onDestroy();
        // Detaches this view from the presenter, then releases what ActivityResultUtils holds for
        // this activity and clears the UserManager cache.
        presenter.detachView();
        ActivityResultUtils.release(this);
        UserManager.getInstance().clearCache();
    }

    @Override
    public void showUnreadDot(boolean show) {
        if (unreadView != null) {
            // 0 is View.VISIBLE and 8 is View.GONE; a null dot view is skipped.
            unreadView.setVisibility(show ? 0 : 8);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("onSaveInstanceState", "onSaveInstanceState:" + getClass().getName());
    }
}
