/*
 * Shared base for the app's screens. Each subclass registers on the EventBus in onCreate and
 * unregisters in onDestroy, so every open screen receives fight invites, fight results,
 * broadcasts, float windows and forced-offline notices; static flags decide which screen acts on
 * each one. onResume records the screen as the application's current activity and onPause clears
 * it, and static callbacks (clipboard live keys, version checks, float windows) show their dialogs
 * through that current activity. The class also keeps the status bar style, which setStatusBar
 * stores and onResume reapplies, and picks the enter and exit animations. The update flow runs
 * from checkVersion or checkChannel through showUpdateDialog to a DownloadManager download, whose
 * receiver and observer feed progress back into the same update dialog.
 */
package com.seldaren.kratos.view.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.component.ActivityComponent;
import com.seldaren.kratos.component.ActivityComponentImpl;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.AppChannel;
import com.seldaren.kratos.data.api.response.FightBeInvitedUserResponse;
import com.seldaren.kratos.data.api.response.FightInvitedResultResponse;
import com.seldaren.kratos.data.api.response.FloatWindowResponse;
import com.seldaren.kratos.data.api.response.PrivateLiveInfoResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.VersionData;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;
import com.seldaren.kratos.data.api.socket.response.ServerAlertResponse;
import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.data.realm.RealmManager;
import com.seldaren.kratos.di.module.ActivityModule;
import com.seldaren.kratos.event.AcceptFightingInviteEvent;
import com.seldaren.kratos.event.BroadcastEvent;
import com.seldaren.kratos.event.FightBeInvitedUserEvent;
import com.seldaren.kratos.event.FightInvitedResultEvent;
import com.seldaren.kratos.event.FinishActivityEvent;
import com.seldaren.kratos.event.FloatWindowEvent;
import com.seldaren.kratos.event.ServerForceOfflineEvent;
import com.seldaren.kratos.game.versus.FightingCharacter;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.BroadcastUtil;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.FloatWindowQueue;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.PermissionChecker;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.StatusBarUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import com.seldaren.kratos.view.customview.customDialog.CustomAlertDialog;
import com.seldaren.kratos.view.customview.customDialog.FightInvitedHandlerDialog;
import com.seldaren.kratos.view.customview.customDialog.PrivateLiveInfoDialog;
import com.seldaren.kratos.view.toast.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses get injection, event subscription, current-activity tracking and status bar restoring
 * only if their overrides of onCreate, onResume, onPause and onDestroy call through to these.
 */
public abstract class BaseActivity extends FragmentActivity {

    private static final String logTag = BaseActivity.class.getSimpleName();

    /**
     * DownloadObserver watches this URI and its descendants, so any change below it triggers a
     * progress lookup for the download id stored in AppPrefs.
     */
    public static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");

    /**
     * These flags are static, so every open screen shares them. Each handler that checks one
     * clears it before acting, so only the first subscriber to run handles an event, and later
     * events are dropped until something sets the flag to true again. broadcastEnabled is consumed
     * by both broadcast events and float window events.
     */
    public static boolean fullScreen = false;
    public static boolean fightInviteEnabled = false;
    public static boolean fightResultEnabled = false;
    public static boolean broadcastEnabled = false;

    public enum StatusBarType {
        FILL_MAIN,
        MAIN,
        LIVE_HOT,
        SCREEN,
        NORMAL,
        GAME_RULE,
        HOME_MAIN,
        NONE,
    }

    /**
     * Filled by appComponent.inject in onCreate. It is null before that, so getFightManager must
     * not be used earlier in the lifecycle.
     */
    @Inject
    Navigator fightManager;

