/*
 * Presents a user profile screen, either the signed-in user's own or another user's.
 * loadFromIntent makes the choice by whether the intent carries a "calling_type" extra, and sets
 * isSelfProfile, which most later methods and event handlers check before acting. Data comes from
 * DataClient callbacks and from Realm caches. Each result updates the user and userDetailInfo
 * fields before it is pushed to the attached UserProfileView. attachView registers with the
 * EventBus so the main-thread handlers can refresh the screen, and detachView unregisters,
 * dismisses any open state dialog and closes the Realm opened in loadFromIntent.
 */
package com.seldaren.kratos.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.UploadCallback;
import com.seldaren.kratos.data.api.UploadError;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.FightCompareUserResponse;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.Gender;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.api.response.MyPageConfig;
import com.seldaren.kratos.data.api.response.RechargeStandardData;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.TaskInfo;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.data.api.response.UploadPhotoResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserAccount;
import com.seldaren.kratos.data.api.response.UserCanSign;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmHandselUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.data.realm.RealmManager;
import com.seldaren.kratos.event.AddStarEvent;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.event.DeleteAlbumEvent;
import com.seldaren.kratos.event.FansChangeEvent;
import com.seldaren.kratos.event.FollowEvent;
import com.seldaren.kratos.event.GenderTextChangeEvent;
import com.seldaren.kratos.event.HasReceiveTaskEvent;
import com.seldaren.kratos.event.HasUpGradeEvent;
import com.seldaren.kratos.event.PreBindResultEvent;
import com.seldaren.kratos.event.PromotionCodeEvent;
import com.seldaren.kratos.event.RedeemEvent;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.event.SelectConstellationEvent;
import com.seldaren.kratos.event.SuccessPayEvent;
import com.seldaren.kratos.event.UnReadNumEvent;
import com.seldaren.kratos.event.UpdateAvatarCoverEvent;
import com.seldaren.kratos.event.UpdateCurrentUserLevelEvent;
import com.seldaren.kratos.event.UpdateTrumpetEvent;
import com.seldaren.kratos.event.UserUpdateBonusEvent;
import com.seldaren.kratos.event.VisibilityFollowEvent;
import com.seldaren.kratos.game.versus.FightingCharacter;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.OtherUserProfileActivity;
import com.seldaren.kratos.view.activity.PreBindActivity;
import com.seldaren.kratos.view.contract.UserProfileView;
import com.seldaren.kratos.view.toast.ToastHelper;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expected call order is attachView, then loadFromIntent, then detachView last. loadFromIntent
 * needs the view attached, because both of its branches call getView() without a null check.
 */
public class UserProfilePresenter extends BasePresenter<UserProfileView> {
    /**
     * Basic info of the shown user. For the own profile it starts from the cached detail or the
     * application's current user; for others it comes from the intent or Realm. On the ID path it
     * stays null until some detail arrives.
     */
    User user;
    /**
     * Full detail of the shown user, replaced whenever a refresh callback returns. Own-profile
     * code also stores it into UserManager.
     */
    UserDetailInfo userDetailInfo;

    /**
     * Opened in loadFromIntent and used on the main thread by loadDetailFromRealm; detachView
     * closes it.
     */
    private Realm realm;
    /**
     * Id used for handsel users, relation changes and reports. It stays 0 until loadSelfProfile or
     * initByCallingType sets it.
     */
    private int userId;
    private boolean isSelfProfile;

    /**
     * In-memory copy of the last handsel list, handed to the view; each successful load clears and
     * refills it.
     */
    private List<HandselUser> handselUsers = new ArrayList<>();
    /**
     * Kept so that detachView and onStateDialogConfirm can dismiss the invalid-state dialog.
     */
    private AlertDialog stateDialog;

    @Override
    public void attachView(UserProfileView view) {
        super.attachView(view);
        // Needed for the @Subscribe handlers below to receive anything; it is paired with the
        // unregister in detachView.
        EventBus.getDefault().register(this);
    }

    public void loadFromIntent(Intent intent) {
        // If the default instance can't be obtained, RealmManager initialises Realm and the call
        // is retried once; a second failure propagates.
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            RealmManager.getInstance().initRealm(KratosApplication.getAppContext());
            realm = Realm.getDefaultInstance();
        }

