/*
 * Drives a live-room summary screen for one room and its owner, in one of two roles chosen by
 * userType. loadArguments reads room and owner values from the Bundle, opens the default Realm
 * kept in the realm field until detachView closes it, and shows counts from a serialized response.
 * For VIEWER the owner comes from the Realm cache, or is fetched and stored by applyOwnerInfo;
 * bindRealmUserDetail then copies it into ownerDetail and adds a change listener, so isFollowing
 * and the muted state follow the cached relation. onFollowClick, openUserProfile and enterLiveRoom
 * act on that state, while attachView and detachView add and remove the back-press and Realm
 * listeners.
 */
package com.seldaren.kratos.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.data.api.socket.response.OwnerStopLiveResponse;
import com.seldaren.kratos.data.api.socket.response.StopLiveResponse;
import com.seldaren.kratos.event.FollowEvent;
import com.seldaren.kratos.event.PopularUserOperationEvent;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.contract.LiveStreamView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

/**
 * Several methods cast the view's context to BaseActivity, and the PLAYER cover step casts it to
 * LiveActivity, without checking, so the view must be hosted by such an activity.
 */
public class LiveRoomPresenter extends BasePresenter<LiveStreamView> {

    /**
     * Bundle key for the serialized response; loadArguments reads it as OwnerStopLiveResponse for
     * PLAYER and as StopLiveResponse for VIEWER.
     */
    private static final String ROOM_OWNER_RESPONSE_KEY = "room_owner_response";
    /**
     * Bundle key holding the enum constant name; UserLiveCharacterType.valueOf throws if the name
     * is missing or not a declared constant.
     */
    private static final String LIVE_USER_TYPE_KEY = "live_user_type";

    private int roomOwnerId;

    private String roomId;

    private String ownerName;
    private String ownerAvatar;

    /**
     * Raw value from the Bundle, 0 when absent; enterLiveRoom maps -1 and 1 to OWNER_LIVING, 2 to
     * GAME_PLAYING and any other value, such as 0, to null.
     */
    private int randomLiveState;

    /**
     * Selects the PLAYER or VIEWER branch in each role-dependent method; loadArguments sets it,
     * and a switch on it throws NullPointerException while it is still null.
     */
    public UserLiveCharacterType userType;

    /**
     * Set true on a follow click before the request and from the cached relation during binding
     * and Realm changes; onFollowClick uses it to choose between sending a follow and opening the
     * profile.
     */
    private boolean isFollowing;

    private boolean isPrivateRoom;

    /**
     * Plain copy of the cached owner detail, filled by bindRealmUserDetail and refreshed on Realm
     * changes; while it is null a VIEWER follow click does nothing and the profile opens by id.
     */
    private UserDetailInfo ownerDetail;

    /**
     * Managed Realm object read through the realm field; it is usable only while that Realm is
     * open, which is why detachView removes its listener before closing the Realm.
     */
    private RealmUserDetailInfo realmUserDetail;
    private io.realm.Realm realm;

    /**
     * Feed taken from the VIEWER response; when it is null, enterLiveRoom asks
     * LiveFeedLoaderFactory for the feed of roomId.
     */
    private Feed feed;

    /**
     * Last alert built; a new sealed or frozen alert is built only when none exists or the current
     * one is not showing.
     */
    private Dialog dialog;

    /**
     * Kept so detachView can remove the same listener instance that binding added.
     */
    private io.realm.RealmChangeListener realmChangeListener;

    private BackPressListener backPressListener;

    /**
     * Both come from the Bundle and default to false; for VIEWER the sealed alert takes precedence
     * when both are true.
     */
    private boolean isOwnerSealed;
    private boolean isOwnerFrozen;

