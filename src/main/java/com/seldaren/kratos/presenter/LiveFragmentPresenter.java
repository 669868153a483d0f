/*
 * Runs the live-room overlay. attachLive registers for EventBus and socket state and then calls
 * loadRoom, which reads the fragment arguments, asks for room detail and user data, and joins the
 * room on the socket. After that, socket answers arrive as @Subscribe handlers on the main thread;
 * each is dropped unless its room id equals roomId, and they feed commentList, roomInfo, gameType
 * and the view. Many REST and dialog callbacks go through small factory classes that call back the
 * package-private methods here. The static liveUserId and the continuous-gift arrays are shared by
 * every instance; quitLive and destroyLive reset liveUserId, and detachView tears the rest down.
 */
package com.seldaren.kratos.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.LiveUserEnterRoomData;
import com.seldaren.kratos.data.api.socket.response.UserEnterRoomResponse;
import com.seldaren.kratos.event.ChangeLiveCommentLevelRestrictionEvent;
import com.seldaren.kratos.event.ChangeLiveCommentLevelRestrictionSussEvent;
import com.seldaren.kratos.event.ClickLiveUserAvatarEvent;
import com.seldaren.kratos.event.DisableUserPubMessageEvent;
import com.seldaren.kratos.event.KickUserFromRoomRequestEvent;
import com.seldaren.kratos.event.LiveCommentLevelRestrictionEvent;
import com.seldaren.kratos.event.LivePluginShareEvent;
import com.seldaren.kratos.event.UserEnterRoomEvent;
import com.seldaren.kratos.util.ShareUtils;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;
import com.seldaren.kratos.data.api.request.ShareLiveFlag;
import com.seldaren.kratos.event.ShareLiveEvent;
import com.seldaren.kratos.data.api.socket.response.LikeResponse;
import com.seldaren.kratos.event.LiveVisibilityChangeEvent;
import com.seldaren.kratos.event.NewLikeRoomEvent;
import com.seldaren.kratos.event.RemoveChatEvent;
import com.seldaren.kratos.event.MoveToFollowsEvent;
import com.seldaren.kratos.event.MoveToChatDetailEvent;
import com.seldaren.kratos.event.BackToChatEvent;
import com.seldaren.kratos.event.LivePluginSoundEffectEvent;
import com.seldaren.kratos.game.ScreenState;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.activity.GameStrategyActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.activity.WinnerListActivity;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveChatData;
import com.seldaren.kratos.data.api.LiveCommentData;
import com.seldaren.kratos.data.api.LiveUserFollowAnchorData;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.response.BaccaratGameHistoryRecordResponse;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.GameHistoryRecordResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.GradeLimitResponse;
import com.seldaren.kratos.data.api.response.HisRoomDetailResponse;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.data.api.response.PlayerRewardRateResponse;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.PropsBanner;
import com.seldaren.kratos.data.api.response.PropsContinousConfigItem;
import com.seldaren.kratos.data.api.response.RechargeStandardData;
import com.seldaren.kratos.data.api.response.TenFlightGameHistoryRecordResponse;
import com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.UserRewardInfo;
import com.seldaren.kratos.data.api.response.realm.RealmProp;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUserAccount;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.response.LiveChatResponse;
import com.seldaren.kratos.data.api.socket.response.PropsResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.data.api.socket.response.ShareLiveGetCoinResponse;
import com.seldaren.kratos.data.api.socket.response.StopLiveResponse;
import com.seldaren.kratos.data.api.socket.response.UserFollowAnchorResponse;
import com.seldaren.kratos.event.DanmakuEvent;
import com.seldaren.kratos.event.LiveChatEvent;
import com.seldaren.kratos.event.DrawGuessPostImageEvent;
import com.seldaren.kratos.event.DrawGuessResetTimeEvent;
import com.seldaren.kratos.event.EnterKingGiftRoomEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
import com.seldaren.kratos.event.RussianStartEvent;
import com.seldaren.kratos.event.ShowBetHisPageEvent;
import com.seldaren.kratos.event.ShowDiceHistoryDialogEvent;
import com.seldaren.kratos.event.ShowDiceResultDialogEvent;
import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.event.EnterGameBaccaratEvent;
import com.seldaren.kratos.event.EnterGameEvent;
import com.seldaren.kratos.event.EnterGameHundredEvent;
import com.seldaren.kratos.event.EnterGameLuckFruitEvent;
import com.seldaren.kratos.event.EnterGameOdysseyEvent;
import com.seldaren.kratos.event.EnterGameTenFlightEvent;
import com.seldaren.kratos.event.EnterGameThreeKingdomsEvent;
import com.seldaren.kratos.event.HalfPropsEvent;
import com.seldaren.kratos.event.LiveVipEnterEvent;
import com.seldaren.kratos.event.OpenBoxEvent;
import com.seldaren.kratos.event.OtherUpGradeEvent;
import com.seldaren.kratos.event.PacketListEvent;
import com.seldaren.kratos.event.PropsEvent;
import com.seldaren.kratos.event.PublicAnswerEvent;
import com.seldaren.kratos.event.RankRiseNoticeEvent;
import com.seldaren.kratos.event.RedExpiredEvent;
import com.seldaren.kratos.event.ReportUserRequestEvent;
import com.seldaren.kratos.event.SendRedPacketEvent;
import com.seldaren.kratos.event.ShareSuccessGetCoinEvent;
import com.seldaren.kratos.event.SnatchPacketEvent;
import com.seldaren.kratos.event.StopLiveEvent;
import com.seldaren.kratos.event.TopenTerrEvent;
import com.seldaren.kratos.event.UserFollowAnchorEvent;
import com.seldaren.kratos.event.UserLevelUpgradeEvent;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.live.LikeAnimator;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.manager.LiveAssistManager;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.LocalPhotoLoader;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.adapter.GameWinnerItemAdapter;
import com.seldaren.kratos.view.adapter.UserListAdapter;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveFragmentView;
import com.seldaren.kratos.view.fragment.DiceBetHistoryFragment;
import com.seldaren.kratos.view.customview.RedPacketDialog;
import com.seldaren.kratos.view.customview.customDialog.BaccaratHistoryRecordDialog;
import com.seldaren.kratos.view.customview.customDialog.CommentDialog;
import com.seldaren.kratos.view.customview.customDialog.CustomShareDialog;
import com.seldaren.kratos.view.customview.customDialog.CustomUserOperationDialog;
import com.seldaren.kratos.view.customview.customDialog.FieldControlDialog;
import com.seldaren.kratos.view.customview.customDialog.HandselCenterDialog;
import com.seldaren.kratos.view.customview.customDialog.HistoryRecordDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveFirstChargeDialog;
import com.seldaren.kratos.view.customview.customDialog.LivePluginsDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveRewardRateDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveScrollHideGameUIDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveSettingDialog;
import com.seldaren.kratos.view.customview.customDialog.PresentDialog;
import com.seldaren.kratos.view.customview.customDialog.TenFlightHistoryDialog;
import com.seldaren.kratos.view.customview.customDialog.ThreeKingdomsHistoryDialog;
import com.seldaren.kratos.view.customview.customDialog.TyrantHistoryDialog;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Drives LiveFragment, the overlay of a live room: chat, gifts, red packets, room users, the
 * online-reward countdown, the VIP float window, game histories and the quit flow. Socket
 * messages reach it as EventBus events; REST calls go through DataClient.
 */
public class LiveFragmentPresenter extends BasePresenter<LiveFragmentView> {

    /**
     * Round state of the game shown in the room, as the view draws it.
     */
    public enum GameState {
        WAIT_BET, RUNNING, SHOW
    }

    /**
     * Owner of the room on screen, 0 outside a room. SessionManager reads it to tell chat with
     * this owner apart.
     */
    public static int liveUserId;
    /**
     * Repeat thresholds and their rates for continuous gifts, from the continuous-props config.
     */
    public static int[] gameSeatIndexes;
    /**
     * Parallel to gameSeatIndexes: propPositions[i] is the rate for the repeat count at
     * gameSeatIndexes[i]. Both stay null until the continuous-props config arrives, and both keep
     * their old values when it comes back empty.
     */
    public static float[] propPositions;
    /**
     * The last chat line sent to the room owner, shown by LiveChatFragment.
     */
    public static String cachedText;

    /**
     * Page size shared by the viewer list, the red-packet grabber lists and the winner popup; a
     * page request asks for this many rows.
     */
    public static final int USER_PAGE_SIZE = 20;
    /**
     * Delay before the grade notice toast shows after a viewer enters a live room.
     */
    public static final int FLOAT_WINDOW_DELAY_MS = 3000;

    /**
     * Starts empty rather than null, so the roomId.equals(...) filters in the event handlers never
     * throw before loadRoom runs. An empty id also makes requestRoomDetail and quitLive skip their
     * calls.
     */
    public String roomId = "";
    /**
     * The owner's count shown in the history box: diamonds from the room's detail, then the game
     * coins of each history event.
     */
    public int anchorId;
    /**
     * Set from room detail only when the response carries a count; otherwise the last value stays.
     */
    public int currentUserCount;
    /**
     * Current user's game coin balance.
     */
    public long lastSyncTime;
    public User currentUser;
    /**
     * The last user detail from getUserDetail or fetchUserDetail. showGiftPanel needs its account
     * and asks for the detail again when it is missing.
     */
    public UserDetailInfo userDetailInfo;
    /**
     * Every chat, follow and entry line of this room, in arrival order. loadRoom and
     * setLiveRoomMode clear it, and the view is handed the whole list each time a line is added.
     */
    public List<LiveCommentData> commentList = new ArrayList<>();

    /**
     * VIEWER until loadRoom reads user_live_type. PLAYER is the room owner, and ASSIST changes the
     * quit flow while a game runs.
     */
    private UserLiveCharacterType characterType = UserLiveCharacterType.VIEWER;
    private User liveUser;
    /**
     * The room owner's id: the extra_key_room_owner_id argument, else the live user's id, else 0.
     * Gifts, follows, ranks and reward-rate requests go to it.
     */
    private int ownerId;
    /**
     * True when the is_his_room argument is set. Such a room sends no socket enter request, takes
     * no likes and never reconnects.
     */
    private boolean hisRoom;
    private boolean privateLive;
    /**
     * Holds the owner's avatar, not a name. loadRoom seeds it from the live user, and the room
     * detail answer overwrites it.
     */
    private String roomName = "";
    private LiveAssistManager assistManager;
    /**
     * Guards EventBus registration, because EventBus throws when the same subscriber registers
     * twice. detachView clears it.
     */
    private boolean registered;

