package com.seldaren.kratos.presenter;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.AttitudeIcon;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.Groups;
import com.seldaren.kratos.data.api.response.LiveGradeResponse;
import com.seldaren.kratos.data.api.response.RechargeStandardData;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmAttitudeIcon;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.receiver.deeplink.ChatPushHandler;
import com.seldaren.kratos.receiver.deeplink.NoticeLinkHandler;
import com.seldaren.kratos.receiver.deeplink.RoomInfoPushHandler;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.LiveGradeHandler;
import com.seldaren.kratos.util.UserGradeUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.contract.MainTabView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import com.seldaren.kratos.view.fragment.AvatarFragment;
import com.seldaren.kratos.view.fragment.ExploreFragment;
import com.seldaren.kratos.view.fragment.HomeFragment;
import com.seldaren.kratos.view.fragment.MessageFragment;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Picks the fragment of each tab, opens the socket that chats and alerts arrive on, loads what the
 * tabs share once per start (explore tabs, story attitude icons, the recharge standard, groups, the
 * user's details and follows), keeps the message badge in step with the unread sessions and the
 * profile badge with the new fans, and asks before the app is left with back.
 */
public class MainTabPageActivityPresenter extends BasePresenter<MainTabView> implements LiveGradeHandler {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int FOLLOW_PAGE_SIZE = 100;

    private final Map<MainTabPageActivity.PagesTabType, Fragment> fragments =
            new EnumMap<>(MainTabPageActivity.PagesTabType.class);
    private final android.content.DialogInterface.OnClickListener exitConfirmListener =
            DialogConfirmClickListener.create(this);
    private final com.seldaren.kratos.callback.BackPressListener backPressListener = MainTabStateCheck.create(this);
    private Realm realm;
    private RealmResults<RealmSessionDetail> sessions;
    private boolean canStartLive;
    private int requiredGrade;
    private AppDialog exitDialog;

    @Override
    public void attachView(MainTabView view) {
        super.attachView(view);
        if (view.getContext() instanceof BaseActivity) {
            ((BaseActivity) view.getContext()).addBackPressListener(backPressListener);
        }
    }

    @Override
    public void detachView() {
        if (getView() != null && getView().getContext() instanceof BaseActivity) {
            ((BaseActivity) getView().getContext()).removeBackPressListener(backPressListener);
        }
        if (sessions != null) {
            sessions.removeChangeListeners();
        }
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.detachView();
    }

    /**
     * restored is true when the activity comes back from saved state: the fragments it had are
     * then found again by their tags instead of being made twice.
     */
    public void initData(boolean restored) {
        if (restored) {
            for (MainTabPageActivity.PagesTabType type : MainTabPageActivity.PagesTabType.values()) {
                Fragment fragment = ((BaseActivity) getView().getContext()).getFragmentManager()
                        .findFragmentByTag(newFragment(type).getClass().getName());
                if (fragment != null) {
                    fragments.put(type, fragment);
                }
            }
        }
        DataClient.connectSocket();
        DataClient.getExploreTabs(MainTabListCallback.create(this), MainTabListErrorCallback.getInstance());
        DataClient.getAttitudeIcons(MainTabItemsCallback.create(this), MainTabDataErrorCallback.getInstance());
        DataClient.getRechargeStandard(RechargeStandardCallback.create(this), RechargeStandardLoadCallback.create(this));
        DataClient.fetchGroupList(new com.seldaren.kratos.data.api.ApiCallback<Groups>() {
            @Override
            public void onSuccess(Groups groups) {
                if (groups != null && groups.getGroups() != null) {
                    EXECUTOR.execute(ListRefreshRunnable.create(groups.getGroups()));
                }
            }

            @Override
            public void onFailure(DataClient.Code code, String message, Groups groups) {
            }
        });
        User me = UserManager.getInstance().getUser();
        if (me != null) {
            DataClient.getUserDetail(me.getUserId(), UserDetailInfoCallback.create(this),
                    MainTabUserDetailErrorCallback.getInstance());
        }
        realm = Realm.getDefaultInstance();
        if (realm != null) {
            sessions = realm.where(RealmSessionDetail.class).findAll();
            sessions.addChangeListener(MainTabRealmListener.create(this));
            refreshUnreadBadge(sessions);
        }
        UserGradeUtil.loadLiveGrade(this);
        checkLivePermission();
    }

    /**
     * The grade the server asks for is kept for the Live button's check.
     */
    @Override
    public void handleGradeResult(DataClient.Code code, String message, LiveGradeResponse response) {
        if (code == DataClient.Code.SUCCESS) {
            AppPrefs.setLiveGrade(response);
        }
    }

    private static Fragment newFragment(MainTabPageActivity.PagesTabType type) {
        switch (type) {
            case DISCOVER:
                return ExploreFragment.newInstance();
            case MESSAGE:
                return MessageFragment.newInstance();
            case PROFILE:
                return AvatarFragment.newInstance();
            default:
                return HomeFragment.newInstance();
        }
    }

    /**
     * A fragment made before is shown again; a new one is added at its tab.
     */
    public void selectTab(MainTabPageActivity.PagesTabType tabType) {
        Fragment fragment = fragments.get(tabType);
        if (fragment != null && fragment.isAdded()) {
            getView().showFragment(fragment);
            return;
        }
        fragment = newFragment(tabType);
        fragments.put(tabType, fragment);
        getView().showFragmentAtTab(fragment, tabType);
    }

    /**
     * A view intent (from a notification) carries a link: a chat, a notice or a room, opened in
     * that order of checks. Any other intent stays on the tabs.
     */
    public void handleViewIntent(Intent intent) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        Intent target = ChatPushHandler.buildIntent(getView().getContext(), intent.getData());
        if (target == null) {
            target = NoticeLinkHandler.buildChatIntent(getView().getContext(), intent.getData());
        }
        if (target == null) {
            target = RoomInfoPushHandler.buildIntent(getView().getContext(), intent.getData());
        }
        if (target != null) {
            getView().getContext().startActivity(target);
        }
    }

    /**
     * Stores all of the user's follows, page by page from the first, on the first start.
     */
    public void loadFollows(int userId) {
        loadFollowPage(new ArrayList<>(), 1);
    }

    private static void loadFollowPage(List items, int page) {
        DataClient.getFollowMap(page, FOLLOW_PAGE_SIZE, MainTabFollowMapCallback.create(items, page),
                MainTabFollowMapErrorCallback.getInstance());
    }

    /**
     * Compares the live grade the server asks for with the current user's grade. The answer is
     * read back through canStartLive and getRequiredGrade.
     */
    public void checkLivePermission() {
        LiveGradeResponse grade = AppPrefs.getLiveGrade();
        requiredGrade = grade == null ? 0 : grade.getLiveGrade();
        UserDetailInfo me = UserManager.getInstance().getCurrentUser();
        int myGrade = me != null && me.getUserBasicInfo() != null ? me.getUserBasicInfo().getGrade() : 0;
        canStartLive = myGrade >= requiredGrade;
    }

    public boolean canStartLive() {
        return canStartLive;
    }

    public int getRequiredGrade() {
        return requiredGrade;
    }

    /**
     * Back on the tabs asks before leaving; the dialog is shown once at a time.
     */
    boolean handleBackPressed() {
        if (getView() == null) {
            return false;
        }
        if (exitDialog == null || !exitDialog.isShowing()) {
            exitDialog = new AppDialog.AlertDialogBuilder(getView().getContext())
                    .setTitle(R.string.exit_confim)
                    .setPositiveButton(R.string.confirm, exitConfirmListener)
                    .setNegativeButton(R.string.cancel, MainTabExitCancelListener.create(this))
                    .create();
            exitDialog.setOnDismissListener(MainTabExitDismissListener.create(this));
            exitDialog.show();
        }
        return true;
    }

    void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (getView() != null) {
            getView().finish();
        }
    }

    void onExitCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void onExitDialogDismissed(DialogInterface dialog) {
        exitDialog = null;
    }

    void onUploadTabsLoaded(List tabs) {
        AppPrefs.setExploreTabs((List<ExploreTab>) tabs);
    }

    static void ignoreListResult(DataClient.Code code, String message, List data) {
    }

    /**
     * The story attitude icons are downloaded one after another off the main thread; each is
     * stored with its local file once the download completes.
     */
    void postAttitudeIcons(List icons) {
        if (icons == null) {
            return;
        }
        for (Object o : icons) {
            AttitudeIcon icon = (AttitudeIcon) o;
            EXECUTOR.execute(AttitudeIconRunnable.create("attitude_" + icon.getId(), icon));
        }
    }

    static void onDataError(DataClient.Code code, String message, List data) {
    }

    static void downloadIconFile(String name, AttitudeIcon icon) {
        DataClient.downloadFileWithProgress(icon.getUrl(), FileUtils.IMAGE_DIR, name,
                AttitudeIconProgressListener.create(icon, name));
    }

    static void updateIconLocalPath(AttitudeIcon icon, String name, int percent) {
        if (percent < 100) {
            return;
        }
        RealmAttitudeIcon realmIcon = icon.getRealmData();
        realmIcon.setUrl(Uri.fromFile(new File(FileUtils.IMAGE_DIR, name)).toString());
        Realm realm = Realm.getDefaultInstance();
        if (realm == null) {
            return;
        }
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(realmIcon);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    void applyRechargeStandard(RechargeStandardData data) {
        if (getView() == null || getView().getContext() == null || data == null) {
            return;
        }
        AppSettings.getInstance(getView().getContext()).setRechargeFlag(data.getNeedpay());
        AppSettings.getInstance(getView().getContext()).setRechargeFailDesc(data.getNeedPayDesc());
    }

    /**
     * A failed check resets the flag and its text, so an older value never outlives it.
     */
    void onRechargeFailed(DataClient.Code code, String message, RechargeStandardData data) {
        if (getView() == null || getView().getContext() == null) {
            return;
        }
        AppSettings.getInstance(getView().getContext()).setRechargeFlag(0);
        AppSettings.getInstance(getView().getContext()).setRechargeFailDesc("");
    }

    static void saveGroupsToRealm(List groups) {
        Realm realm = Realm.getDefaultInstance();
        if (realm == null) {
            return;
        }
        try {
            realm.beginTransaction();
            for (Object group : groups) {
                realm.copyToRealmOrUpdate(((com.seldaren.kratos.data.api.response.Group) group).getRealmData());
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * The stored detail keeps the fan count last seen, which the profile tab brings up to date when
     * tapped; the fans gained since then show on that tab's badge.
     */
    void saveUserDetail(UserDetailInfo info) {
        if (info != null) {
            UserDetailInfo seen = AppPrefs.getUserDetailInfo();
            int gained = seen == null ? 0 : info.getFans() - seen.getFans();
            if (gained > 0) {
                info.setFans(seen.getFans());
            }
            AppPrefs.setUserDetailInfo(info);
            if (getView() != null) {
                getView().showUnreadFansCount(gained);
            }
        }
    }

    static void ignoreUserDetail(DataClient.Code code, String message, UserDetailInfo data) {
    }

    /**
     * The follows of page index come grouped under index letters; they are stored in key order,
     * items collects every user stored, and the next page is asked for until one comes back empty.
     */
    static void saveFollowMap(List items, int index, Map map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        if (realm == null) {
            return;
        }
        try {
            List<String> keys = new ArrayList<>(map.keySet());
            Collections.sort(keys, MainTabKeyComparator.getInstance());
            realm.beginTransaction();
            com.annimon.stream.Stream.of(keys).forEach(MapKeyConsumer.create(map, items, index, realm));
            realm.commitTransaction();
        } finally {
            realm.close();
        }
        loadFollowPage(items, index + 1);
    }

    static void ignoreFollowMap(DataClient.Code code, String message, Map data) {
    }

    /**
     * "#" (names that start with no letter) sorts after every letter; the rest sort as text.
     */
    static int compareKeys(String a, String b) {
        if ("#".equals(a) && !"#".equals(b)) {
            return 1;
        }
        if ("#".equals(b) && !"#".equals(a)) {
            return -1;
        }
        return a.compareTo(b);
    }

    static void processMapKey(Map map, List items, int index, Realm realm, String key) {
        List users = (List) map.get(key);
        if (users == null) {
            return;
        }
        RealmList<RealmUser> realmUsers = new RealmList<>();
        com.annimon.stream.Stream.of(users).forEach(MainTabUserRealmConsumer.create(index, realm, items, realmUsers));
    }

    static void applyUserToRealm(int index, Realm realm, List items, RealmList realmResults, User user) {
        RealmUser realmUser = realm.copyToRealmOrUpdate(user.getRealmData());
        realmResults.add(realmUser);
        items.add(user);
    }

    static Integer sumCounts(Integer a, Integer b) {
        return a + b;
    }

    /**
     * data is the session list that changed; the badge shows while any session has unread
     * messages.
     */
    void refreshUnreadBadge(Object data) {
        if (getView() == null || !(data instanceof RealmResults)) {
            return;
        }
        List<Integer> counts = new ArrayList<>();
        for (Object session : (RealmResults) data) {
            counts.add(((RealmSessionDetail) session).getUnreadCount());
        }
        int unread = com.annimon.stream.Stream.of(counts).reduce(0, IntegerPairFunction.getInstance());
        getView().showUnreadDot(unread > 0);
    }

    /**
     * The header list reuses the explore tabs answer.
     */
    void onHeaderLoaded(List tabs) {
        onUploadTabsLoaded(tabs);
    }
}