    /**
     * Calls getView() without null checks, so the view must already be attached. The Realm opened
     * here is stored in realm and stays open until detachView closes it.
     */
    public void loadArguments(Bundle arguments) {
        realm = io.realm.Realm.getDefaultInstance();
        roomOwnerId = arguments.getInt("room_owner_id");
        randomLiveState = arguments.getInt("random_live_state");
        roomId = arguments.getString("room_id");
        ownerAvatar = arguments.getString("room_owner_avatar");
        ownerName = arguments.getString("room_owner_name");

        isOwnerSealed = arguments.getBoolean("isOwnerSealed", false);
        isOwnerFrozen = arguments.getBoolean("isOwnerFreeze", false);

        isPrivateRoom = arguments.getBoolean("is_private_room", false);
        userType = UserLiveCharacterType.valueOf(arguments.getString(LIVE_USER_TYPE_KEY));

        // Shows the owner's name and description only when a cached RealmUser with this id exists;
        // otherwise no notice is shown.
        loadUserProfile(roomOwnerId);

        switch (userType) {
            case PLAYER:
                OwnerStopLiveResponse response = (OwnerStopLiveResponse) arguments.getSerializable(ROOM_OWNER_RESPONSE_KEY);
                // The first flag is true when either coin value is positive, e.g. invested 0 and
                // changed 5 gives true; the second flag is the literal true for PLAYER.
                getView().setLiveState(response.getGameCoinInvested() > 0 || response.getGameCoinChanged() > 0, true);

                getView().showLiveInfo(userType, ownerName, ownerAvatar, response.getAllNum(), response.getBlueDiamondNum(), response.getLikeNum(), response.getDuration(), roomId,isPrivateRoom);
                if (response.getGameCoinInvested() > 0 || response.getGameCoinChanged() > 0) {
                    getView().showRoomStat(UserManager.getInstance().getUser().getAvatar(), response.getGameCoinInvested(), response.getGameCoinChanged());
                }
                break;
            case VIEWER:
                StopLiveResponse notificationResponse = (StopLiveResponse) arguments.getSerializable(ROOM_OWNER_RESPONSE_KEY);
                feed = notificationResponse.getFeed();
                // The second flag reports whether a feed is available, either carried by the
                // response or held by the loader for this room id.
                getView().setLiveState(notificationResponse.getGameCoinInvested() > 0 || notificationResponse.getGameCoinChanged() > 0, feed != null || LiveFeedLoaderFactory.getInstance().hasFeed(roomId));
                getView().showLiveInfo(userType, ownerName, ownerAvatar, notificationResponse.getAllNum(), notificationResponse.getBlueDiamondNum(), notificationResponse.getLikeNum(), notificationResponse.getDuration(), roomId,isPrivateRoom);

                // On a cache hit the counts are drawn a second time with the cached name and
                // avatar, replacing the values from the Bundle.
                realmUserDetail = realm.where(RealmUserDetailInfo.class).equalTo("id", roomOwnerId).findFirst();
                if (realmUserDetail != null) {
                    bindRealmUserDetail();
                    ownerName = realmUserDetail.getUserBasicInfo().getNickName();
                    ownerAvatar = realmUserDetail.getUserBasicInfo().getAvatar();
                    getView().showLiveInfo(userType, ownerName, ownerAvatar, notificationResponse.getAllNum(), notificationResponse.getBlueDiamondNum(), notificationResponse.getLikeNum(), notificationResponse.getDuration(), roomId,isPrivateRoom);
                    // Muted stands for following here: it is true only for the FOLLOWED or
                    // STARFRIEND relation codes.
                    getView().setMuted(realmUserDetail.getRelation() == RelationType.FOLLOWED.getCode() || realmUserDetail.getRelation() == RelationType.STARFRIEND.getCode());
                } else {
                    // Cache miss: the view starts unmuted, and the fetched owner arrives later in
                    // applyOwnerInfo, which redraws with this same response.
                    DataClient.fetchUserDetail(roomOwnerId, OwnerInfoCallback.create(this, notificationResponse), null);
                    getView().setMuted(false);
                }
                if (notificationResponse.getGameCoinInvested() > 0 || notificationResponse.getGameCoinChanged() > 0) {
                    getView().showRoomStat(UserManager.getInstance().getUser().getAvatar(), notificationResponse.getGameCoinInvested(), notificationResponse.getGameCoinChanged());
                }
                // Sealed is checked first, so an owner who is both sealed and frozen produces only
                // the sealed alert.
                if (isOwnerSealed) {
                    showSealedDialog();
                } else if (isOwnerFrozen) {
                    showFrozenDialog();
                }
                break;
        }
    }