    private boolean voiceEnabled;
    private boolean folded;
    private boolean liked;
    /**
     * The last scroll state the chat list reported; 0 is RecyclerView's idle state.
     */
    private int chatScrollState;
    /**
     * The last viewer page asked for. loadRoom resets it to 0, so the next loadMoreUsers asks for
     * page 1.
     */
    private int userPage;
    private int giftPageIndex;
    /**
     * GameType code of the game on screen, or NO_GAME's code when there is none. It picks the
     * history request, the quit flow and the arguments of the plugin and setting dialogs.
     */
    private int gameType;
    /**
     * Minimum level needed to comment, taken from the server's confirmation of a change; it stays
     * 0 until a confirmation arrives.
     */
    private int commentLevel;
    /**
     * Users muted from this presenter. DisableUserPubMessageEvent toggles membership, and the
     * avatar card reads it.
     */
    private final Set<Integer> mutedUsers = new HashSet<>();
    /**
     * Room state from the sticky RoomInfoEvent. It is null until that event arrives, and entry
     * events are dropped while it is null.
     */
    private RoomInfoResponse roomInfo;
    private boolean rich;
    private int minBet;

    /**
     * Seconds still shown by the online-reward countdown; the timer lowers it by one each second.
     */
    private int leftSeconds;
    private int totalSeconds;
    /**
     * At most one timer runs at a time: startCountdown stops the old one first, and stopCountdown
     * cancels it and nulls the field.
     */
    private Timer countdownTimer;
    /**
     * The last replay second seen by syncClockTime, so that only a changed second triggers work.
     */
    private int clockSeconds;
    private int liveRoomMode;

    /**
     * FIFO queue of VIP entries waiting for the float window; showNextFloatWindow polls one entry
     * per call.
     */
    private final LinkedList<LiveVipEnterEvent> floatWindows = new LinkedList<>();
    /**
     * While this is true, a new VIP entry shows at once. While it is false, entries wait in
     * floatWindows until showNextFloatWindow runs with it true again.
     */
    private boolean floatWindowPaused = true;

    /**
     * Gift id mapped to the repeat count still waiting to be sent. updateCounts and flushCounts
     * both touch it only under the map's own lock.
     */
    private final Map<Integer, Integer> pendingCounts = new HashMap<>();
    /**
     * The lowest grade allowed to open the comment input; gradeNotice is the text shown to users
     * below it. It is 0 until the grade-limit answer arrives, so nobody is blocked before then.
     */
    private int smoothSpeakGrade;
    private String gradeNotice;
    /**
     * Null after a failed request. dismissFirstChargeExtra reads getNeedpay from it.
     */
    private RechargeStandardData rechargeStandard;
    private List<PropsBanner> propsBanners;
    private PresentDialog presentDialog;
    private CommentDialog commentDialog;
    private Dialog leaveDialog;
    private Dialog closeGameDialog;
    /**
     * Kept so the change listener stays attached while the presenter lives; detachView removes it.
     */
    private RealmResults<RealmUserAccount> accounts;
    /**
     * Main-thread handler for all delayed work in this presenter. destroyLive drops every runnable
     * still pending on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts the presenter for a room: registers for socket events and loads the room from the
     * fragment's arguments.
     */
    public void attachLive(Bundle arguments, LiveAssistManager assistManager) {
        // Stored before loadRoom, which passes the character type on to it.
        this.assistManager = assistManager;
        // Only the first attach registers. A second attachLive for a new room therefore keeps one
        // EventBus subscription and one socket listener.
        if (!registered) {
            EventBus.getDefault().register(this);
            SocketManager.getInstance().addListener(SocketStateForwarder.create(this));
            registered = true;
        }
        currentUser = KratosApplication.getCurrentUser();
        Realm realm = Realm.getDefaultInstance();
        // All stored accounts. A change to any of them reaches onGameCoinChanged through the
        // listener.
        accounts = realm.where(RealmUserAccount.class).findAll();
        accounts.addChangeListener(RealmChangeConsumer.create(this));
        // Loads the continuous-gift thresholds into the static arrays; no failure callback is
        // given, so on error the old arrays stay.
        DataClient.getContinuousPropsConfig(LiveFragmentPresenter::applyContinuousConfig, null);
        // The grade-limit answer fills smoothSpeakGrade and gradeNotice through checkSpeakGrade; a
        // failure is only logged.
        DataClient.getLiveGradeLimit(1, GradeLimitCallback.create(this), GradeLimitResultCallback.instance());
        // Runs last, so the view's manager, the event registrations and the current user are
        // already set when the room is read.
        loadRoom(arguments);
    }

    /**
     * Copies the config into two parallel arrays of equal length. Example: items (repeat 10, rate
     * 1.5) and (repeat 99, rate 3.0) give gameSeatIndexes {10, 99} and propPositions {1.5f, 3.0f}.
     * A null or empty list leaves the old arrays in place.
     */
    private static void applyContinuousConfig(List<PropsContinousConfigItem> items) {
        if (items != null && !items.isEmpty()) {
            int[] repeats = new int[items.size()];
            float[] rates = new float[items.size()];
            for (int i = 0; i < items.size(); i++) {
                repeats[i] = items.get(i).getRepeatNum();
                rates[i] = items.get(i).getRate();
            }
            gameSeatIndexes = repeats;
            propPositions = rates;
        }
    }

    /**
     * Reads the room from the arguments LiveFragmentBuilder wrote and sets the view up for it.
     */
    public void loadRoom(Bundle arguments) {
        // Without arguments or an attached view nothing changes, so the previous room's state
        // stays.
        if (arguments == null || getView() == null) {
            return;
        }
        String type = arguments.getString("user_live_type");
        // An empty type means VIEWER. Any other value must be an exact UserLiveCharacterType name,
        // or valueOf throws.
        characterType = TextUtils.isEmpty(type) ? UserLiveCharacterType.VIEWER : UserLiveCharacterType.valueOf(type);
        roomId = arguments.getString("room_id", "");
        liveUser = (User) arguments.getSerializable("live_user");
        Object owner = arguments.getSerializable("extra_key_room_owner_id");
        // An explicit owner id wins; the live user's id is the fallback, and 0 is the last resort.
        ownerId = owner instanceof Integer ? (Integer) owner : (liveUser != null ? liveUser.getUserId() : 0);
        hisRoom = arguments.getBoolean("is_his_room", false);
        privateLive = arguments.getBoolean("is_private_live", false);
        rich = arguments.getBoolean("extra_key_is_rich", false);
        minBet = arguments.getInt("extra_key_min_bet", 0);
        // Published statically before any network call, so code outside the presenter sees the new
        // owner.
        liveUserId = ownerId;
        if (liveUser == null) {
            // Entered by room id (a banner, the splash, a link): the owner is the one the room's
            // state names.
            liveUser = new User();
            liveUser.setUserId(ownerId);
            // Reads the sticky RoomInfoEvent if one has already been posted. It fills in the
            // owner's nick and avatar only when that state belongs to this room id.
            RoomInfoEvent state = EventBus.getDefault().getStickyEvent(RoomInfoEvent.class);
            if (state != null && state.getRoomInfoResponse() != null && roomId.equals(state.getRoomInfoResponse().getRoomId())) {
                liveUser.setNickName(state.getRoomInfoResponse().getRoomOwnerNick());
                liveUser.setAvatar(state.getRoomInfoResponse().getRoomOwnerAvatar());
            }
        }
        roomName = liveUser.getAvatar();
        // Clears what the previous room left behind: chat lines, unsent repeat counts, queued VIP
        // windows, the viewer page and the like flag. gameType returns to NO_GAME until a room
        // state or an enter event names a game.
        commentList.clear();
        pendingCounts.clear();
        floatWindows.clear();
        userPage = 0;
        liked = false;
        gameType = GameType.NO_GAME.getCode();
        if (assistManager != null) {
            assistManager.setCharacterType(characterType);
        }
        getView().setupRoom(characterType, hisRoom, liveUser, privateLive);
        // The hearts that rise when the room is liked.
        getView().highlightIds(java.util.Arrays.asList(R.drawable.icon_like_01, R.drawable.icon_like_02,
                R.drawable.icon_like_03, R.drawable.icon_like_04, R.drawable.icon_like_05, R.drawable.icon_like_06,
                R.drawable.icon_like_07, R.drawable.icon_like_08, R.drawable.icon_like_09, R.drawable.icon_like_10,
                R.drawable.icon_like_11));
        getView().updateRoomIcons(characterType, hisRoom, folded);
        // Both requests answer asynchronously; their results land in applyRoomDetail and
        // persistUserDetail.
        requestRoomDetail();
        refreshUserData();
        // A viewer of a live room joins as a non-owner with a ping count of 0 and asks for the
        // enter reward, whose answer starts the countdown in applyRewardInfo. Replays and ASSIST
        // users send no enter request here.
        if (characterType == UserLiveCharacterType.VIEWER && !hisRoom) {
            // The viewer joins the room on the socket; its state answer opens the game it plays.
            DataClient.enterRoom(roomId, false, false, arguments.getString("private_live_password"),
                    arguments.getString("private_live_key"), 0);
            DataClient.getEnterRoomReward(UserRewardConsumer.create(this), UserRewardResultCallback.create(this));
            // gradeNotice exists only once the grade-limit answer has come back. When it is set,
            // the notice is posted to run FLOAT_WINDOW_DELAY_MS later.
            if (!TextUtils.isEmpty(gradeNotice)) {
                handler.postDelayed(DelayedMessageRunnable.create(this, gradeNotice), FLOAT_WINDOW_DELAY_MS);
            }
        } else if (characterType == UserLiveCharacterType.PLAYER) {
            // The owner joins its own room on the socket with the heartbeat interval pre-create gave.
            DataClient.enterRoom(roomId, false, true, arguments.getString("private_live_password"),
                    arguments.getString("private_live_key"), arguments.getInt("owner_room_ping_times"));
        }
    }