        // An absent or empty calling_type means the signed-in user's profile. Any other value must
        // match a CallingOtherUserProfileType constant, because valueOf throws otherwise.
        String callingType = intent.getStringExtra("calling_type");
        if (TextUtils.isEmpty(callingType)) {
            loadSelfProfile();
        } else {
            initByCallingType(intent, callingType);
        }
        // Runs after either branch, so userId is already set; on the ID path a missing extra
        // leaves it at 0.
        loadHandselUsers();
    }


    /**
     * Shows banners from the AppPrefs cache straight away, so the own profile has content before
     * the network result from loadUserTags replaces it.
     */
    private void loadBanners() {
        List<Banner> banners = AppPrefs.getUserFuncList();
        if (banners != null && !banners.isEmpty() && getView() != null) {
            getView().showBanners(banners);
        }
    }

    public void loadUserTags() {
        // Success goes through cacheAndShowBanners; failures are ignored.
        DataClient.getBanners(this::cacheAndShowBanners, UserProfilePresenter::onBannersFailure);
    }

    /**
     * Stores the list first so the next loadBanners can show it, then displays it only if the view
     * is still attached.
     */
    void cacheAndShowBanners(List list) {
        AppPrefs.setUserFuncList(list);
        if (getView() != null) {
            getView().showBanners(list);

        }
    }

    static void onBannersFailure(DataClient.Code code, String msg, List error) {
    }

    /**
     * Builds the own profile from cached banners and from cached detail in UserManager, falling
     * back to the application's current user. A server refresh follows. The id below comes from
     * whichever source was used.
     */
    private void loadSelfProfile() {
        isSelfProfile = true;

        loadBanners();
        loadUserTags();

        getView().setSelf(true);
        userDetailInfo = UserManager.getInstance().getUserDetailInfo();
        if (userDetailInfo != null) {
            user = userDetailInfo.getUserBasicInfo();
            getView().showUserDetail(user, userDetailInfo);

        } else {
            user = KratosApplication.getCurrentUser();
        }
        userId = user.getUserId();
        getView().setTargetUserId(user.getUserId());

        // The follow control is enabled only while AppPrefs reports the invite page has not been
        // clicked.
        this.getView().setFollowEnabled(!AppPrefs.isClickInvitePage());

        // refresh
        DataClient.getUserDetail(-1, this::saveAndRefreshUser, UserProfilePresenter::onDetailFailure);
    }

    /**
     * Shows and stores the fresh detail, then fetches the own album. The album callback attaches
     * it to the same object and renders again, so the screen updates twice.
     */
    final void saveAndRefreshUser(UserDetailInfo pair) {
        showUserDetail(pair);
        DataClient.getMyAlbum(list -> applyAlbum(pair, list), UserProfilePresenter::onAlbumFailure);
    }

    /**
     * Attaches the album to the detail from saveAndRefreshUser; showUserDetail then re-saves that
     * detail to UserManager and the application user.
     */
    final void applyAlbum(UserDetailInfo userDetailInfo, List list) {
        userDetailInfo.setUserAlbum(list);
        showUserDetail(userDetailInfo);
    }

    private static void onAlbumFailure(DataClient.Code code, String msg, List error) {
    }

    static void onDetailFailure(DataClient.Code code, String msg, UserDetailInfo error) {
    }

    /**
     * Requests the first page of handsel users for userId, at offset 0 with 15 items.
     */
    public void loadHandselUsers() {
        DataClient.getHandselUsers(0,
                15, userId, this::saveHandselUsers, UserProfilePresenter::onHandselFailure);
    }

    /**
     * Replaces the Realm rows for this userId with the new list inside one transaction on a
     * separate Realm instance, then mirrors the list in memory. A null list leaves both the cache
     * and the screen unchanged; an empty list clears them.
     */
    void saveHandselUsers(List<HandselUser> handselUsers) {
        if (handselUsers != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            this.handselUsers.clear();
            // 先清空本地数据
            realm.where(RealmHandselUser.class)
                    .equalTo("handselUserId", userId)
                    .findAll()
                    .deleteAllFromRealm();
            // Each item is converted through toRealmHandselUser so its rows carry userId, the
            // value the delete query above matches on handselUserId.
            realm.copyToRealmOrUpdate(com.annimon.stream.Stream.of(handselUsers).map(this::toRealmHandselUser).collect(com.annimon.stream.Collectors.toList()));
            realm.commitTransaction();
            // Only this local instance is closed here; the field realm stays open until
            // detachView.
            realm.close();
            this.handselUsers.addAll(handselUsers);

            if (getView() != null) {
                getView().showHandselUsers(this.handselUsers);
            }
        }

    }

    RealmHandselUser toRealmHandselUser(HandselUser handselUser) {
        return handselUser.getRealmData(userId);
    }

    static void onHandselFailure(DataClient.Code code, String msg,
                                         List error) {
    }


    /**
     * Ignores null input. Otherwise the detail becomes the shared copy in UserManager, and its
     * basic info, when present, replaces user and the application's current user. Without basic
     * info, the previous user is shown alongside the new detail.
     */
    void showUserDetail(UserDetailInfo userDetailInfo) {
        if (userDetailInfo != null) {
            this.userDetailInfo = userDetailInfo;
            UserManager.getInstance().setUserDetailInfo(this.userDetailInfo);
            if (userDetailInfo.getUserBasicInfo() != null) {
                user = userDetailInfo.getUserBasicInfo();
                KratosApplication.setUser(user);
            }
            if (getView() != null) {
                getView().showUserDetail(user, this.userDetailInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAvatarCoverEvent event) {
        // Writes the new avatar path both into user and into the detail's basic info before
        // re-saving the detail, so neither copy shows the old avatar.
        if (isSelfProfile) {
            user.setAvatar(event.getAvatarFilePath());
            userDetailInfo.getUserBasicInfo().setAvatar(event.getAvatarFilePath());
            UserManager.getInstance().setUserDetailInfo(userDetailInfo);
            getView().showUserDetail(user, userDetailInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeUserDataEvent event) {
        // Only user is swapped; userDetailInfo keeps its previous basic info.
        if (isSelfProfile) {
            user = event.getUser();
            getView().showUserDetail(user, userDetailInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        // Page code 0 on the own profile refetches self detail (id -1). On another user's profile,
        // only an event for the same userId refetches that user. onFollowResponse posts
        // FollowEvent(0, userId), so following from another user's page triggers the self branch
        // in any registered own-profile presenter.
        if (event.getPageCode() == 0 && getView() != null && isSelfProfile) {
            DataClient.getUserDetail(-1, this::persistAndRenderDetail,
                    null);
        } else if (getView() != null && !isSelfProfile && event.getUserId() == userId) {
            DataClient.getUserDetail(event.getUserId(), this::setDetailWithBasic,
                    null);
        }
    }

    /**
     * Replaces only the detail; the basic info in the response is not copied into user.
     */
    final void persistAndRenderDetail(UserDetailInfo newDetail) {
        userDetailInfo = newDetail;
        UserManager.getInstance().setUserDetailInfo(userDetailInfo);
        if (getView() != null) {
            getView().showUserDetail(user, userDetailInfo);
        }
    }

    /**
     * Used for other users. It takes both fields from the response and does not write UserManager,
     * which holds the signed-in user's detail.
     */
    final void setDetailWithBasic(UserDetailInfo newDetail) {
        userDetailInfo = newDetail;
        user = userDetailInfo.getUserBasicInfo();
        if (getView() != null) {
            getView().showUserDetail(user, userDetailInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddStarEvent event) {
        // Only successful events refresh. The own profile reloads self detail; otherwise the id is
        // taken from the event's user rather than from userId.
        if (event.isSuccess()) {
            if (isSelfProfile) {
                DataClient.getUserDetail(-1, this::updateDetailCache,
                        null);
            } else {
                DataClient.getUserDetail(event.getUser().getUserId(),
                        this::setDetailWithBasicAlt, null);

            }
        }

    }

    /**
     * Same steps as persistAndRenderDetail: the detail is replaced and stored, and user is kept.
     */
    final void updateDetailCache(UserDetailInfo newDetail) {
        userDetailInfo = newDetail;
        UserManager.getInstance().setUserDetailInfo(userDetailInfo);
        if (getView() != null) {
            getView().showUserDetail(user, userDetailInfo);
        }
    }

    /**
     * Same steps as setDetailWithBasic, for a star added on another user's profile.
     */
    final void setDetailWithBasicAlt(UserDetailInfo newDetail) {
        userDetailInfo = newDetail;
        user = userDetailInfo.getUserBasicInfo();
        if (getView() != null) {
            getView().showUserDetail(user, userDetailInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateTrumpetEvent event) {
        if (isSelfProfile) {
            // Unlike the follow and star refreshes, this one goes through showUserDetail, so the
            // application's current user is also updated.
            DataClient.getUserDetail(-1, this::showUserDetail,
                    UserProfilePresenter::onDetailError);
        }
    }

    private static void onDetailError(DataClient.Code code, String msg,
                                      UserDetailInfo error) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCurrentUserLevelEvent event) {
        if (isSelfProfile) {
            // Reads from KratosApplication and AppPrefs rather than the network, so it shows
            // whatever the event's sender already stored.
            user = KratosApplication.getCurrentUser();
            userDetailInfo = AppPrefs.getUserDetailInfo();
            getView().showUserDetail(user, userDetailInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteAlbumEvent event) {
        // Iterates over a copy of the album list so that removeAlbum can remove from the original
        // without disturbing the iteration. Every album whose id matches the event is removed.
        if (isSelfProfile) {
            // 先删除, 再刷新
            com.annimon.stream.Stream.of(new ArrayList<>(userDetailInfo.getUserAlbum()))
                    .filter(
                            album -> isSameAlbum(event, album)

                    )
                    .forEach(
                            this::removeAlbum

                    );

            // Re-stores the trimmed detail so that UserManager's copy matches what is shown.
            UserManager.getInstance().setUserDetailInfo(userDetailInfo);
            if (getView() != null) {
                getView().showUserDetail(user, userDetailInfo);
            }
        }
    }

    /**
     * Albums match by id alone; for example, an event with album id 7 selects every album with id
     * 7.
     */
    static boolean isSameAlbum(DeleteAlbumEvent event, Album album) {
        return album.getAlbumId() == event.getAlbumId();
    }

    /**
     * List.remove uses equals and drops the first element equal to the album.
     */
    void removeAlbum(Album album) {
        userDetailInfo.getUserAlbum().remove(album);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansChangeEvent event) {
        if (getView() != null && isSelfProfile) {
            getView().setFollowCount(event.fansCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreBindResultEvent event) {
        // Refreshes only after a successful bind of the WEIBO type on the own profile.
        if (event.getType() == PreBindActivity.BindType.WEIBO.code && event.isSuccess() && isSelfProfile) {
            DataClient.getUserDetail(-1, this::saveAndShowDetail,
                    null);
        }
    }

    /**
     * Replaces both fields, the application user and UserManager's copy, much as showUserDetail
     * does but without its null checks.
     */
    final void saveAndShowDetail(UserDetailInfo userDetail) {
        userDetailInfo = userDetail;
        user = userDetailInfo.getUserBasicInfo();
        KratosApplication.setUser(user);
        UserManager.getInstance().setUserDetailInfo(userDetailInfo);
        if (getView() != null) {
            getView().showUserDetail(user, userDetailInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnReadNumEvent event) {
        if (getView() != null && isSelfProfile) {
            getView().setLevel(event.unReadNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedeemEvent event) {
        if (getView() != null && isSelfProfile) {
            // Applies the event's signed flag immediately, then refreshes the account through
            // loadSignState.
            getView().setVipVisible(event.getSigned());
            loadSignState();
        }
    }

    public void loadSignState() {
        if (isSelfProfile) {
            DataClient.getUserAccount(this::onAccountLoaded,
                    UserProfilePresenter::onAccountFailure);
        }
    }

    /**
     * Merges the account into the detail held by UserManager and shows it. If UserManager holds no
     * detail, the response is dropped.
     */
    void onAccountLoaded(UserAccount response) {

        UserDetailInfo detailInfo = UserManager.getInstance().getUserDetailInfo();
        if (detailInfo != null) {
            detailInfo.setUserAccount(response);
            UserManager.getInstance().setUserDetailInfo(detailInfo);

            if (getView() != null) {
                getView().showUserInfo(detailInfo);
            }
        }
    }

    private static void onAccountFailure(DataClient.Code code, String msg, UserAccount error) {
    }

    public void loadRecharge() {
        if (isSelfProfile) {
            DataClient.getMyPageConfig(this::showMyPageConfig, UserProfilePresenter::onMyPageFailure);
        }
    }

    void showMyPageConfig(final MyPageConfig myPageConfig) {
        // Nothing is rendered once the view or its context is gone.
        if (getView() == null || getView().getContext() == null) return;

        getView().showPageConfig(myPageConfig);
    }

    private static void onMyPageFailure(DataClient.Code code, String msg, MyPageConfig error) {

    }

    public void loadMyPage() {
        // Success stores the recharge flag and description in AppSettings; any failure resets them
        // through resetRecharge.
        DataClient.getRechargeStandard(this::showRecharge,
                this::resetRecharge);

    }

    /**
     * A null response stores the defaults 0 and an empty string, the same values resetRecharge
     * writes. Nothing is stored without a view context, because AppSettings is obtained from it.
     */
    void showRecharge(RechargeStandardData response) {
        int GoRecharge = 0;
        String GoRechargeDesc = "";

        if (response != null) {
            GoRecharge = response.getNeedpay();
            GoRechargeDesc = response.getNeedPayDesc();
        }

        if (getView() == null || getView().getContext() == null) return;

        AppSettings.getInstance(getView().getContext()).setRechargeFlag(GoRecharge);
        AppSettings.getInstance(getView().getContext()).setRechargeFailDesc(GoRechargeDesc);
    }


    private void resetRecharge(DataClient.Code code, String msg, RechargeStandardData error) {
        if (getView() == null || getView().getContext() == null) return;

        AppSettings.getInstance(getView().getContext()).setRechargeFlag(0);
        AppSettings.getInstance(getView().getContext()).setRechargeFailDesc("");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessPayEvent event) {
        if (isSelfProfile) {
            // Redisplays UserManager's detail, which onAccountLoaded may have updated, without a
            // network call.
            getView().showUserInfo(UserManager.getInstance().getUserDetailInfo());
        }
    }

    @Override
    public void detachView() {
        // Unregistering first stops event handlers from running against a view that is being
        // detached.
        EventBus.getDefault().unregister(this);

        if ((stateDialog != null) && stateDialog.isShowing()) {
            stateDialog.dismiss();
            stateDialog = null;
        }


        // Commits any open transaction, then closes the instance opened in loadFromIntent.
        if (realm != null && !realm.isClosed()) {
            if (realm.isInTransaction()) {
                realm.commitTransaction();
            }
            realm.close();
        }
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectConstellationEvent event) {
        if (getView() != null && isSelfProfile) {
            getView().setCoinCount(event.getItem().getNameId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasReceiveTaskEvent event) {
        if (getView() != null && isSelfProfile) {
            getView().setOnlineState(event.isHasTaskReceive());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasUpGradeEvent event) {
        // Unlike its neighbours, this handler applies on any profile, not only the own one.
        if (getView() != null) {
            getView().setRefreshing(event.isHasUpGrade());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GenderTextChangeEvent event) {
        // Only redraws basic info; nothing is fetched.
        if (user != null)
            getView().showUser(user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PromotionCodeEvent event) {
        getView().showEmpty();
    }

    /**
     * Resolves the keyword to a discover id, then opens an explore tab titled with the keyword.
     * Failures that carry a code show the server message.
     */
    public void searchByKeyword(final String keyword) {
        DataClient.getDiscoverId(keyword,
                discoverId -> openExploreTab(keyword, discoverId), UserProfilePresenter::onExploreFailure);
    }

    /**
     * The Integer parameter holds the discover id from the success callback. The view's context
     * must be a BaseActivity for the cast.
     */
    private void openExploreTab(final String keyword, final Integer error) {
        if (getView() != null) {
            ExploreTab tab = new ExploreTab();
            tab.setDiscoverId(error);
            tab.setTitle(keyword);
            ((BaseActivity) getView().getContext()).getFightManager().openConstellationAnchor(getView().getContext(), tab);
        }
    }

    static void onExploreFailure(DataClient.Code code, String msg, Integer error) {
        if (code != null) {
            ToastHelper.showShort(msg);
        }
    }

    public void loadTasks() {
        if (isSelfProfile) {
            // Own profile only: queries sign-in availability and passes its canSign flag to the
            // view's block state.
            DataClient.getUserCanSign(this::showSignState, UserProfilePresenter::onSignFailure);
        }
    }

    void showSignState(final UserCanSign response) {
        if (getView() != null) {
            getView().setBlockState(response.isCanSign());
        }
    }

    static void onSignFailure(DataClient.Code code, String msg, UserCanSign error) {
    }

    public void loadUserCanSign() {
        if (isSelfProfile) {
            // Own profile only: fetches task info, and showTaskState derives the online-state flag
            // from it.
            DataClient.getTaskInfo(this::showTaskState, UserProfilePresenter::onTaskFailure);
        }
    }

    /**
     * The flag is true when any task of type 2 or 3 has status 2, and the loop stops at the first
     * match. For example, items of type 1 and type 3, with the type-3 item at status 2, yield
     * true. An empty list yields false.
     */
    void showTaskState(final TaskInfo taskInfo) {
        if (getView() != null) {
            boolean hasReceive = false;
            for (TaskItem item : taskInfo.getList()
                    ) {
                if (item.getTaskType() == 2 || item.getTaskType() == 3) {
                    if (item.getStatus() == 2) {
                        hasReceive = true;
                        break;
                    }
                }
            }
            getView().setOnlineState(hasReceive);
        }
    }

    private static void onTaskFailure(DataClient.Code code, String msg, TaskInfo error) {
    }

    public void uploadFromIntent(Intent dataIntent) {
        // Acts only on the own profile and only when the result intent yields a non-empty image
        // path. It shows loading, requests an upload token, then uploads the file under the
        // returned name.
        if (isSelfProfile) {
            String path = ActivityResultUtils.getImagePath(dataIntent);
            if (!TextUtils.isEmpty(path)) {
                if (getView() != null) {
                    getView().showLoading();
                }
                DataClient.getUploadToken(shareName -> uploadPhoto(shareName, path),
                        this::onUploadFailure);
            }
        }

    }

    void uploadPhoto(final String shareName, final String path) {
        // Hands this presenter to UserProfileCallback, which handles the upload result.
        DataClient.uploadFile(path, shareName, new UserProfileCallback(this));
    }

    /**
     * A failed token request only ends the refresh indicator; no message is shown.
     */
    void onUploadFailure(DataClient.Code code, String msg, String error) {
        if (getView() != null) {
            getView().onRefreshComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserUpdateBonusEvent event) {
        if (isSelfProfile) {
            // The detail comes from a fresh getUserDetail call and is applied through
            // showUserDetail.
            DataClient.getUserDetail(-1, this::showDetailFromCache,
                    UserProfilePresenter::saveDetailRefreshFailure);
        }
    }

    final void showDetailFromCache(UserDetailInfo cachedDetail) {
        showUserDetail(cachedDetail);
    }

    private static void saveDetailRefreshFailure(DataClient.Code code, String msg,
                                                 UserDetailInfo error) {
    }


    public void loadOtherUserDetail() {
        // Runs only for other users with loaded detail and a positive id; it asks the server
        // whether a fight with that user is allowed.
        if (!isSelfProfile) {
            if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
                // Reads the id from the loaded detail, not from the userId field.
                final int userId = userDetailInfo.getUserBasicInfo().getUserId();
                if (userId > 0) {

                    DataClient.getFightCompareUser(userId, this::startFight,

                            UserProfilePresenter::onFightFailure);
                }
            }

        }
    }

    /**
     * A non-null response opens the fight screen with the target's userName parsed by
     * Integer.valueOf, so that name must be numeric text; an empty name skips it. A null response
     * shows a fixed long toast.
     */
    void startFight(FightCompareUserResponse response) {
        if (response != null) {
            String targetUserId = userDetailInfo.getUserBasicInfo().getUserName();
            if (getView() != null && !TextUtils.isEmpty(targetUserId)) {
                ((BaseActivity) getView().getContext()).getFightManager().openFighting(getView().getContext(),
                        FightingCharacter.CREATOR, Integer.valueOf(targetUserId));
            }
        } else {
            ToastHelper.showLong("暂时不能向该玩家发起约战");
        }
    }

    static void onFightFailure(DataClient.Code code, String msg, FightCompareUserResponse error) {
        // Shows the server message, or the same fixed text as startFight when the message is
        // empty.
        ToastHelper.showLong(TextUtils.isEmpty(msg) ? "暂时不能向该玩家发起约战" : msg);
    }

    /**
     * Sets up another user's profile from one of three intent forms. ID and USER first show any
     * Realm-cached detail, then fetch fresh detail. USER_DETAIL already carries the detail, so it
     * caches it and fetches only the album.
     */
    private void initByCallingType(Intent intent, String callingType) {
        isSelfProfile = false;
        getView().setSelf(false);
        OtherUserProfileActivity.CallingOtherUserProfileType type =
                OtherUserProfileActivity.CallingOtherUserProfileType.valueOf(callingType);
        switch (type) {
            case ID:
                // A missing extra gives id 0, which is still used for the Realm lookup and the
                // fetch.
                userId = intent.getIntExtra("extra_key_id", 0);
                getView().setSettingsEnabled(false);
                getView().setTargetUserId(userId);
                loadDetailFromRealm(userId);
                loadProfileDetail();
                break;

            case USER:
                // Failures in this branch, such as a missing user extra, are printed and leave the
                // screen without detail.
                try {
                    user = (User) intent.getSerializableExtra("extra_key_user");
                    userId = user.getUserId();
                    getView().setSettingsEnabled(false);
                    getView().setTargetUserId(userId);
                    loadDetailFromRealm(userId);
                    loadProfileDetail();
                } catch (Exception error) {

                    error.printStackTrace();
                }

                break;

            case USER_DETAIL:
                // 传递Serializable对象
                UserDetailInfo userDetailInfo = (UserDetailInfo) intent.getSerializableExtra("extra_key_user_detail");
                // Assigned before the try, so the field holds the passed detail even if reading
                // its id fails.
                this.userDetailInfo = userDetailInfo;
                cacheDetailAsync(userDetailInfo);

                getView().setSettingsEnabled(true);

                try {
                    userId = userDetailInfo.getUserBasicInfo().getUserId();
                    getView().setTargetUserId(userId);
                    // The detail is rendered whether or not the album loads; the failure lambda
                    // just skips attaching it.
                    DataClient.getUserAlbum(userId,
                            list -> applyAlbumAndShow(userDetailInfo, list),
                            (code, msg, error) -> renderLoadedDetail(userDetailInfo, code, msg, error));

                } catch (Exception error) {
                    error.printStackTrace();
                }
                break;
        }
    }

    /**
     * Attaches the album, takes user from the detail and renders. renderDetail re-caches the
     * detail in Realm, now with the album.
     */
    void applyAlbumAndShow(UserDetailInfo userDetailInfo, List list) {
        userDetailInfo.setUserAlbum(list);
        user = userDetailInfo.getUserBasicInfo();
        renderDetail(userDetailInfo);
    }

    final void renderLoadedDetail(UserDetailInfo userDetailInfo, DataClient.Code code,
                                  String msg, List error) {
        user = userDetailInfo.getUserBasicInfo();
        renderDetail(userDetailInfo);
    }

    /**
     * Fetches fresh detail for userId; failures go to onDetailStateError, which reacts only to
     * USER_STATE_INVALID.
     */
    private void loadProfileDetail() {
        DataClient.getUserDetail(userId, this::reloadAndShowDetail,
                this::onDetailStateError);
    }

    /**
     * Caches the bare detail first; applyAlbumAndRender schedules a second write once the album
     * arrives.
     */
    final void reloadAndShowDetail(UserDetailInfo info) {
        cacheDetailAsync(info);
        DataClient.getUserAlbum(userId,
                list -> applyAlbumAndRender(info, list),
                null);
    }

    void applyAlbumAndRender(UserDetailInfo info, List list) {
        info.setUserAlbum(list);
        userDetailInfo = info;
        cacheDetailAsync(info);
        user = userDetailInfo.getUserBasicInfo();
        if (getView() != null) {
            getView().showUserDetail(user, userDetailInfo);
            getView().setSettingsEnabled(true);
        }
    }

    private void onDetailStateError(DataClient.Code code, String msg,
                                    UserDetailInfo userDetailInfo) {
        // Acts only on USER_STATE_INVALID with an attached view: it disables settings and keeps a
        // non-cancelable dialog in stateDialog. Other codes and a null code do nothing.
        if (code != null) {
            switch (code) {

                case USER_STATE_INVALID:
                    if (getView() != null) {
                        getView().setSettingsEnabled(false);
                        stateDialog = new AlertDialog.Builder(getView().getContext()).setCancelable(false)
                                .setTitle(getView().getContext().getResources().getString(R.string.user_state_invalid))
                                .setPositiveButton(getView().getContext().getResources().getString(R.string.confirm), this::onStateDialogConfirm).show();

                    }
                default:
                    break;
            }
        }

    }

    /**
     * Dismisses through the stored field rather than the dialog argument, then ends the view's
     * refresh.
     */
    void onStateDialogConfirm(DialogInterface dialog, int which) {
        stateDialog.dismiss();
        if (getView() != null) {
            getView().finishRefresh();
        }
    }

    /**
     * Every render also schedules a background Realm write of the detail.
     */
    private void renderDetail(UserDetailInfo userDetailInfo) {
        cacheDetailAsync(userDetailInfo);
        if (getView() != null) {
            getView().showUserDetail(user, userDetailInfo);
        }
    }


    /**
     * Runs on the main thread against the field realm, so loadFromIntent must have opened it
     * first. A cache hit sets the detail field even without a view, but user is updated and
     * settings enabled only when the view is present.
     */
    private void loadDetailFromRealm(int userId) {
        RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", userId).findFirst();
        if (realmUserDetailInfo != null) {
            userDetailInfo = UserDetailInfo.realmValueOf(realmUserDetailInfo);
            if (getView() != null) {
                user = userDetailInfo.getUserBasicInfo();
                getView().showUserDetail(user, userDetailInfo);
                getView().setSettingsEnabled(true);
            }
        }
    }

    /**
     * The write runs through ThreadUtils, and saveDetailToRealm opens its own instance because
     * Realm instances are confined to the thread that opened them.
     */
    private void cacheDetailAsync(final UserDetailInfo userDetailInfo) {
        ThreadUtils.execute(() -> saveDetailToRealm(userDetailInfo));
    }

    /**
     * An IllegalArgumentException from the copy is printed. The finally block commits any open
     * transaction and closes the instance in every case; other exceptions propagate after that
     * cleanup.
     */
    static void saveDetailToRealm(final UserDetailInfo detailInfo) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(detailInfo.getRealmData());
            realm.commitTransaction();
        } catch (IllegalArgumentException error) {
            error.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }

        }
    }

    public void follow(final boolean isFollow, final boolean isFollowingStartDown) {
        // Does nothing until user is known. It sends FOLLOWED or UNFOLLOW for userId, and failures
        // that carry a code show a toast.
        if (user != null) {
            DataClient.changeRelation(userId,
                    isFollow ? RelationType.FOLLOWED.getCode() : RelationType.UNFOLLOW.getCode(),
                    user,
                    response -> onFollowResponse(isFollow, isFollowingStartDown, response),
                    UserProfilePresenter::onFollowFailure);
        }
    }

    void onFollowResponse(final boolean isFollow, final boolean isFollowingStartDown,
                                  FollowResponse response) {
        // With a view attached, it updates the follow button, logs the event, shows a toast,
        // records the new relation on the detail and posts a visibility event: GONE after
        // following, VISIBLE after unfollowing.
        if (getView() != null) {
            getView().setFollowState(isFollow, isFollowingStartDown);
            if (isFollow) {
                EventUtils.getInstance().onFollow(getView().getContext());
                ToastHelper.showShortRes(R.string.follow_success);
                if (userDetailInfo != null) {
                    userDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                }
                EventBus.getDefault().post(new VisibilityFollowEvent(View.GONE, userId));
            } else {
                EventUtils.getInstance().onUnfollow(getView().getContext());
                ToastHelper.showShortRes(R.string.unfollow_success);
                if (userDetailInfo != null) {
                    userDetailInfo.setRelation(RelationType.UNFOLLOW.getCode());
                }
                EventBus.getDefault().post(new VisibilityFollowEvent(View.VISIBLE, userId));
            }
        }
        // Published even when the view is gone, so other screens still learn of the relation
        // change.
        EventBus.getDefault().post(new FollowEvent(0, userId));
        SessionManager.publishRelationChange(new RelationTypeChangeEvent(userId, isFollow ? RelationType.FOLLOWED : RelationType.UNFOLLOW));
    }

    static void onFollowFailure(DataClient.Code code, String msg,
                                        FollowResponse error) {
        if (code != null) {
            ToastHelper.showShort(msg);
        }
    }

    public void loadReportState() {
        // Reports userId with a null second argument; on success a toast appears only while the
        // view is attached.
        DataClient.reportUser(userId, null, this::onReported,
                UserProfilePresenter::onReportFailure);
    }

    void onReported(Void response) {
        if (getView() != null) {
            ToastHelper.showShortRes(R.string.reported);
        }
    }

    static void onReportFailure(DataClient.Code code, String msg, Void error) {

    }

    public void openChat() {
        // The own profile passes a null user to the live detail list. Another user's profile
        // passes the loaded user, which may still be null.
        if (isSelfProfile) {
            EventUtils.getInstance().onOpenChatClick(getView().getContext());

            ((BaseActivity) getView().getContext()).getFightManager().openLiveDetailList(getView().getContext(), isSelfProfile, (User) null);
        } else {
            ((BaseActivity) getView().getContext()).getFightManager().openLiveDetailList(getView().getContext(), isSelfProfile, user);
        }
    }

    public void openTrumpet() {
        // Any failure, such as missing detail or a context that is not a BaseActivity, is printed
        // rather than thrown.
        try {
            ((BaseActivity) getView().getContext()).getFightManager().openLiveTrumpet(getView().getContext(), userDetailInfo.getTrumpet());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openProfileSettings() {

        // When no detail is loaded, the relation passed to settings falls back to UNFOLLOW's code;
        // the own profile passes a null user.
        if (isSelfProfile) {
            EventUtils.getInstance().onProfileSettingsClick(getView().getContext());

            ((BaseActivity) getView().getContext()).getFightManager();
            Navigator.openSetting(getView().getContext(), (User) null,
                    userDetailInfo != null ?
                            userDetailInfo.getRelation() : RelationType.UNFOLLOW.getCode());
        } else {
            Navigator.openSetting(getView().getContext(), user,
                    userDetailInfo != null ?
                            userDetailInfo.getRelation() : RelationType.UNFOLLOW.getCode());
        }
    }

    public void openGiftList() {
        // The own profile opens follow and fans with 0. Other users use mode 2, passing the id
        // while user is not loaded and the user object otherwise.
        if (isSelfProfile) {
            EventUtils.getInstance().onGiftListClick(getView().getContext());
            ((BaseActivity) getView().getContext()).getFightManager()
                    .openFollowAndFans(getView().getContext(), 0);
        } else {
            if (user == null) {
                ((BaseActivity) getView().getContext()).getFightManager()
                        .openFollowAndFansForUser(getView().getContext(), 2, userId);
            } else {
                ((BaseActivity) getView().getContext()).getFightManager()
                        .openFollowAndFansForOtherUser(getView().getContext(), 2, user);
            }
        }
    }

    public void openUserList(int type) {
        // Mirrors openGiftList with mode 3; only the own profile forwards the type argument and
        // notifies the view.
        if (isSelfProfile) {
            getView().onUserListOpened();
            EventUtils.getInstance().onUserListClick(getView().getContext());
            ((BaseActivity) getView().getContext()).getFightManager().openFansList(getView().getContext(), 1, type);
        } else {
            if (user == null) {
                ((BaseActivity) getView().getContext()).getFightManager()
                        .openFollowAndFansForUser(getView().getContext(), 3, userId);
            } else {
                ((BaseActivity) getView().getContext()).getFightManager()
                        .openFollowAndFansForOtherUser(getView().getContext(), 3, user);
            }
        }
    }

    /**
     * Builds a GENDER setting item. Its note shows the female label when the user's gender equals
     * Gender.FEMALE.code and the male label for any other value.
     */
    public void openGenderSetting() {
        if (isSelfProfile) {
            ((BaseActivity) getView().getContext()).getFightManager();

            Navigator.openSettingEditItem(getView().getContext(), new SettingFragmentPresenter.Item.Builder()
                    .setName(getView().getContext().getString(R.string.gender))
                    .setNote(user.getGender() == Gender.FEMALE.code
                            ? KratosApplication.getGenderTextFemale()
                            : KratosApplication.getGenderTextMale())
                    .setContentType(SettingFragmentPresenter.Item.ContentType.GENDER)
                    .setGroupType(SettingFragmentPresenter.Item.GroupType.ARROW)
                    .build());
        }
    }

    /**
     * This and the next two navigation calls need an attached view and ignore isSelfProfile.
     */
    public void openHelp() {
        Navigator.openLiveTheme(getView().getContext());
    }

    public void openWallet() {
        Navigator.openEditDescription(getView().getContext());
    }

    public void openRank() {
        Navigator.openPromotionCode(getView().getContext());
    }

}