    /**
     * Stores the fetched owner through a short-lived Realm instance that is closed right after the
     * commit, then binds through the presenter's own realm field. Nothing happens when ownerInfo
     * is null, and the redraw is skipped once the view is gone.
     */
    void applyOwnerInfo(StopLiveResponse response, UserDetailInfo ownerInfo) {
        if (ownerInfo != null) {
            RealmUserDetailInfo realmUserDetailInfo = ownerInfo.getRealmData();
            io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(realmUserDetailInfo);
            realm.commitTransaction();
            realm.close();
            // On the fetch path realmUserDetail is still null, so binding queries the record just
            // stored and attaches the change listener to it.
            bindRealmUserDetail();
            if (getView() != null) {
                ownerName = ownerInfo.getUserBasicInfo().getNickName();
                ownerAvatar = ownerInfo.getUserBasicInfo().getAvatar();
                getView().showLiveInfo(userType, ownerName, ownerAvatar, response.getAllNum(), response.getBlueDiamondNum(), response.getLikeNum(), response.getDuration(), roomId,isPrivateRoom);
                getView().setMuted(realmUserDetail.getRelation() == RelationType.FOLLOWED.getCode() || realmUserDetail.getRelation() == RelationType.STARFRIEND.getCode());
            }
        }
    }

    /**
     * Reads the cached RealmUser by userId; the name and description come from that record, not
     * from the Bundle values.
     */
    private void loadUserProfile(int userId) {
        RealmUser realmUser = io.realm.Realm.getDefaultInstance().where(RealmUser.class).equalTo("userId", userId).findFirst();
        if (realmUser != null) {
            String _ownerName = realmUser.getNickName();
            String _ownerDescription = realmUser.getDescription();

            getView().showRoomNotice(_ownerName, _ownerDescription);
        }
    }

    /**
     * Registers a back-press listener on the hosting BaseActivity and keeps the instance in
     * backPressListener for removal in detachView.
     */
    @Override
    public void attachView(LiveStreamView view) {
        super.attachView(view);
        ((BaseActivity) getView().getContext()).addBackPressListener(backPressListener = FlagCheck.create(this));
    }

    /**
     * Calls the view's onPrepare and then returns true.
     */
    final boolean closeView() {
        getView().onPrepare();
        return true;
    }

    /**
     * Listeners are removed first, while getView() and the managed object are still usable;
     * super.detachView() runs next, and the Realm opened in loadArguments is closed last.
     */
    @Override
    public void detachView() {
        if (backPressListener != null) {
            ((BaseActivity) getView().getContext()).removeBackPressListener(backPressListener);
        }

        if (realmUserDetail != null && realmChangeListener != null) {
            realmUserDetail.removeChangeListener(realmChangeListener);
        }

        super.detachView();

        realm.close();
    }