    /**
     * Keeps what LiveActivity needs to reopen the room after the fragment is recreated.
     */
    public void initHisRoom(Bundle outState) {
        // Writes the same keys loadRoom reads, so handing outState back to loadRoom restores the
        // owner, the character type and the replay and private flags.
        outState.putString("room_id", roomId);
        outState.putString("user_live_type", characterType.name());
        outState.putSerializable("live_user", liveUser);
        outState.putSerializable("extra_key_room_owner_id", ownerId);
        outState.putBoolean("is_his_room", hisRoom);
        outState.putBoolean("is_private_live", privateLive);
    }

    public int getOwnerId() {
        return ownerId;
    }

    /**
     * The owner's avatar, the background of the "anchor away" prompt.
     */
    public String getRoomName() {
        return roomName;
    }

    public void requestRoomDetail() {
        // An empty roomId skips the request. No failure callback is given, so on error the
        // previous detail values stay.
        if (!TextUtils.isEmpty(roomId)) {
            DataClient.getHisRoomDetail(roomId, this::applyRoomDetail, null);
        }
    }

    private void applyRoomDetail(HisRoomDetailResponse response) {
        // The answer is ignored once the view is gone. anchorId takes the owner's blue diamonds
        // here; later history events overwrite it with game coins.
        if (response != null && getView() != null) {
            anchorId = response.getOwnerBlueDiamondNum();
            if (response.getCurrentUserCount() != null) {
                currentUserCount = response.getCurrentUserCount();
            }
            if (response.getOwnerUserBasicInfo() != null) {
                roomName = response.getOwnerUserBasicInfo().getAvatar();
            }
            // The follow button hides when the user already follows the owner, and it is always
            // hidden in the owner's own room.
            getView().setFollowButtonVisibility(response.isFollowRoomOwner() || characterType == UserLiveCharacterType.PLAYER ? View.GONE : View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------- current user

    public void refreshUserData() {
        // Without a current user nothing is requested. The answer is stored in Realm and then
        // applied by persistUserDetail.
        if (currentUser != null) {
            DataClient.getUserDetail(currentUser.getUserId(), UserDetailPersistCallback.create(this), null);
        }
    }

    /**
     * Upserts the Realm copy of the detail in its own transaction, then applies the detail in
     * memory. A null info, or one without Realm data, skips the write but still reaches
     * applyUserDetail.
     */
    void persistUserDetail(UserDetailInfo info) {
        if (info != null && info.getRealmData() != null) {
            Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(info.getRealmData()));
        }
        applyUserDetail(info);
    }

    void applyUserDetail(UserDetailInfo info) {
        // A null info keeps the previous detail. lastSyncTime takes the game coin count, not a
        // time.
        if (info != null) {
            userDetailInfo = info;
            if (info.getUserAccount() != null) {
                lastSyncTime = info.getUserAccount().getGameCoinCurrNum();
            }
        }
    }

    /**
     * The stored account changed (a payment or a game): the balance is read again.
     */
    void onGameCoinChanged(Object element) {
        // The changed element is not inspected; any account change asks for the current user's
        // detail again.
        if (currentUser != null) {
            DataClient.fetchUserDetail(currentUser.getUserId(), UserDetailConsumer.create(this), null);
        }
    }

    void checkSpeakGrade(GradeLimitResponse response) {
        // A null response keeps the previous limit and notice.
        if (response != null) {
            smoothSpeakGrade = response.getSmoothSpeakGrade();
            gradeNotice = response.getNotice();
        }
    }

    static void ignoreSpeakGradeResult(DataClient.Code code, String message, GradeLimitResponse response) {
        // A failed grade-limit request is only logged; smoothSpeakGrade keeps its previous value,
        // which is 0 on the first entry.
        LogUtil.info("grade limit: " + message);
    }

    public void requestRechargeStandard() {
        // Success stores the standard and failure clears it, so rechargeStandard always reflects
        // the last answer.
        DataClient.getRechargeStandard(RechargeDataConsumer.create(this), RechargeStandardResultCallback.create(this));
    }

    void applyRechargeStandard(RechargeStandardData data) {
        rechargeStandard = data;
    }

    void clearRechargeStandard(DataClient.Code code, String message, RechargeStandardData data) {
        rechargeStandard = null;
    }

    public void requestSessionList() {
        // Sums the unread counts over all stored sessions and keeps the owner's last message text
        // for LiveChatFragment. Example: sessions with 2 and 3 unread give 5, so the view is told
        // true; with no sessions the sum stays at its starting 0 and the view is told false.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmSessionDetail> sessions = realm.where(RealmSessionDetail.class).findAll();
        int unread = (Integer) Stream.of(sessions).map(RealmSessionMapper.getInstance()).reduce(0, IntegerPairCombiner.getInstance());
        RealmSessionDetail ownerSession = realm.where(RealmSessionDetail.class).equalTo("otherUserId", ownerId).findFirst();
        // With no stored session with the owner, cachedText becomes null.
        cachedText = ownerSession != null ? ownerSession.getContent() : null;
        if (getView() != null) {
            getView().setLandscape(unread > 0);
        }
    }

    /**
     * Mapper and combiner for the reduce in requestSessionList.
     */
    static int unreadCountOf(RealmSessionDetail detail) {
        return detail.getUnreadCount();
    }

    static Integer sumCounts(Integer a, Integer b) {
        return a + b;
    }

    // ---------------------------------------------------------------- props

    /**
     * Box props, read by the in-room games.
     */
    public void requestProps() {
        // Type 1 asks for the box props; saveRewardPropList upserts them without clearing older
        // rows.
        DataClient.fetchProps(1, RewardPropListHandler.getInstance(), null);
    }

    static void saveRewardPropList(List<Prop> props) {
        if (props != null) {
            // All props are written in one transaction; a null list writes nothing.
            Realm.getDefaultInstance().executeTransaction(realm -> Stream.of(props).forEach(CacheRewardPropConsumer.create(realm)));
        }
    }

    static void cacheRewardProp(Realm realm, Prop prop) {
        realm.copyToRealmOrUpdate(prop.getRealmRewardProp());
    }

    /**
     * The gift list a viewer sends from, stored in full once the room is set up.
     */
    public void initProps() {
        // Type 0 asks for the gift list, which saveRealmPropList stores as a full replacement.
        DataClient.fetchProps(0, RealmPropListHandler.getInstance(), null);
    }

    static void saveRealmPropList(List<Prop> props) {
        if (props != null) {
            // Every RealmProp is deleted and the new list written inside the same transaction, so
            // props the server no longer lists disappear and no reader sees an empty table between
            // the two steps.
            Realm.getDefaultInstance().executeTransaction(realm -> {
                realm.delete(RealmProp.class);
                Stream.of(props).forEach(SavePropConsumer.create(realm));
            });
        }
    }

    static void saveProp(Realm realm, Prop prop) {
        cacheProp(realm, prop);
    }

    /**
     * Player rooms refresh the gift list without clearing what is stored.
     */
    public void loadGiftList() {
        // Asks for the same list as initProps but upserts it, so props missing from the answer
        // stay stored.
        DataClient.fetchProps(0, ListResultHandler.getInstance(), null);
    }

    static void savePropList(List<Prop> props) {
        if (props != null) {
            Realm.getDefaultInstance().executeTransaction(realm -> Stream.of(props).forEach(CachePropConsumer.create(realm)));
        }
    }

    static void cacheProp(Realm realm, Prop prop) {
        // Stores the prop and then each of its gifts; a prop with no gift list stores only itself.
        realm.copyToRealmOrUpdate(prop.getRealmData());
        if (prop.props != null) {
            Stream.of(prop.props).forEach(GiftNowConsumer.create(realm));
        }
    }

    static void saveGift(Realm realm, GiftNow gift) {
        realm.copyToRealmOrUpdate(gift.getRealmData());
    }

    /**
     * Groups the props by type, gifts in display order, and stores one prop per type.
     */
    static void buildPropTables(List<Prop> props) {
        // A null list writes nothing.
        if (props == null) {
            return;
        }
        // Keeps one prop per type; when two props share a type, the later one in the list wins.
        Map<Integer, Prop> byType = new HashMap<>();
        for (Prop prop : props) {
            byType.put(prop.type, prop);
        }
        // Both passes share one transaction and upsert the same rows, so the second pass decides
        // the final values. Because the second pass stores every prop with its gifts sorted, props
        // that lost the per-type pick are stored too.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            Stream.of(byType.entrySet()).forEach(MapEntryConsumer.create(realm));
            Stream.of(props).forEach(CacheSortedPropConsumer.create(realm));
        });
    }

    static void cachePropEntry(Realm realm, Map.Entry<Integer, Prop> entry) {
        cacheProp(realm, entry.getValue());
    }

    static void cacheSortedProp(Realm realm, Prop prop) {
        // Replaces prop.props with a sorted copy, so the caller's Prop objects change as well.
        if (prop.props != null) {
            // Sorting by the negated priority puts the highest first: priorities 1, 5 and 3 become
            // 5, 3, 1.
            prop.props = Stream.of(prop.props).sortBy(gift -> -gift.getDisplayPriority()).collect(Collectors.toList());
        }
        cacheProp(realm, prop);
    }

    // ---------------------------------------------------------------- gifts

    public void showGiftPanel() {
        // Without an account the user detail is refreshed and the panel does not open; the user
        // has to ask again once the detail has arrived.
        if (getView() == null || userDetailInfo == null || userDetailInfo.getUserAccount() == null) {
            refreshUserData();
            return;
        }
        if (KratosApplication.getUserGrades() == null) {
            // The grade table gives the panel its level bar: load it first.
            DataClient.getUserGrades(grades -> {
                AppPrefs.setUserGradeList(grades);
                KratosApplication.setUserGrades(grades);
                showGiftPanel();
            }, null);
            return;
        }
        // Refreshes the stored props in the background; the dialog below is built from what Realm
        // holds right now.
        DataClient.fetchProps(0, PropTablesHandler.getInstance(), null);
        // Each opening starts on the first gift page.
        giftPageIndex = 0;
        // Needs the activity, so the view must still be attached. The balance, grade and score
        // come from the last user detail.
        presentDialog = new PresentDialog.Builder(getView().getActivity())
                .setProps(Realm.getDefaultInstance().where(RealmProp.class).findAll())
                .setGameCoin(userDetailInfo.getUserAccount().getGameCoinCurrNum())
                .setGrade(userDetailInfo.getUserAccount().getGrade())
                .setScore(userDetailInfo.getUserAccount().getScore())
                .build();
        presentDialog.setSendListener(PresentGiftListener.create(this));
        presentDialog.setRepeatListener(PresentQuantityListener.create(this));
        presentDialog.setResetListener(PresentDialogCancelListener.create(this));
        presentDialog.setTimeoutListener(PresentDialogActionListener.create(this));
    }