    private AppDialog userSealedDialog;
    private AppDialog lostServiceDialog;
    private CustomAlertDialog forceOfflineDialog;
    private AlertDialog wifiConfirmDialog;
    private Dialog fightInviteDialog;
    private PrivateLiveInfoDialog privateLiveInfoDialog;
    /**
     * Created on the first setStatusBar call that gets past the early returns, then reused for
     * every later call on this screen.
     */
    private com.readystatesoftware.systembartint.SystemBarTintManager statusBarTintManager;
    /**
     * The last type applied with a stored style; onResume and onEventBroadcast reapply it. NONE,
     * and SCREEN on the special device model, never set it, so those styles are not restored.
     */
    private StatusBarType statusBarType;
    /**
     * Holds the colour from the latest setStatusBar call that got past the early returns, so
     * onResume can reapply the same tint.
     */
    private int statusBarColor;
    /**
     * Only assigned here, so onResume always reapplies the status bar with alpha 1.
     */
    private float statusBarAlpha = 1;
    public static void logout(Context context) {
        DataClient.unbindPushClient(AppPrefs.getPushClientId(), result -> onPushUnbound(result), null);
        KratosApplication.setUser(null);
        AppPrefs.setUserSig("");
        AppPrefs.setWeiboToken(null);
        AppPrefs.setPushClientId("");
        UserManager.getInstance().clearUser();
        AppPrefs.setUserToken("");
        DataClient.disconnectSocket();
        UserManager.getInstance().clearCachedData();
        UserManager.getInstance().resetState();
        RealmManager.getInstance().closeRealm();
        ((BaseActivity)context).getFightManager().openMain(context);
        // Posted after openMain; the FinishActivityEvent handler finishes every subscribed screen
        // except a MainActivity, so the main screen that was just opened survives.
        EventBus.getDefault().post(new FinishActivityEvent());
        //注销个推
        PushManager.getInstance().stopService(KratosApplication.getAppContext());
        //清空推送通知
        NotificationManager notificationManager = (NotificationManager) KratosApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Result callback for the unbind request; it ignores the result.
     */
    static void onPushUnbound(Void result) {}



    /**
     * applyTheme runs before super.onCreate so that the theme and the translucent status flag are
     * in place before the window content is built. inject runs next so that fightManager is set
     * before any event handler or subclass code uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        ActivityComponent appComponent = getAppComponent();
        appComponent.inject(this);

        ActivityComponentImpl.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build();

        // Paired with unregister in onDestroy; without the unregister a finished screen would keep
        // receiving events and stay reachable from the bus.
        EventBus.getDefault().register(this);

        initAppData();

        LogUtil.logActivity(this.getClass().getSimpleName());

    }

    /**
     * Realm is initialised only when running in the main process; in any other process it is left
     * untouched.
     */
    private void initAppData() {
        boolean b = ScreenUtil.isMainProcess((Application) getApplicationContext());
        if (b) {
            RealmManager.getInstance().initRealm(getApplicationContext());
        }
    }


    /**
     * Listeners are asked newest first, and the first one that returns true consumes the press, so
     * super.onBackPressed is not called. An IllegalStateException thrown by a listener or by super
     * is printed instead of crashing the screen.
     */
    @Override
    public void onBackPressed(){
        try {
            for (BackPressListener listener : backPressListeners) {
                if (listener.onBackPressed()) {
                    return;
                }
            }
            super.onBackPressed();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A LinkedList, because addBackPressListener inserts at index 0 on every call.
     */
    private List<BackPressListener> backPressListeners = new LinkedList<>();

    public void addBackPressListener(BackPressListener listener) {
        // Inserting at the head makes the most recently added listener the first to be asked:
        // adding A and then B gives [B, A]. Adding the same listener twice leaves two entries, and
        // removeBackPressListener drops only the first one.
        backPressListeners.add(0, listener);
    }

    public void removeBackPressListener(BackPressListener listener) {
        backPressListeners.remove(listener);
    }



    /**
     * Unregisters from the bus first, so a destroyed screen stops handling events. It then
     * dismisses dialogs that are still showing and removes the download receiver and observer that
     * downloadApk registered on this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (userSealedDialog != null && userSealedDialog.isShowing()) {
            userSealedDialog.dismiss();
            userSealedDialog = null;
        }

        if (forceOfflineDialog != null && forceOfflineDialog.isShowing()) {
            forceOfflineDialog.dismiss();
            forceOfflineDialog = null;
        }

        dismissLostServiceDialog();

        // Null unless downloadApk ran on this screen; unregistering a receiver that was never
        // registered would throw.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }

        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    /**
     * Only the first screen to see an invite while fightInviteEnabled is true handles it; the flag
     * is cleared before the dialog is built, so the other subscribers skip it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightBeInvitedUserEvent event) {
        if (event != null && fightInviteEnabled) {
            fightInviteEnabled = false;
            showFightInviteDialog(event.getBeInvitedUserResponse());
        }
    }

    /**
     * Builds the dialog on the application's current activity, which may differ from this screen.
     * With a null response or no resumed screen, nothing is built. The negative button carries the
     * accept label and the positive button the ignore label.
     */
    public void showFightInviteDialog(FightBeInvitedUserResponse beInvitedUserResponse) {
        if (beInvitedUserResponse != null) {
            BaseActivity currentActivity = KratosApplication.getCurrentActivity();
            if (currentActivity != null) {
                FightInvitedHandlerDialog.Builder builder = new FightInvitedHandlerDialog.Builder(currentActivity);
                builder.setUser(beInvitedUserResponse);
                builder.setCancelable(false);
                builder.setMessage("邀请您进行牛牛对战，可否与我一战！");
                builder.setNegativeButton(R.string.accept_text, (dialog, which) -> acceptFightInvite(beInvitedUserResponse, dialog, which));
                builder.setPositiveButton(R.string.ignore_text, (dialog, which) -> rejectFightInvite(beInvitedUserResponse, dialog, which));
                fightInviteDialog = builder.create();
            }
        }
    }

    /**
     * Dismisses the stored invite dialog if it is showing, then replies with the current user's
     * id, the room id, the invite token and the inviter's id. The last argument is 1 here and 0 in
     * rejectFightInvite; that is the only difference between the two replies.
     */
    void acceptFightInvite(FightBeInvitedUserResponse beInvitedUserResponse, DialogInterface dialog, int which) {
        if (fightInviteDialog != null && fightInviteDialog.isShowing()) {
            fightInviteDialog.dismiss();
            fightInviteDialog = null;
        }

        DataClient.replyFightInvite(KratosApplication.getCurrentUser().getUserId(), beInvitedUserResponse.getRid(), beInvitedUserResponse.getInviteToken(), beInvitedUserResponse.getInviteUserId(), 1);
    }

    void rejectFightInvite(FightBeInvitedUserResponse beInvitedUserResponse, DialogInterface dialog, int which) {
        if (fightInviteDialog != null && fightInviteDialog.isShowing()) {
            fightInviteDialog.dismiss();
            fightInviteDialog = null;
        }

        DataClient.replyFightInvite(KratosApplication.getCurrentUser().getUserId(), beInvitedUserResponse.getRid(), beInvitedUserResponse.getInviteToken(), beInvitedUserResponse.getInviteUserId(), 0);
    }

    /**
     * Posted by logout; a MainActivity stays open because logout has just navigated to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent event) {
        if (!(this instanceof MainActivity)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightInvitedResultEvent event) {
        FightInvitedResultResponse invitedResultResponse = event.getInvitedResultResponse();
        if (invitedResultResponse != null && fightResultEnabled) {
            fightResultEnabled = false;
            if (KratosApplication.getCurrentUser().getUserId() != invitedResultResponse.getInviteUserId()) {
                if (invitedResultResponse.getCode() == 405) {
                    if (!TextUtils.isEmpty(invitedResultResponse.getContent())) {
                        ToastHelper.showShort(invitedResultResponse.getContent());
                    } else {
                        ToastHelper.showShort("进入房间失败!");
                    }
                } else {
                    getFightManager().openFightingWithResult(this, FightingCharacter.FOLLOWER, invitedResultResponse);
                    EventBus.getDefault().post(new AcceptFightingInviteEvent());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBroadcast(BroadcastEvent event) {
        if (event != null) {
            if (event.getBroadcastResponse() == null || !broadcastEnabled) {
                broadcastEnabled = false;
                fullScreen = false;
                if (statusBarType != null) {
                    setStatusBarType(statusBarType);
                }
                return;
            }

            broadcastEnabled = false;

            if (!TextUtils.isEmpty(event.getBroadcastResponse().getContent())) {
                try {
                    BroadcastUtil.enqueueBroadcast(event.getBroadcastResponse());
                    // Tries to make the status bar text light, then the icons; || stops at the
                    // first call that returns true. If either call succeeds, or the SDK is below
                    // KitKat, the broadcast goes through postNextBroadcast; otherwise it goes
                    // through showNextBroadcast. Exceptions from the queue or the status bar calls
                    // are printed.
                    if (StatusBarUtil.setStatusBarTextDark(getWindow(), false) || StatusBarUtil.setStatusBarIconDark(getWindow(), false) || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        BroadcastUtil.postNextBroadcast(this);
                    } else {
                        BroadcastUtil.showNextBroadcast(this);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
    }


    /**
     * ORs the flag into the current decor visibility so the flags already set are kept; does
     * nothing unless fullScreen is set.
     */
    public void applyFullScreen() {
        if (fullScreen) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= 0x00000004;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServerForceOfflineEvent event) {
        // Other response codes are ignored. If a force-offline dialog is already showing, it
        // returns at once so repeated notices don't stack dialogs. The new dialog cannot be
        // cancelled, and its only button logs out.
        SocketBaseResponse response = event.getResponse();
        if (response != null && response.getCode() == ResponseCode.SERVER_FORCE_OFFLINE) {
            if (forceOfflineDialog != null && forceOfflineDialog.isShowing()) {
                return;
            }

            forceOfflineDialog = new CustomAlertDialog.AlertDialogBuilder(this)
                    .setTitle(getString(R.string.notice))
                    .setMessage(getString(R.string.log_in_on_another_device))
                    .setIconRes(R.drawable.alert_block)
                    .setPositiveButton(getString(R.string.log_in_again), (dialog, which) -> onLogoutConfirmed(dialog, which))
                    .setCancelable(false)
                    .build();
        }
    }


    /**
     * logout(this) is valid here because this is always a BaseActivity.
     */
    final void onLogoutConfirmed(DialogInterface dialog, int which) {
        logout(this);
    }

    private void applyTheme() {
        // LiveActivity and BigImageActivity keep their declared theme and status bar. Every other
        // screen gets a translucent status bar on KitKat or later, with MainTheme for MainActivity
        // and AppTheme for the rest.
        if (this instanceof LiveActivity || this instanceof BigImageActivity) {//直播页面与图片页面不需要处理透明状态栏
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
            }

            if (this instanceof MainActivity) {
                setTheme(R.style.MainTheme);
            } else {
                setTheme(R.style.AppTheme);
            }
        }
    }

    public void setStatusBarType(StatusBarType type) {

        // This is the default entry point, with colour 0 and alpha 1, so GAME_RULE applied through
        // it turns the tint off. It is ignored while fullScreen is set.
        if (fullScreen) {
            return;
        }

        setStatusBar(type, 0, 1);
    }

    /**
     * @param type
     * @param statusBarColor GAME_RULE类型下若传0则不着色
     * @param alpha
     */
    public void setStatusBar(StatusBarType type, int statusBarColor, float alpha) {
        // Returns before storing anything when fullScreen is set or the SDK is below KitKat, so
        // the stored colour and type keep their previous values.
        if (fullScreen) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            return;
        }

        // Records the colour for onResume, forces the translucent status flag, and then styles the
        // bar by type. Most cases zero the content padding so the layout draws under the tinted
        // bar. NONE instead pads the top by the status bar height: with a 24 px bar, the content
        // starts 24 px down below a black tint.
        this.statusBarColor = statusBarColor;

        setTranslucentStatus(true);

        if (statusBarTintManager == null) {
            statusBarTintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        }

        com.readystatesoftware.systembartint.SystemBarTintManager statusBar = statusBarTintManager;
        com.readystatesoftware.systembartint.SystemBarTintManager.SystemBarConfig config = statusBar.getConfig();//获取状态栏配置

        switch (type) {
            case FILL_MAIN:
                // One device model takes its own path in FILL_MAIN, MAIN and GAME_RULE: a
                // full-screen layout flag plus a black tint. In SCREEN that model gets no change
                // at all.
                if (!TextUtils.isEmpty(ScreenUtil.getDeviceModel()) && ScreenUtil.getDeviceModel().equals("OPPO R9m")) {
                    StatusBarUtil.enableFullScreen(this);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    this.statusBarType = type;
                    statusBar.setStatusBarTintEnabled(true);
                    statusBar.setStatusBarTintResource(R.color.black);
                    findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                } else {
                    this.statusBarType = type;
                    statusBar.setStatusBarTintEnabled(true);//设置继承状态栏
                    statusBar.setStatusBarTintResource(R.color.translucent);//设置状态栏颜色

                    statusBar.setStatusBarAlpha(1f);

                    findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                }

                break;

            // NONE does not set statusBarType, so onResume does not reapply it. onResume applies
            // NONE to the previous current activity when a new screen takes over.
            case NONE:
                statusBar.setStatusBarTintEnabled(true);//设置继承状态栏
                statusBar.setStatusBarTintResource(R.color.black);//设置状态栏颜色
                findViewById(android.R.id.content).setPadding(0, config.getStatusBarHeight() , 0, 0);
                break;

            case MAIN:
                if (!TextUtils.isEmpty(ScreenUtil.getDeviceModel()) && ScreenUtil.getDeviceModel().equals("OPPO R9m")) {
                    StatusBarUtil.enableFullScreen(this);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    this.statusBarType = type;
                    statusBar.setStatusBarTintEnabled(true);
                    statusBar.setStatusBarTintResource(R.color.black);
                    findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                } else {
                    // Both branches apply the same white tint and zero padding, so the outcome is
                    // the same whatever supportsLightStatusBar returns.
                    if (StatusBarUtil.supportsLightStatusBar(this)) {
                        this.statusBarType = type;
                        statusBar.setStatusBarTintEnabled(true);//设置继承状态栏
                        statusBar.setStatusBarTintResource(R.color.white);
                        findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    } else {
                        this.statusBarType = type;
                        statusBar.setStatusBarTintEnabled(true);//设置继承状态栏
                        statusBar.setStatusBarTintResource(R.color.white);
                        findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    }
                }
                break;

            case HOME_MAIN:
                this.statusBarType = type;
                statusBar.setStatusBarTintEnabled(true);//设置继承状态栏
                statusBar.setStatusBarTintResource(R.color.home_titlebar_color);//设置状态栏颜色

                statusBar.setStatusBarAlpha(1f);

                findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                break;

            // LIVE_HOT always switches to the full-screen layout with a black tint, on every
            // device.
            case LIVE_HOT:
                StatusBarUtil.enableFullScreen(this);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                this.statusBarType = type;
                statusBar.setStatusBarTintEnabled(true);
                statusBar.setStatusBarTintResource(R.color.black);
                findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                break;

            case GAME_RULE:
                if (!TextUtils.isEmpty(ScreenUtil.getDeviceModel()) && ScreenUtil.getDeviceModel().equals("OPPO R9m")) {
                    StatusBarUtil.enableFullScreen(this);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    this.statusBarType = type;
                    statusBar.setStatusBarTintEnabled(true);
                    statusBar.setStatusBarTintResource(R.color.black);
                    findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                } else {
                    this.statusBarType = type;
                    // Colour 0 turns the tint off and leaves the content padding unchanged. Any
                    // other colour is tinted with the given alpha, and the padding is zeroed.
                    if (statusBarColor == 0) {
                        statusBar.setStatusBarTintEnabled(false);//设置不继承状态栏
                    } else {
                        statusBar.setStatusBarTintEnabled(true);//设置继承状态栏
                        statusBar.setStatusBarTintColor(statusBarColor);
                        statusBar.setStatusBarAlpha(alpha);
                        findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    }
                }
                break;

            case SCREEN:
                if (!TextUtils.isEmpty(ScreenUtil.getDeviceModel()) && ScreenUtil.getDeviceModel().equals("OPPO R9m")) {
                } else {
                    this.statusBarType = type;
                    statusBar.setStatusBarTintEnabled(true);//设置继承状态栏
                    statusBar.setStatusBarTintResource(R.color.translucent);//设置状态栏颜色
                    findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                }
                break;


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        KratosApplication.activityStopped();
        KratosApplication.setCurrentActivity(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (fullScreen) {
            applyFullScreen();
        }

        if (statusBarType != null) {
            setStatusBar(statusBarType, statusBarColor, statusBarAlpha);
        }

        if (KratosApplication.getCurrentActivity() != null) {
            KratosApplication.getCurrentActivity().setStatusBarType(StatusBarType.NONE);
        }
        KratosApplication.activityStarted();
        KratosApplication.setCurrentActivity(this);

        if (KratosApplication.isHiddenUser()) {
            showUserSealedDialog();
        } else {
            if (KratosApplication.getCurrentActivity() != null && !(KratosApplication.getCurrentActivity() instanceof MainActivity)) {
                checkClipboardForLiveKey();
            }
        }
    }

    // 剪贴板中两个标记之间的文本作为私密直播口令
    private void checkClipboardForLiveKey() {
        // The key is the text between the first and the last marker. Calling the marker M,
        // "xxMabcMyy" gives "abc". A single marker gives equal indexes, so no request is made. Two
        // adjacent markers give an empty key, and that key is still requested.
        ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        if (cm.hasText()) {
            if (cm.getText() != null) {
                String text = cm.getText().toString();
                if (!TextUtils.isEmpty(text) && text.contains("\uD83D\uDC6B")) {
                    int i1 = text.indexOf("\uD83D\uDC6B");
                    int i2 = text.lastIndexOf("\uD83D\uDC6B");
                    if (i1 != i2) {
                        String key = text.substring(i1 + "\uD83D\uDC6B".length(), i2);
                        DataClient.getPrivateLiveInfo(key,
                                response -> handlePrivateLiveKey(cm, key, response),
                                (code, message, response) -> handleLiveKeyError(cm, code, message, response));
                    }
                }
            }
        }
    }

    /**
     * Static because it runs as a network callback. It uses whichever screen is current when the
     * response arrives and does nothing if none is. A logged-in user who owns the room sees
     * nothing, and the clipboard is left as it is. Otherwise the clipboard is cleared, so the next
     * resume doesn't look up the same key again, and the key is attached to the response before
     * the dialog shows.
     */
    static void handlePrivateLiveKey(ClipboardManager cm, String key, PrivateLiveInfoResponse response) {
        if (KratosApplication.getCurrentActivity() != null) {
            User value = UserManager.getInstance().getUser();
            if (value != null) {
                if (value.getUserId() != response.getFeed().getRoomOwnerId()) {
                    cm.setText("");
                    response.setPrivateLiveKey(key);
                    KratosApplication.getCurrentActivity().showPrivateLiveInfo(response);
                }
            } else {
                cm.setText("");
                response.setPrivateLiveKey(key);
                KratosApplication.getCurrentActivity().showPrivateLiveInfo(response);
            }
        }
    }

    /**
     * Only these two codes clear the clipboard; on any other error the text stays, so the key is
     * requested again on the next resume. The parameter named key receives the error message.
     */
    static void handleLiveKeyError(ClipboardManager cm, DataClient.Code code, String key, PrivateLiveInfoResponse response) {
        switch (code) {
            case UNHAVE_PRIVATE_LIVE_FROM_KEY:
            case PRIVATE_LIVE_END:
                cm.setText("");
                break;
        }
    }

    public void showUserSealedDialog() {
        // A dialog that is already showing is kept, so a sealed user resuming screens repeatedly
        // does not get stacked dialogs. This dialog cannot be cancelled.
        if (userSealedDialog == null || !userSealedDialog.isShowing()) {
            userSealedDialog = new AppDialog.AlertDialogBuilder(this)
                    .setIcon(R.drawable.user_sealed)
                    .setCancelable(false)
                    .setTitle(R.string.user_sealed_title)
                    .setMessage(R.string.user_sealed_desc)
                    .setPositiveButton(R.string.got_it, (dialog, which) -> onNoticeConfirmed(dialog, which))
                    .show();
        }
    }

    static void onNoticeConfirmed(DialogInterface dialog, int which) {
    }

    public void showPrivateLiveInfo(PrivateLiveInfoResponse liveInfo) {
        // Shows only when no live info dialog is already up; a second key found while one is
        // showing is dropped.
        if (privateLiveInfoDialog == null || !privateLiveInfoDialog.isShowing()) {
            privateLiveInfoDialog = new PrivateLiveInfoDialog.PrivateLiveInfoDialogBuilder(this)
                    .setLiveInfo(liveInfo)
                    .setCancelable(true)
                    .buildAndShow();
        }
    }

    public void showLostServiceDialog() {
        // Shows only when no lost-service dialog is already up. onDestroy dismisses it through
        // dismissLostServiceDialog.
        if (lostServiceDialog == null || !lostServiceDialog.isShowing()) {
            lostServiceDialog = new AppDialog.AlertDialogBuilder(this)
                    .setIcon(R.drawable.lost_service)
                    .setCancelable(true)
                    .setTitle(R.string.lost_service_title)
                    .setMessage(R.string.lost_service_des)
                    .setPositiveButton(R.string.got_it, (dialog, which) -> onLostServiceConfirmed(dialog, which))
                    .show();
        }
    }

    private static void onLostServiceConfirmed(DialogInterface dialog, int which) {
    }

    public void dismissUserSealedDialog() {
        // The field is nulled so that the next show builds a fresh dialog.
        if (userSealedDialog != null && userSealedDialog.isShowing()) {
            userSealedDialog.dismiss();
            userSealedDialog = null;
        }
    }

    public void dismissLostServiceDialog() {
        if (lostServiceDialog != null && lostServiceDialog.isShowing()) {
            lostServiceDialog.dismiss();
            lostServiceDialog = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean enabled) {
        // Sets or clears FLAG_TRANSLUCENT_STATUS on the window attributes; the change takes effect
        // only once the attributes are passed back through setAttributes.
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (enabled) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }


    public ActivityComponent getAppComponent() {
        // The application must be a KratosApplication, or this cast throws.
        return ((KratosApplication)getApplicationContext()).getAppComponent();
    }


    public ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    public Navigator getFightManager() {
        return fightManager;
    }

    /**
     * Defaults that subclasses can override. finish switches on getOverridePendingType to pick the
     * exit animation, so an override must not return null.
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public OverridePendingType getOverridePendingType() {
        return OverridePendingType.SLIDE;
    }

    @Override
    public void finish() {
        // super.finish runs first, then overridePendingTransition replaces the default exit
        // animation with the pair for the chosen type.
        super.finish();
        switch (getOverridePendingType()) {
            case SLIDE:
                super.overridePendingTransition(R.anim.slide_in_exit_left, R.anim.slide_out_right);
                break;
            case SLIDE_UP_DOWN:
                super.overridePendingTransition(R.anim.zoom_exit_null, R.anim.slide_out_to_bottom_no_alpha);
                break;
            case NULL:
                super.overridePendingTransition(R.anim.zoom_exit_null, R.anim.zoom_exit_null);
                break;
        }
    }

    /**
     * Entry animation type for the next applyPendingTransition; the instance initializer sets
     * SLIDE before any constructor code runs.
     */
    private OverridePendingType pendingOverrideType;

    {
        pendingOverrideType = OverridePendingType.SLIDE;
    }

    public void startActivityWithTransition(Intent intent, OverridePendingType pendingType) {
        // Calls super.startActivity directly, so the override below does not reset the type to
        // SLIDE. The chosen type then stays stored.
        super.startActivity(intent);
        this.pendingOverrideType = pendingType;
        applyPendingTransition();
    }


    @Override
    public void startActivity(Intent intent) {
        // Every plain startActivity, including calls from subclasses, uses the SLIDE entry
        // animation.
        super.startActivity(intent);
        pendingOverrideType = OverridePendingType.SLIDE;
        applyPendingTransition();
    }

    private void applyPendingTransition() {
        switch (pendingOverrideType) {
            case SLIDE:
                super.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_exit_right);
                break;
            case SLIDE_UP_DOWN:
                super.overridePendingTransition(R.anim.slide_in_from_bottom_no_alpha, R.anim.zoom_exit_null);
                break;
            case NULL:
                super.overridePendingTransition(R.anim.zoom_exit_null, R.anim.zoom_exit_null);
                break;
        }
    }


    private AppDialog updateDialog;

    public void checkVersion() {
        // The response goes to showVersionUpdate; failures get a null callback and so show
        // nothing.
        DataClient.checkVersion(response -> showVersionUpdate(response), null);
    }

    /**
     * Prefers the current activity, so the dialog appears on the visible screen even when this one
     * is in the background. Falls back to this screen when none is resumed.
     */
    void showVersionUpdate(VersionData response) {
        if (response != null) {
            if (KratosApplication.getCurrentActivity() != null) {
                KratosApplication.getCurrentActivity().showUpdateDialog(response.getContent(), response.getMarketUrl(), response.getDownloadUrl(), response.getType());
            } else {
                if (this != null) {
                    showUpdateDialog(response.getContent(), response.getMarketUrl(), response.getDownloadUrl(), response.getType());
                }
            }
        }
    }

    public void checkChannel() {
        DataClient.getAppChannel(response -> showChannelUpdate(response), null);
    }

    /**
     * A channel response has no market URL, so "" is passed and confirming the dialog always takes
     * the download path.
     */
    void showChannelUpdate(AppChannel response) {
        if (response != null) {
            if (KratosApplication.getCurrentActivity() != null) {
                KratosApplication.getCurrentActivity().showUpdateDialog(response.getContent(), "", response.getUrl(), response.getType());
            } else {
                if (this != null) {
                    showUpdateDialog(response.getContent(), "", response.getUrl(), response.getType());
                }
            }
        }
    }

    public void showUpdateDialog(String content, String marketUrl, String downloadUrl, int type) {
        // When type is 2 the dialog cannot be cancelled and only the update button remains. The
        // dialog is kept in updateDialog so that download progress can be written into it later.
        AppDialog.AlertDialogBuilder builder = new AppDialog.AlertDialogBuilder(this)
                .setIcon(R.drawable.update_icon)
                .setTitle(R.string.update_version)
                .setMessage((CharSequence) content)

                .setPositiveButton(R.string.update_version, (dialog, which) -> onUpdateConfirmed(marketUrl, downloadUrl, dialog, which));
        if (type == 2) {
            builder.setCancelable(false);
        }

        updateDialog = builder.create();

        updateDialog.show();
    }

    /**
     * Does nothing when the permission check fails. A non-empty market URL that can be opened goes
     * to the market; otherwise, or when the URL is empty, the APK is downloaded. Exceptions are
     * printed.
     */
    void onUpdateConfirmed(String marketUrl, String downloadUrl, DialogInterface dialogInterface, int i) {
        try {
            if (PermissionChecker.checkPermissions(this)) {


                if (!TextUtils.isEmpty(marketUrl)) {
                    if (!ScreenUtil.canOpenMarket(this, marketUrl)) {
                        confirmApkDownload(downloadUrl);
                    } else {
                        ScreenUtil.openMarket(getApplicationContext(), marketUrl);
                    }
                } else {
                    confirmApkDownload(downloadUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void confirmApkDownload(String downloadUrl) {
        // On Wi-Fi the download starts at once; otherwise the user must confirm through a
        // cancelable dialog.
        if (NetworkUtil.isWifiConnected(this)) {
            downloadApk(downloadUrl);
        } else {
            wifiConfirmDialog = new AlertDialog.Builder(this).setCancelable(true)
                    .setMessage(getString(R.string.un_wifi_download_apk_message))
                    .setPositiveButton(getString(R.string.confirm), (dialog, which) -> onWifiDownloadConfirmed(downloadUrl, dialog, which))
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> onWifiDownloadCancelled(dialog, which))
                    .show();
        }
    }

    void onWifiDownloadConfirmed(String downloadUrl, DialogInterface dialogInterface, int i) {
        // Starts the download, then dismisses the stored confirmation dialog.
        downloadApk(downloadUrl);
        wifiConfirmDialog.dismiss();
    }

    static void onWifiDownloadCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }




    private void downloadApk(String url) {
        // An empty URL does nothing. Otherwise it shows a "downloading..." status, makes sure the
        // APK directory exists, deletes any old APK there, and enqueues a request allowed over
        // Wi-Fi or mobile. The download id is saved in AppPrefs.
        if (!TextUtils.isEmpty(url)) {
            // 进度条
            showDownloadStatus(false, getResources().getString(R.string.downloading) + "...");

            String apkPath = FileUtils.getApkDir();
            File file = new File(apkPath);
            //创建下载
            if (file.exists() || file.mkdirs()) {
                String app_apk = apkPath + "exampleapp.apk";
                File apk_file = new File(app_apk);
                if (apk_file.exists()) {
                    apk_file.delete();
                }

                downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(getResources().getString(R.string.app_name));
                // From Android 10 on, the public folder must be a standard one; the apk goes below Downloads.
                request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, "exampleapp_kratos/apks/exampleapp.apk");
                //保存id
                AppPrefs.setDownloadApkId(downloadManager.enqueue(request));

                // The receiver reads the download id from the broadcast extra, which defaults to 0
                // when it is missing.
                downloadReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        updateDownloadProgress(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
                    }
                };
                registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                // With a null handler, onChange runs on whatever thread delivers the notification,
                // which is why showDownloadStatus posts its work to the main looper.
                downloadObserver = new DownloadObserver(null);
                getContentResolver().registerContentObserver(downloadsUri, true, downloadObserver);


            }

        }
    }


    private DownloadObserver downloadObserver;
    private DownloadManager downloadManager;

    private BroadcastReceiver downloadReceiver;

    /**
     * Reads the id from AppPrefs because the change notification does not say which download
     * changed.
     */
    class DownloadObserver extends ContentObserver {
        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateDownloadProgress(AppPrefs.getDownloadApkId());
        }
    }

    /**
     * Looks up the download by id. When no row matches, nothing is shown, and the cursor is still
     * closed if it is non-null. Success and failure report complete=true; pending, paused and
     * running report complete=false with progress text. A failed download is also removed from the
     * manager.
     */
    private void updateDownloadProgress(long appPrefId) {
        DownloadManager.Query query = new DownloadManager.Query();
        //设置下载ID过滤
        query.setFilterById(appPrefId);
        Cursor cursor = downloadManager.query(query);

        if (cursor != null && cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int total_column_index = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int loaded_column_index = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int totalSize = cursor.getInt(total_column_index);
            int loadedSize = cursor.getInt(loaded_column_index);

            //下载进度
            StringBuilder progress = new StringBuilder();
            // Example: 2,500,000 of 10,000,000 bytes gives 10,000,000/100 = 100000.0, and
            // 2,500,000/100000.0 = 25, so the text is "25/100".
            progress.append((int) ((loadedSize / ((float) totalSize / 100))))
                    .append("/100");
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL://下载完成
                    if (getResources() != null) {
                        showDownloadStatus(true, getResources().getString(R.string.download_suss));
                    }
                    break;
                case DownloadManager.STATUS_PENDING://等待下载
                case DownloadManager.STATUS_PAUSED://暂停
                case DownloadManager.STATUS_RUNNING://正在下载
                    if (getResources() != null) {
                        showDownloadStatus(false, getResources().getString(R.string.downloading) + " " + progress.toString());
                    }
                    break;

                case DownloadManager.STATUS_FAILED://下载失败
                    //移除下载任务
                    downloadManager.remove(appPrefId);
                    if (getResources() != null) {
                        showDownloadStatus(true, getResources().getString(R.string.download_fail));
                    }
                    break;
            }

        }

        if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * Posts to the main thread because callers such as the observer may run off it.
     * updateDialogProgress ignores the update when no update dialog exists.
     */
    void showDownloadStatus(boolean complete, String message) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> updateDialogProgress(complete, message));
    }

    private void updateDialogProgress(boolean complete, String message) {
        if (updateDialog != null) {
            updateDialog.setDownloadStatus(complete, message);
        }
    }

    private AppDialog serverAlertDialog; //服务器通知警告

    /**
     * Shows only when no user is logged in or the alert targets the current user. Any previous
     * alert is dismissed first, so at most one shows at a time. It uses the server icon URL when
     * one is given and the default icon otherwise.
     */
    public void showServerAlert(ServerAlertResponse alertResponse) {
        User value = KratosApplication.getCurrentUser();
        if (value == null || value.getUserId() == alertResponse.getUserId()) {
            dismissDialog(serverAlertDialog);
            AppDialog.AlertDialogBuilder builder = new AppDialog.AlertDialogBuilder(this)
                    .setCancelable(true).setTitle((CharSequence) alertResponse.getTitle())
                    .setMessage((CharSequence) alertResponse.getDescription())
                    .setPositiveButton(R.string.got_it, null);
            if (TextUtils.isEmpty(alertResponse.getIcon())) {
                builder.setIcon(R.drawable.server_alert);
            } else {
                builder.setIconUrl(alertResponse.getIcon());
            }
            serverAlertDialog = builder.create();
            serverAlertDialog.show();
        }
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The server's float windows, shown one at a time at the top of the open screen. */
    private static final FloatWindowQueue floatWindows = new FloatWindowQueue();

    /**
     * A null response returns without touching broadcastEnabled; otherwise the flag is cleared,
     * the window is queued, and the queue tries to show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FloatWindowEvent event) {
        // Every open activity gets the event; as with broadcasts, the first one takes it.
        if (event.getFloatWindowResponse() == null || !broadcastEnabled) {
            return;
        }
        broadcastEnabled = false;
        floatWindows.offer(event.getFloatWindowResponse());
        showNextFloatWindow();
    }

    /** The queue is disabled while a float window shows; the next one follows when it goes. */
    private static void showNextFloatWindow() {
        // Uses the current activity, not the subscriber. It polls only when the queue is enabled
        // and a screen is resumed; otherwise the item waits for the next event or the next timer
        // run. For example, if two more windows are queued while one shows, each appears in turn,
        // 5000 ms apart.
        BaseActivity activity = KratosApplication.getCurrentActivity();
        FloatWindowResponse next = floatWindows.isEnabled() && activity != null ? floatWindows.poll() : null;
        if (next == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.around_marquee_broadcast_layout, null);
        ((TextView) view.findViewById(R.id.broadcast_content)).setText(next.getContent());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        // The view is added to the window manager of the activity captured here, and the timer
        // below removes it through that same activity.
        activity.getWindowManager().addView(view, params);
        floatWindows.setEnabled(false);
        // After 5000 ms, removes the view only if it is still attached, re-enables the queue and
        // calls back into showNextFloatWindow, so queued windows show one after another.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (view.getParent() != null) {
                activity.getWindowManager().removeViewImmediate(view);
            }
            floatWindows.setEnabled(true);
            showNextFloatWindow();
        }, 5000);
    }

}