    /**
     * Builds a non-cancelable alert whose single button uses DialogPositiveListener; nothing is
     * built while an earlier alert is still showing.
     */
    public void showSealedDialog() {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AppDialog.AlertDialogBuilder(getView().getContext())
                    .setIcon(R.drawable.user_sealed)
                    .setCancelable(false)
                    .setTitle(R.string.owner_user_sealed_title)
                    .setMessage(R.string.owner_user_sealed_desc)
                    .setPositiveButton(R.string.got_it, DialogPositiveListener.create(this))
                    .build();
        }
    }

    /**
     * Handler for the sealed alert button; the dialog and which arguments are not read, and the
     * view's onPrepare is called.
     */
    final void onSealedDialogConfirm(DialogInterface dialog, int which) {
        getView().onPrepare();
    }

    /**
     * Same guard as the sealed alert, with the frozen texts and icon and a button wired through
     * DialogNegativeListener.
     */
    public void showFrozenDialog() {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AppDialog.AlertDialogBuilder(getView().getContext())
                    .setIcon(R.drawable.user_freeze)
                    .setCancelable(false)
                    .setTitle(R.string.user_freeze_title)
                    .setMessage(R.string.user_freeze_desc)
                    .setPositiveButton(R.string.got_it, DialogNegativeListener.create(this))
                    .build();
        }
    }

    /**
     * Handler for the frozen alert button; like the sealed handler, it ignores its arguments and
     * calls the view's onPrepare.
     */
    void onDialogClick(DialogInterface dialog, int which) {
        getView().onPrepare();
    }

    /**
     * For PLAYER the click opens the player's own profile; for VIEWER it either follows the owner
     * or opens the owner's profile.
     */
    public void onFollowClick() {
        switch (userType) {
            case PLAYER:
                openUserProfile();
                break;
            case VIEWER:
                try {
                    // Nothing happens for VIEWER until a cached owner with basic info exists; any
                    // exception is printed and not rethrown.
                    if (ownerDetail != null && ownerDetail.getUserBasicInfo() != null) {

                        // isFollowing and the muted state are set before the request, so a second
                        // click while it is running opens the profile instead of sending another
                        // follow.
                        if(!isFollowing) {
                            isFollowing = true;
                            getView().setMuted(true);

                            DataClient.followUser(roomOwnerId, RelationType.FOLLOWED.getCode(), ownerDetail.getUserBasicInfo(), FollowResultConsumer.create(this), null);
                        }else {
                            openUserProfile();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Spreads a successful follow to the cached Realm relation, ownerDetail, SessionManager and
     * two EventBus events; the tracking call and toast run only when an application context
     * exists.
     */
    void onFollowSuccess(FollowResponse response) {
        if (KratosApplication.getAppContext() != null) {
            EventUtils.getInstance().trackFollow(KratosApplication.getAppContext());
            ToastHelper.showShortRes(R.string.follow_success);
        }
        // Uses its own default-instance Realm, closed at the end; the relation is written only if
        // a cached record for the owner exists.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", roomOwnerId).findFirst();
        if (realmUserDetailInfo != null) {
            realm.beginTransaction();
            realmUserDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
            realm.commitTransaction();
        }

        if (ownerDetail != null)
            ownerDetail.setRelation(RelationType.FOLLOWED.getCode());
        realm.close();
        // Publishes the change through SessionManager, then posts FollowEvent with 0 and the owner
        // id, and PopularUserOperationEvent marked Followed.
        SessionManager.publishRelationChange(new RelationTypeChangeEvent(this.roomOwnerId, RelationType.FOLLOWED));
        org.greenrobot.eventbus.EventBus.getDefault().post(new FollowEvent(0, roomOwnerId));
        org.greenrobot.eventbus.EventBus.getDefault().post(new PopularUserOperationEvent(roomOwnerId, PopularUserOperationEvent.OperationStatus.Followed));
    }

    /**
     * Without a view nothing happens. VIEWER opens the profile by roomOwnerId while ownerDetail is
     * null, and otherwise passes the cached detail.
     */
    public void openUserProfile() {
        if (getView() != null) {
            switch (userType) {
                case PLAYER:
                    ((BaseActivity) getView().getContext()).getFightManager();
                    Navigator.openProfile(getView().getContext());
                    break;
                case VIEWER:
                    if (ownerDetail == null) {
                        ((BaseActivity) getView().getContext()).getFightManager();
                        Navigator.openUserProfileById(getView().getContext(), roomOwnerId);
                    } else {
                        ((BaseActivity) getView().getContext()).getFightManager();
                        Navigator.openUserProfileDetail(getView().getContext(), ownerDetail);
                    }
                    break;
            }
        }
    }

    private void bindRealmUserDetail() {
        // Binds at most once: the owner detail is copied and the listener attached only while
        // realmChangeListener is null. The whole step is skipped without realm, without a view, or
        // when realm.isClosed() is true.
        if (realm != null && !realm.isClosed() && getView() != null) {
            // Fallback lookup for the applyOwnerInfo path, where realmUserDetail was never set.
            if (realmUserDetail == null) {
                realmUserDetail = realm.where(RealmUserDetailInfo.class).equalTo("id", roomOwnerId).findFirst();
            }

            if (realmUserDetail != null && realmChangeListener == null) {
                ownerDetail = UserDetailInfo.realmValueOf(realmUserDetail);

                // STARFRIEND and FOLLOWED mark following and mute; UNFOLLOW and BLACK unmute but
                // leave isFollowing as it was; any other code changes nothing.
                switch (RelationType.codeNumOf(realmUserDetail.getRelation())) {
                    case STARFRIEND:
                    case FOLLOWED:
                        isFollowing = true;
                        getView().setMuted(true);
                        break;
                    case UNFOLLOW:
                    case BLACK:
                        getView().setMuted(false);
                        break;
                    default:
                        break;
                }
                realmUserDetail.addChangeListener(realmChangeListener = RealmResultConsumer.create(this));
            }
        }
    }

    /**
     * Ignores its argument and re-reads realmUserDetail; it acts only once binding has set
     * ownerDetail. Unlike binding, any relation other than FOLLOWED or STARFRIEND clears
     * isFollowing and unmutes.
     */
    void onRealmUserChanged(Object realmUser) {
        if (getView() != null && ownerDetail != null) {
            ownerDetail = UserDetailInfo.realmValueOf(realmUserDetail);
            if (RelationType.codeNumOf(realmUserDetail.getRelation()) == RelationType.FOLLOWED || RelationType.codeNumOf(realmUserDetail.getRelation()) == RelationType.STARFRIEND) {
                isFollowing = true;
                getView().setMuted(isFollowing);
            } else {
                isFollowing = false;
                getView().setMuted(isFollowing);
            }
        }
    }

    /**
     * PLAYER opens the cover selection for roomId when a view and context exist; VIEWER enters the
     * feed's live room when a feed is available.
     */
    public void enterLiveRoom() {

        switch (userType) {
            case PLAYER:
                if(getView()!=null && getView().getContext()!=null){
                    ((LiveActivity)getView().getContext()).showCoverSelect(roomId);
                }
                break;

            case VIEWER:
                // The loader is consulted only when the response carried no feed; a feed found
                // there is kept in the field for later calls.
                if (feed == null) {
                    feed = LiveFeedLoaderFactory.getInstance().getFeed(roomId);
                }
                if (feed != null) {
                    LiveState liveState;

                    getView().onPrepare();
                    // For example, randomLiveState 1 opens with OWNER_LIVING, 2 with GAME_PLAYING,
                    // and 0 passes null.
                    if(randomLiveState == -1 || randomLiveState == 1)
                        liveState = LiveState.OWNER_LIVING;
                    else if(randomLiveState == 2)
                        liveState = LiveState.GAME_PLAYING;
                    else
                        liveState = null;

                    ((BaseActivity) getView().getContext()).getFightManager().openFeedLive(getView().getContext(), feed, liveState);
                } else {
                    // When no feed is found, the mic control is disabled instead of entering the
                    // room.
                    getView().setMicEnabled(false);
                }

                break;
        }

    }


    /**
     * Sends one room id with shared callback instances; this method does not change any presenter
     * state.
     */
    public void deleteLive(String roomId){
        DataClient.deleteLive(String.valueOf(roomId),VoidResultConsumer.getInstance(),VoidCodeCallback.getInstance());
    }
    /**
     * Static and independent of the view; it ignores its argument and shows the deletion toast.
     */
    static void showDeleteToast(Void v){
        ToastHelper.showShortRes(R.string.live_delete_toast);
    }
    /**
     * Ignores the code, message and value, so every failure shows the same fixed toast.
     */
    static void showDeleteFailToast(DataClient.Code code, String msg, Void v){
        ToastHelper.showShortRes(R.string.live_delete_fail_toast);
    }
}