    void sendGift(GiftNow gift, int count, int position) {
        // The gift goes to ownerId in roomId. count is how many are sent, and position is passed
        // through unchanged.
        DataClient.sendProps(roomId, ownerId, gift.getId(), count, position, GiftPropsCallback.create(this, gift), PropsResponseCallback.create(this));
    }

    void showGiftResult(GiftNow gift, PropsResponse response) {
        // A non-null answer first loads the props banners. The balance is fetched again in either
        // case, so the coins follow the spend.
        if (response != null) {
            DataClient.getPropsBanners(PropsResponseConsumer.create(this, response), CodeListCallback.create(this));
        }
        DataClient.fetchUserDetail(currentUser.getUserId(), ApplyUserDetailCallback.create(this), null);
    }

    void showPropsWithGifts(PropsResponse response, List<PropsBanner> banners) {
        // The banners are kept even when the view is gone or there is nothing to show.
        propsBanners = banners;
        if (getView() != null && response.getPropsShowData() != null) {
            getView().showProps(response.getPropsShowData());
            getView().setTime(response.getOwnerBlueDiamondNum());
        }
    }

    void onPropsBannerLoaded(List<PropsBanner> banners) {
        propsBanners = banners;
    }

    void onPropsBannerFailed(DataClient.Code code, String message, List<PropsBanner> banners) {
        propsBanners = null;
    }

    void handlePropsResponse(DataClient.Code code, String message, PropsResponse response) {
        // Only a non-empty message is shown; the code is not looked at.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    /**
     * A finished repeat: the count given per gift is kept until it is flushed to the room.
     */
    void updateLiveRoomParams(int giftId, int count) {
        // nCopies makes count entries and each adds one to the gift's total, so the whole count is
        // added. Example: giftId 7 with count 3 on an empty map leaves {7: 3}, and a second call
        // with 2 makes it {7: 5}. A count of 0 adds nothing, and a negative count makes nCopies
        // throw.
        Stream.of(java.util.Collections.nCopies(count, giftId)).forEach(CountMapConsumer.create(this, pendingCounts));
        // Every call posts its own flush 500 ms later. The first flush sends and clears the map;
        // later ones find it empty and send nothing.
        handler.postDelayed(LiveFragmentFlushRunnable.create(pendingCounts), 500L);
    }

    void updateCounts(Map<Integer, Integer> counts, Integer giftId) {
        // Locks the map itself, the same lock flushCounts takes, so an add cannot land between a
        // flush's send loop and its clear.
        synchronized (counts) {
            Integer count = counts.get(giftId);
            counts.put(giftId, count == null ? 1 : count + 1);
        }
    }

    static void flushCounts(Map<Integer, Integer> counts) {
        // Sends one repeat-end per gift id with its total, addressed to the static liveUserId,
        // then empties the map, all under the map's lock.
        synchronized (counts) {
            for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
                SocketManager.getInstance().sendRepeatPresentEnd(entry.getKey(), String.valueOf(liveUserId), entry.getValue());
            }
            counts.clear();
        }
    }

    void resetPageIndex() {
        giftPageIndex = 0;
    }

    /**
     * The gift panel timed out without a gift sent while the room ended: leave it.
     */
    void finishLiveActivity() {
        if (getView() != null) {
            getView().finishActivity();
        }
    }

    // ---------------------------------------------------------------- red packets

    public void showRedPacket(RedPacketDialog dialog) {
        if (dialog != null) {
            refreshUserData();
            dialog.showSendDialog();
        }
    }

    public void sendGiftRequest(int packetType, String count, String price, String description) {
        // Only price is parsed here; count and packetType go to the socket as strings. An empty or
        // non-numeric price, or one outside int range, shows the price toast and sends nothing.
        try {
            SocketManager.getInstance().sendRedEnvelope(roomId, Integer.parseInt(price), String.valueOf(packetType), description, count);
        } catch (NumberFormatException e) {
            ToastHelper.showShortRes(R.string.packet_price_empty);
        }
    }

    /**
     * Snatches the packet with the given id.
     */
    public void sendRoomNotice(String redEnvelopeId) {
        SocketManager.getInstance().snatchRedEnvelope(roomId, redEnvelopeId);
    }

