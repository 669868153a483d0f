package com.seldaren.kratos.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.ralviria.recordlib.service.core.KSYStreamer;
import com.ralviria.recordlib.service.core.KSYStreamerConfig;
import com.ralviria.recordlib.service.util.audio.KSYBgmPlayer;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaMeta;
import com.ksyun.media.player.KSYMediaPlayer;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.request.CreatePrivateRoomRequest;
import com.seldaren.kratos.data.api.request.CreateRoomRequest;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.HisRoomDetailResponse;
import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.data.api.response.LiveUserPoint;
import com.seldaren.kratos.data.api.response.LiveVideoResolution;
import com.seldaren.kratos.data.api.response.MaterialDetailResponse;
import com.seldaren.kratos.data.api.response.PreCreateLiveRoomType;
import com.seldaren.kratos.data.api.response.PrivateLiveInfoResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.UserPreCreateLiveRoomResponse;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.data.api.socket.response.EnterRoomErrorResponse;
import com.seldaren.kratos.data.api.socket.response.OwnerStopLiveResponse;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;
import com.seldaren.kratos.data.api.socket.response.StopLiveResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.data.lcoal.QosType;
import com.seldaren.kratos.data.lcoal.QosValue;
import com.seldaren.kratos.event.AssistMaterialEvent;
import com.seldaren.kratos.event.BlackUserRelationEvent;
import com.seldaren.kratos.event.ChangeQosStateEvent;
import com.seldaren.kratos.event.ClickOpenLiveIconEvent;
import com.seldaren.kratos.event.CloseLiveEvent;
import com.seldaren.kratos.event.CreatePrivateLiveSettingEvent;
import com.seldaren.kratos.event.EnterRoomErrorEvent;
import com.seldaren.kratos.event.FieldMusicEvent;
import com.seldaren.kratos.event.GameEndEvent;
import com.seldaren.kratos.event.InitHundredScreenEvent;
import com.seldaren.kratos.event.KickUserFromRoomEvent;
import com.seldaren.kratos.event.KickUserFromRoomToOwnerEvent;
import com.seldaren.kratos.event.LiveChangePullUrlEvent;
import com.seldaren.kratos.event.LiveChangePushUrlEvent;
import com.seldaren.kratos.event.LiveFirstEnterNoManEvent;
import com.seldaren.kratos.event.LiveHundredChangePushUrlEvent;
import com.seldaren.kratos.event.LiveIsNoneManChangeEvent;
import com.seldaren.kratos.event.LiveOwnerBackEvent;
import com.seldaren.kratos.event.LiveOwnerLeaveEvent;
import com.seldaren.kratos.event.LivePluginMicMixEvent;
import com.seldaren.kratos.event.LivePluginMirrorEvent;
import com.seldaren.kratos.event.LivePluginSwitchCameraEvent;
import com.seldaren.kratos.event.LiveResumeEvent;
import com.seldaren.kratos.event.LiveVisibilityChangeEvent;
import com.seldaren.kratos.event.MeHoldMicStateChangeEvent;
import com.seldaren.kratos.event.MediaPlayerStartEvent;
import com.seldaren.kratos.event.OwnerStopLiveEvent;
import com.seldaren.kratos.event.PlayGameBackgroundMusicEvent;
import com.seldaren.kratos.event.PlayerCallPhoneStateEvent;
import com.seldaren.kratos.event.QuitLiveEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
import com.seldaren.kratos.event.StopGameBackgroundMusicEvent;
import com.seldaren.kratos.event.StopLiveEvent;
import com.seldaren.kratos.event.UpdateGameBackgroundEvent;
import com.seldaren.kratos.event.UpdatePrivateLiveSettingEvent;
import com.seldaren.kratos.event.UserFreezeEvent;
import com.seldaren.kratos.event.UserSealedEvent;
import com.seldaren.kratos.game.GameAction;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.live.FeedListManager;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.live.LiveQosMonitor;
import com.seldaren.kratos.live.LiveStateEvent;
import com.seldaren.kratos.live.PrivateLiveInviteType;
import com.seldaren.kratos.live.PrivateLiveType;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.manager.LiveAssistManager;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.receiver.HomeReceiver;
import com.seldaren.kratos.receiver.scheme.SchemeIntentParser;
import com.seldaren.kratos.util.DataReporter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.MaterialManager;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.util.cache.StreamCache;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.contract.CapacityView;
import com.seldaren.kratos.view.contract.LiveRoomView;
import com.seldaren.kratos.view.customview.VideoSurfaceView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import com.seldaren.kratos.view.customview.customDialog.ShoatAlertDialog;
import com.seldaren.kratos.view.fragment.GameListInLiveFragment;
import com.seldaren.kratos.view.fragment.LiveEndFragment;
import com.seldaren.kratos.view.fragment.LiveFragment;
import com.seldaren.kratos.view.fragment.LivePreviewFragment;
import com.seldaren.kratos.view.fragment.arguments.LiveFragmentBuilder;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LiveActivityPresenter extends BasePresenter<LiveRoomView> implements CapacityView, LiveFragment.LiveFragmentCallback {
    /**
     * Role chosen in prepareLive from the "user_live_type" extra, or VIEWER when that extra is
     * absent. Most switches below branch on it and act only for PLAYER and VIEWER.
     */
    private UserLiveCharacterType characterType;
    /**
     * Push engine. It is created only in initStreamer on the broadcaster path and set to null by
     * destroyAllAndReset, so viewer code finds it null.
     */
    private KSYStreamer streamer;
    /**
     * Pull player, built lazily in setupPlayer. Several stop and error paths release it and set it
     * to null, which is why nearly every use checks it first.
     */
    KSYMediaPlayer mediaPlayer;
    private GLSurfaceView glSurfaceView;
    private VideoSurfaceView videoSurfaceView;
    /**
     * Parsed from the "extra_key_live_state" extra. It is read in prepareLive to decide whether
     * the room starts in game mode, and exposed through getLiveState.
     */
    private LiveState liveState;
    private boolean isHisLive;
    private DisplayMetrics displayMetrics;
    /**
     * Set by onMediaPrepared and cleared when the player is reset in restartPlayer or
     * onFeedSwitched. It gates panel start and pause, duration, position, seeking and pause-time
     * accounting.
     */
    private boolean mediaPrepared;
    /**
     * Set by player info code 50001 and cleared by switchFeed. While it is set, showBlurCover
     * draws nothing.
     */
    private boolean bufferingFlag;

    private BroadcastReceiver networkReceiver;
    private Dialog networkDialog;
    /**
     * Availability seen by the previous onNetworkChanged call. It starts true, so an "available"
     * broadcast at startup does not count as a reconnect and does not restart the push.
     */
    private boolean networkConnected = true;
    private Dialog kickDialog;
    private Dialog errorDialog;
    private Dialog replaceDialog;
    private Dialog freezeDialog;
    private ShoatAlertDialog coinShoatDialog;

    /**
     * Set when the owner's video replaces the live pull (owner left) and cleared when a new pull
     * URL arrives (owner back).
     */
    public boolean ownerLeft;
    private User roomUser;
    private String ownerName;
    private String ownerAvatar;
    private int roomOwnerId;
    /**
     * Static, so it is shared by every instance and outlives this one. Pre-create, feeds, intents
     * and createPrivateLiveRoom overwrite it. A viewer's stopLive and the broadcaster's
     * onOwnerStopLive set it to "", which is what sends a later stopLive into its empty-id branch.
     */
    public static String roomId;
    /**
     * Set when a broadcaster confirms switching to another room. While it is set, the stream error
     * dialog, the end page and the MSG_LIVE_CHECK fallback are suppressed. A matching
     * StopLiveEvent clears it.
     */
    private boolean replacing;
    /**
     * Streamer start, pause, resume and destroy all require this type's code to be above
     * CANT_CREATE's code. It starts as KSY and is replaced by the pre-create answer.
     */
    private PreCreateLiveRoomType preCreateRoomType = PreCreateLiveRoomType.KSY;
    /**
     * Set to true whenever playback is paused (pauseMediaPlayer, pauseLiveStream, unhandled player
     * errors) and cleared at the end of a non-held onResume. resumePlayback and onResume restart
     * the player only while it is true, and onLiveStateEvent uses it to choose pauseTime as the
     * end of the averaging window.
     */
    private boolean playbackAllowed = true;
    /**
     * Wait after DataClient.stopLive before the handler shows the end page if no owner-stop
     * message has come back.
     */
    public static final int MESSAGE_DELAY_MS = 3000;
    /**
     * Shorter fallback wait, used when stopLive takes the isNoneman path.
     */
    public static final int SHORT_DELAY_MS = 500;
    /**
     * Message id for the end-page fallback. onOwnerStopLive removes it when the real answer
     * arrives.
     */
    public static final int MSG_LIVE_CHECK = 10001;
    /**
     * onNetworkChanged multiplies this by 5, so a lost network is rechecked after 10,000 ms.
     */
    public static final int RETRY_DELAY_MS = 2000;
    /**
     * True once the current user is sealed. For a broadcaster it suppresses resetUi and the end
     * fragment.
     */
    private boolean sealed;
    /**
     * Set for a viewer when the room owner is sealed, and passed to LiveEndFragment by
     * showLiveEnd.
     */
    private boolean ownerSealed;
    /**
     * True once the current user is frozen. It has the same suppressing effect as sealed.
     */
    private boolean userFrozen;
    /**
     * Set for a viewer when the room owner is frozen, and passed to the end page.
     */
    private boolean ownerFrozen;
    /**
     * Frame size recorded in onMediaPrepared. onVideoSizeChanged acts only once both values are
     * positive, so size callbacks that come before prepare are ignored.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Defaults used until applyStreamConfig receives positive values from the pre-create answer.
     */
    public static final int DEFAULT_INIT_BITRATE = 500;
    public static final int DEFAULT_MAX_BITRATE = 800;
    public static final int DEFAULT_MIN_BITRATE = 300;
    /**
     * The next three values feed the config builder in applyStreamConfig.
     */
    private int initBitrate = DEFAULT_INIT_BITRATE;
    private int maxBitrate = DEFAULT_MAX_BITRATE;
    private int minBitrate = DEFAULT_MIN_BITRATE;

    /**
     * Wall-clock start of the current player setup. It is the base of the first-frame time and of
     * the average bitrate.
     */
    private long startTime = 0;
    /**
     * Wall-clock time of the last pause. It is zeroed once its interval has been added to
     * totalPauseTime.
     */
    private long pauseTime = 0;
    /**
     * Sum of paused intervals. It is subtracted from elapsed time so that the average bitrate
     * ignores pauses.
     */
    private long totalPauseTime = 0;
    /**
     * Start of the current bitrate window. reportQosInfo resets it to startTime, and
     * onLiveStateEvent moves it forward on each sample.
     */
    private long lastTimestamp = 0L;
    private long lastDecodedSize = 0L;
    /**
     * While true, a prepared or completed player is not started and onResume does nothing.
     * LiveFirstEnterNoManEvent and a viewer's onStop set it. resumePlayback,
     * ClickOpenLiveIconEvent and a non-held onResume clear it.
     */
    private boolean playbackHeld;
    /**
     * Starts true: the streamer counts as paused until startStreamer, applyStreamConfig or
     * onResume calls streamer.onResume. pauseLiveStream and destroyAllAndReset set it back.
     */
    private boolean streamPaused = true;
    /**
     * Becomes true only after applyStreamConfig has built the config and attached the preview.
     * onResume resumes the streamer and re-enters the room only after that.
     */
    private boolean streamReady;
    /**
     * While true, cover images and player restarts are skipped in several paths, leaving the game
     * screen in place.
     */
    public boolean gamePlaying;

    private AppSettings appSettings;
    /**
     * Surface mode from AppSettings. The value 1 together with OWNER_LIVING puts the room into
     * game mode in prepareLive.
     */
    private int prefState;

    /**
     * Tracks whether startStream was issued. The START and STOP guards keep start and stop from
     * being sent twice in a row.
     */
    private LiveStreamState streamState = LiveStreamState.STOP;

    private LiveVideoResolution resolution = LiveVideoResolution.VIDEO_360P;

    /**
     * Push URL on the broadcaster path, pull URL for viewers, or video path for a replay. Every
     * URL update method compares against it to skip no-op changes.
     */
    private String livePath;
    /**
     * Current player surface taken from surfaceChanged. onFeedSwitched reattaches it to the reset
     * player, and detachView releases it.
     */
    private Surface surface;
    /**
     * Starts true to match setDefaultFront(true) in initStreamer. switchCamera flips it.
     */
    private boolean frontCamera = true;

    private boolean reverbEnabled;
    private boolean cameraMirror;

    /**
     * Target of the last seekTo, or -1 when no seek is pending. onSeekComplete compares the
     * landing position with it.
     */
    private int seekTarget = -1;
    private static final int MAX_SEEK_RETRIES = 3;
    private int seekRetryCount = 0;
    /**
     * Last looping track. When a non-looping clip finishes, startBgm resumes this track.
     */
    private String bgmPath;
    private KSYBgmPlayer bgmPlayer;

    private final static int FLAG_ONE = 1;
    /**
     * Updated by RoomInfoEvent only with non-zero values. pauseLiveStream skips
     * DataClient.pauseRoom when it is -1.
     */
    private int hasMan = FLAG_ONE;
    /**
     * True between onResume and onPause. It lets applyStreamConfig resume the streamer when the
     * config arrives after the activity is already resumed.
     */
    private boolean resumed;

    // 超时未收到结束消息时，直接展示结束页
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // MSG_LIVE_CHECK is the timeout path. It shows the end page through onOwnerStopLive with
        // an empty response, exactly as a real owner-stop answer would.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_LIVE_CHECK) {
                onOwnerStopLive(new OwnerStopLiveResponse());
            }
        }
    };

    /**
     * Runs on the Timer's own thread every 5 s once startPlayerInfoTimer schedules it. Each run
     * caches one player stats sample and logs it.
     */
    private TimerTask playerInfoTask = new TimerTask() {
        @Override
        public void run() {
            LogUtil.debug("updatePlayerInfo " + buildPlayerInfo());
        }
    };

    /**
     * Each timer is created once, by startLiveInfoTimer and startPlayerInfoTimer, and cancelled
     * during teardown.
     */
    private Timer liveInfoTimer;
    private Timer playerInfoTimer;

    /**
     * Live info ticks since the last upload. buildLiveInfo uploads at 60 and resets it.
     */
    int liveCount;
    /**
     * Cumulative uploaded KB at the previous tick, used to compute the per-second rate.
     */
    int lastUploadedKBytes;
    /**
     * Cumulative download size at the previous player tick.
     */
    long lastDownloadSize;
    /**
     * Player ticks since the last upload. The upload happens at 24.
     */
    int playerCount;
    /**
     * Seconds from player setup to the first rendered frame, set in onMediaInfo.
     */
    private float firstVideoTime;
    private int bufferCount;
    /**
     * Set by LiveFirstEnterNoManEvent and forwarded to showGameAction.
     */
    private boolean firstEnterNoMan;
    /**
     * Created from the "onPrepared" log event in onLogEvent, then filled with stats by
     * reportFirstFrame and buildPlayerInfo before it is serialized.
     */
    private LiveUserPoint userPoint;
    /**
     * Private room password. UpdatePrivateLiveSettingEvent compares against it to detect a change,
     * and the live fragments receive it.
     */
    private String password = "";
    /**
     * Passed as the fourth argument of DataClient.enterRoom. reenterWithSource sets it, and the
     * first RoomInfoEvent after an awaited entry copies it into password.
     */
    private String enterSource = "";
    /**
     * Key from PrivateLiveInfoResponse, sent with every enterRoom and passed to the live fragment.
     */
    private String privateLiveKey = "";
    private String passwordOwnerName;
    private int commentId;
    private boolean privateLive = false;
    /**
     * True while the viewer has entered a room without enough data to play. The next RoomInfoEvent
     * then builds the fragments, and onEnterRoomError acts on most errors only while it is set.
     */
    private boolean awaitingRoomInfo = false;
    private String passwordPromptIcon;
    private String coverImageUrl = null;
    private String liveScreenshotUri = null;
    /**
     * Private push URL from the pre-create answer. setupLiveRoom switches the streamer to it for
     * private rooms.
     */
    private String privateRtmpPath;
    /**
     * Private room id from the pre-create answer. createPrivateLiveRoom copies it into roomId.
     */
    private String privateRoomId;
    /**
     * Read from the "feed_type" extra on the broadcaster path. HOT starts preview playback and
     * enables isPlaybackAllowedForPlayer.
     */
    private FeedType feedType;
    /**
     * Room flag updated only by non-zero values. stopLive picks the short leave path when it is
     * FLAG_ONE or 2.
     */
    private int isNoneman;
    /**
     * Non-null only when the viewer arrived from a feed list. It enables the three-page swipe
     * layout and switchFeed.
     */
    private FeedListManager feedListManager;
    /**
     * Neighbor pages around the live page. refreshPreviewFragments fills them with the previous
     * and next feed.
     */
    private LivePreviewFragment secondPreview;
    private LivePreviewFragment firstPreview;
    /**
     * Set when switchFeed moves to a neighbor. onFeedSwitched acts only while it is set, and a
     * StopLiveEvent for the current room clears it instead of showing the end page.
     */
    private boolean feedNavigating;
    private Feed currentFeed;
    private Feed previousFeed;
    private Feed nextFeed;
    /**
     * Position in feedListManager. switchFeed moves it by one in either direction.
     */
    private int feedIndex = -1;
    /**
     * Direction of the last successful swipe.
     */
    private boolean movingForward = true;
    /**
     * False only after player info 50001. Until hideRankPanel or switchFeed set it back, buffering
     * start and end toggle the rank and chat panels.
     */
    private boolean bufferFinished = true;
    /**
     * Player buffer limit from the feed, never below 1.
     */
    private int bufferTimeMax = 1;
    /**
     * Video ids from the pre-create answer, added to the public and private create requests when
     * present.
     */
    private String videoId;
    private String privateVideoId;
    /**
     * Pages of the swipe pager: previous preview, live fragment, next preview.
     */
    private List<Fragment> fragments;
    boolean pendingRestart;
    /**
     * Set when the push URL is replaced. Afterwards, each streamer status 0 syncs the URL with the
     * server.
     */
    private boolean pushUrlChanged;
    /**
     * Toggled by ChangeQosStateEvent. While false, reportQosValue records nothing.
     */
    private boolean qosEnabled;
    private LiveQosMonitor qosMonitor;
    /**
     * Latest QoS reading per type, handed to the view.
     */
    private Map<QosType, QosValue> qosValues;
    private LiveAssistManager assistManager;
    /**
     * Only logged in onResume.
     */
    private boolean isPauseLive;
    /**
     * Newest push URL update timestamp accepted. Older change events trigger a sync instead of a
     * restart.
     */
    private long lastPushTimestamp;
    /**
     * Kept from the last QuitLiveEvent.
     */
    QuitLiveEvent quitEvent;
    /**
     * The next two values come from intent extras and are passed through to the live fragment.
     */
    private boolean isRich;
    private int minBet;
    /**
     * Ping count from the pre-create answer. It is sent with every enterRoom and passed to the
     * broadcaster's live fragment; viewers get 0 there.
     */
    private int livePingTimes;


    /**
     * With no stored user the screen closes at once. Subscribers are registered before
     * handleIntent can send any room request, so room info and enter errors reach this presenter.
     */
    public void init(@android.support.annotation.NonNull Intent intent) {
        LogUtil.info("init");
        if (AppPrefs.getUser() == null) {
            getView().finish();
            return;
        }
        initPushSdk();
        EventBus.getDefault().register(this);
        registerHomeReceiver();
        // No role extra means the intent is a VIEW link. resolveIntent returns null for anything
        // else, and the screen then finishes.
        if (TextUtils.isEmpty(intent.getStringExtra("user_live_type"))) {
            intent = resolveIntent(intent);
        }
        if (intent != null) {
            handleIntent(intent);
        } else {
            getView().finish();
        }
    }

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are being closed, for example
     * on a home key press. stopLive unregisters this receiver.
     */
    private void registerHomeReceiver(){
        homeReceiver = new HomeReceiver();
        getView().getActivity().registerReceiver(homeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * The push SDK and DataClient are initialized only in the main process.
     */
    private void initPushSdk(){
        if(ScreenUtil.isMainProcess((Application) getView().getContext().getApplicationContext())) {
            PushManager.getInstance().initialize(getView().getContext().getApplicationContext());
            DataClient.init();
        }
    }

    /**
     * The assistant manager is recreated on each prepareLive, so callers should not hold on to an
     * old one.
     */
    public LiveAssistManager getLiveAssistManager() {
        return assistManager;
    }

    /**
     * Handles a new room intent while this screen is already open. A viewer switches at once. A
     * broadcaster is asked to stop the current broadcast first, and nothing happens when
     * "extra_key_is_only_open" is true.
     */
    public void replaceLive(Intent intent) {
        LogUtil.info("liveActivity replace");
        if (TextUtils.isEmpty(intent.getStringExtra("user_live_type"))) {
            intent = resolveIntent(intent);
        }
        if (intent != null) {
            // intent was reassigned above, so the lambda needs this effectively final copy.
            final Intent confirmIntent = intent;
            switch (characterType) {
                case VIEWER:
                    resetRoomState();
                    handleIntent(intent);
                    break;
                case PLAYER:
                    if (!intent.getBooleanExtra("extra_key_is_only_open", false)) {
                        replaceDialog = new AlertDialog.Builder(getView().getContext()).setCancelable(true).setTitle(getView().getContext().getString(R.string.replace_confirm_stop_live_des)).setPositiveButton(getView().getContext().getString(R.string.confirm), (dialog, which) -> onReplaceConfirmed(confirmIntent, dialog, which)).setNegativeButton(getView().getContext().getString(R.string.cancel), this::onReplaceCancelled).show();
                    }
                    break;
            }
        }
    }

    /**
     * replacing is set before the stream is stopped, so the stop does not show the error dialog,
     * the end page or the timeout fallback. For a broadcaster, resetRoomState runs stopLive before
     * the new intent sets up the next room.
     */
    private void onReplaceConfirmed(Intent intent, DialogInterface dialog, int which) {
        replaceDialog.dismiss();
        replacing = true;
        getView().stopLiveView();
        resetRoomState();
        handleIntent(intent);
    }

    final void onReplaceCancelled(DialogInterface dialog, int which) {
        replaceDialog.dismiss();
    }

    /**
     * Only an ACTION_VIEW intent with data is parsed into a room intent. Any other intent yields
     * null.
     */
    public Intent resolveIntent(Intent intent) {
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null ? SchemeIntentParser.parse(getView().getContext(), intent.getData()) : null;
    }

    private void handleIntent(Intent intent) {
        prepareLive(intent);
    }

    /**
     * Resets per-room state and role from the intent. setTime gets 8 when the room opens in game
     * mode and 0 otherwise. Then the network receiver is registered and the flow forks into
     * replay, viewer or broadcaster setup.
     */
    private void prepareLive(Intent intent) {
        appSettings = AppSettings.getInstance(getView().getContext());
        prefState = appSettings.getSurfaceMode();
        LiveThemeService.getInstance().clearTheme();
        String liveTypeString = intent.getStringExtra("user_live_type");
        String liveString = intent.getStringExtra("extra_key_live_state");
        isRich = intent.getBooleanExtra("extra_key_is_rich", false);
        minBet = intent.getIntExtra("extra_key_min_bet", 0);
        if (liveTypeString != null) {
            characterType = UserLiveCharacterType.valueOf(liveTypeString);
        } else {
            characterType = UserLiveCharacterType.VIEWER;
        }
        assistManager = new LiveAssistManager(characterType);
        getView().setCharacterType(characterType);
        isHisLive = intent.getBooleanExtra("is_his_live", false);
        if (liveString != null) {
            liveState = LiveState.valueOf(liveString);
            // Game mode applies when the state is GAME_PLAYING, or when it is OWNER_LIVING and the
            // surface mode is 1.
            if (liveState == LiveState.GAME_PLAYING || (liveState == LiveState.OWNER_LIVING && prefState == 1)) {
                gamePlaying = true;
                getView().setTime(8);
            } else {
                getView().setTime(0);
            }
        } else {
            getView().setTime(0);
        }
        // These display metrics are read here but nothing below in this class uses them.
        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getView().getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        registerNetworkReceiver();
        // The replay flag overrides the role: a replay takes the same path for any role.
        if (!isHisLive) {
            switch (characterType) {
                case VIEWER:
                    // Any failure during viewer setup is only logged, which can leave the screen
                    // without fragments.
                    try {
                        initViewerFromIntent(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PLAYER:
                    // Only broadcasters listen for phone calls, so the server can be told when the
                    // owner takes a call.
                    registerPhoneReceiver();
                    initPlayerFromIntent(intent);
                    getView().showNetworkError();
                    break;
            }
        } else {
            initHisLive(intent);
        }
    }

    //viewer端走这个方法进行初始化
    private void initViewerFromIntent(Intent intent) {
        // Picks a source in this order: a single feed, a position in a feed list, an explicit room
        // path, a LiveDetail, and finally a bare room id. roomCreated stays true only when
        // livePath is already known; otherwise enterRoom is sent and awaitingRoomInfo makes the
        // next RoomInfoEvent build the fragments.
        boolean roomCreated = true;
        privateLive = intent.getBooleanExtra("is_private_live", false);
        if (!privateLive) {                                 //私密为false的情况
            // A single feed carries both the room id and the pull URL, so a public room can start
            // playing without waiting for the server.
            if (intent.getSerializableExtra("extra_key_feed") != null) {
                try {
                    Feed feed = (Feed) intent.getSerializableExtra("extra_key_feed");
                    applyFeed(feed);
                    if (feed != null && !TextUtils.isEmpty(feed.getCoverImageUrl())) {
                        coverImageUrl = feed.getCoverImageUrl();
                        liveScreenshotUri = feed.getCoverImageUrl();
                    }
                    getView().showBlurredCover(coverImageUrl);
                    // Private rooms wait for room info. The password variant also keeps the
                    // owner's name and avatar for the password prompt.
                    switch (feed.getRoomType()) {
                        case NORMAL://普通
                            privateLive = false;
                            break;
                        case NORMAL_PRIVATE://普通私密
                            privateLive = true;
                            awaitingRoomInfo = true;
                            roomCreated = false;
                            DataClient.enterRoom(roomId, false, false, enterSource, privateLiveKey, livePingTimes);
                            break;
                        case PASSWORD_PRIVATE://密码私密
                            privateLive = true;
                            passwordOwnerName = feed.getUserBasicInfo().getNickName();
                            passwordPromptIcon = feed.getUserBasicInfo().getAvatar();
                            awaitingRoomInfo = true;
                            roomCreated = false;
                            DataClient.enterRoom(roomId, false, false, enterSource, privateLiveKey, livePingTimes);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (intent.getIntExtra("feed_type", -1) != -1) {
                FeedType feedType = FeedType.valueOfCode(intent.getIntExtra("feed_type", -1));

                int gameId = intent.getIntExtra("extra_game_id", -1);
                // Without "feed_position" the first feed is used.
                feedIndex = intent.getIntExtra("feed_position", 0);
                if (gameId != -1) {
                    feedListManager = LiveFeedLoaderFactory.getInstance().getLoader(feedType, gameId);
                } else {
                    int discoverId = intent.getIntExtra("extra_dicover_id", -1);
                    if (discoverId != -1) {
                        feedListManager = LiveFeedLoaderFactory.getInstance().getCategoryLoader(feedType, discoverId);
                    } else {
                        feedListManager = LiveFeedLoaderFactory.getInstance().getLoader(feedType);
                    }
                }
                Feed currentFeed = feedListManager.getFeedAt(feedIndex);
                previousFeed = feedListManager.getPreviousFeed(feedIndex);
                nextFeed = feedListManager.getNextFeed(feedIndex);
                applyFeed(currentFeed);
                if (!TextUtils.isEmpty(currentFeed.getCoverImageUrl())) {
                    coverImageUrl = currentFeed.getCoverImageUrl();
                    liveScreenshotUri = currentFeed.getCoverImageUrl();
                }
                getView().showBlurredCover(coverImageUrl);

                // Marks the start of the viewing session. detachView resets it to 0.
                LiveActivity.sessionStartTime = System.currentTimeMillis();
                DataReporter.reportUserAction(roomId, -1, 0);
                switch (currentFeed.getRoomType()) {
                    case NORMAL://普通
                        privateLive = false;
                        break;
                    case NORMAL_PRIVATE://普通私密
                        privateLive = true;
                        awaitingRoomInfo = true;
                        DataClient.enterRoom(roomId, false, false, enterSource, privateLiveKey, livePingTimes);
                        roomCreated = false;
                        break;
                    case PASSWORD_PRIVATE://密码私密
                        privateLive = true;
                        passwordOwnerName = currentFeed.getUserBasicInfo().getNickName();
                        passwordPromptIcon = currentFeed.getUserBasicInfo().getAvatar();
                        awaitingRoomInfo = true;
                        DataClient.enterRoom(roomId, false, false, enterSource, privateLiveKey, livePingTimes);
                        roomCreated = false;
                        break;
                }
            } else if (intent.getStringExtra("extra_key_room_path") != null) {
                livePath = intent.getStringExtra("extra_key_room_path");
                coverImageUrl = intent.getStringExtra("extra_key_room_cover");
                roomId = intent.getStringExtra("extra_key_room_id");
                roomOwnerId = intent.getIntExtra("extra_key_room_owner_id", 0);
                ownerName = intent.getStringExtra("extra_key_room_owner_name");
            } else if (intent.getSerializableExtra("live_detail") != null) {
                LiveDetail liveDetail = (LiveDetail) intent.getSerializableExtra("live_detail");
                coverImageUrl = liveDetail.getRoomCoverUrl();
                getView().showBlurredCover(coverImageUrl);
                roomId = liveDetail.getRoomId();
                roomOwnerId = liveDetail.getRoomOwnerId();
                ownerName = liveDetail.getUserBasicInfo().getNickName();
                awaitingRoomInfo = true;
                switch (liveDetail.getRoomType()) {
                    case NORMAL://普通
                        privateLive = false;
                        break;
                    case NORMAL_PRIVATE://普通私密
                        privateLive = true;
                        break;
                    case PASSWORD_PRIVATE://密码私密
                        privateLive = true;
                        passwordOwnerName = liveDetail.getUserBasicInfo().getNickName();
                        passwordPromptIcon = liveDetail.getUserBasicInfo().getAvatar();
                        break;
                }
                DataClient.enterRoom(roomId, false, false, enterSource, privateLiveKey, livePingTimes);
                roomCreated = false;
            } else {
                roomId = intent.getStringExtra("extra_key_room_id");
                roomOwnerId = intent.getIntExtra("extra_key_room_owner_id", 0);
                commentId = intent.getIntExtra("extra_comment_id", 0);
                ownerAvatar = "";
                ownerName = "";
                // showBlurredCover gets null here because no cover URL is known yet.
                getView().showBlurredCover(null);
                awaitingRoomInfo = true;
                DataClient.enterRoom(roomId, false, false, enterSource, privateLiveKey, livePingTimes);
                roomCreated = false;
            }
            // A known livePath marks the room as KSY-created before the fragments start the
            // player.
            if (roomCreated) {
                if (!TextUtils.isEmpty(livePath)) {
                    preCreateRoomType = PreCreateLiveRoomType.KSY;
                }
                prepareLiveFragments(coverImageUrl, liveScreenshotUri);
            }
        } else {                //私密为true的情况
            privateLive = true;

            if (intent.getSerializableExtra("extra_private_live_info") != null) {
                PrivateLiveInfoResponse liveInfoResponse = (PrivateLiveInfoResponse) intent.getSerializableExtra("extra_private_live_info");
                Feed feed = liveInfoResponse.getFeed();
                applyFeed(feed);
                if (!TextUtils.isEmpty(feed.getCoverImageUrl())) {
                    coverImageUrl = feed.getCoverImageUrl();
                    liveScreenshotUri = feed.getCoverImageUrl();
                }

                if (liveInfoResponse.isHasPassword()) { //密码私密
                    privateLiveKey = liveInfoResponse.getPrivateLiveKey();
                    passwordPromptIcon = liveInfoResponse.getPrivateLivePrompt().getIconUrl();
                    passwordOwnerName = liveInfoResponse.getPrivateLivePrompt().getTitle();
                    roomOwnerId = liveInfoResponse.getFeed().getRoomOwnerId();
                    awaitingRoomInfo = true;
                    // No enterRoom is sent here. Entry happens when reenterWithSource is called
                    // with the entered value.
                    getView().showGiftNotice(coverImageUrl, passwordPromptIcon, passwordOwnerName, roomOwnerId);
                } else {                                                //普通私密
                    privateLiveKey = liveInfoResponse.getPrivateLiveKey();
                    prepareLiveFragments(coverImageUrl, liveScreenshotUri);
                }
            } else {
                // Without private info, entry waits for room info exactly like the bare-id public
                // path.
                roomId = intent.getStringExtra("extra_key_room_id");
                roomOwnerId = intent.getIntExtra("extra_key_room_owner_id", 0);
                commentId = intent.getIntExtra("extra_comment_id", 0);
                awaitingRoomInfo = true;
                DataClient.enterRoom(roomId, false, false, enterSource, privateLiveKey, livePingTimes);
            }
        }
    }

    /**
     * Re-sends entry for the current room with a new fourth argument. When awaitingRoomInfo is
     * true, the next RoomInfoEvent copies this value into password.
     */
    public void reenterWithSource(String source) {
        enterSource = source;
        DataClient.enterRoom(roomId, false, false, enterSource, privateLiveKey, livePingTimes);
    }

    /**
     * Takes room id, pull URL, owner id and buffer limit from a feed. Exceptions are only logged,
     * so on failure the fields set before the failing line keep their new values.
     */
    private void applyFeed(Feed feed) {
        try {
            if (feed != null) {
                roomId = feed.getRoomId();
                livePath = feed.getRtmpPath();
            }
            // An empty feed path falls back to a fixed FLV URL built from roomId.
            if (TextUtils.isEmpty(livePath)) {
                livePath = "http://hdl.live-test.example/livetest/" + roomId + ".flv";
            }
            // The owner id comes from the user info when present, otherwise from the feed.
            roomUser = feed.getUserBasicInfo();
            if (roomUser != null) {
                roomOwnerId = roomUser.getUserId();
            } else {
                roomOwnerId = feed.getRoomOwnerId();
            }
            // Only a positive value is used: a feed value of 3 gives 3, while 0 or -2 gives 1.
            if (feed.getBufferTimeMax() > 0) {
                bufferTimeMax = feed.getBufferTimeMax();
            } else {
                bufferTimeMax = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.info("bufferTimeMax:" + bufferTimeMax);
    }

    /**
     * Tells the activity it is leaving before opening the private settings page. Failures are only
     * logged.
     */
    public void exitToPrivateSettings() {
        try{
            if(getView() != null && getView().getActivity() != null){
                ((LiveActivity) getView().getActivity()).onLeavePage();
                Navigator.openPrivateLiveSetting(getView().getContext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any visibility change hides the game layer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LiveVisibilityChangeEvent event) {
        getView().hideGame();
    }

    /**
     * Only ENTER and EXIT are forwarded, each with the room's no-man setting and the first-entry
     * flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final InitHundredScreenEvent event) {
        int isNoneMan = event.getScreenSetting();
        switch (event.getAction()) {
            case ENTER:
                getView().showGameAction(characterType, GameAction.ENTER, isNoneMan, firstEnterNoMan);
                break;
            case EXIT:
                getView().showGameAction(characterType, GameAction.EXIT, isNoneMan, firstEnterNoMan);
                break;
        }
    }

    /**
     * roomId switches to the private room id before the request is built. The view's progress
     * listener defers creation until the view is ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createPrivateLiveRoom(final CreatePrivateLiveSettingEvent event) {
        // The description text is read now, so edits made before the progress callback runs do not
        // change the request.
        String otherId = getView().getLiveId();
        roomId = privateRoomId;
        getView().setProgressListener(() -> createPrivateRoom(otherId, event));
    }

    /**
     * Builds the private room request around privateRoomId. A non-empty password makes the room
     * PASS_WORD, otherwise NORMAL. On success setupLiveRoom switches to the private push URL.
     * Failures are ignored.
     */
    void createPrivateRoom(String otherId, CreatePrivateLiveSettingEvent event) {
         if (getView() != null) {
            CreatePrivateRoomRequest.Builder requestBuilder = new CreatePrivateRoomRequest.Builder().setRoomId(String.valueOf(privateRoomId));
            if (!TextUtils.isEmpty(otherId)) {
                requestBuilder.setRoomDescription(otherId);
            }
            if (!TextUtils.isEmpty(event.getInviteGroupIdString())) {
                requestBuilder.setInviteGroupIds(event.getInviteGroupIdString());
            }
            if (!TextUtils.isEmpty(event.getInviteUserIdString())) {
                requestBuilder.setInviteUserIds(event.getInviteUserIdString());
            }
            // The password set here is passed back to setupLiveRoom through event.getPassword() on
            // success.
            if (!TextUtils.isEmpty(event.getPassword())) {
                requestBuilder.setPassword(event.getPassword()); //设置密码
                requestBuilder.setPrivateLiveType(PrivateLiveType.PASS_WORD);
            } else {
                requestBuilder.setPrivateLiveType(PrivateLiveType.NORMAL);
            }
            // The private video id from the pre-create answer is attached only when present.
            if (!TextUtils.isEmpty(privateVideoId)) {
                requestBuilder.setVid(privateVideoId);
            }
            requestBuilder.setPrivateLiveInviteType(PrivateLiveInviteType.NORMAL);
            EventUtils.getInstance().trackRoomDescription(getView().getContext(), !TextUtils.isEmpty(otherId));
            EventUtils.getInstance().trackCameraFacing(getView().getContext(), frontCamera);
            CreatePrivateRoomRequest createPrivateRoomRequest = requestBuilder.build();
            DataClient.createPrivateRoom(createPrivateRoomRequest, data -> onPrivateRoomCreated(event, data), LiveActivityPresenter::onCreatePrivateFailed);
        }
    }

    /**
     * Success goes through the private branch of setupLiveRoom with the event's password.
     */
    void onPrivateRoomCreated(CreatePrivateLiveSettingEvent event, Void data) {
        setupLiveRoom(true, event.getPassword());
    }

    /**
     * Failures of private room creation are ignored.
     */
    static void onCreatePrivateFailed(DataClient.Code code, String tip, Void data) {
    }

    /**
     * Sends an update only when invitations are present or the password changed. The request
     * carries roomId, which createPrivateLiveRoom has already set to the private room id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UpdatePrivateLiveSettingEvent event) {
        boolean isInviteUser;
        boolean isPasswordUpdate = false;
        if (!TextUtils.isEmpty(event.getInviteUserIdString()) || !TextUtils.isEmpty(event.getInviteGroupIdString())) {
            isInviteUser = true;
        } else {
            isInviteUser = false;
        }
        // A change means exactly one side is empty, or both are set and differ. For example,
        // stored "" and new "abc" counts, stored "abc" and new "" counts, "abc" and "xyz" counts,
        // but "abc" and "abc" does not.
        if ((TextUtils.isEmpty(password) && !TextUtils.isEmpty(event.getPassword())) ||
                (!TextUtils.isEmpty(password) && TextUtils.isEmpty(event.getPassword())) ||
                (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(event.getPassword()) && !password.equals(event.getPassword()))) {
            isPasswordUpdate = true;
        }
        if (isInviteUser || isPasswordUpdate) {
            // The new password is stored before the request is sent, so the comparison on later
            // events uses it even if this update fails.
            password = event.getPassword();
            CreatePrivateRoomRequest.Builder requestBuilder = new CreatePrivateRoomRequest.Builder().setRoomId(String.valueOf(roomId));
            if (!TextUtils.isEmpty(event.getInviteGroupIdString())) {
                requestBuilder.setInviteGroupIds(event.getInviteGroupIdString());
            }
            if (!TextUtils.isEmpty(event.getInviteUserIdString())) {
                requestBuilder.setInviteUserIds(event.getInviteUserIdString());
            }
            requestBuilder.setPassword(event.getPassword());
            requestBuilder.setPrivateLiveInviteType(PrivateLiveInviteType.NORMAL);
            CreatePrivateRoomRequest createPrivateRoomRequest = requestBuilder.build();

            DataClient.updatePrivateRoom(createPrivateRoomRequest, data -> showPrivateSettingResult(isInviteUser, data), LiveActivityPresenter::onUpdatePrivateFailed);
        }
    }

    /**
     * The toast text depends on whether the update carried invitations.
     */
    static void showPrivateSettingResult(boolean hasInviteUser, Void data) {
        if (hasInviteUser) {
            ToastHelper.showShortRes(R.string.private_invite_send_suss);
        } else {
            ToastHelper.showShortRes(R.string.set_suss);
        }
    }

    static void onUpdatePrivateFailed(DataClient.Code code, String tip, Void data) {
    }

    /**
     * Room creation waits for the view's progress callback. The lambda keeps the description
     * passed in here.
     */
    public void startLive(String otherId) {
        getView().setProgressListener(() -> createRoom(otherId));
    }

    /**
     * Creates the public room under the id from pre-create. A pre-created video id is added when
     * present, and camera facing is tracked for analytics.
     */
    void createRoom(String roomName) {
        if (getView() != null) {
            CreateRoomRequest.Builder requestBuilder = new CreateRoomRequest.Builder().setRoomId(String.valueOf(roomId));
            if (!TextUtils.isEmpty(roomName)) {
                requestBuilder.setRoomDescription(roomName);
            }
            if (!TextUtils.isEmpty(videoId)) {
                requestBuilder.setVid(videoId);
            }
            EventUtils.getInstance().trackRoomDescription(getView().getContext(), !TextUtils.isEmpty(roomName));
            EventUtils.getInstance().trackCameraFacing(getView().getContext(), frontCamera);
            CreateRoomRequest createRoomRequest = requestBuilder.builde();
            DataClient.createRoom(createRoomRequest, this::startLiveAfterSuccess, LiveActivityPresenter::onLiveStartFailed);
        }
    }

    /**
     * Public success: setupLiveRoom with no password and no URL switch.
     */
    void startLiveAfterSuccess(Void data) {
        setupLiveRoom(false, null);
    }

    /**
     * A missing permission gets its own message. Every other failure shows the generic
     * start-failure text.
     */
    static void onLiveStartFailed(DataClient.Code code, String tip, Void data) {
        if (code == DataClient.Code.LIVE_CREATE_NO_PERMISION) {
            ToastHelper.showShortRes(R.string.live_no_permision);
        } else {
            ToastHelper.showShort("直播开启失败");
        }
    }

    /**
     * Common tail of public and private creation. It starts the push once, copies the stored grade
     * and VIP level onto the current user, installs the chat fragment and announces the start.
     * Only a public room gets a share link.
     */
    private void setupLiveRoom(boolean isPrivatePassword, String livePassword) {
        password = livePassword;
        if (isPrivatePassword) {
            streamer.updateUrl(privateRtmpPath);
        }
        //允许推流的时候，并且当前流是停止状态才建立流
        if (preCreateRoomType.getCode() > PreCreateLiveRoomType.CANT_CREATE.getCode() && streamer != null && streamState == LiveStreamState.STOP) {
            // Marking START here makes a second setupLiveRoom, a mic event or the error retry
            // leave the running stream alone.
            streamer.startStream();
            streamState = LiveStreamState.START;
        }
        // setGrade and setVip are applied to the object returned by getCurrentUser, which is then
        // handed to the fragment builder.
        User user = KratosApplication.getCurrentUser();
        UserDetailInfo userDetailInfo = AppPrefs.getUserDetailInfo();
        if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
            user.setGrade(userDetailInfo.getUserBasicInfo().getGrade());
            user.setVip(userDetailInfo.getUserBasicInfo().getVip());
        }
        if (getView() != null) {
            // Ping times are passed only for a broadcaster; every other role gets 0.
            LiveFragmentBuilder builder = new LiveFragmentBuilder(characterType != null ? characterType : UserLiveCharacterType.VIEWER, characterType!=null && characterType == UserLiveCharacterType.PLAYER?livePingTimes:0).setRoomId(String.valueOf(roomId)).setLiveUser(user);
            if (isPrivatePassword) {
                builder.setPrivateLive(true);
                if (!TextUtils.isEmpty(livePassword)) {
                    builder.setPrivateLivePassword(livePassword);
                }
            }
            getView().setChatFragment(builder.createFragment());
            getView().onLiveStart();
            // Private rooms are not shared through a link.
            if (!isPrivatePassword) {
                getView().shareLink(roomId);
            }
        }
    }

    //初始化主播端的ksy推流
    private void initPlayerFromIntent(Intent intent) {
        // The broadcaster owns the room, so the owner is the current user.
        roomUser = KratosApplication.getCurrentUser();
        roomOwnerId = roomUser.getUserId();
        int feedTypeCode = intent.getIntExtra("feed_type", -1);
        if (feedTypeCode != -1) {
            feedType = FeedType.valueOfCode(feedTypeCode);
        }
        // A HOT feed starts preview playback, while any other type shows the loading view until
        // the streamer is ready.
        if (feedType == FeedType.HOT) {
            getView().startPlay();
        } else {
            getView().showLoading();
        }
        // The push pipeline starts here. The room is not created until startLive or a private
        // settings event.
        initStreamer();
    }

    /**
     * Kept as a field because the pre-create answer adds bitrates and resolution later, in
     * applyStreamConfig, before the config is built.
     */
    private KSYStreamerConfig.Builder streamerConfigBuilder;
    private void initStreamer() {
        // Sets the fixed part of the stream config (44.1 kHz audio, front camera, portrait, 15
        // fps, 48 audio bitrate, auto bitrate, mirrored front camera, software encoding). The
        // config is built only once pre-create answers.
        streamer = new KSYStreamer(getView().getActivity());
        streamState = LiveStreamState.STOP;
        streamerConfigBuilder = new KSYStreamerConfig.Builder();
        streamerConfigBuilder.setSampleAudioRateInHz(44100);
        streamerConfigBuilder.setDefaultFront(true);
        streamerConfigBuilder.setDefaultLandscape(false);
        streamerConfigBuilder.setFrameRate(15);
        streamerConfigBuilder.setAudioBitrate(48);
        streamerConfigBuilder.setAutoAdjustBitrate(true);
        streamerConfigBuilder.setFrontCameraMirror(true);
        streamerConfigBuilder.setEncodeMethod(KSYStreamerConfig.ENCODE_METHOD.SOFTWARE);
        // Pre-create decides whether this user may broadcast and supplies the room ids and URLs.
        preCreateRoom();
    }

    //直播间流地址的预创建
    void preCreateRoom() {
        // Also re-run from the freeze dialog's confirm when the freeze was reported by pre-create.
        DataClient.preCreateRoom(this::onPreCreateSuccess, this::onPreCreateFailure);
    }

    /**
     * Stores room ids and video ids and shows any permission notice. A positive frozen-hour count
     * takes priority: the preview stops and the countdown dialog opens with isHistory true.
     * Otherwise CANT_CREATE shows a toast, FREEZE does nothing, and any other type configures and
     * starts the streamer.
     */
    private void onPreCreateSuccess(UserPreCreateLiveRoomResponse response) {
        preCreateRoomType = response.getRoomType();
        roomId = response.getRoomId();
        privateRoomId = response.getPrivateRoomId();
        LogUtil.info("enterr pre roomId:" + roomId);
        LogUtil.info("enterr pre privateRoomId:" + privateRoomId);
        getView().showError(response.getUserLivePermision(), response.getLivePermisionMsg());
        if (!TextUtils.isEmpty(response.getVideoId())) {
            videoId = response.getVideoId();
        }
        if (!TextUtils.isEmpty(response.getPrivateVideoId())) {
            privateVideoId = response.getPrivateVideoId();
        }

        // Both checks are needed because the getter returns a boxed value that can be null.
        if (response.getFrozenHour() != null && response.getFrozenHour() > 0) {
            if (getView() != null) {
                getView().stopPlay();
                showFreezeDialog(response.getPromptTitle(), response.getPromptDesc(), response.getLastSecond(), true);
            }
        } else {
            switch (response.getRoomType()) {
                case CANT_CREATE:
                    if (getView() != null) {
                        ToastHelper.makeText(getView().getContext(), getView().getContext().getString(R.string.system_prohibited_create_live_room), 0).show();
                    }
                    break;
                case FREEZE:
                    break;
                default:
                    // The ping count is stored before the stream is configured, so later enterRoom
                    // calls and the broadcaster fragment use it.
                    livePingTimes = response.getLiveRoomPingTimes();
                    if (getView() != null) {
                        applyStreamConfig(response);    //优化直播配置
                        startStreamer();  //开启ksy流，推流
                    }
                    break;
            }
        }
    }

    private void onPreCreateFailure(DataClient.Code code, String tip, UserPreCreateLiveRoomResponse data) {
        if (getView() != null) {
            ToastHelper.showShortRes(R.string.live_service_error);
        }
    }

    /**
     * Copies only positive server values over the defaults. For example, an init bitrate of 0
     * keeps 500, and a max of 1200 replaces 800. The streamer is configured only when the view
     * supplies a GL surface; without one, streamReady stays false and onResume never resumes it.
     */
    private void applyStreamConfig(UserPreCreateLiveRoomResponse config) {
        if (config.getVideoInitBitrate() != null && config.getVideoInitBitrate() > 0) {
            initBitrate = config.getVideoInitBitrate();
        }
        if (config.getVideoMaxBitrate() != null && config.getVideoMaxBitrate() > 0) {
            maxBitrate = config.getVideoMaxBitrate();
        }
        if (config.getVideoMinBitrate() != null && config.getVideoMinBitrate() > 0) {
            minBitrate = config.getVideoMinBitrate();
        }
        if (config.getVideoDimension() != null && config.getVideoDimension() > 0) {
            resolution = LiveVideoResolution.dimensionNumOf(config.getVideoDimension());
        }
        // The bitrates are set on the builder before build() below, so the built config carries
        // them.
        streamerConfigBuilder.setMaxAverageVideoBitrate(maxBitrate);
        streamerConfigBuilder.setMinAverageVideoBitrate(minBitrate);
        streamerConfigBuilder.setInitAverageVideoBitrate(initBitrate);
        // Resolutions map in order to indexes 0 through 3. Any other value falls back to index 0,
        // the same as 360p.
        switch (resolution) {
            case VIDEO_360P:
                streamerConfigBuilder.setVideoResolution(0);
                break;
            case VIDEO_480P:
                streamerConfigBuilder.setVideoResolution(1);
                break;
            case VIDEO_540P:
                streamerConfigBuilder.setVideoResolution(2);
                break;
            case VIDEO_720P:
                streamerConfigBuilder.setVideoResolution(3);
                break;
            default:
                streamerConfigBuilder.setVideoResolution(0);
                break;
        }
        // The push URL and private URL are stored only inside this branch, so without a GL view
        // livePath keeps its previous value.
        glSurfaceView = getView().getGlView();
        if (glSurfaceView != null) {
            livePath = config.getRtmpPath();
            privateRtmpPath = config.getPrivateRtmpPath();
            streamer.setConfig(streamerConfigBuilder.build());
            streamer.setBeautyFilter(19);  //设置美颜
            streamer.setDisplayPreview(glSurfaceView);
            streamReady = true;
            // If the activity resumed before the config arrived, onResume skipped the streamer, so
            // it is resumed here.
            if (streamPaused && resumed) {
                streamer.onResume();
                streamPaused = false;
                getView().onConnectionChanged(true);
            }
            // Registers this presenter as the live listener; getCapacity then reports uploaded KB
            // to DataClient.
            DataClient.setLiveListener(this);
        }
    }

    /**
     * Points the streamer at the push URL and installs the status listener. The push itself starts
     * later in setupLiveRoom; here only the preview is resumed if it is still paused.
     */
    private void startStreamer() {
        streamer.updateUrl(livePath);
        streamer.enableDebugLog(false);
        streamer.setOnStatusListener(this::onPlayerStateChanged);
        if (getView() != null) {
            getView().hideChat();
        }
        if (streamPaused) {
            streamer.onResume();
            streamPaused = false;
            if (getView() != null) {
                getView().onConnectionChanged(true);
            }
        }
    }

    /**
     * Status callbacks are posted to the main-looper handler so that the dialog and view work in
     * onStreamStatusChanged runs on the main thread.
     */
    private void onPlayerStateChanged(int event, int i1, int i2, String s) {
        LogUtil.info("LiveActivity playerState:i:" + event + "  i1" + i1 + "  i2:" + i2 + "  s:" + s);
        handler.post(() -> onStreamStatusChanged(event));
    }

    //推流状态变更
    void onStreamStatusChanged(int status) {
        // The listed negative codes mark the stream stopped and open one error dialog, unless one
        // is already showing or a room switch is running. Confirming the dialog restarts the push.
        // Code 0 resyncs a replaced push URL, and 1000 starts the live stats timer.
        if (getView() != null) {
            switch (status) {
                case -2003:
                case -2002:
                case -2001:
                case -1011:
                case -1010:
                case -1008:
                case -1006:
                case -1005:
                case -1004:
                case -1003:
                    // Stopping the state first lets onErrorRetryConfirmed pass its STOP guard and
                    // start the stream again.
                    if ((errorDialog == null || !errorDialog.isShowing()) && !replacing) {
                        streamState = LiveStreamState.STOP;
                        errorDialog = new AppDialog.AlertDialogBuilder(getView().getContext()).setIcon(R.drawable.live_error_icon).setTitleRes(R.string.live_error_title).setMessageRes(R.string.live_error_des).setPositiveButton(R.string.got_it, this::onErrorRetryConfirmed).build();
                    }
                    break;
                case 0:
                    if (pushUrlChanged) {
                        DataClient.syncPushUrl(roomId, lastPushTimestamp);
                    }
                    break;
                case 1000:
                    startLiveInfoTimer();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Restarts the push only if nothing has started it since the error.
     */
    void onErrorRetryConfirmed(DialogInterface dialog, int which) {
        errorDialog.dismiss();
        if (streamer != null && streamState == LiveStreamState.STOP) {
            streamer.startStream();
            streamState = LiveStreamState.START;
        }
    }

    /**
     * Sets up replay of a past broadcast from "his_live_video_path". Without a path, a
     * non-cancelable dialog closes the screen. Otherwise the viewer fragment for the replay is
     * installed, and 50 ms later room details are fetched and the player is rebuilt.
     */
    private void initHisLive(Intent intent) {
        hideRankPanel();
        preCreateRoomType = PreCreateLiveRoomType.KSY;
        roomId = intent.getStringExtra("extra_key_room_id");
        livePath = intent.getStringExtra("his_live_video_path");
        int diamondNum = intent.getIntExtra("extra_live_user_blance", 0);
        // Any earlier dialog is closed before the field is reused.
        dismissIfShowing(replaceDialog);
        if (TextUtils.isEmpty(livePath)) {
            showChatPanel();
            replaceDialog = new AlertDialog.Builder(getView().getContext()).setCancelable(false).setTitle(getView().getContext().getResources().getString(R.string.un_have_his_live)).setPositiveButton(getView().getContext().getResources().getString(R.string.confirm), this::onHisLiveMissingConfirmed).show();
        } else {
            if (getView() != null) {
                getView().setLiveFragment(new LiveFragmentBuilder(UserLiveCharacterType.VIEWER, 0).setRoomId(roomId).setHisRoom(true).createFragment());
                // The balance from the intent is captured here and may be replaced by the detail
                // response when it is 0.
                handler.postDelayed(() -> stopAndFetchRoom(diamondNum), 50L);
            }
        }
    }

    /**
     * Closing the dialog ends the screen, since there is nothing to replay.
     */
    void onHisLiveMissingConfirmed(DialogInterface dialog, int which) {
        replaceDialog.dismiss();
        if (getView() != null) {
            getView().finish();
        }
    }

    /**
     * Requests replay details and rebuilds the player from scratch. An existing player is stopped,
     * reset, released and set to null, so setupPlayer creates a new one. A failing stop is only
     * logged because the cleanup is in finally.
     */
    private void stopAndFetchRoom(int ownerBlanDiamondNum) {
        DataClient.getHisRoomDetail(String.valueOf(roomId), response -> onHisRoomDetail(ownerBlanDiamondNum, response), LiveActivityPresenter::onHisRoomDetailFailure);
        if (getView() != null) {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    if (videoSurfaceView != null) {
                        videoSurfaceView.setVisibility(View.GONE);
                    }
                    restartPlayer();
                }
            } else {
                restartPlayer();
            }
        }
    }

    /**
     * Applies the replay theme and saves fragment arguments with the details. A balance of 0 from
     * the intent is replaced by the owner balance in the response.
     */
    void onHisRoomDetail(int ownerBlanDiamondNum, HisRoomDetailResponse response) {
        if (response != null) {
            if (response.getThemeId() != null) {
                LiveThemeService.getInstance().setTheme(response.getThemeId());
            }
            if (ownerBlanDiamondNum == 0) {
                ownerBlanDiamondNum = response.getOwnerBlueDiamondNum();
            }
            if (getView() != null) {
                getView().saveState(new LiveFragmentBuilder(UserLiveCharacterType.VIEWER, 0).setRoomId(roomId).setHisRoom(true).setHisRoomDetail(response).setLiveUserBalance(ownerBlanDiamondNum).getArguments());
            }
        }
    }

    /**
     * Failures of the replay detail request are ignored.
     */
    static void onHisRoomDetailFailure(DataClient.Code code, String tip, HisRoomDetailResponse data) {
    }

    //切换前后置摄像头
    public boolean switchCamera() {
        // The facing flag flips only when a streamer exists, so the returned value matches the
        // camera that is actually in use.
        if (streamer != null) {
            streamer.switchCamera();
            frontCamera = !frontCamera;
        }
        return frontCamera;
    }

    //前置摄像头镜像显示
    public boolean toggleCameraMirror() {
        streamer.setEnableCameraMirror(cameraMirror);
        cameraMirror = !cameraMirror;
        return cameraMirror;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    //回响
    public boolean toggleReverb() {
        // With no streamer the flag is left alone and returned unchanged. Enabling reverb also
        // sets level 4.
        if (streamer != null) {
            reverbEnabled = !reverbEnabled;
            if (!reverbEnabled) {
                streamer.setEnableReverb(false);
            } else {
                streamer.setEnableReverb(true);
                streamer.setReverbLevel(4);
            }
        }
        return reverbEnabled;
    }


    /**
     * Nothing happens until livePath is known. A feed list gets the three-page pager with the live
     * fragment in the middle, otherwise a single live fragment is installed. Playback starts 50 ms
     * later in stopPlayerWithCover.
     */
    private void prepareLiveFragments(String coverImagePath, String liveScreenshotPath) {
        if (!TextUtils.isEmpty(livePath)) {
            // The pager needs neighbor feeds, which only feedListManager provides.
            if (feedListManager != null) {
                firstPreview = new LivePreviewFragment();
                secondPreview = new LivePreviewFragment();
                fragments = new ArrayList<>();
                fragments.add(firstPreview);
                fragments.add(new LiveFragmentBuilder(characterType != null ? characterType : UserLiveCharacterType.VIEWER, characterType!=null && characterType == UserLiveCharacterType.PLAYER?livePingTimes:0).setLiveUser(roomUser).setRoomId(String.valueOf(roomId)).setCommentId(commentId).setPrivateLiveKey(privateLiveKey).setPrivateLivePassword(password).setPrivateLive(privateLive).setRich(isRich).setMinBet(minBet).setRoomOwnerId(roomOwnerId).createFragment());
                fragments.add(secondPreview);
                getView().setFragmentsTitled(fragments, coverImagePath);
            } else {
                // Same arguments as the pager's live page, for a screen without swiping.
                getView().setLiveFragment(new LiveFragmentBuilder(characterType != null ? characterType : UserLiveCharacterType.VIEWER,characterType!=null && characterType == UserLiveCharacterType.PLAYER?livePingTimes:0).setLiveUser(roomUser).setRoomId(String.valueOf(roomId)).setCommentId(commentId).setPrivateLiveKey(privateLiveKey).setPrivateLive(privateLive).setRich(isRich).setMinBet(minBet).setPrivateLivePassword(password).setRoomOwnerId(roomOwnerId).createFragment());
            }
            // The 50 ms delay puts the player start after the fragment has been handed to the
            // view.
            handler.postDelayed(() -> stopPlayerWithCover(coverImagePath, liveScreenshotPath), 50L);
        }
    }

    /**
     * Shows the cover unless a game is on screen, refreshes the neighbor previews, then tears down
     * any player and starts a new one. In game mode the old player is still released, but no new
     * one is started.
     */
    private void stopPlayerWithCover(String coverImagePath, String liveScreenshotPath) {
        if (getView() != null) {
            if (!gamePlaying) {
                showCoverOrScreenshot(coverImagePath, liveScreenshotPath);
                hideRankPanel();
            }
            refreshPreviewFragments();
            getView().showTip();
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    if (videoSurfaceView != null) {
                        videoSurfaceView.setVisibility(View.GONE);
                    }
                    if (!gamePlaying) {
                        restartPlayer();
                    }
                }
            } else {
                if (!gamePlaying) {
                    restartPlayer();
                }
            }
        }
    }

    /**
     * Called when the pager settles; direction is not read. It works only after switchFeed
     * accepted a feed: it rebuilds the live fragment state for the new room and reuses the player
     * with the new data source. A missing player is built anew.
     */
    public void onFeedSwitched(int direction) {
        if (feedNavigating) {
            getView().showMenu();
            getView().restoreState(new LiveFragmentBuilder(characterType != null ? characterType : UserLiveCharacterType.VIEWER, characterType!=null && characterType == UserLiveCharacterType.PLAYER?livePingTimes:0).setLiveUser(roomUser).setRoomId(String.valueOf(roomId)).setCommentId(commentId).setRoomOwnerId(roomOwnerId).setPrivateLive(privateLive).getArguments());
            refreshPreviewFragments();
            // The existing player is reset and pointed at the new URL, and the saved surface is
            // reattached.
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(livePath);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setSurface(surface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a player the video view is hidden until setupPlayer shows it again, and
                // mediaPrepared is cleared for the new source.
                if (videoSurfaceView != null) {
                    videoSurfaceView.setVisibility(View.GONE);
                }
                mediaPrepared = false;
                setupPlayer();
            }
        }
    }

    /**
     * A missing neighbor falls back to the current feed, so a page is never left empty.
     */
    private void refreshPreviewFragments() {
        if (firstPreview != null) {
            if (previousFeed != null) {
                firstPreview.showFeed(previousFeed);
            } else {
                firstPreview.showCurrentFeed(currentFeed);
            }
        }
        if (secondPreview != null) {
            if (nextFeed != null) {
                secondPreview.showFeed(nextFeed);
            } else {
                secondPreview.showCurrentFeed(currentFeed);
            }
        }
    }

    //向上向下划动播放直播
    public void switchFeed(int direction) {
        // Direction 0 moves to the previous feed, 2 to the next, and 1 does nothing. The index
        // changes only when that neighbor exists. A move pauses the player, leaves the old room
        // and loads the new feed's state; playback restarts in onFeedSwitched.
        Feed feed = null;
        if (direction != 1) {
            if (direction == 0) {
                feed = feedListManager.getPreviousFeed(feedIndex);
                if (feed != null) {
                    movingForward = false;
                    feedIndex--;
                    EventUtils.getInstance().trackFeedSwipe(getView().getContext(), true);
                } else {
                    ToastHelper.showShortRes(R.string.un_have_previous_feed);
                }
            } else if (direction == 2) {
                feed = feedListManager.getNextFeed(feedIndex);
                if (feed != null) {
                    movingForward = true;
                    feedIndex++;
                    EventUtils.getInstance().trackFeedSwipe(getView().getContext(), false);
                } else {
                    ToastHelper.showShortRes(R.string.un_have_next_feed);
                }
            }
            // These steps run only when a neighbor was found.
            if (feed != null) {
                LiveThemeService.getInstance().clearTheme();
                bufferFinished = true;
                bufferingFlag = false;
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (assistManager != null) {
                    assistManager.reset();
                }
                // Lets the list fetch more entries when the new index nears its end.
                feedListManager.loadMoreIfNeeded(feedIndex);
                // leaveRoom must run before applyFeed, because applyFeed overwrites roomId with
                // the new room's id.
                DataClient.leaveRoom(roomId);
                applyFeed(feed);
                LogUtil.info("ksyMediaPlayer feedPath:" + feed.getRtmpPath() + "   roomId:" + feed.getRoomId());
                getView().showTip();
                showCoverOrScreenshot(feed.getCoverImageUrl(), feed.getLiveScreenshotUri());
                hideRankPanel();
                // Enables onFeedSwitched and makes a StopLiveEvent for this room clear the flag
                // instead of opening the end page.
                feedNavigating = true;
                currentFeed = feed;
                previousFeed = feedListManager.getPreviousFeed(feedIndex);
                nextFeed = feedListManager.getNextFeed(feedIndex);
            } else {
                // At the list's end the pager is reset through setStatus(1) and feedNavigating is
                // cleared, so onFeedSwitched does nothing.
                getView().setStatus(1);
                feedNavigating = false;
            }
        }
    }

    /**
     * Reuses an existing player after stop and reset, or builds one when there is none. A failing
     * stop is only logged, and the reset and setup still run because they are in finally.
     */
    void restartPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mediaPlayer.reset();
                mediaPrepared = false;
                setupPlayer();
            }
        } else {
            setupPlayer();
        }
    }

    /**
     * Records the setup time, attaches surface callbacks, creates the player if needed with a
     * fresh QoS map, installs every listener, and starts an asynchronous prepare. onMediaPrepared
     * continues once the source is ready. Any exception is only logged.
     */
    private void setupPlayer() {
        try {
            startTime = System.currentTimeMillis();
            videoSurfaceView = getView().getVideoView();
            // A new holder callback is added on each call.
            videoSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    LogUtil.info("ksyMediaPlayer:surfaceCreated");
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    // The player is rebound only when the holder hands out a different surface.
                    LogUtil.info("ksyMediaPlayer:surfaceChanged");
                    // 当 Surface 尺寸等格式改变时会回调这里
                    // 将此 Surface 与 player 绑定
                    if (mediaPlayer != null) {
                        Surface newSurface = holder.getSurface();
                        mediaPlayer.setScreenOnWhilePlaying(true);
                        if (surface != newSurface) {
                            surface = newSurface;
                            mediaPlayer.setSurface(surface);
                        }
                    }
                }

                // Detaching the surface keeps the player from drawing into a destroyed surface.
                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    LogUtil.info("ksyMediaPlayer:surfaceDestroyed");
                    if (mediaPlayer != null) {
                        mediaPlayer.setSurface(null);
                        surface = null;
                    }
                }
            });
            // The QoS map is reset only when a new player is created.
            if (mediaPlayer == null) {
                qosValues = new HashMap<>();
                videoSurfaceView.setVisibility(View.VISIBLE);
                String.valueOf(System.currentTimeMillis() / 1000L);
                // 创建KSYMediaPlayer实例
                mediaPlayer = new KSYMediaPlayer.Builder(KratosApplication.getAppContext()).build();
            }
            // Listeners are reinstalled on each setup, including when the player is reused after a
            // reset.
            mediaPlayer.setLogEnabled(false);
            mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
            mediaPlayer.setOnPreparedListener(this::onMediaPrepared);
            mediaPlayer.setOnInfoListener(this::onMediaInfo);
            mediaPlayer.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
            mediaPlayer.setOnErrorListener(this::onMediaError);
            mediaPlayer.setOnSeekCompleteListener(this::onSeekComplete);
            mediaPlayer.setOnLogEventListener(this::onLogEvent);
            //开启锁屏，播放画面不黑屏
            mediaPlayer.setScreenOnWhilePlaying(true);
            // The buffer limit comes from the feed (at least 1) and must be set before the data
            // source.
            mediaPlayer.setBufferTimeMax(bufferTimeMax);
            mediaPlayer.setDataSource(livePath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A replay loops back to the start and plays again unless playback is held. A live stream that
     * ends releases the player and stops QoS monitoring.
     */
    void onPlaybackCompleted(IMediaPlayer mp) {
        if (mediaPlayer != null) {
            if (isHisLive) {
                mediaPlayer.seekTo(0L);
                if (!playbackHeld) {
                    mediaPlayer.start();
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                releaseQosMonitor();
            }
        }
    }

    /**
     * Records the frame size, sizes the video view, starts playback unless held, announces the
     * start and reports static QoS values. The first-frame timer base is reset in reportQosInfo.
     */
    void onMediaPrepared(IMediaPlayer mp) {
        reportQosValue(QosType.HTTP_REDIRECT, "PATH: " + livePath);
        videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();
        mediaPrepared = true;
        if (mediaPlayer != null && videoSurfaceView != null) {
            videoSurfaceView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            videoSurfaceView.requestLayout();
        }
        try {
            // A held player stays prepared but paused until resumePlayback or onPanelShown starts
            // it.
            if (!playbackHeld) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new MediaPlayerStartEvent());
        reportQosInfo();
    }

    /**
     * On the first rendered frame it shows chat and gifts, measures time to first frame, starts
     * periodic player stats and sends the first-frame report. Buffering start and end toggle the
     * rank and chat panels only after code 50001 has cleared bufferFinished. Returns false in
     * every case.
     */
    boolean onMediaInfo(IMediaPlayer mp, int i, int i1) {
        LogUtil.info("ksyMediaPlayer onInfo i:" + i + " i1:" + i1 + "   path:" + livePath);

        switch (i) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:        //视频已准备好播放
                showChatPanel();
                if (getView() != null) {
                    getView().showGift();
                }
                LogUtil.debug("First Video!");
                long upCurrentCurrentBitTime = startTime;
                long liveTime = System.currentTimeMillis();
                LogUtil.debug("upCurrentCurrentBitTime = " + upCurrentCurrentBitTime);
                LogUtil.debug("liveTime = " + liveTime);
                // lastTimestamp equals startTime here because reportQosInfo set it on prepare. For
                // example, a setup at 10,000 ms and a first frame at 11,250 ms give 1,250 ms,
                // stored as 1.25 s.
                float liveFirstTime = liveTime - lastTimestamp;
                firstVideoTime = liveFirstTime / 1000f;
                LogUtil.debug("liveFirstTime =" + liveFirstTime);
                LogUtil.debug("firstTime =" + firstVideoTime);
                startPlayerInfoTimer();
                reportFirstFrame();
                break;
            // Each buffering start is counted for the debug log.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                bufferCount += 1;
                if (!TextUtils.isEmpty(mediaPlayer.getLocalDnsIP())) {
                    LogUtil.debug("dnsIp =" + mediaPlayer.getLocalDnsIP());
                }
                LogUtil.debug("BUFFERING_START" + mediaPlayer.getVideoDecodeFramesPerSecond());
                LogUtil.debug("BUFFERING_START" + mediaPlayer.getVideoOutputFramesPerSecond());
                if (!bufferFinished) {
                    showRankPanel();
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogUtil.debug("BUFFERING_END");
                LogUtil.debug("bufferCount =" + bufferCount);
                LogUtil.debug("downloadSize =" + mediaPlayer.getDownloadDataSize());
                LogUtil.debug("bufferEmptyDuration" + mediaPlayer.bufferEmptyDuration());
                LogUtil.debug("bufferEmptyCount " + mediaPlayer.bufferEmptyCount());
                if (!bufferFinished) {
                    showChatPanel();
                }
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                LogUtil.debug("First Audio!");
                break;
            // Code 50001 switches buffering into the mode where panels follow buffering start and
            // end, and keeps showBlurCover from replacing the picture.
            case 50001:
                bufferingFlag = true;
                bufferFinished = false;
                showChatPanel();
                break;
        }
        return false;
    }

    /**
     * Ignores size changes before the first prepare recorded a size. After that, the size is read
     * back from the player and the view is resized.
     */
    final void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        if (videoWidth > 0 && videoHeight > 0 && (width != videoWidth || height != videoHeight)) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (videoSurfaceView != null) {
                videoSurfaceView.setVideoSize(videoWidth, videoHeight);
                videoSurfaceView.requestLayout();
            }
        }
    }

    /**
     * For codes -1004, 1 and 100 the player is rebuilt when the view reports playing, and the
     * error counts as handled either way. Every other code only sets playbackAllowed and is left
     * unhandled.
     */
    boolean onMediaError(IMediaPlayer mp, int what, int extra) {
        boolean handled = false;
        LogUtil.info("ksyMediaPlayer onError i:" + what + " i1:" + extra + "  path:" + livePath);
        switch (what) {
            case -1004:
            case 1:
            case 100:
                // The cover is shown while the player is rebuilt; it uses the current feed, or
                // empty strings when there is none.
                if (getView().isPlaying()) {
                    hideRankPanel();
                    showCoverOrScreenshot(currentFeed != null ? currentFeed.getCoverImageUrl() : "", currentFeed != null ? currentFeed.getLiveScreenshotUri() : "");
                    try {
                        mediaPlayer.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        releaseQosMonitor();
                        mediaPlayer = null;
                        if (videoSurfaceView != null) {
                            videoSurfaceView.setVisibility(View.GONE);
                        }
                        restartPlayer();
                    }
                }
                handled = true;
                break;
            default:
                playbackAllowed = true;
                break;
        }
        return handled;
    }

    /**
     * Retries a seek that landed away from its target. The counter reaches MAX_SEEK_RETRIES on the
     * third mismatch: for target 5000 landing at 4980, the first and second completions seek again
     * and the third gives up and clears the target.
     */
    void onSeekComplete(IMediaPlayer mp) {
        if (mp.getCurrentPosition() != seekTarget) {
            seekRetryCount++;
            if (seekTarget == -1 || seekRetryCount >= MAX_SEEK_RETRIES) {
                seekTarget = -1;
                seekRetryCount = 0;
            } else {
                mp.seekTo(seekTarget);
            }
        } else {
            seekTarget = -1;
            seekRetryCount = 0;
        }
    }

    /**
     * Parses player log events as JSON. "onPrepared" creates the stats record, while "playing" and
     * "onPlayEnd" copy body_type into it. Checks run in that order, so a message containing
     * several markers is handled by the first. Parse errors are only logged.
     */
    void onLogEvent(IMediaPlayer mp, String msg) {
        LogUtil.debug("setOnLogEventListener = " + msg);
        JSONObject object = null;
        try {
            object = new JSONObject(msg);
            Gson gson = JsonUtil.getGson();
            if (msg.contains("onPrepared")) { //准备好后的捕获
                userPoint = gson.fromJson(msg, LiveUserPoint.class);
            } else if (msg.contains("playing")) {
                if (object.has("body_type")) {
                    userPoint.setBody_type(object.getString("body_type"));
                }
                LogUtil.debug("playing");
            } else if (msg.contains("onPlayEnd")) {
                if (object.has("body_type")) {
                    userPoint.setBody_type(object.getString("body_type"));
                }
                LogUtil.debug("onPlayEnd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created once per session. The first run is 1 s after scheduling, then every 5 s, on the
     * Timer thread.
     */
    private void startLiveInfoTimer() {
        if (liveInfoTimer == null) {
            liveInfoTimer = new Timer();
            liveInfoTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtil.debug("liveInfo =" + buildLiveInfo());
                }
            }, 1000, 5000);
        }
    }

    /**
     * Caches one push stats sample per tick and uploads the cache every 60th tick. Exceptions give
     * an empty string.
     */
    private String buildLiveInfo() {
        String info;
        try {
            liveCount += 1;
            LogUtil.debug("liveCount =" + liveCount);
            StringBuffer stringBuffer = new StringBuffer();
            if (streamer != null) {
                int byteCount = streamer.getUploadedKBytes();
                // The tick period is 5 s, so this gives KB per second: going from 1,500 to 2,000
                // KB yields (2000-1500)/5 = 100.
                int secondByte = (byteCount - lastUploadedKBytes) / 5;
                lastUploadedKBytes = byteCount;
                JsonObject infoJson = new JsonObject();
                infoJson.addProperty("uploadedKBytes", secondByte);
                infoJson.addProperty("currentBitrate", streamer.getCurrentBitrate());
                infoJson.addProperty("encodedFrames", streamer.getEncodedFrames());
                infoJson.addProperty("rtmpHostIp", streamer.getRtmpHostIP());
                infoJson.addProperty("dns_dt", streamer.getDnsParseTime());
                infoJson.addProperty("connectDt", streamer.getConnectTime());
                if (!TextUtils.isEmpty(livePath)) {
                    infoJson.addProperty("livePath", livePath);
                }
                String jsonString = infoJson.toString();
                LogUtil.debug("jsonString =" + jsonString);
                if (getView() != null) {
                    if (getView().getActivity() != null) {
                        // Samples are cached through the activity and uploaded together below.
                        StreamCache.getInstance(getView().getActivity()).addLiveStream(jsonString);
                    }
                }
                // The 60th tick comes 1 s + 59×5 s = 296 s after scheduling. The counter resets
                // only when the upload succeeds without an exception.
                if (liveCount == 60) {
                    try {
                        String jsonPrefs = StreamCache.getInstance(getView().getContext()).getLiveStreams();
                        LogUtil.debug("liveJsonString =" + jsonPrefs);
                        DataClient.sendLiveStats(jsonPrefs, null, null);
                        liveCount = 0;
                        StreamCache.getInstance(getView().getContext()).clearLiveStreams();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                stringBuffer.append("uploadedKBytes=").append(secondByte).append("\n")
                        .append("currentBitrate = ").append(streamer.getCurrentBitrate())
                        .append("\n").append("encodedFrames=").append(streamer.getEncodedFrames());
                LogUtil.debug("updateLiveInfo =" + stringBuffer.toString());
            }
            info = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            info = "";
        }
        return info;
    }

    /**
     * The same TimerTask instance is scheduled when no timer exists yet: first after 1 s, then
     * every 5 s.
     */
    private void startPlayerInfoTimer() {
        if (playerInfoTimer == null) {
            playerInfoTimer = new Timer();
            playerInfoTimer.schedule(playerInfoTask, 1000, 5000);
        }
    }

    /**
     * Caches one player stats sample per tick and uploads every 24th tick on the main handler.
     * Exceptions, including a missing stats record, give an empty string.
     */
    private String buildPlayerInfo() {
        String info;
        try {
            playerCount += 1;
            LogUtil.debug("updatePlayerInfo count=" + playerCount);
            StringBuffer stringBuffer = new StringBuffer();
            if (mediaPlayer != null) {
                long mByte = mediaPlayer.getDownloadDataSize();
                // The division is in whole bytes before conversion: going from 100,000 to 600,000
                // bytes gives (600000-100000)/5 = 100,000 per second.
                float secondByte = (mByte - lastDownloadSize) / 5L;
                lastDownloadSize = mByte;
                userPoint.setBitrate(secondByte);
                userPoint.setFirstTime(firstVideoTime);
                userPoint.setDecodeFramesPerSecond(mediaPlayer.getVideoDecodeFramesPerSecond());
                userPoint.setOutputFramesPerSecond(mediaPlayer.getVideoOutputFramesPerSecond());
                userPoint.setBufferEmptyCount(mediaPlayer.bufferEmptyCount());
                userPoint.setBufferEmptyDuration(mediaPlayer.bufferEmptyDuration());
                userPoint.setLocalDnsIp(mediaPlayer.getLocalDnsIP());
                userPoint.setClientIp(mediaPlayer.getClientIP());
                String jsonString = JsonUtil.toJson(userPoint);
                LogUtil.debug("jsonString =" + jsonString);
                StreamCache.getInstance(getView().getContext()).addPlayer(jsonString);
                // The 24th tick comes 1 s + 23×5 s = 116 s after scheduling. The counter is reset
                // inside the posted runnable.
                if (playerCount == 24) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String jsonPrefs = StreamCache.getInstance(getView().getActivity()).getPlayers();
                                DataClient.sendLiveStats(jsonPrefs, null, null);
                                StreamCache.getInstance(getView().getActivity()).clearPlayers();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            playerCount = 0;
                        }
                    });
                }
                LogUtil.debug("lastByte=" + lastDownloadSize + "mByte=" + mByte);

                stringBuffer.append("firstTime=").append(firstVideoTime)
                        .append("\n")
                        .append("dnsIp=").append(mediaPlayer.getLocalDnsIP())
                        .append("\n")
                        .append("clientIP").append(mediaPlayer.getClientIP())
                        .append("\n")
                        .append("decodeFramesPerSecond=").append(mediaPlayer.getVideoDecodeFramesPerSecond())
                        .append("\n")
                        .append("outputFramesPerSecond=").append(mediaPlayer.getVideoOutputFramesPerSecond())
                        .append("\n")
                        .append("downloadSize=").append(mediaPlayer.getDownloadDataSize())
                        .append("\n")
                        .append("bufferEmptyCount=").append(mediaPlayer.bufferEmptyCount())
                        .append("\n")
                        .append("bufferEmptyDuration=").append(mediaPlayer.bufferEmptyDuration())
                        .append("\n")
                        .append("dx=").append(secondByte);
            }
            info = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            info = "";
        }
        return info;
    }

    /**
     * The first-frame sample is sent straight away rather than cached, with a no-op success
     * callback.
     */
    private void reportFirstFrame() {
        try {
            if (mediaPlayer != null) {
                userPoint.setFirstTime(firstVideoTime);
                userPoint.setDecodeFramesPerSecond(mediaPlayer.getVideoDecodeFramesPerSecond());
                userPoint.setOutputFramesPerSecond(mediaPlayer.getVideoOutputFramesPerSecond());
                userPoint.setBufferEmptyCount(mediaPlayer.bufferEmptyCount());
                userPoint.setBufferEmptyDuration(mediaPlayer.bufferEmptyDuration());
                userPoint.setLocalDnsIp(mediaPlayer.getLocalDnsIP());
                userPoint.setClientIp(mediaPlayer.getClientIP());
                String jsonString = JsonUtil.toJson(userPoint);
                // Uses the same stats record that buildPlayerInfo updates later.
                DataClient.sendLiveStats(jsonString, LiveActivityPresenter::onVoidSuccess, null);
                LogUtil.debug("sendFirstTime =" + jsonString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void onVoidSuccess(Void data) {
    }

    /**
     * Records SDK version, resolution, server address and network timings from the player
     * metadata. Nothing is stored unless QoS is on, but lastTimestamp is reset to startTime either
     * way, which onMediaInfo's first-frame timing relies on.
     */
    private void reportQosInfo() {
        reportQosValue(QosType.SDK_VERSION, "SDK version: " + KSYMediaPlayer.getVersion());
        reportQosValue(QosType.RESOLITION, "Resolution:" + videoWidth + "x" + videoHeight);
        if (mediaPlayer.getServerAddress() != null) {
            reportQosValue(QosType.SERVER_IP, "ServerIP:" + mediaPlayer.getServerAddress());
        }
        KSYMediaMeta meta = KSYMediaMeta.parse(mediaPlayer.getMediaMeta());
        if (meta != null) {
            reportQosValue(QosType.HTTP_CONNECT_TIME, "HTTP Connection Time: " + meta.mHttpConnectTime);
            reportQosValue(QosType.HTTP_FIRST_DATA_TIME, "HTTP First Data Time: " + meta.mHttpFirstDataTime);
            // A negative DNS time is skipped.
            int dnsTime = meta.mAnalyzeDnsTime;
            if (dnsTime >= 0) {
                reportQosValue(QosType.DNS_TIME, "DNS time: " + dnsTime);
            }
        }
        //设置起始时间戳
        lastTimestamp = startTime;
    }

    /**
     * Starts the push when this user takes the mic, under the same guards as setupLiveRoom.
     */
    private void startStreamForMic() {
        if (preCreateRoomType.getCode() > PreCreateLiveRoomType.CANT_CREATE.getCode() && streamer != null && streamState == LiveStreamState.STOP) {
            streamer.startStream();
            streamState = LiveStreamState.START;
        }
    }

    /**
     * Stops the push when the mic is released. Errors are only logged and the state then stays
     * START.
     */
    private void stopStreamForMic() {
        if (preCreateRoomType.getCode() > PreCreateLiveRoomType.CANT_CREATE.getCode()) {
            try {
                if (streamer != null && streamState == LiveStreamState.START) {
                    streamer.stopStream();
                    streamState = LiveStreamState.STOP;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private HomeReceiver homeReceiver;

    /**
     * Registered once per field value. stopLive unregisters it and sets the field back to null.
     */
    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onNetworkChanged(context);
                }
            };
            getView().getContext().registerReceiver(networkReceiver, intentFilter);
        }
    }

    private BroadcastReceiver phoneReceiver;

    /**
     * Registered for broadcasters only. An outgoing call, or an incoming call while ringing, sends
     * notifyPhoneCall for the current room.
     */
    private void registerPhoneReceiver() {
        if (phoneReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PHONE_STATE");
            intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
            phoneReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // For outgoing calls the state is not read; the intent action alone triggers
                    // the notification.
                    if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
                        if (characterType == UserLiveCharacterType.PLAYER) {
                            DataClient.notifyPhoneCall(roomId);
                        }
                    } else {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        switch (tm.getCallState()) {
                            case TelephonyManager.CALL_STATE_RINGING:
                                if (characterType == UserLiveCharacterType.PLAYER) {
                                    DataClient.notifyPhoneCall(roomId);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
            getView().getContext().registerReceiver(phoneReceiver, intentFilter);
        }
    }

    /**
     * On loss, one dialog is shown and a single recheck is scheduled 10,000 ms later. While that
     * dialog is showing, further losses add nothing. On the first "available" after a loss, the
     * dialog closes and a broadcaster's stopped push restarts if it has a URL and a config.
     */
    private void onNetworkChanged(Context context) {
        boolean isAvailable = NetworkUtil.isNetworkAvailable(context);
        if (!isAvailable) {
            if ((networkDialog == null || !networkDialog.isShowing())) {
                networkDialog = new AppDialog.AlertDialogBuilder(context).setIcon(R.drawable.net_status_icon).setTitleRes(R.string.net_connect_error_title).setMessageRes(R.string.net_connect_error_des).setPositiveButton(R.string.got_it, null).build();
                handler.postDelayed(this::checkNetwork, RETRY_DELAY_MS * 5);
            }
        } else if (!networkConnected) {
            // Reached only on a transition from lost to available, because networkConnected still
            // holds the previous value.
            dismissIfShowing(networkDialog);
            // A missing config means applyStreamConfig never ran, so there is nothing to restart.
            if (characterType == UserLiveCharacterType.PLAYER && streamer != null && streamState == LiveStreamState.STOP && !TextUtils.isEmpty(livePath) && streamer.getConfig() != null) {
                streamer.updateUrl(livePath != null ? livePath : "");
                streamer.startStream();
                streamState = LiveStreamState.START;
            }
        }
        // Stored last so that the next broadcast compares against this result.
        networkConnected = isAvailable;
    }

    /**
     * Re-runs the check with the view's context. If the network is still down and the dialog is
     * still showing, no new recheck is scheduled.
     */
    final void checkNetwork() {
        if (getView() != null) {
            onNetworkChanged(getView().getContext());
        }
    }

    /**
     * Both panel helpers do nothing when the view is gone.
     */
    private void showRankPanel() {
        if (getView() != null) {
            getView().showRank();
        }
    }

    private void hideRankPanel() {
        // Hiding the rank panel also ends the buffering-driven panel mode.
        bufferFinished = true;
        if (getView() != null) {
            getView().hideRank();
        }
    }

    private void showChatPanel() {
        if (getView() != null) {
            getView().showChat();
        }
    }

    // 优先显示截图，否则显示封面，都没有时用房主头像
    private void showCoverOrScreenshot(String coverImagePath, String liveScreenshotPath) {
        // Looks up the owner by roomOwnerId in the default Realm. When the owner is not cached,
        // the details are fetched, and cacheUserDetail stores them and shows the avatar.
        if (!TextUtils.isEmpty(liveScreenshotPath)) {
            getView().playUri(Uri.parse(liveScreenshotPath), liveScreenshotPath);
        } else {
            if (TextUtils.isEmpty(coverImagePath)) {
                Realm realm = Realm.getDefaultInstance();
                RealmUser user = realm.where(RealmUser.class).equalTo("userId", roomOwnerId).findFirst();
                if (user != null) {
                    ownerName = user.getNickName();
                    ownerAvatar = user.getAvatar();
                    showBlurCover(ownerAvatar);
                } else {
                    DataClient.fetchUserDetail(roomOwnerId, this::cacheUserDetail, null);
                }
                // The Realm instance is closed on both paths, after the cached values were read
                // into fields.
                realm.close();
            } else {
                showBlurCover(coverImagePath);
            }
        }
    }

    /**
     * Writes the owner details into Realm in one transaction, then shows the blurred avatar. A
     * null response does nothing.
     */
    void cacheUserDetail(UserDetailInfo userDetailInfo) {
        if (userDetailInfo != null) {
            RealmUserDetailInfo realmData = userDetailInfo.getRealmData();
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(realmData);
            realm.commitTransaction();
            realm.close();

            ownerName = realmData.getUserBasicInfo().getNickName();
            ownerAvatar = realmData.getUserBasicInfo().getAvatar();
            showBlurCover(ownerAvatar);
        }
    }

    /**
     * Requests the image at a quarter of the screen size through DataClient.buildImageUri. It is
     * skipped while buffering mode is active or when the URL is empty.
     */
    private void showBlurCover(String avatarUrl) {
        if (getView() != null && !TextUtils.isEmpty(avatarUrl) && !bufferingFlag) {
            // The last two arguments of buildImageUri are passed as given here.
            getView().playUri(DataClient.buildImageUri(avatarUrl, ScreenUtil.getScreenWidth() / 4, ScreenUtil.getScreenHeight() / 4, 40, 25), avatarUrl);
        }
    }

    /**
     * Holds playback on first entry into a no-man room until ClickOpenLiveIconEvent releases it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFirstEnterNoMan(final LiveFirstEnterNoManEvent event) {
        firstEnterNoMan = true;
        playbackHeld = true;
    }

    /**
     * Holding the mic starts the push and releasing it stops the push, both guarded by
     * streamState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meHoldMicStateChange(final MeHoldMicStateChangeEvent event) {
        if (event.isMeHoldMic()) {
            startStreamForMic();
        } else {
            stopStreamForMic();
        }
    }

    /**
     * When the current user is sealed, the id is stored, the hidden ids are reloaded, the room is
     * reset, the sealed dialog opens and the user is logged out. A broadcaster's view is stopped
     * first. For a viewer, sealing of the room owner is only recorded for the end page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userSealedEvent(final UserSealedEvent event) {
        User user = KratosApplication.getCurrentUser();
        if (user != null) {
            if (event.getUserSealedResponse().getUserId() == user.getUserId()) {
                AppPrefs.addSealedUser(event.getUserSealedResponse().getUserId());
                KratosApplication.reloadHiddenUserIds();
                sealed = true;
                // sealed is set before the reset, so a broadcaster's resetRoomState skips resetUi
                // and onOwnerStopLive shows no end fragment.
                switch (characterType) {
                    case VIEWER:
                        resetRoomState();
                        showUserSealedDialog();
                        DataClient.logout();
                        break;
                    case PLAYER:
                        getView().stopLiveView();
                        resetRoomState();
                        showUserSealedDialog();
                        DataClient.logout();
                        break;
                }
            } else if (characterType == UserLiveCharacterType.VIEWER && event.getUserSealedResponse().getUserId() == roomOwnerId) {
                // Passed to LiveEndFragment when the viewer's end page opens.
                ownerSealed = true;
            }
        }
    }

    /**
     * Like the sealed handler, but with a countdown dialog and no logout. isHistory is false, so
     * confirming never re-runs pre-create.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userFreezeEvent(final UserFreezeEvent event) {
        User user = KratosApplication.getCurrentUser();
        if (user != null) {
            // userFrozen is set before the reset, with the same suppressing effect as sealed.
            if (event.getUserFreezeResponse().getUserId() == user.getUserId()) {
                userFrozen = true;
                switch (characterType) {
                    case VIEWER:
                        resetRoomState();
                        showFreezeDialog(event.getUserFreezeResponse().getTitle(), event.getUserFreezeResponse().getDescription(), event.getUserFreezeResponse().getLastSecond(), false);
                        break;
                    case PLAYER:
                        getView().stopLiveView();
                        resetRoomState();
                        showFreezeDialog(event.getUserFreezeResponse().getTitle(), event.getUserFreezeResponse().getDescription(), event.getUserFreezeResponse().getLastSecond(), false);
                        break;
                }
            } else if (characterType == UserLiveCharacterType.VIEWER && event.getUserFreezeResponse().getUserId() == roomOwnerId) {
                // Recorded for the viewer's end page.
                ownerFrozen = true;
            }
        }
    }

    /**
     * Only viewers see the server's message that the owner is on a call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverAlertEvent(final PlayerCallPhoneStateEvent event) {
        if (characterType == UserLiveCharacterType.VIEWER) {
            AppDialog.AlertDialogBuilder builder = new AppDialog.AlertDialogBuilder(getView().getContext()).setIcon(R.drawable.player_phone_using_alert_icon).setCancelable(true).setTitle((CharSequence) event.getPlayerCallPhoneStateResponse().getTitle()).setMessage((CharSequence) event.getPlayerCallPhoneStateResponse().getDesc()).setPositiveButton(R.string.got_it, null);
            builder.build();
        }
    }

    /**
     * Delegates to the hosting BaseActivity.
     */
    private void showUserSealedDialog() {
        ((BaseActivity) getView().getActivity()).showUserSealedDialog();
    }

    /**
     * At most one freeze dialog at a time, with server text or default strings. The countdown
     * button closes the screen through onFreezeConfirmed. The listener's confirm closes only the
     * dialog, and when the freeze came from pre-create it runs pre-create again.
     */
    public void showFreezeDialog(String title, String description, int seconds, final boolean isHistory) {
        // An older dialog that is still showing keeps its text; the new title and description are
        // dropped.
        if (freezeDialog == null || !freezeDialog.isShowing()) {
            AppDialog.AlertDialogBuilder builder = new AppDialog.AlertDialogBuilder(getView().getContext()).setIcon(R.drawable.user_freeze).setCancelable(false);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle((CharSequence) title);
            } else {
                builder.setTitleRes(R.string.user_freeze_title);
            }
            if (!TextUtils.isEmpty(description)) {
                builder.setMessage((CharSequence) description);
            } else {
                builder.setMessageRes(R.string.user_freeze_desc);
            }
            builder.setCountdownButton(seconds, this::onFreezeConfirmed, new AppDialog.AlertDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onItemClick(int index) {
                }

                @Override
                public void onConfirm() {
                    freezeDialog.dismiss();
                    freezeDialog = null;
                    if (getView() != null && isHistory) {
                        preCreateRoom();
                    }
                }
            });
            freezeDialog = builder.build();
        }
    }

    /**
     * Closing the freeze dialog this way ends the screen.
     */
    void onFreezeConfirmed(DialogInterface dialog, int which) {
        freezeDialog.dismiss();
        freezeDialog = null;
        getView().finish();
    }

    /**
     * A room assistant's sound sent to this room plays into the owner's stream.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AssistMaterialEvent event) {
        if (characterType == UserLiveCharacterType.PLAYER && event.getRoomSoundInfo() != null) {
            MaterialDetailResponse sound = new MaterialDetailResponse();
            sound.soundLink = event.getRoomSoundInfo().getSoundLink();
            sound.seconds = event.getRoomSoundInfo().getSeconds();
            MaterialManager.getInstance().playMaterial(sound, roomId, true);
        }
    }

    /**
     * The three plugin events reuse the same toggles as the on-screen controls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPluginSwitchCamera(final LivePluginSwitchCameraEvent event) {
        switchCamera();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPluginMirror(final LivePluginMirrorEvent event) {
        toggleCameraMirror();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPluginMicMix(final LivePluginMicMixEvent event) {
        toggleReverb();
    }

    //主播 播放背景音乐
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playGameBackGroundMusic(final PlayGameBackgroundMusicEvent event) {
        // Game background music is always looped, so it becomes the track that non-looping clips
        // return to.
        startBgm(event.getGameType().getMixAudioPath(), true);
    }

    /**
     * Field sounds carry their own loop flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playFieldMusic(final FieldMusicEvent event) {
        startBgm(event.getPath(), event.isLoop());
    }

    /**
     * Mixes a track into the broadcast. A looping path is remembered. A non-looping clip, when it
     * completes, starts the remembered loop again. For example, game music A (loop) followed by
     * clip B (no loop) plays B and then returns to A. Nothing happens without a streamer.
     */
    private void startBgm(final String path, final boolean loop) {
        if (streamer != null) {
            if (loop) {
                bgmPath = path;
            }
            // The background player is fetched and attached to the streamer once, on first use.
            if (bgmPlayer == null) {
                bgmPlayer = KSYBgmPlayer.getInstance(); //启动ksy的背景音乐播放器
                bgmPlayer.setVolume(1.0f);
                streamer.setBgmPlayer(bgmPlayer);  //设置背景音乐
            }
            // Any current mix is stopped before the new track starts.
            streamer.stopMixMusic();
            streamer.setHeadsetPlugged(true);
            // The listener is replaced on each call, so only the latest track's loop flag applies
            // on completion.
            bgmPlayer.setOnBgmPlayerListener(new KSYBgmPlayer.OnBgmPlayerListener() {     //启动音频播放器的监听
                @Override
                public void onCompleted() {
                    if (!loop && !TextUtils.isEmpty(bgmPath)) {
                        startBgm(bgmPath, true);
                    }
                }

                @Override
                public void onError(int error) {
                }
            });
            streamer.startMixMusic(path, loop);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStopGame(final StopGameBackgroundMusicEvent event) {
        stopBgm();
    }

    /**
     * Stops the mix only; the background player stays attached.
     */
    private void stopBgm() {
        if (streamer != null) {
            streamer.stopMixMusic();
        }
    }

    /**
     * A viewer just closes the screen. A broadcaster hides the menu and runs stopLive, which leads
     * to the end page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userQuit(final QuitLiveEvent event) {
        quitEvent = event;
        switch (characterType) {
            case VIEWER:
                if (getView() != null) {
                    getView().finish();
                }
                break;
            case PLAYER:
                if (getView() != null) {
                    getView().hideMenu();
                }
                stopLive();
                break;
        }
    }

    /**
     * The kicked user gets a blocking dialog that closes the screen. Any other receiver sees the
     * kick result as a toast chosen by response code, preferring the server's text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOwnerKickCurrentUserFromRoom(final KickUserFromRoomEvent event) {
        User user = KratosApplication.getCurrentUser();
        // Compares the kicked id with the current user; the event carries no null guard for that
        // user.
        if (event.getKickUserFromRoomResponse().getUserId() == user.getUserId()) {
            kickDialog = new AppDialog.AlertDialogBuilder(getView().getContext()).setCancelable(false).setIcon(R.drawable.alert_kick_icon).setTitleRes(R.string.kick_current_user_from_room_title).setMessage((CharSequence) event.getKickUserFromRoomResponse().getDesc()).setPositiveButton(R.string.got_it, this::onKickConfirmed).build();
        } else {
            switch (event.getKickUserFromRoomResponse().getCode()) {
                case OK:
                    if (TextUtils.isEmpty(event.getKickUserFromRoomResponse().getDesc())) {
                        ToastHelper.showShortRes(R.string.kick_user_success);
                    } else {
                        ToastHelper.showShort(event.getKickUserFromRoomResponse().getDesc());
                    }
                    break;
                case UN_HAVE_AUTHORITY:
                    ToastHelper.showShortRes(R.string.no_permission);
                    break;
                case DIAMOND_BODY:
                    if (TextUtils.isEmpty(event.getKickUserFromRoomResponse().getDesc())) {
                        ToastHelper.showShortRes(R.string.kick_user_fail);
                    } else {
                        ToastHelper.showShort(event.getKickUserFromRoomResponse().getDesc());
                    }
                    break;
                default:
                    if (!TextUtils.isEmpty(event.getKickUserFromRoomResponse().getDesc())) {
                        ToastHelper.showShort(event.getKickUserFromRoomResponse().getDesc());
                    }
                    break;
            }
        }
    }

    /**
     * Confirming the kick dialog closes the screen.
     */
    void onKickConfirmed(DialogInterface dialog, int which) {
        kickDialog.dismiss();
        getView().finish();
    }

    /**
     * The owner sees the server's kick text when there is one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOwnerKickCurrentUserFromRoomSuccess(final KickUserFromRoomToOwnerEvent event) {
        if (event != null && event.getResponse() != null && !TextUtils.isEmpty(event.getResponse().getDesc())) {
            ToastHelper.showShort(event.getResponse().getDesc());
        }
    }

    /**
     * Resumes a paused player and adds the pause interval to totalPauseTime. For example, a pause
     * at 20,000 ms and a resume at 23,000 ms adds 3,000. Without a player, or while
     * playbackAllowed is false, the player is rebuilt instead. LiveResumeEvent is posted in both
     * cases.
     */
    public void resumePlayback() {
        try {
            if (mediaPlayer != null && playbackAllowed) {
                playbackHeld = false;
                if (videoSurfaceView.getVisibility() != View.VISIBLE) {
                    videoSurfaceView.setVisibility(View.VISIBLE);
                }
                mediaPlayer.start();
                EventBus.getDefault().post(new MediaPlayerStartEvent());
                if (mediaPrepared) {
                    totalPauseTime += System.currentTimeMillis() - pauseTime;
                    pauseTime = 0;
                }
            } else {
                restartPlayer();
            }
            EventBus.getDefault().post(new LiveResumeEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while playback is held. Otherwise, if preCreateRoomType's code is above
     * CANT_CREATE's, it resumes a configured streamer, re-enters the room with the current
     * password and key, and restarts a paused player. That same check also gates the viewer's
     * player. playbackAllowed is cleared afterwards.
     */
    public void onResume() {
        Log.e("onResume", "isPauseLive:" + isPauseLive);
        resumed = true;
        try {
            if (!playbackHeld) {
                if (preCreateRoomType != null && preCreateRoomType.getCode() > PreCreateLiveRoomType.CANT_CREATE.getCode()) {
                    if (streamReady && streamer != null) {
                        if (streamPaused) {
                            streamer.onResume();
                        }
                        EventUtils.getInstance().trackLiveResume(KratosApplication.getAppContext());
                        // The third argument is true here, and password takes the place that
                        // enterSource has in other calls.
                        DataClient.enterRoom(roomId, false, true, password, privateLiveKey, livePingTimes);
                        streamPaused = false;
                    }
                    if (mediaPlayer != null && playbackAllowed) {
                        mediaPlayer.start();
                        EventBus.getDefault().post(new MediaPlayerStartEvent());
                        // Pause time is counted only for a prepared player, matching
                        // pauseMediaPlayer's timestamp.
                        if (mediaPrepared) {
                            totalPauseTime += System.currentTimeMillis() - pauseTime;
                            pauseTime = 0;
                        }
                    }
                }
                playbackAllowed = false;
                playbackHeld = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A viewer leaving the foreground holds playback, so the next onResume will not restart it;
     * resumePlayback or ClickOpenLiveIconEvent must release the hold.
     */
    public void onStop() {
        switch (characterType) {
            case VIEWER:
                playbackHeld = true;
                getView().showChat();
                pauseMediaPlayer();
                break;
        }
    }

    /**
     * A broadcaster's pause is posted, so pauseLiveStream checks
     * KratosApplication.getCurrentActivity only after the current main-thread work. A viewer
     * pauses the player at once.
     */
    public void onPause() {
        LogUtil.info("onPause:" + characterType.toString());
        resumed = false;
        switch (characterType) {
            case PLAYER:
                handler.post(this::pauseLiveStream);
                break;
            case VIEWER:
                pauseMediaPlayer();
                break;
        }
    }

    /**
     * Pauses the streamer only when getCurrentActivity returns null, and reports the pause to the
     * server unless hasMan is -1.
     */
    final void pauseLiveStream() {
        if (KratosApplication.getCurrentActivity() == null) {
            LogUtil.info("onPause pause live");
            playbackAllowed = true;
            if (preCreateRoomType != null && preCreateRoomType.getCode() > PreCreateLiveRoomType.CANT_CREATE.getCode()) {
                try {
                    if (streamer != null && !streamPaused) {
                        streamer.onPause();
                        streamPaused = true;
                        EventUtils.getInstance().trackLivePause(KratosApplication.getAppContext());
                        // The -1 value comes from RoomInfoEvent.
                        if (hasMan != -1) {
                            DataClient.pauseRoom(roomId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Records pauseTime even when the pause call throws, so a later resume still has a start for
     * the pause interval.
     */
    private void pauseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                Log.d("stop pauseMediaPlayer", "pauseMediaPlayer");
                playbackAllowed = true;
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            pauseTime = System.currentTimeMillis();
        }
    }


    /**
     * The activity calls this from both finish and onDestroy; only the first call tears down.
     */
    public void release() {
        if (isViewAttached()) {
            detachView();
        }
    }

    @Override
    public void detachView() {
        stopLive();
        LiveActivity.sessionStartTime = 0;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Removes everything queued, including the MSG_LIVE_CHECK that stopLive may just have
        // posted.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }
        // The player stats cache is cleared while getView() is still attached.
        if (playerInfoTimer != null) {
            try {
                playerInfoTimer.cancel();
                playerInfoTimer = null;
                StreamCache.getInstance(getView().getContext()).clearPlayers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseQosMonitor();
        super.detachView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Ends the session. A broadcaster with isNoneman FLAG_ONE or 2 leaves the room and waits 500
     * ms for the owner-stop answer, while any other value stops the live session and waits 3,000
     * ms. A viewer leaves, releases the player and clears roomId. The streamer is then destroyed
     * unless this is a replay, and every receiver is unregistered.
     */
    public void stopLive() {
        if (!TextUtils.isEmpty(roomId)) {
            switch (characterType) {
                case PLAYER:
                    // pendingRestart records which of the two broadcaster paths was taken.
                    if(isNoneman == FLAG_ONE || isNoneman == 2){
                        pendingRestart = true;
                        DataClient.leaveRoom(roomId);
                        getView().onLiveEnd();
                        handler.sendEmptyMessageDelayed(MSG_LIVE_CHECK, SHORT_DELAY_MS);
                    }else {
                        pendingRestart = false;
                        stopRoomSession();
                    }
                    break;
                // The game end event is posted before leaving, so game views close for this room.
                case VIEWER:
                    pendingRestart = false;
                    EventBus.getDefault().post(new GameEndEvent(null));
                    DataClient.leaveRoom(roomId);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        videoSurfaceView = null;
                        mediaPlayer = null;
                    }
                    // Clearing the shared roomId makes a repeated stopLive take the empty-id
                    // branch below.
                    roomId = "";
                    break;
            }
            if (!isHisLive) {
                destroyAllAndReset();
            }
        } else {
            // With no room, only the player and streamer are released.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                videoSurfaceView = null;
                mediaPlayer = null;
            }
            if (!isHisLive) {
                destroyAllAndReset();
            }
        }
        // Each unregister helper checks for null, so repeated stopLive calls are harmless.
        unregisterHomeReceiver();
        unregisterNetworkReceiver();
        unregisterPhoneReceiver();
    }

    /**
     * Stops the session on the server. Unless a room switch is running, the end view shows and the
     * fallback end page is scheduled.
     */
    private void stopRoomSession() {
        DataClient.stopLive();
        if (!replacing) {
            if (getView() != null) {
                getView().onLiveEnd();
            }
            handler.sendEmptyMessageDelayed(MSG_LIVE_CHECK, MESSAGE_DELAY_MS);
        }
    }

    /**
     * Owner-stop answers for other rooms are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final OwnerStopLiveEvent event) {
        if (event.getOwnerStopLiveResponse().getRoomId().equals(roomId)) {
            onOwnerStopLive(event.getOwnerStopLiveResponse());
        }
    }

    /**
     * Cancels the fallback. For a broadcaster not switching rooms, roomId is cleared and, unless
     * the user was sealed or frozen, the end fragment shows the session duration. Viewers take no
     * action here.
     */
    private void onOwnerStopLive(OwnerStopLiveResponse ownerStopLiveResponse) {
        LogUtil.info("enterr ownerStopLive:" +  ownerStopLiveResponse.getRoomId());

        if (getView() != null) {
            // Whichever comes first, the server answer or the timeout, the pending check is
            // removed so the end page is not added twice.
            handler.removeMessages(MSG_LIVE_CHECK);
            switch (characterType) {
                case PLAYER:
                    if (!replacing) {
                        roomId = "";
                        showChatPanel();
                        if (!sealed && !userFrozen) {
                            getView().hideMenu();
                            User user = KratosApplication.getCurrentUser();
                            getView().addFragment(LiveEndFragment.newInstance(ownerStopLiveResponse.getRoomId(), user.getUserId(), user.getAvatar(), "", ownerStopLiveResponse.getDurationInSecond(), ownerStopLiveResponse, ownerStopLiveResponse.getRoomType() != LiveRoomType.NORMAL));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles the end of the current room. During a swipe it only clears feedNavigating. Otherwise
     * a viewer whose room is not being replaced gets the end page after 50 ms while the player
     * pauses. replacing is cleared in every non-swipe case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final StopLiveEvent event) {
        LogUtil.info("stop roomId:" +  roomId +"   stopRoomId:" + event.getStopLiveResponse().getRoomId());

        if (event.getStopLiveResponse().getRoomId().equals(roomId)) {
            // A stop for this room while swiping cancels the pending onFeedSwitched work instead
            // of opening the end page.
            if (feedNavigating) {
                feedNavigating = false;
            } else {
                if (!replacing) {
                    switch (characterType) {
                        case VIEWER:
                            LogUtil.info("stopLiveEvent");
                            dismissDialogs();
                            getView().prepareLiveEnd();
                            // The end page is added after prepareLiveEnd, 50 ms later.
                            handler.postDelayed(() -> showLiveEnd(event), 50L);
                            pauseMediaPlayer();
                            break;
                    }
                }
                replacing = false;
            }
        }
    }

    /**
     * Empties the pager or hides the menu, then adds the end page with owner data. The response's
     * avatar wins when present, and the no-man flag comes from the attached feed, or 0 without
     * one.
     */
    void showLiveEnd(StopLiveEvent event) {
        if (getView() != null) {
            clearFragments();
            showChatPanel();
            ownerAvatar = !TextUtils.isEmpty(event.getStopLiveResponse().ownerAvatar) ? event.getStopLiveResponse().ownerAvatar : ownerAvatar;
            int isNoneman = 0;
            Feed feed = event.getStopLiveResponse().getFeed();
            if (feed != null) {
                isNoneman = feed.getIsNoneman();
            }
            getView().addFragment(LiveEndFragment.newInstance(event.getStopLiveResponse().getRoomId(), roomOwnerId, ownerAvatar, ownerName, event.getStopLiveResponse(), ownerSealed, ownerFrozen, event.getStopLiveResponse().getRoomType() != LiveRoomType.NORMAL ? true : false,isNoneman));
        }
    }

    /**
     * The pager is emptied in place and handed back to the view; a single-fragment screen only
     * hides the menu.
     */
    private void clearFragments() {
        if (fragments != null) {
            fragments.clear();
            getView().setFragments(fragments);
        } else {
            getView().hideMenu();
        }
    }


    /**
     * Any previous coin dialog is closed before a new one is built.
     */
    public void showCoinShoatDialog() {
        dismissIfShowing(coinShoatDialog);
        coinShoatDialog = new ShoatAlertDialog.ShoatAlertDialogBuilder(getView().getContext()).setCancelable(true).setIcon(R.drawable.alert_coin).setType(ShoatAlertDialog.Type.ALERT).setTag(ShoatAlertDialog.Tag.COIN_SHOAT).setTitle(getView().getContext().getString(R.string.coin_shoat)).setMessage(getView().getContext().getString(R.string.coin_shoat_des)).build();
    }

    /**
     * Opens the in-room game list for this role and room, sliding in from the right.
     */
    public void openGameListInLive(int gameId) {
        getView().addFragmentAt(GameListInLiveFragment.newInstance(characterType, gameId, roomId), R.anim.slide_in_from_right);
    }

    /**
     * Only viewers show the rank panel when a close event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CloseLiveEvent event) {
        switch (characterType) {
            case VIEWER:
                getView().showRank();
                break;
        }
    }

    /**
     * Accepts a push URL change only if its timestamp is not older than the last one accepted. For
     * example, with 100 stored, an event at 120 with a new URL stores 120 and restarts the push,
     * while an event at 90 asks the server to sync instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveChangePushUrl(LiveChangePushUrlEvent event) {
        switch (characterType) {
            case PLAYER:
                if (event != null && event.getLiveChangePushUrlResponse() != null && !TextUtils.isEmpty(event.getLiveChangePushUrlResponse().getNewLivePushUrl())) {
                    String newLivePushUrl = event.getLiveChangePushUrlResponse().getNewLivePushUrl();
                    // An equal timestamp with the same URL reaches updatePlayerLiveUrl, which
                    // ignores an unchanged URL.
                    if (event.getLiveChangePushUrlResponse().getUpdateTimeStamp() >= lastPushTimestamp) {
                        if (!livePath.equals(newLivePushUrl)) {
                            lastPushTimestamp = event.getLiveChangePushUrlResponse().getUpdateTimeStamp();
                        }
                        updatePlayerLiveUrl(newLivePushUrl);
                    } else if (!TextUtils.isEmpty(newLivePushUrl)) {
                        // An older event triggers a sync with its own timestamp.
                        DataClient.syncPushUrl(roomId, event.getLiveChangePushUrlResponse().getUpdateTimeStamp());
                    }
                }
                break;
        }
    }

    /**
     * This variant has no timestamp ordering; any different URL restarts the push.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveHundredChangePushUrl(LiveHundredChangePushUrlEvent event) {
        switch (characterType) {
            case PLAYER:
                if (event != null && event.getLiveChangePushUrlResponse() != null && !TextUtils.isEmpty(event.getLiveChangePushUrlResponse().getNewLivePushUrl())) {
                    String newLivePushUrl = event.getLiveChangePushUrlResponse().getNewLivePushUrl();
                    if (!livePath.equals(newLivePushUrl)) {
                        updatePlayerLiveUrl(newLivePushUrl);
                    }
                }
                break;
        }
    }

    /**
     * When the owner has quit, viewers switch to the owner's video URL if one is given.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveOwnerLeave(LiveOwnerLeaveEvent event) {
        switch (characterType) {
            case VIEWER:
                if (event != null && event.getOwnerLeaveResponse() != null) {
                    if (event.getOwnerLeaveResponse().getOwnerQuit() == 1) {
                        ownerLeft = true;
                        if (!TextUtils.isEmpty(event.getOwnerLeaveResponse().getOwnerVideoUrl())) {
                            updateViewerLiveUrl(event.getOwnerLeaveResponse().getOwnerVideoUrl(), event.getOwnerLeaveResponse().getRid());
                        }
                    }
                }
                break;
        }
    }

    /**
     * The owner's return switches viewers back to the new pull URL for the current room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveOwnerBackEvent event) {
        switch (characterType) {
            case VIEWER: //空视频地址判断
                if (event != null && event.getOwnerBackResponse() != null) {
                    ownerLeft = false;
                    if (!TextUtils.isEmpty(event.getOwnerBackResponse().getNewLivePullUrl())) {
                        updateViewerLiveUrl(event.getOwnerBackResponse().getNewLivePullUrl(), roomId);   //主播在
                    }
                }
                break;
        }
    }

    /**
     * Viewers switch to any non-empty new pull URL; broadcasters ignore this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveChangePullUrlEvent event) {
        LogUtil.info("LiveChangePullUrlEvent:" + event.getLiveChangePullUrlResponse().toString() + "   userLiveCharacterType:" + characterType);
        switch (characterType) {
            case VIEWER: //空视频地址判断
                if (event != null && event.getLiveChangePullUrlResponse() != null && !TextUtils.isEmpty(event.getLiveChangePullUrlResponse().getNewLivePullUrl())) {
                    updateViewerLiveUrl(event.getLiveChangePullUrlResponse().getNewLivePullUrl(), event.getLiveChangePullUrlResponse().getRoomId());
                }
                break;
        }
    }

    /**
     * A zero value never overwrites the stored flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveIsNoneManChange(LiveIsNoneManChangeEvent event) {
        if (event.getIsNoneman() != 0) {
            isNoneman = event.getIsNoneman();
        }
    }

    /**
     * Releases the playback hold from LiveFirstEnterNoManEvent and applies the view's pending
     * transition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveIsNoneManChange(ClickOpenLiveIconEvent event) {
        playbackHeld = false;
        getView().applyPendingTransition();
    }

    /**
     * Non-zero room flags are stored. A viewer's first room info after an awaited entry takes the
     * pull URL and password and builds the fragments; later infos only switch the pull URL. An
     * owner video URL switches to the owner's video, and a theme id is applied. A broadcaster
     * switches to any new push URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final RoomInfoEvent event) {
        LogUtil.info("liveActivity roomInfoEvent");
        if (event != null && event.getRoomInfoResponse() != null) {
            if (event.getRoomInfoResponse().getIsNoneman() != 0) {
                isNoneman = event.getRoomInfoResponse().getIsNoneman();
            }

            if (event.getRoomInfoResponse().getIsHasMan() != 0) {
                hasMan = event.getRoomInfoResponse().getIsHasMan();
            }
            switch (characterType) {
                case VIEWER:
                    // The owner video is handled before the new pull URL below, so when both are
                    // present ownerLeft ends up false.
                    if (event.getRoomInfoResponse().getOwnerVideoUrl() != null) {
                        ownerLeft = true;
                        updateViewerLiveUrl(event.getRoomInfoResponse().getOwnerVideoUrl(), roomId);
                    }
                    if (!TextUtils.isEmpty(event.getRoomInfoResponse().getNewLivePullUrl())) {
                        ownerLeft = false;
                    }
                    if (event.getRoomInfoResponse().getThemeId() != null) {
                        LiveThemeService.getInstance().setTheme(event.getRoomInfoResponse().getThemeId());
                    }
                    // For example, entry with only a room id leaves livePath null; this info's
                    // pull URL fills it, which lets prepareLiveFragments start the player.
                    if (awaitingRoomInfo) {
                        awaitingRoomInfo = false;
                        // The value from reenterWithSource becomes the password passed to the live
                        // fragment.
                        password = enterSource;
                        if(!TextUtils.isEmpty(event.getRoomInfoResponse().getNewLivePullUrl())){
                            livePath = event.getRoomInfoResponse().getNewLivePullUrl();
                        }
                        LogUtil.info("liveActivity  livePath:" + livePath);
                        prepareLiveFragments(coverImageUrl, liveScreenshotUri);
                    } else if (!TextUtils.isEmpty(event.getRoomInfoResponse().getNewLivePullUrl())) {
                        // Without an awaited entry, a new pull URL replaces the current one in
                        // place.
                        LogUtil.info("liveActivity roomInfoEvent pull:" + event.getRoomInfoResponse().getNewLivePullUrl());
                        updateViewerLiveUrl(event.getRoomInfoResponse().getNewLivePullUrl(), roomId);
                    }
                    break;
                // Broadcasters take only push URL changes from room info.
                case PLAYER:
                    if (!TextUtils.isEmpty(event.getRoomInfoResponse().getNewLivePushUrl())) {
                        LogUtil.info("liveActivity roomInfoEvent push:" + event.getRoomInfoResponse().getNewLivePushUrl());
                        updatePlayerLiveUrl(event.getRoomInfoResponse().getNewLivePushUrl());
                    }
                    break;
            }
        }
    }

    /**
     * Only errors that the default branch recognizes are acted on: an ended room whenever its
     * answer comes (a feed card opens the room before entering it), the others only while entry
     * is still awaiting room info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomError(final EnterRoomErrorEvent event) {
        switch (event.getEnterRoomErrorResponse().getCode()) {
            case LIVE_NO_PERMISION:
                ToastHelper.showShortRes(R.string.live_no_permision);
                break;
            case NEED_PRIVATE_PASSWORD:
                ToastHelper.showShortRes(R.string.need_private_password);
                getView().showGiftNotice(coverImageUrl, passwordPromptIcon, passwordOwnerName, roomOwnerId);
                break;
            case PRIVATE_PASSWORD_ERROR:
                ToastHelper.showShortRes(R.string.private_password_error);
                getView().showGiftNotice(coverImageUrl, passwordPromptIcon, passwordOwnerName, roomOwnerId);
                break;
            // The server's text is shown, or a default when it is empty, and the screen closes 1 s
            // later even if the toast fails.
            case USER_STATE_ERROR:
                try {
                    String content = event.getEnterRoomErrorResponse().content;
                    ToastHelper.showShort(TextUtils.isEmpty(content) ? "对方非相同渠道用户，不能进对方私密直播间" : content);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    handler.postDelayed(this::finishView, 1000);
                }
                break;
            default:
                // Both the ended-room answer and the blacklist answer show the tip view first.
                if (awaitingRoomInfo || event.getEnterRoomErrorResponse().getCode() == ResponseCode.LIVE_END) {
                    getView().showTip();
                    if(event.getEnterRoomErrorResponse() != null){
                        if (event.getEnterRoomErrorResponse().getCode() == ResponseCode.LIVE_END) {
                            dismissIfShowing(replaceDialog);
                            EnterRoomErrorResponse enterRoomErrorResponse = event.getEnterRoomErrorResponse();
                            // The error fields are copied into a StopLiveResponse so the normal
                            // StopLiveEvent handler shows the end page. Any private room is
                            // reported as NORMAL_PRIVATE.
                            StopLiveResponse stopLiveResponse = new StopLiveResponse();
                            stopLiveResponse.allNum = enterRoomErrorResponse.allNum;
                            stopLiveResponse.roomId = enterRoomErrorResponse.getRoomId();
                            stopLiveResponse.duration = enterRoomErrorResponse.duration;
                            stopLiveResponse.likeNum = enterRoomErrorResponse.likeNum;
                            stopLiveResponse.ownerAvatar = enterRoomErrorResponse.ownerAvatar;
                            stopLiveResponse.setRoomType(privateLive ? LiveRoomType.NORMAL_PRIVATE.getCode() : LiveRoomType.NORMAL.getCode());
                            EventBus.getDefault().post(new StopLiveEvent(stopLiveResponse));
                        } else if (event.getEnterRoomErrorResponse().getCode() == ResponseCode.BLACKLIST) {
                            // A blacklisted user gets a toast and the screen closes.
                            ToastHelper.showShortRes(R.string.enter_room_black_des);
                            getView().finish();
                        }
                    }else {
                        ToastHelper.showShortRes(R.string.old_live_end_des);
                        getView().finish();
                    }

                }
                break;
        }
    }

    /**
     * The view is checked again because this runs 1 s after it was scheduled.
     */
    final void finishView() {
        if (getView() != null) {
            getView().finish();
        }
    }

    /**
     * Only the broadcaster forwards blacklist changes for this room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BlackUserRelationEvent event) {
        switch (characterType) {
            case PLAYER:
                DataClient.updateBlackRelation(event.getUserId(), roomId);
                break;
        }
    }

    /**
     * Switches a viewer to a new pull URL; rid is only logged. An unchanged URL does nothing.
     * Otherwise the player is released and rebuilt, but only when no game is showing and the view
     * reports playing.
     */
    private void updateViewerLiveUrl(String newLivePushPath, String rid) {
        LogUtil.info("ksyMediaPlayer updateViewerLiveUrl newLivePushPath:" + newLivePushPath + "   livePath:" + livePath + "   roomId:" + rid + "   currentRoomId:" + roomId);
        if (!newLivePushPath.equals(livePath)) {
            livePath = newLivePushPath;
            try {
                // The rank panel covers the switch, except during a game.
                if (!gamePlaying) {
                    getView().showRank();
                }
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        videoSurfaceView.setVisibility(View.GONE);
                        if (!gamePlaying && getView().isPlaying()) {
                            restartPlayer();
                        }
                    }
                } else {
                    if (!gamePlaying && getView().isPlaying()) {
                        restartPlayer();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts the push on a new URL only when both URLs are set and differ, and marks the change
     * so the next status 0 syncs it with the server.
     */
    private void updatePlayerLiveUrl(String newLivePushPath) {
        LogUtil.info("updatePlayerLiveUrl newLivePushPath:" + newLivePushPath + "   livePath:" + livePath);
        if (!TextUtils.isEmpty(newLivePushPath) && !TextUtils.isEmpty(livePath) && !newLivePushPath.equals(livePath)) {
            livePath = newLivePushPath;
            pushUrlChanged = true;
            if (streamer != null && !TextUtils.isEmpty(livePath)) {
                LogUtil.info("restart Stream");
                streamer.stopStream();
                streamer.updateUrl(livePath);
                streamer.startStream();
                streamState = LiveStreamState.START;
            }
        }
    }

    /**
     * Starting QoS creates the monitor once and pushes the current map to the view. Stopping
     * releases the monitor and calls onLiveStart on the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQosStateChange(final ChangeQosStateEvent event) {
        if (event.isOpen()) {
            qosEnabled = true;
            if (qosMonitor == null) {
                qosMonitor = new LiveQosMonitor(this::onLiveStateEvent);
            }
            qosMonitor.start();
            getView().updateQosMap(qosValues);
        } else {
            qosEnabled = false;
            releaseQosMonitor();
            getView().onLiveStart();
        }
    }

    /**
     * Reports CPU and memory, and for a player also average and current bitrate, cache sizes,
     * download size and stall statistics.
     */
    void onLiveStateEvent(final LiveStateEvent event) {
        reportQosValue(QosType.CPU_USAGE, "Cpu usage:" + event.cpuUsage);
        reportQosValue(QosType.MEMORY, "Memory:" + event.memory + " KB");
        if (mediaPlayer != null) {
            long liveTime = System.currentTimeMillis();
            long decodedSize = mediaPlayer.getDecodedDataSize();
            // Bytes × 8 over milliseconds gives kbit/s: 1,000,000 bytes over 10,000 ms of unpaused
            // time gives 800. While playbackAllowed is true, the window ends at pauseTime rather
            // than now.
            long averageKbits = (decodedSize * 8) / (playbackAllowed ? (pauseTime - totalPauseTime - startTime) : (liveTime - totalPauseTime - startTime));
            reportQosValue(QosType.AVERAGE_BITRATE, "AverageBitrate: " + averageKbits + " kb/s");

            // With no earlier sample, the first window starts at setup time.
            if (lastTimestamp == 0) {
                lastTimestamp = startTime;
            }
            // Bitrate since the previous sample: 400,000 more bytes over 4,000 ms gives 800 kb/s.
            long currentKbits = (decodedSize - lastDecodedSize) * 8 / (liveTime - lastTimestamp);
            lastTimestamp = liveTime;
            lastDecodedSize = decodedSize;
            reportQosValue(QosType.CURRENT_BITRATE, "CuBitrate: " + currentKbits + " kb/s");
            reportQosValue(QosType.AUDIO_CACHE_BYTES, "Audio Cache Bytes: " + mediaPlayer.getAudioCachedBytes() + " kb");
            reportQosValue(QosType.AUDIO_CACHE_DURATION, "Audio Cache Duration: " + mediaPlayer.getAudioCachedDuration());
            reportQosValue(QosType.VIDEO_CACHE_BYTES, "Video Cache Bytes: " + mediaPlayer.getVideoCachedBytes() + " kb");
            reportQosValue(QosType.VIDEO_CACHE_DURATION, "Video Cache Duration: " + mediaPlayer.getVideoCachedDuration());
            reportQosValue(QosType.DOWNLOAD_SIZE, "downLoad Size: " + mediaPlayer.getDownloadDataSize());
            reportQosValue(QosType.STUCK_COUNT, "buffer empty count: " + mediaPlayer.bufferEmptyCount());
            reportQosValue(QosType.TIME, "buffer empty duration: " + mediaPlayer.bufferEmptyDuration());
        }
    }

    /**
     * Maps each known game id to its background drawable, or -1 when unknown, and hands it to the
     * view through setViewerCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upGameBackground(final UpdateGameBackgroundEvent event) {
        if (event != null) {
            int drawable = -1;
            int gameId = event.getGameId();
            if (gameId == GameType.HUNDRED_BULL.getCode()) {
                drawable = R.drawable.bg_game_hundred;
            } else if (gameId == GameType.LUCK_FRUIT.getCode()) {
                drawable = R.drawable.bg_game_luck_fruit;
            } else if (gameId == GameType.HUNDRED_BAIJIALE.getCode()) {
                drawable = R.drawable.bg_baccarat_game;
            } else if (gameId == GameType.TEN_FLIGHT.getCode()) {
                drawable = R.drawable.bg_ten_flight_game;
            } else if (gameId == GameType.THREE_KINGDOMS.getCode()) {
                drawable = R.drawable.bg_ten_flight_game;
            } else if (gameId == GameType.ODYSSEY.getCode()) {
                drawable = R.drawable.bg_odyssey_game;
            }
            getView().setViewerCount(drawable);
        }
    }

    public void setGamePlaying(boolean gamePlaying) {
        this.gamePlaying = gamePlaying;
    }

    /**
     * True only for a broadcaster opened from a HOT feed.
     */
    public boolean isPlaybackAllowedForPlayer() {
        return characterType == UserLiveCharacterType.PLAYER && feedType == FeedType.HOT;
    }

    private void releaseQosMonitor() {
        if (qosMonitor != null) {
            qosMonitor.stop();
            qosMonitor = null;
        }
    }

    public boolean isPlaybackAllowed() {
        return playbackAllowed;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public LiveState getLiveState() {
        return liveState;
    }

    public boolean isHisLive() {
        return isHisLive;
    }

    /**
     * START means a push is running or at least has been requested.
     */
    public boolean isStreaming() {
        return streamState == LiveStreamState.START;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Stops the push before pausing and destroying the streamer, marks the state DESTROY, and sets
     * the streamer field to null. The live stats timer is cancelled and its cache cleared. Without
     * a streamer, or when the room type allows no push, nothing happens.
     */
    private void destroyAllAndReset() {
        if (preCreateRoomType.getCode() > PreCreateLiveRoomType.CANT_CREATE.getCode()) {
            try {
                if (streamer != null) {
                    LogUtil.info("destroyLive");
                    DataClient.releaseSession();
                    stopBgm();
                    streamer.enableDebugLog(false);
                    // The state passes through STOP before DESTROY, so no guard sees START while
                    // the streamer is being destroyed.
                    streamer.stopStream();
                    streamState = LiveStreamState.STOP;
                    streamer.onPause();
                    streamer.onDestroy();
                    streamState = LiveStreamState.DESTROY;
                    streamPaused = true;
                    streamer = null;

                    // The cache is cleared while the view is still attached.
                    if (liveInfoTimer != null) {
                        liveInfoTimer.cancel();
                        liveInfoTimer = null;
                        StreamCache.getInstance(getView().getContext()).clearLiveStreams();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each receiver is unregistered at most once, because the field is set to null afterwards.
     */
    private void unregisterHomeReceiver() {
        if (homeReceiver != null) {
            getView().getContext().unregisterReceiver(homeReceiver);
            homeReceiver = null;
        }
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            getView().getContext().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    private void unregisterPhoneReceiver() {
        if (phoneReceiver != null) {
            getView().getContext().unregisterReceiver(phoneReceiver);
            phoneReceiver = null;
        }
    }


    /**
     * Null and already hidden dialogs are skipped.
     */
    private void dismissIfShowing(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dialogs close first. A viewer leaves the room and resets the UI. A broadcaster resets the UI
     * unless sealed or frozen, then runs stopLive.
     */
    private void resetRoomState() {
        dismissDialogs();
        switch (characterType) {
            case VIEWER:
                DataClient.leaveRoom(roomId);
                getView().resetUi();
                break;
            case PLAYER:
                if (!sealed && !userFrozen) {
                    getView().resetUi();
                }
                stopLive();
                break;
        }
    }

    /**
     * freezeDialog is not in this list, so a freeze dialog stays up through a reset.
     */
    private void dismissDialogs() {
        dismissIfShowing(networkDialog);
        dismissIfShowing(kickDialog);
        dismissIfShowing(errorDialog);
        dismissIfShowing(replaceDialog);
        dismissIfShowing(coinShoatDialog);
    }

    /**
     * Reports cumulative uploaded KB to DataClient, or -1 when no streamer exists.
     */
    @Override
    public int getCapacity() {
        int uploadedKBytes;
        if (streamer != null) {
            uploadedKBytes = streamer.getUploadedKBytes();
            LogUtil.debug("发送 金山云byte=" + uploadedKBytes);
        } else {
            uploadedKBytes = -1;
        }
        return uploadedKBytes;
    }

    /**
     * Updates the entry for an existing type or adds a new one, then pushes the whole map to the
     * view. Creates the map on demand.
     */
    private void reportQosValue(QosType type, String value) {
        if (qosEnabled) {
            if (qosValues == null) {
                qosValues = new HashMap<QosType, QosValue>();
            }
            if (qosValues.containsKey(type)) {
                qosValues.get(type).update(value);
            } else {
                qosValues.put(type, new QosValue(type, value));
            }
            if (getView() != null) {
                getView().setQosMap(qosValues);
            }
        }
    }

    /**
     * Panel callbacks resume a prepared player unless playback is held, and pause it when the
     * panel hides.
     */
    @Override
    public void onPanelShown() {
        if (mediaPlayer != null && mediaPrepared && !playbackHeld) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onPanelHidden() {
        if (mediaPlayer != null && mediaPrepared) {
            mediaPlayer.pause();
        }
    }

    /**
     * -1 signals that no prepared player exists.
     */
    @Override
    public int getDuration() {
        return mediaPlayer != null && mediaPrepared ? (int) mediaPlayer.getDuration() : -1;
    }

    /**
     * Returns the playback position in the player's units, or 0 before prepare.
     */
    @Override
    public int getTotalCount() {
        return mediaPlayer != null && mediaPrepared ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * The target and retry count are reset even when the player is not prepared, so a later
     * onSeekComplete compares against this target.
     */
    @Override
    public void seekTo(int offset) {
        seekTarget = offset;
        seekRetryCount = 0;
        if (mediaPlayer != null && mediaPrepared) {
            mediaPlayer.seekTo(offset);
        }
    }

    @Override
    public boolean isEnabled() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Compares the user from UserManager with the room owner id; no stored user means not the
     * owner.
     */
    public boolean isRoomOwner() {
        User user = UserManager.getInstance().getUser();
        return user != null && user.getUserId() == roomOwnerId;
    }

    /**
     * Null when no player exists.
     */
    public Bitmap getScreenShot() {
        return mediaPlayer != null ? mediaPlayer.getScreenShot() : null;
    }

    /**
     * START and STOP guard push start and stop; DESTROY is set once the streamer is destroyed.
     */
    enum LiveStreamState {
        START,
        STOP,
        DESTROY
    }
}