    public void requestPacketList(String redEnvelopeId, int page) {
        // redEnvelopeId picks the packet whose grabbers are listed; they come page by page,
        // USER_PAGE_SIZE rows at a time.
        SocketManager.getInstance().listRedEnvelopes(roomId, redEnvelopeId, page, USER_PAGE_SIZE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendRedPacketEvent event) {
        if (getView() != null) {
            getView().showSendPacket(event.getSendPacketResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SnatchPacketEvent event) {
        if (getView() != null) {
            getView().showSnatch(event.getSnatchResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PacketListEvent event) {
        // The list response must be present; it carries the packet id, its rows and the total
        // count.
        if (getView() != null && event.getPacketListResponse() != null) {
            getView().showPacketList(event.getPacketListResponse().getRedenvid(), event.getPacketListResponse().getList(), event.getPacketListResponse().getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedExpiredEvent event) {
        if (getView() != null) {
            getView().showRedEnvelope(event.getRedEnvelopeResponse());
        }
    }

    // ---------------------------------------------------------------- room messages

    /**
     * Another viewer's public chat line joins the chat list (the user's own lines show as they
     * are sent).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveChatEvent event) {
        LiveChatResponse line = event.getLiveChatResponse();
        // Lines for other rooms are dropped by the id check.
        if (getView() != null && line != null && roomId.equals(line.getRoomId())) {
            commentList.add(new LiveChatData(line.getFromUserId(), line.getFromUserNick(), line.getContent(),
                    line.getGrade(), line.getVip(), line.getIsAssist(), line.getIsPermAssist()));
            getView().addCommentsAt(commentList, 1, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DanmakuEvent event) {
        if (getView() != null && event.getDanmakuResponse() != null) {
            getView().showDanmaku(event.getDanmakuResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PropsEvent event) {
        if (getView() != null && event.getPropsResponse() != null && event.getPropsResponse().getPropsShowData() != null) {
            getView().showProps(event.getPropsResponse().getPropsShowData());
            getView().setTime(event.getPropsResponse().getOwnerBlueDiamondNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HalfPropsEvent event) {
        if (getView() != null && event.getPropsResponse() != null && event.getPropsResponse().getPropsShowData() != null) {
            getView().showProps(event.getPropsResponse().getPropsShowData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenBoxEvent event) {
        if (getView() != null) {
            getView().showTreasureBox(event.getGiftBoxResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLevelUpgradeEvent event) {
        if (getView() != null) {
            getView().showLevelUp(event.getUserLevelUpgradeResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OtherUpGradeEvent event) {
        if (getView() != null) {
            getView().showSocketMessage(event.getOtherUpGradeResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopenTerrEvent event) {
        if (getView() != null) {
            getView().showTerritory(event.getTopenTerrResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RankRiseNoticeEvent event) {
        if (getView() != null) {
            // The view takes a list of socket messages, so the single notice is wrapped in a list
            // of one.
            List<com.seldaren.kratos.data.api.socket.response.SocketBaseResponse> queue = new ArrayList<>();
            queue.add(event.getRankRiseNoticeResponse());
            getView().addSocketMessages(queue);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserFollowAnchorEvent event) {
        UserFollowAnchorResponse response = event.getUserFollowAnchorResponse();
        // Follow notices for other rooms are ignored; a matching one becomes a chat line built
        // from the follower's id, nick, grade, VIP level and assistant flags.
        if (getView() != null && response != null && roomId.equals(response.getRoomId())) {
            commentList.add(new LiveUserFollowAnchorData(response.getFromUserId(), response.getFromNickName(), response.getGrade(), response.getVip(), response.getIsAssist(), response.getIsPermAssist()));
            getView().addCommentsAt(commentList, 1, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrawGuessPostImageEvent event) {
        if (getView() != null) {
            getView().showDrawGuessImage(event, roomId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrawGuessResetTimeEvent event) {
        if (getView() != null) {
            getView().resetDrawGuessTime(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublicAnswerEvent event) {
        if (getView() != null) {
            getView().showPublicAnswer(event);
        }
    }

    /**
     * A Russian roulette result: the room's wheel spins to the number drawn, and its end
     * (RussianEndEvent) settles the round in the game's presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RussianStartEvent event) {
        // The description shows only when the start flag is true.
        if (getView() != null && event.getStart()) {
            getView().showToast(event.getDesc());
        }
    }

    /**
     * A seat game's round ended or its history came: the room's history box shows or hides; for
     * blackjack and seat baccarat it shows the owner's game coins that the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowDiceHistoryDialogEvent event) {
        // The history event must name this room. Its owner coin count replaces anchorId, and the
        // badge is drawn for the current gameType.
        if (getView() != null && roomId.equals(event.getRoomId())) {
            anchorId = event.getOwnerGameCoinNum();
            getView().updateBadge(event.getVisibility(), gameType);
        }
    }

    /**
     * A tap on the history box opens the room's dice history page, which then loads this room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowDiceResultDialogEvent event) {
        if (getView() != null) {
            DiceBetHistoryFragment.show(getView().getActivity());
            EventBus.getDefault().post(new ShowBetHisPageEvent(roomId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopLiveEvent event) {
        // Only a stop for this room counts. The teardown is posted rather than run inside EventBus
        // dispatch, so it happens on a later turn of the main loop, and destroyLive removes it if
        // the fragment goes first.
        if (event.getStopLiveResponse() != null && roomId.equals(event.getStopLiveResponse().getRoomId())) {
            handler.post(StopLiveRunnable.create(this, event.getStopLiveResponse()));
        }
    }

    void postStopLive(StopLiveResponse response) {
        // Stops the reward timer and drops the queued VIP windows even when the view is gone; the
        // game and the draw-guess popup close only while a view is attached.
        stopCountdown();
        floatWindows.clear();
        if (getView() != null) {
            getView().hideDrawGuessPopup();
            getView().removeGameFragment();
        }
    }

    /**
     * The newest screenshot of the room opens in the story editor.
     */
    /**
     * A screenshot of the room opens the share panel over it (the story, WeChat, QQ, Weibo, chat).
     */
    void showSystemMessage(String path) {
        // An empty path, as from a screenshot that was not saved, shows nothing.
        if (getView() != null && !TextUtils.isEmpty(path)) {
            getView().showFollowUserWithTip(liveUser, path);
        }
    }

    void showChatMessage(String path) {
        showSystemMessage(path);
    }

    void showMessageFromUser(String text) {
        // Adds the sender's own line with only an id, nick and text. Nothing is shown without a
        // current user or for empty text.
        if (getView() != null && currentUser != null && !TextUtils.isEmpty(text)) {
            commentList.add(new LiveChatData(currentUser.getUserId(), currentUser.getNickName(), text));
            getView().addCommentsAt(commentList, 1, true);
        }
    }

    void postDelayedMessage(String text) {
        ToastHelper.showShort(text);
    }

    // ---------------------------------------------------------------- comments

    public void showCommentInput() {
        if (getView() == null) {
            return;
        }
        // Users below smoothSpeakGrade get the notice instead of the input, but only when a notice
        // exists. Example: grade 3 with a limit of 5 and a notice set is blocked, while grade 5
        // passes.
        if (currentUser != null && currentUser.getGrade() < smoothSpeakGrade && !TextUtils.isEmpty(gradeNotice)) {
            ToastHelper.showShort(gradeNotice);
            return;
        }
        commentDialog = new CommentDialog.Builder(getView().getActivity())
                .setCancelable(true)
                .setHeightListener(CommentSendListener.create(this))
                .setCheckedChangeListener(CheckedChangeListener.create(this))
                .setSendListener(new CommentDialog.SendListener() {
                    @Override
                    public void onSendComment(String content) {
                        // The chat goes out on the socket first. The local line is then posted to
                        // the main handler, so it is added after this callback returns.
                        SocketManager.getInstance().sendChat(content);
                        handler.post(UserMessageRunnable.create(LiveFragmentPresenter.this, content));
                    }

                    @Override
                    public void onSendDanmaku(String content) {
                        // Danmaku carry the room id; chat lines are sent without one.
                        SocketManager.getInstance().sendDanmaku(roomId, content);
                    }
                })
                .build();
        commentDialog.show();
    }

    /**
     * The input panel's height moves the chat list up while it is open.
     */
    void updateMicState(boolean open, int height) {
        if (getView() != null) {
            getView().setCountState(open, height);
        }
    }

    void onCommentCheckChanged(CompoundButton button, boolean checked) {
        // The box's state goes to the view under the "danmaku" key; the button itself is not used.
        if (getView() != null) {
            getView().setStatus("danmaku", checked);
        }
    }

    public void setChatScrollState(int state) {
        chatScrollState = state;
        // Only the idle state (0) posts the load-more step; dragging and settling states are just
        // recorded.
        if (state == 0) {
            handler.post(LoadMoreRunnable.create(this));
        }
    }

    /**
     * The chat list stopped scrolling: lines that arrived meanwhile are shown.
     */
    void sendCommentRequest() {
        // An empty list is not pushed.
        if (getView() != null && !commentList.isEmpty()) {
            getView().addCommentsAt(commentList, 0, false);
        }
    }

    // ---------------------------------------------------------------- users

    public void loadMoreUsers() {
        // The page number goes up before sending, so after loadRoom the first call asks for page
        // 1.
        userPage++;
        SocketManager.getInstance().sendViewerListRequest(roomId, userPage, USER_PAGE_SIZE);
    }

    static void addUser(User user) {
        // Only logs the user's id.
        LogUtil.info("room user: " + user.getUserId());
    }

    boolean isCurrentUser(SeatUser seatUser) {
        // Compares ids; the result is false when either the seat or the current user is missing.
        return seatUser != null && currentUser != null && seatUser.getUserId() == currentUser.getUserId();
    }

    static boolean isCurrentUser(UserListAdapter.SeatItem seatItem, SeatUser seatUser) {
        // Matches a seat row to a seat user by id. seatItem must not be null.
        return seatUser != null && seatItem.getUserId() == seatUser.getUserId();
    }

    /**
     * The room's count, its audience row and the anchor's diamonds, as the room's state has them.
     */
    private void showRoomUsers() {
        // Callers must have checked that the view and roomInfo are non-null. The values of the
        // users map are copied into a new list for the view.
        getView().showRoomUsers(new ArrayList<>(roomInfo.getUsers().values()), roomInfo.getRoomUserCount(),
                roomInfo.getAllRoomUserNum(), 0, roomInfo.getRoomOwnerNick(), roomInfo.getRoomOwnerAvatar(), liveUser,
                characterType, false);
        getView().setTime(roomInfo.getOwnerBlueDiamondNum());
    }

    /**
     * Someone entered the room: the chat tells of them, and the count and the audience row take
     * them in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEnterRoomEvent event) {
        UserEnterRoomResponse entered = event.getUserEnterRoomResponse();
        // Needs roomInfo from the room state first. Entries that come before it, or that belong to
        // another room, are dropped entirely, chat line included.
        if (getView() != null && roomInfo != null && entered != null && roomId.equals(entered.getRoomId())) {
            commentList.add(new LiveUserEnterRoomData(entered.getFromUserId(),
                    entered.getFromNickName(), entered.getGrade(), entered.getVip(), entered.getIsAssist(), entered.getIsPermAssist()));
            getView().addCommentsAt(commentList, 1, true);
            // Keyed by the user id as a string, so a user who enters twice replaces their old
            // entry instead of adding a second one.
            roomInfo.getUsers().put(String.valueOf(entered.getFromUserId()), entered.getRoomUser());
            // The count is taken from the entry answer rather than incremented here.
            roomInfo.setRoomUserCount(entered.getRoomUserCount());
            showRoomUsers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReportUserRequestEvent event) {
        if (getView() != null) {
            // Nothing is sent until the positive button is pressed; cancel only closes the dialog.
            new AlertDialog.Builder(getView().getActivity())
                    .setTitle(R.string.sure_to_report)
                    .setPositiveButton(R.string.confirm, ReportUserClickListener.create(this, event))
                    .setNegativeButton(R.string.cancel, IgnoreDialogClickListener.getInstance())
                    .show();
        }
    }

    void reportUser(ReportUserRequestEvent event, DialogInterface dialog, int which) {
        // The report names this room, and success shows the report toast. The dialog closes right
        // away without waiting for the answer.
        DataClient.reportUser(event.getUserId(), roomId, VoidConsumer.create(this), null);
        dialog.dismiss();
    }

    void onReportSuccess(Void result) {
        ToastHelper.showShortRes(R.string.report_succ);
    }

    static void ignoreDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterKingGiftRoomEvent event) {
        // Shown only for a room other than this one; an invitation to the current room is ignored.
        if (getView() != null && !roomId.equals(event.getRoomId())) {
            new AlertDialog.Builder(getView().getActivity())
                    .setTitle(R.string.confirm_enter_live)
                    .setPositiveButton(R.string.confirm, EnterKingGiftRoomClickListener.create(this, event))
                    .setNegativeButton(R.string.cancel, DialogNoOpClickListener.instance())
                    .show();
        }
    }

    void enterKingGiftRoom(EnterKingGiftRoomEvent event, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens the target room as a normal, non-private room with the sender's id and nick; the
        // view must still be attached.
        new Navigator().openLiveRoom(getView().getActivity(), event.getRoomId(), event.getToId(), LiveRoomType.NORMAL, false, event.getToNick());
    }

    /**
     * The anchor's avatar opens the anchor's card (the anchor's own card for the anchor).
     */
    public void showOwnerInfo() {
        if (getView() != null) {
            // The owner id is passed both as the user shown and as the room owner, and roomName,
            // which holds the owner's avatar, fills the avatar slot.
            new CustomUserOperationDialog.Builder(getView().getActivity(), CustomUserOperationDialog.Tag.VIEWER_CLICK_AVATAR,
                    ownerId, ownerId, roomName, roomId, assistManager).create4();
        }
    }

    public void showContribution() {
        if (getView() != null) {
            new HandselCenterDialog.Builder(getView().getActivity()).setMode(ownerId).show();
        }
    }

    public void showRank() {
        if (getView() != null) {
            Navigator.openHandselList(getView().getActivity(), ownerId, true);
        }
    }

    /** The follow button in the room header: follows the room owner. */
    public void followOwner() {
        // Success hides the follow button. No failure callback is given, so on error the button
        // stays.
        DataClient.follow(ownerId, RelationType.FOLLOWED.getCode(), roomId, KratosApplication.getCurrentUser(),
                FollowStateCallback.create(this), null);
    }

    void updateFollowState(FollowResponse response) {
        if (getView() != null) {
            getView().setFollowButtonVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------- share, screenshot, settings

    public void showShareDialog() {
        if (getView() != null) {
            // Private rooms are shared with the private flag, and the chat target is offered.
            new CustomShareDialog.CustomShareDialogBuilder(getView().getActivity())
                    .setShareId(roomId, CustomShareDialog.Type.SHARE_LIVE)
                    .setPrivateLive(privateLive)
                    .setShowChat(true)
                    .build();
        }
    }

    /**
     * A viewer's tap on a live room likes it: the room counts the like, and everyone in it sees
     * the heart rise. The first like in the room says so.
     */
    public void likeRoom() {
        // Replays take no likes. Only the first like after loadRoom passes true as the second
        // argument, because liked is false then and is set right after. Example: three taps send
        // (1, true), (1, false), (1, false).
        if (!hisRoom) {
            SocketManager.getInstance().sendLike(1, !liked);
            liked = true;
        }
    }

    /**
     * Someone in the room liked it: a heart rises, a special one for a special like.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewLikeRoomEvent event) {
        LikeResponse like = event.getLikeResponse();
        if (getView() != null && like != null && TextUtils.equals(roomId, like.getRoomId())) {
            // A special value of exactly 1 gives the special heart; null or any other value gives
            // the plain one.
            getView().setMicOpen(like.getSpecial() != null && like.getSpecial() == 1);
        }
    }

    /**
     * The room shared into a chat from the share panel: that chat opens over the room and sends
     * the room's link, then the words typed on the panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareLiveEvent event) {
        // Asks the server for share content for the chat target, marked private for private rooms.
        // No failure callback is given, so nothing opens on error.
        DataClient.shareLive(roomId, privateLive ? ShareLiveFlag.PRIVATE_LIVE : ShareLiveFlag.NORMAL,
                ShareUtils.ShareTarget.CHAT, response -> shareToChat(event, response), null);
    }

    void shareToChat(ShareLiveEvent share, ShareLiveResponse response) {
        // Nothing opens when the view is gone or the share answer is empty.
        if (getView() == null || response == null) {
            return;
        }
        // A group share uses the event's id as the group. Any other type treats the id as a user,
        // and builds a bare User with only that id when the event carries none.
        if (share.getShareType() == ShareLiveEvent.ShareType.GROUP) {
            getView().showRoomInfo(share.getId(), response.getContent(), response.getAvatar(), response.getLinkUrl(),
                    response.getDescription(), roomId, share.getContent(), null);
        } else {
            User to = share.getUser();
            if (to == null) {
                to = new User();
                to.setUserId(share.getId());
            }
            getView().showUserDetail(to, response.getContent(), response.getAvatar(), response.getLinkUrl(),
                    response.getDescription(), roomId, share.getContent(), null);
        }
    }

    // ---------------------------------------------------------------- chat from the room

    /**
     * A message icon, or back from a chat: the room's chat list opens over it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BackToChatEvent event) {
        if (getView() != null) {
            getView().showUser(liveUser);
        }
    }

    /**
     * A chat picked from the room's chat list: a session, or the anchor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoveToChatDetailEvent event) {
        if (getView() == null) {
            return;
        }
        // A session from the list wins; without one, the event's user is opened instead.
        if (event.getSessionDetail() != null) {
            getView().showSession(event.getSessionDetail(), roomId);
        } else {
            getView().showUserWithText(event.getUser(), roomId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoveToFollowsEvent event) {
        if (getView() != null) {
            getView().showFollowUser(liveUser);
        }
    }

    /**
     * The room's chat list closed: the room shows again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveChatEvent event) {
        if (getView() != null) {
            getView().showEmptyView();
        }
    }

    /**
     * "Chat" on the share sheet: the room's share panel lists the follows and groups to send it to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginShareEvent event) {
        if (getView() != null) {
            getView().removeUser(liveUser);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareSuccessGetCoinEvent event) {
        // The empty check matters because parseInt throws on an empty string; ids that are not all
        // digits skip the request.
        if (TextUtils.isDigitsOnly(roomId) && !TextUtils.isEmpty(roomId)) {
            DataClient.getShareLiveCoin(Integer.parseInt(roomId), ShareLiveCoinCallback.instance(), ShareLiveCoinResultCallback.instance());
        }
    }

    static void showRewardCoins(ShareLiveGetCoinResponse response) {
        // Only logs whether an answer came back.
        LogUtil.info("share live coin: " + (response != null));
    }

    static void handleCoinResult(DataClient.Code code, String message, ShareLiveGetCoinResponse response) {
        LogUtil.info("share coin: " + message);
    }

    public void takeScreenShot() {
        // Runs 100 ms later on the main handler; destroyLive cancels it if the fragment goes
        // first.
        handler.postDelayed(ScreenshotRunnable.create(this), 100L);
    }

    void saveScreenshot() {
        if (getView() != null) {
            // The room's overlay drawn over the video frame, as the viewer sees it, kept as a file.
            Bitmap shot = getView().getSnapshot();
            // A video frame exists only when the host is LiveActivity; otherwise the overlay alone
            // is saved.
            Bitmap video = getView().getActivity() instanceof LiveActivity ? ((LiveActivity) getView().getActivity()).getSnapshot() : null;
            if (video != null) {
                shot = BitmapUtils.mergeBitmaps(video, getView().getActivity(), shot);
            }
            // Saved at full JPEG quality under a name made from the current millisecond time. The
            // resulting path, if any, opens the share panel.
            showSystemMessage(BitmapUtils.save(shot, FileUtils.SAVE_DIR, System.currentTimeMillis() + ".jpg", 100));
            LocalPhotoLoader.loadScreenshots(getView().getActivity(), TextCallbackHandler.create(this));
            getView().onRefresh();
        }
    }

    /**
     * The owner's tools: camera, mirror, reverb, sound effects, share, red packets, comment level
     * and the games.
     */
    public void showPluginsDialog() {
        if (getView() != null) {
            // The last argument is true while any game runs.
            new LivePluginsDialog(getView().getActivity(), roomId, characterType, gameType, true, ScreenState.SMALL,
                    gameType != GameType.NO_GAME.getCode()).show();
        }
    }

    /**
     * The hint that a swipe up or down hides the game's controls.
     */
    public void showScrollHideGameHint() {
        if (getView() != null) {
            LiveScrollHideGameUIDialog dialog = new LiveScrollHideGameUIDialog(getView().getActivity());
            dialog.setScrollListener(GameUiVisibilityListener.create(this));
            dialog.show();
        }
    }

    public void showLiveSettings() {
        // Flips the voice flag and hands the view its inverse, together with the current role and
        // game.
        voiceEnabled = !voiceEnabled;
        if (getView() != null) {
            getView().setCharacterState(!voiceEnabled, characterType, gameType);
        }
    }

    public void showLiveSetting() {
        showPluginsDialog();
    }

    /**
     * The comment level tool opens the level picker at the room's current level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveCommentLevelRestrictionEvent event) {
        if (getView() != null) {
            // The level picker starts at commentLevel, which stays 0 until a change has been
            // confirmed.
            getView().setFansCount(commentLevel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeLiveCommentLevelRestrictionEvent event) {
        // The change is only requested here; commentLevel updates when the server confirms it.
        SocketManager.getInstance().sendCommentLevelSetting(event.getLevel(), roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeLiveCommentLevelRestrictionSussEvent event) {
        // The confirmation must carry a response; its minimum level becomes the picker's starting
        // level.
        commentLevel = event.getChangeLiveCommentLevelRestrictionSussResponse().getMinLevel();
    }

    /**
     * The sound effect tool opens the room's sound materials.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePluginSoundEffectEvent event) {
        if (getView() != null) {
            new FieldControlDialog(getView().getActivity(), roomId).show();
        }
    }

    /**
     * The game room's settings: the game's sounds, the live video, folding the game, the rounds so
     * far and the game's guide.
     */
    public void showSettingDialog(int gameType) {
        // The game type is stored even when no dialog can open.
        this.gameType = gameType;
        // Only LiveActivity can report whether the video is playing, so other hosts get no dialog.
        if (getView() != null && getView().getActivity() instanceof LiveActivity) {
            LiveSettingDialog dialog = new LiveSettingDialog(getView().getActivity(), ScreenState.SMALL, folded,
                    ((LiveActivity) getView().getActivity()).isPlaying(), getView().getLiveState(), gameType);
            dialog.setSettingListener(new GameSettingListener());
            dialog.show();
        }
    }

    private class GameSettingListener implements LiveSettingDialog.SettingClickListener {

        /**
         * The sheet keeps the game's sound setting itself.
         */
        @Override
        public void onSoundEffectClick() {
        }

        /**
         * Hides the live video, or shows it again; the owner's choice is kept for the sheet.
         */
        @Override
        public void onCloseLiveClick() {
            if (characterType == UserLiveCharacterType.PLAYER && getView() != null) {
                AppSettings settings = AppSettings.getInstance(getView().getActivity());
                // For the owner, flips the stored live switch between 0 and 1; for everyone, the
                // visibility event is posted.
                settings.setLiveSwitch(settings.getLiveSwitch() == 0 ? 1 : 0);
            }
            EventBus.getDefault().post(new LiveVisibilityChangeEvent());
        }

        @Override
        public void onFoldGameClick() {
            toggleFold();
        }

        @Override
        public void onHistoryClick() {
            // Uses the same per-game dispatch as the room's history button.
            openHundredHistory();
        }

        @Override
        public void onStrategyClick() {
            if (getView() != null) {
                // The guide opens for gameType, passed as the GameId extra.
                getView().getActivity().startActivity(GameStrategyActivity.newIntent(getView().getActivity()).putExtra("GameId", gameType));
            }
        }
    }

    public void showPrivateSetting(boolean show) {
        // Opens only when show is true.
        if (getView() != null && show) {
            Navigator.openPrivateLiveSetting(getView().getActivity());
        }
    }

    public void showThemeSetting() {
        if (getView() != null) {
            Navigator.openLiveTheme(getView().getActivity());
        }
    }

    public void showGamePanel() {
        if (getView() != null) {
            getView().showGameBoard();
        }
    }

    public void toggleFold() {
        // Flips the fold and redraws the room icons with it. loadRoom does not reset this flag, so
        // it carries over to the next room.
        folded = !folded;
        if (getView() != null) {
            getView().updateRoomIcons(characterType, hisRoom, folded);
        }
    }

    public void showFirstChargeDialog() {
        if (getView() != null) {
            LiveFirstChargeDialog dialog = new LiveFirstChargeDialog(getView().getActivity());
            // roomInfo may not have arrived yet; the dialog then gets null recharge info.
            dialog.setRechargeInfo(roomInfo == null ? null : roomInfo.getFirstRecharge());
            dialog.show();
            // A refresh step is posted to run 500 ms after the dialog shows.
            handler.postDelayed(RefreshRunnable.create(this), 500L);
        }
    }

    /**
     * The room's state carries the first-recharge pack the user is offered, if any: the room's
     * first-charge icon shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFirstRechargeInfo(RoomInfoEvent event) {
        RoomInfoResponse response = event.getRoomInfoResponse();
        // Sticky, so a room state posted before registration still shows the first-charge icon;
        // the room id must match.
        if (getView() != null && response != null && roomId.equals(response.getRoomId())) {
            getView().showRechargeInfo(response.getFirstRecharge());
        }
    }

    void dismissFirstChargeExtra() {
        // The first-charge icon goes away only when a recharge standard is loaded and its
        // getNeedpay is 0.
        if (getView() != null && rechargeStandard != null && rechargeStandard.getNeedpay() == 0) {
            getView().showRechargeInfo(null);
        }
    }

    public void showWinnerPopup(KratosTextView anchor) {
        int[] location = new int[2];
        // The icon's screen position is read now, before the request goes out, and is handed to
        // both callbacks.
        anchor.getLocationOnScreen(location);
        // Asks for the first page, USER_PAGE_SIZE winners, of the current gameType.
        DataClient.getGameWinners(gameType, 0, USER_PAGE_SIZE, ListViewCallback.create(this, anchor, location), CodeListViewCallback.create(this, anchor, location));
    }

    /**
     * The winners the icon's tap fetched show in a popup at the icon, ranked by the game coins
     * they won there.
     */
    static void showWinnerList(LiveFragmentPresenter presenter, View anchor, int[] location, List winners) {
        if (presenter.getView() != null && winners != null) {
            RecyclerView list = new RecyclerView(presenter.getView().getActivity());
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(new GameWinnerItemAdapter(list.getContext(), winners, false, WinnerListActivity.WinnerType.BEST_COIN_NUM));
            list.setBackgroundColor(Color.WHITE);
            // Focusable, so the popup takes touches. The transparent background drawable lets a
            // touch outside close it on older Android versions.
            PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // NO_GRAVITY puts the popup's top-left corner at the icon's top-left point on screen.
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
        }
    }

    void showWinnerListWithCode(View anchor, int[] location, DataClient.Code code, String message, List winners) {
        // A failure shows only its message, if there is one; no popup opens.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    // ---------------------------------------------------------------- game histories

    public void openHundredHistory() {
        // An empty roomId becomes 0, and the number is used only by the reward-rate request. A
        // roomId that is not numeric makes parseLong throw.
        long room = TextUtils.isEmpty(roomId) ? 0 : Long.parseLong(roomId);
        // Each game with a deal log gets its own request and dialog. Any other game, or none,
        // shows the owner's reward rate instead.
        if (gameType == GameType.HUNDRED_BULL.getCode()) {
            DataClient.getGames12DealLog(roomId, ListConsumerR.create(this), ListCodeCallbackK.getInstance()::onResult);
        } else if (gameType == GameType.HUNDRED_BAIJIALE.getCode()) {
            DataClient.getBaccaratDealLog(roomId, ListConsumerN.create(this), ListCodeCallbackG.getInstance()::onResult);
        } else if (gameType == GameType.TEN_FLIGHT.getCode()) {
            DataClient.getPinshiDealLog(roomId, ListConsumerQ.create(this), ListCodeCallbackJ.getInstance()::onResult);
        } else if (gameType == GameType.THREE_KINGDOMS.getCode()) {
            DataClient.getSanguoDealLog(roomId, ListConsumerP.create(this), ListCodeCallbackI.getInstance()::onResult);
        } else if (gameType == GameType.ODYSSEY.getCode()) {
            DataClient.getGame18DealLog(roomId, ListConsumerO.create(this), ListCodeCallbackH.getInstance()::onResult);
        } else {
            DataClient.getElegantPlayerRewardRate(room, ownerId, RewardRateConsumer.create(this), RewardRateCodeCallback.getInstance()::onResult);
        }
    }

    void showBullHistory(List<GameHistoryRecordResponse> records) {
        if (getView() != null) {
            new HistoryRecordDialog.HistoryRecordDialogBuilder(getView().getActivity()).records(records).build().show();
        }
    }

    void showBaccaratHistory(List<BaccaratGameHistoryRecordResponse> records) {
        if (getView() != null) {
            new BaccaratHistoryRecordDialog.HistoryDialogBuilder(getView().getActivity()).setRecords(records).build().show();
        }
    }

    void showTenFlightHistory(List<TenFlightGameHistoryRecordResponse> records) {
        if (getView() != null) {
            new TenFlightHistoryDialog.Builder(getView().getActivity()).setRecords(records).build().show();
        }
    }

    void showThreeKingdomsHistory(List<ThreeKingdomsGameHistoryRecordResponse> records) {
        if (getView() != null) {
            new ThreeKingdomsHistoryDialog.Builder(getView().getActivity()).setRecords(records).build().show();
        }
    }

    void showOdysseyHistory(List<ThreeKingdomsGameHistoryRecordResponse> records) {
        // Odyssey records share the Three Kingdoms record type but open in the tyrant dialog.
        if (getView() != null) {
            new TyrantHistoryDialog.TyrantHistoryDialogBuilder(getView().getActivity()).setRecords(records).create().show();
        }
    }

    void showRewardRateDialog(PlayerRewardRateResponse response) {
        if (getView() != null) {
            LiveRewardRateDialog dialog = new LiveRewardRateDialog(getView().getActivity());
            dialog.updateRewardRate(response);
            dialog.show();
        }
    }

    static void onBullHistoryResult(DataClient.Code code, String message, List data) {
        // Every history failure, whatever the game, only toasts its message.
        showHistoryError(message);
    }

    static void onBaccaratHistoryResult(DataClient.Code code, String message, List data) {
        showHistoryError(message);
    }

    static void onTenFlightHistoryResult(DataClient.Code code, String message, List data) {
        showHistoryError(message);
    }

    static void onThreeKingdomsHistoryResult(DataClient.Code code, String message, List data) {
        showHistoryError(message);
    }

    static void onOdysseyHistoryResult(DataClient.Code code, String message, List data) {
        showHistoryError(message);
    }

    static void onRewardRateResult(DataClient.Code code, String message, PlayerRewardRateResponse data) {
        showHistoryError(message);
    }

    private static void showHistoryError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    /**
     * Asks the room for the state of the game now played, such as the draw-guess round.
     */
    public void requestGameStatus() {
        // Only the draw-guess subject is requested, whatever game is running.
        SocketManager.getInstance().getDrawGuessSubject(roomId);
    }

    // ---------------------------------------------------------------- voice, playback

    public boolean isVoiceEnabled() {
        return voiceEnabled;
    }

    public void setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    /**
     * A replay's clock: the comments and gifts up to this second are shown.
     */
    public void syncClockTime(int position, int seconds) {
        // Work happens only when the second changes. Example: calls with 12, 12, 13 post twice,
        // once for 12 and once for 13; position plays no part.
        if (seconds != clockSeconds) {
            clockSeconds = seconds;
            handler.post(ReconnectRunnable.create(this));
        }
    }

    public void setLiveRoomMode(int position) {
        // Switching mode wipes the chat and shows the empty list.
        liveRoomMode = position;
        commentList.clear();
        if (getView() != null) {
            getView().addComments(commentList);
        }
    }

    void reconnectIfClosed() {
        // Reconnects only when the socket is not OPEN and the room is live; replays never
        // reconnect.
        if (SocketManager.getInstance().getSocketState() != SocketState.OPEN && !hisRoom) {
            SocketManager.getInstance().connect();
        }
    }

    void onSocketState(SocketState state) {
        // Socket states arrive on OkHttp's threads; the views change on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> onSocketState(state));
            return;
        }
        if (getView() == null) {
            return;
        }
        // onConnected takes the share panel away (a new screenshot does that first), so an open
        // socket leaves the panel the viewer is using alone.
        if (state != SocketState.OPEN) {
            getView().onDisconnected();
        }
    }

    void hideLikeAnimation() {
        if (getView() != null) {
            getView().setVisible(false);
        }
    }

    void refreshRound(Void result) {
        requestGameStatus();
    }

    // ---------------------------------------------------------------- online reward countdown

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void startCountdown() {
        // Stopping first keeps a single timer, so a second start restarts the count instead of
        // running two timers.
        stopCountdown();
        countdownTimer = new Timer();
        // The first tick runs at once, then one runs every second: the view is given leftSeconds,
        // and then the value drops by one. Example: starting from 60, the view shows 60, 59, 58
        // and so on. The tick runs on the Timer's own thread.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getView() != null) {
                    getView().setPosition(leftSeconds);
                }
                leftSeconds--;
            }
        }, 0L, 1000L);
    }

    public Timer getCountdownTimer() {
        return countdownTimer;
    }

    private void stopCountdown() {
        // Does nothing when no timer runs. Afterwards the field is null, so startCountdown builds
        // a new timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    void applyRewardInfo(UserRewardInfo info) {
        if (getView() != null && info != null) {
            getView().showReward(info);
            // Both the left and total seconds start at the reward's full seconds, and the
            // countdown restarts from there.
            leftSeconds = info.getSecondsTotal();
            totalSeconds = info.getSecondsTotal();
            getView().setRank(totalSeconds);
            startCountdown();
        }
    }

    void onRewardError(DataClient.Code code, String message, UserRewardInfo info) {
        if (getView() != null) {
            // A failed reward request locks the reward view; the error code and message are not
            // shown.
            getView().setLocked(true);
        }
    }

    // ---------------------------------------------------------------- VIP float window

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveVipEnterEvent event) {
        // Every entry is queued; with floatWindowPaused true, one entry shows right away, and
        // otherwise it waits.
        floatWindows.add(event);
        if (floatWindowPaused) {
            showNextFloatWindow();
        }
    }

    public void setFloatWindowPaused(boolean paused) {
        floatWindowPaused = paused;
    }

    public void showNextFloatWindow() {
        if (!floatWindowPaused || floatWindows.isEmpty() || getView() == null) {
            return;
        }
        // Shows one entry per call, oldest first; the next entry needs another call.
        LiveVipEnterEvent event = floatWindows.poll();
        getView().showAlert(event.getLiveVipEnterRoom().getAvatar(), event.getLiveVipEnterRoom().getName());
    }

    // ---------------------------------------------------------------- moderating viewers

    /**
     * A tapped avatar in the room opens that user's card; the owner's card kicks, mutes and makes
     * a room assistant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClickLiveUserAvatarEvent event) {
        if (getView() != null && event.getSeatItem() != null) {
            // The owner gets the player card with kick, mute and assistant actions, and everyone
            // else gets the viewer card. The message toggle shows whether the user is in
            // mutedUsers.
            int userId = event.getSeatItem().getUserId();
            new CustomUserOperationDialog.Builder(getView().getActivity(), characterType == UserLiveCharacterType.PLAYER
                    ? CustomUserOperationDialog.Tag.PLAYER_CLICK_AVATAR : CustomUserOperationDialog.Tag.VIEWER_CLICK_AVATAR,
                    userId, ownerId, null, roomId, assistManager).setEnableMessage(mutedUsers.contains(userId)).create4();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KickUserFromRoomRequestEvent event) {
        // Sent straight to the socket with this room's id; no confirmation is asked here.
        SocketManager.getInstance().kickUserFromRoom(event.getUserId(), roomId);
    }

    /**
     * The card's message button mutes the user, or lets a muted one speak again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisableUserPubMessageEvent event) {
        // remove returns true only for a muted user, who is then unmuted; anyone else is added and
        // muted. The same event therefore toggles the state.
        if (mutedUsers.remove(event.getUserId())) {
            SocketManager.getInstance().enableViewerPubMessage(event.getUserId(), roomId);
        } else {
            mutedUsers.add(event.getUserId());
            SocketManager.getInstance().disableViewerPubMessage(event.getUserId(), roomId);
        }
    }

    // ---------------------------------------------------------------- quitting

    /**
     * Back passes false, the close button true. A viewer leaves at once; the owner confirms.
     */
    public void confirmQuit(boolean finish) {
        if (getView() == null) {
            return;
        }
        // The owner of a live room must confirm. Any earlier leave dialog is closed first, so only
        // one is open at a time.
        if (characterType == UserLiveCharacterType.PLAYER && !hisRoom) {
            dismissLeaveDialog();
            leaveDialog = new AlertDialog.Builder(getView().getActivity())
                    .setTitle(R.string.confirm_quit_live_des)
                    .setPositiveButton(R.string.confirm, ConfirmBooleanClickListener.create(this, finish))
                    .setNegativeButton(R.string.cancel, ConfirmBooleanAltClickListener.create(this, finish))
                    .show();
        } else if (gameType != GameType.NO_GAME.getCode() && characterType == UserLiveCharacterType.ASSIST) {
            // An assistant with a game running gets its own confirmation before leaving.
            leaveDialog = new AlertDialog.Builder(getView().getActivity())
                    .setTitle(R.string.exit_confim)
                    .setPositiveButton(R.string.confirm, DialogDismissClickListener.create(this))
                    .setNegativeButton(R.string.cancel, StaticDialogClickListener.instance())
                    .show();
        } else {
            // Everyone else, replays included, leaves at once.
            quitLive();
            getView().finishActivity();
        }
    }

    void onLeaveDialogPositive(boolean finish, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The owner ends the live on the socket, and closeLiveView runs 300 ms later to quit the
        // room and finish the activity.
        SocketManager.getInstance().stopLive();
        handler.postDelayed(CloseLiveViewRunnable.create(this), 300L);
    }

    void onLeaveDialogNegative(boolean finish, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void onLeaveSeatAndQuitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The seat is left under the current user's id before the room is quit. The view must
        // still be attached for finishActivity.
        if (currentUser != null) {
            SocketManager.getInstance().leaveSeat(String.valueOf(currentUser.getUserId()));
        }
        quitLive();
        getView().finishActivity();
    }

    void closeLiveView() {
        // Quits even when the view is gone, and finishes the activity only when the view is still
        // there.
        quitLive();
        if (getView() != null) {
            getView().finishActivity();
        }
    }

    public void dismissLeaveDialog() {
        // Dismisses only a dialog that is showing, but always forgets the reference.
        if (leaveDialog != null && leaveDialog.isShowing()) {
            leaveDialog.dismiss();
        }
        leaveDialog = null;
    }

    /**
     * The owner closes the game: a draw-guess round asks first, other games stop at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(com.seldaren.kratos.event.StopGameEvent event) {
        if (getView() == null) {
            return;
        }
        // A draw-guess round gets its own prompt with a neutral confirm button; other games get
        // the close-live prompt.
        if (gameType == GameType.DRAW_GUESS.getCode()) {
            closeGameDialog = new AlertDialog.Builder(getView().getActivity())
                    .setTitle(R.string.guess_draw)
                    .setNeutralButton(R.string.confirm, DialogNeutralClickListener.create(this))
                    .setNegativeButton(R.string.cancel, DialogCancelClickListener.create(this))
                    .show();
        } else {
            closeGameDialog = new AlertDialog.Builder(getView().getActivity())
                    .setTitle(R.string.live_setting_close_live)
                    .setPositiveButton(R.string.confirm, DialogPositiveClickListener.create(this))
                    .setNegativeButton(R.string.cancel, DialogNegativeClickListener.create(this))
                    .show();
        }
    }

    void confirmCloseGame(DialogInterface dialog, int which) {
        dialog.dismiss();
        SocketManager.getInstance().stopGame(roomId);
    }

    void cancelCloseGame(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void confirmCloseDrawGuess(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The subject is finished before the game is stopped, so the round ends first on the
        // socket.
        SocketManager.getInstance().finishDrawGuessSubject(roomId);
        SocketManager.getInstance().stopGame(roomId);
    }

    void cancelCloseDrawGuess(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void onQuitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        closeLiveView();
    }

    void onDialogActionClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // After the dialog closes, the game status is requested again.
        requestGameStatus();
    }

    /**
     * Leaves the room on the socket; the activity decides what shows next.
     */
    public void quitLive() {
        // The timer stops first, and quitRoom is skipped for an empty roomId. liveUserId returns
        // to 0, the value that means no room.
        stopCountdown();
        if (!TextUtils.isEmpty(roomId)) {
            SocketManager.getInstance().quitRoom(roomId);
        }
        liveUserId = 0;
    }

    /**
     * Releases what the room holds when the fragment goes.
     */
    public void destroyLive() {
        // Closes every dialog this presenter opened, then drops all pending handler work,
        // including the delayed flushes, the stop-live teardown and the delayed close.
        stopCountdown();
        dismissLeaveDialog();
        if (closeGameDialog != null && closeGameDialog.isShowing()) {
            closeGameDialog.dismiss();
        }
        if (presentDialog != null && presentDialog.isShowing()) {
            presentDialog.dismiss();
        }
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
        // Passing null removes every callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        floatWindows.clear();
        liveUserId = 0;
    }

    // ---------------------------------------------------------------- games in the room

    /**
     * The room's state names the game it plays (sticky: it may come before this presenter
     * registers); that game's fragment opens in the game panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(RoomInfoEvent event) {
        RoomInfoResponse response = event.getRoomInfoResponse();
        // Sticky delivery may hand over a state for another room; those states, and any without a
        // view, are skipped.
        if (getView() == null || response == null || !roomId.equals(response.getRoomId())) {
            return;
        }
        // Kept for entry events, showRoomUsers and the first-charge dialog, which read it later.
        roomInfo = response;
        showRoomUsers();
        // A game opens only for a known code other than NO_GAME; otherwise gameType keeps its
        // value.
        if (response.getGameId() != GameType.NO_GAME.getCode() && GameType.valueOfFromCode(response.getGameId()) != null) {
            gameType = response.getGameId();
            getView().createLiveRoom(response, characterType, ownerId, privateLive, rich, minBet);
        }
    }

    /**
     * A game started in this room: its fragment opens from the enter answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameEvent event) {
        EnterGameResponse response = event.getEnterGameResponse();
        // The game id must map to a known GameType. The owner's nick and avatar come from roomInfo
        // when it is present; otherwise null and roomName are used.
        if (getView() != null && response != null && roomId.equals(response.getRoomId())
                && GameType.valueOfFromCode(response.getGameId()) != null) {
            gameType = response.getGameId();
            getView().enterGame(roomId, characterType, ownerId, roomInfo == null ? null : roomInfo.getRoomOwnerNick(),
                    roomInfo == null ? roomName : roomInfo.getRoomOwnerAvatar(), response, privateLive);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameHundredEvent event) {
        // Each enter event sets gameType to its own fixed game before the view opens it, so the
        // history, settings and quit flows follow that game.
        if (getView() != null && event.getEnterGameHundredResponse() != null && roomId.equals(event.getEnterGameHundredResponse().getRid())) {
            gameType = GameType.HUNDRED_BULL.getCode();
            getView().enterHundred(roomId, gameType, ownerId, characterType, privateLive, event.getEnterGameHundredResponse(), rich, minBet);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameLuckFruitEvent event) {
        if (getView() != null && event.getEnterGameLuckFruitResponse() != null) {
            gameType = GameType.LUCK_FRUIT.getCode();
            getView().enterLuckFruit(roomId, gameType, ownerId, characterType, privateLive, event.getEnterGameLuckFruitResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameTenFlightEvent event) {
        if (getView() != null && event.getEnterGameTenFightResponse() != null && roomId.equals(event.getEnterGameTenFightResponse().getRid())) {
            gameType = GameType.TEN_FLIGHT.getCode();
            getView().enterTenFight(roomId, gameType, ownerId, characterType, privateLive, event.getEnterGameTenFightResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameThreeKingdomsEvent event) {
        if (getView() != null && event.getEnterGameThreeKingdomsResponse() != null && roomId.equals(event.getEnterGameThreeKingdomsResponse().getRid())) {
            gameType = GameType.THREE_KINGDOMS.getCode();
            getView().enterThreeKingdoms(roomId, gameType, ownerId, characterType, privateLive, event.getEnterGameThreeKingdomsResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameOdysseyEvent event) {
        if (getView() != null && event.getEnterGameOdysseyResponse() != null && roomId.equals(event.getEnterGameOdysseyResponse().getRid())) {
            gameType = GameType.ODYSSEY.getCode();
            getView().enterOdyssey(roomId, gameType, ownerId, characterType, privateLive, event.getEnterGameOdysseyResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterGameBaccaratEvent event) {
        if (getView() != null && event.getEnterGameBaccaratResponse() != null && roomId.equals(event.getEnterGameBaccaratResponse().getRid())) {
            gameType = GameType.HUNDRED_BAIJIALE.getCode();
            getView().enterBaccarat(roomId, gameType, ownerId, characterType, privateLive, event.getEnterGameBaccaratResponse());
        }
    }

    @Override
    public void detachView() {
        // Room state is torn down first, while the view is still attached.
        destroyLive();
        // Unregisters only if attachLive registered, so a second detach does not throw.
        if (registered) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
        if (accounts != null) {
            // Removes the account listener that attachLive added.
            accounts.removeChangeListeners();
        }
        // The base class detaches the view last.
        super.detachView();
    }
}
