/*
 * Runs the overlay of a live room: it inflates and binds the room layout, builds its presenter
 * through the injection component, and then serves as the view that the presenter drives,
 * switching icons, the chat list, the game fragment, playback controls, danmaku and notice
 * animations as room state arrives. Input flows the other way, through click and touch listeners
 * that call presenter methods. EventBus subscribers and socket-driven calls such as
 * addSocketMessages feed one-at-a-time animation chains that are guarded by busy flags. Three
 * main-thread handlers carry the timed work: uiHandler for coin flights, VIP notices and delayed
 * steps, messageHandler for the once-a-second playback sync and prompt countdowns, and mainHandler
 * for the unread-message tip. Lifecycle order matters: onCreateView binds the views before
 * initViews and bindClickListeners use them, and onDestroyView stops sound, listeners, danmaku and
 * handlers before the view goes away.
 */
package com.seldaren.kratos.view.fragment;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.seldaren.kratos.R;
import com.seldaren.kratos.animation.LibgdxAnimationHandler;
import com.seldaren.kratos.animation.ShowGiftsQuery;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.data.api.response.UserRewardInfo;
import com.seldaren.kratos.data.api.socket.response.TopWinnerEnTerrResponse;
import com.seldaren.kratos.event.LiveTaskReceiverEvent;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.util.looper.MessageLoop;
import com.seldaren.kratos.util.view.MarqueTextView;
import com.seldaren.kratos.view.VipUserActionNotifyView;
import com.seldaren.kratos.view.adapter.LiveCommentAdapter;
import com.seldaren.kratos.view.adapter.UserListAdapter;
import com.seldaren.kratos.view.contract.LiveFragmentView;
import com.seldaren.kratos.view.customview.BubbleView;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.LiveDragLayout;
import com.seldaren.kratos.view.customview.LiveDragMenu;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PresentExperienceChangeView;
import com.seldaren.kratos.view.customview.RankGradeTopNotifyView;
import com.seldaren.kratos.view.customview.RankRiseNoticeView;
import com.seldaren.kratos.view.customview.RankRiseTopView;
import com.seldaren.kratos.view.customview.RankSecondJoinNotifyView;
import com.seldaren.kratos.view.customview.RankTopJoinNotifyView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.StrokedTextView;
import com.seldaren.kratos.view.customview.UpGradeNotifyView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveReceiverCoinDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveTaskDialog;
import com.seldaren.kratos.view.customview.customDialog.PrivateLiveSettingDialog;
import com.seldaren.kratos.view.customview.customDialog.UserAccessStrongBoxDialog;
import com.seldaren.kratos.view.customview.customDialog.ViewerShowDrawGuessImagePopup;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;
import com.seldaren.kratos.view.customview.periscope.LevelUpgradeLayout;
import com.seldaren.kratos.view.customview.repeatProgress.GiftRepeatProgressBar;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimerTask;

import javax.inject.Inject;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import butterknife.ButterKnife;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.animation.PropsShowData;
import com.seldaren.kratos.component.LiveFragmentComponent;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveCommentData;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.response.DaliyTaskAllInfo;
import com.seldaren.kratos.data.api.response.EnterGameBaccaratResponse;
import com.seldaren.kratos.data.api.response.EnterGameHundredResponse;
import com.seldaren.kratos.data.api.response.EnterGameLuckFruitResponse;
import com.seldaren.kratos.data.api.response.EnterGameOdysseyResponse;
import com.seldaren.kratos.data.api.response.EnterGameTenFightResponse;
import com.seldaren.kratos.data.api.response.EnterGameThreeKingdomsResponse;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.TaskInfo;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.data.api.response.ThemeAnimationEffect;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.request.DrawGuessPoint;
import com.seldaren.kratos.data.api.socket.response.DanmakuResponse;
import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;
import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;
import com.seldaren.kratos.data.api.socket.response.OtherUpGradeResponse;
import com.seldaren.kratos.data.api.socket.response.PacketListResponse;
import com.seldaren.kratos.data.api.socket.response.RankRiseNoticeResponse;
import com.seldaren.kratos.data.api.socket.response.RedEnvelopeResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoUserData;
import com.seldaren.kratos.data.api.socket.response.SendPacketResponse;
import com.seldaren.kratos.data.api.socket.response.SnatchResponse;
import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;
import com.seldaren.kratos.data.api.socket.response.TopenTerrResponse;
import com.seldaren.kratos.data.api.socket.response.UserLevelUpgradeResponse;
import com.seldaren.kratos.data.lcoal.LevelInfo;
import com.seldaren.kratos.di.module.LiveFragmentModule;
import com.seldaren.kratos.event.BackToChatEvent;
import com.seldaren.kratos.event.ClickDanmakuEvent;
import com.seldaren.kratos.event.ClickOpenLiveIconEvent;
import com.seldaren.kratos.event.DrawGuessPostImageEvent;
import com.seldaren.kratos.event.DrawGuessResetTimeEvent;
import com.seldaren.kratos.event.PlayerStartDrawGuessGameEvent;
import com.seldaren.kratos.event.PublicAnswerEvent;
import com.seldaren.kratos.event.RefreshGiftEvent;
import com.seldaren.kratos.event.RussianEndEvent;
import com.seldaren.kratos.event.ShowDiceResultDialogEvent;
import com.seldaren.kratos.event.SurfaceViewEvent;
import com.seldaren.kratos.event.TopWinnerEnTerrEvent;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ImageLoader;
import com.seldaren.kratos.util.MediaPlayHelper;
import com.seldaren.kratos.util.NinePatchChunk;
import com.seldaren.kratos.util.ScreenUtils;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.util.UserGradeUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.animation.wrapper.ViewWidthTarget;
import com.seldaren.kratos.view.contract.BaseGameView;
import com.seldaren.kratos.view.customview.CircleImageView;
import com.seldaren.kratos.view.customview.LiveSurfacePromptView;
import com.seldaren.kratos.view.customview.RedPacketDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveCommentLevelRestrictionSettingDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveTipsDialog;
import com.seldaren.kratos.view.customview.decoration.SpaceItemDecoration;
import com.seldaren.kratos.view.customview.explore.ExploreLevelEvent;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.customview.liveSettingPopup.LiveSettingItem;
import com.seldaren.kratos.view.customview.repeatProgress.RepeatProgressType;
import com.seldaren.kratos.view.fragment.arguments.LiveGameFragmentFactory;
import com.seldaren.kratos.view.toast.ToastHelper;
import com.seldaren.kratos.vip.LiveVipJoinOrFollow;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LiveFragmentView, so most public methods here are callbacks that the injected
 * presenter invokes with room, game, chat and socket data. The libGDX base class supplies
 * initializeForView, which setupAnimationView uses to create the GL layer for the animations.
 */
public class LiveFragment extends LibgdxFragment implements LiveFragmentView {


    /**
     * The hosting activity must implement this interface, because initViews casts getActivity() to
     * it and stores the result in clockCallback. getTotalCount serves as the current playback
     * position. Both it and getDuration are in milliseconds, which is why formatTime divides by
     * 1000 and the sync loop passes getDuration() / 1000 as seconds.
     */
    public interface LiveFragmentCallback {
        void seekTo(int position);

        void onPanelShown();

        void onPanelHidden();

        int getDuration();

        int getTotalCount();

        boolean isEnabled();
    }
    /**
     * These keys match the literal strings that showRoomInfo, showUserDetail and the other
     * chat-fragment methods put into their argument bundles, so a receiving fragment reads the
     * same names.
     */
    public static final String LINK_URL_KEY = "link_url";
    public static final String ROOM_ID_KEY = "room_id";
    public static final String FROM = "from";
    public static final String GID = "gid";
    public static final String AVATAR_URL = "avatar_url";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String ROOM_OWNER_ID_KEY = "roomOwnerId";
    public static final String IMAGE_PATH_KEY = "image_path";
    public static final String SCREEN_PATH = "screen_path";



    /**
     * ROOM_ID_KEY, ROOM_ID_ARG, ROOM_ID and KEY_ROOM_ID all hold the same string "room_id", so any
     * of them reads the same bundle entry.
     */
    public static final String ROOM_ID_ARG = "room_id";
    public static final String SHARE_LIVE_ROOM_KEY = "share_live_room";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_LIVE_USER = "live_user";
    public static final String LIVE_USER_KEY = "liveUser";
    public static final String LIVE_FRAGMENT_TAG = "liveFragment";
    /**
     * Evaluated once, when the class is initialised, as 85 percent of the screen width at that
     * moment. On a 1080 px wide screen it is 1080 * 85 / 100 = 918 px. updateChatLayout uses it as
     * the chat width while no game fragment is shown.
     */
    private static final int CHAT_WIDTH = ScreenUtil.getScreenWidth() * 85 / 100;

    private static final int MSG_CODE_1000 = 1000;
    private static final int MSG_CODE_1002 = 1002;
    private static final int MSG_CODE_1003 = 1003;
    private static final int MSG_CODE_1004 = 1004;

    /**
     * Has the same value as case 2 in uiHandler, so each tick of startRefreshTimer drives one step
     * of the task-reward coin flight.
     */
    private static final int MESSAGE_WHAT_REFRESH = 2;
    /**
     * Null until initViews runs the injection component, so nothing may call presenter methods
     * before onCreateView has reached initViews.
     */
    @Inject  LiveFragmentPresenter presenter;

     Animation fadeOutAnimation;
     Animation fadeInAnimation;
    TimerTask refreshTimerTask;
    @BindView(R.id.animation_container)
    RelativeLayout animationContainer;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.share_live_layout) FrameLayout shareLiveLayout;


    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;
  /**
   * user access strong dialog
   */
  private UserAccessStrongBoxDialog strongBoxDialog;

    @BindView(R.id.include_baywindow_layout) View includeBayWindowLayout;//弹窗
    @BindView(R.id.around_baywindow_avatar) SimpleDraweeView aroundBayWindowAvatar;//在门口头像
    @BindView(R.id.around_baywindow_content) TextView aroundBayWindowContent;//在门口内容

    /**
     * Filled by setRewardInfo and by showReward. updateRemainingTime reads getSecondsTotal from it
     * and prepareCoinDialog reads the reward counts, so it must be set before countdown ticks
     * arrive.
     */
    private UserRewardInfo rewardInfo;
    private LiveReceiverCoinDialog coinDialog;
    /**
     * Kept from the last LiveTaskReceiverEvent so that uiHandler case 2 can fly coins from the
     * event's image view to the coin icon.
     */
    private LiveTaskReceiverEvent liveTaskEvent;
  /**
   * task dialog
   */
  private LiveTaskDialog taskDialog;

    @BindView(R.id.iv_box)
    ImageView mImgBox;

    @BindView(R.id.iv_box_light)
    ImageView mImgBoxLight;

    @BindView(R.id.ll_go_enter)
    LinearLayout llGoEnter;
    @BindView(R.id.tv_go_name)
    StrokeTextView tvGoName;
    @BindView(R.id.iv_user_strong_box)
    ImageView userStrongBox;
    @BindView(R.id.prompt_game_bg)
    ImageView promptGameBg;

    private RelativeLayout modalLayout;
    private LibgdxAnimationHandler animationHandler;
    private ShowGiftsQuery giftsQuery;
    private View.OnTouchListener touchListener;
    @BindView(R.id.ray_menu) LiveDragMenu rayMenu;
    @BindView(R.id.muscleman_drag_view) RelativeLayout musclemanDragView;
    @BindView(R.id.live_drag_view_layout)
    LiveDragLayout liveDragLayout;
    @BindView(R.id.present_experience_change_view)
    PresentExperienceChangeView presentExperienceChangeView;

    @BindView(R.id.seek_panel) View seekPanel;//暂停播放面板
    @BindView(R.id.forward_backward_container) LinearLayout forwardBackwardContainer;//暂停播放面板背景
    @BindView(R.id.play_progressbar) SeekBar playProgressbar; //播放进度条
    @BindView(R.id.forward_backward) ImageView forwardBackward; //暂停图标
    @BindView(R.id.play_time)
    StrokedTextView playTime;
    @BindView(R.id.forward_backward_durtion_time)
    StrokedTextView forwardBackwardDurtionTime;
    @BindView(R.id.forward_backward_current_time)
    StrokedTextView forwardBackwardCurrentTime;
    /**
     * FORMAT_BUILDER and formatter are static, so every instance shares them. formatTime empties
     * the builder before each use because the Formatter appends to it.
     */
    private static StringBuilder FORMAT_BUILDER = new StringBuilder();
    private static Formatter formatter = new Formatter(LiveFragment.FORMAT_BUILDER, Locale.getDefault());

    private DisplayMetrics displayMetrics;
    /**
     * Holds the seek bar progress when a thumb drag starts, or the raw x of the finger on the seek
     * panel. onSeekTouch resets it to -1 when the gesture ends.
     */
    private float dragOffset;
    /**
     * True while the user drags the seek bar thumb. updateProgress returns early in that state so
     * that playback ticks do not move the thumb under the finger.
     */
    private boolean seeking;
    /**
     * True while history playback runs. updatePlayIcon then shows the pause icon, togglePlayback
     * flips the value, and onPlaybackStarted sets it.
     */
    private boolean dragging = false;
    private RecyclerView.OnScrollListener scrollListener;
    private UpGradeNotifyView upGradeNotifyView;
    private RankTopJoinNotifyView rankTopJoinNotifyView;
    private VipUserActionNotifyView vipUserActionNotifyView;
    private RankSecondJoinNotifyView rankSecondJoinNotifyView;
    private  RankRiseNoticeView rankRiseNoticeView;
    private RankGradeTopNotifyView rankGradeBottomNotifyView;
    private  RankGradeTopNotifyView gradeTopView;
    private RankRiseTopView rankRiseTopView;
    private PrivateLiveSettingDialog privateLiveSettingDialog;

    /**
     * Holds the AppSettings instance, whose setting-notice and scroll-notice flags are read and
     * cleared in onSettingClick and updateCharacter.
     */
    private AppSettings imageLoader;

    /**
     * Created by startHeartbeat with uiHandler and message code 0. showNotice enqueues VIP join
     * and follow notices into it, and showVipAction calls setReady(true) when its animation
     * finishes or is cancelled. It is stopped and nulled in onDestroyView.
     */
    private MessageLoop cacheHelper;
    @BindView(R.id.live_setting_icon)
    KratosTextView liveSettingIcon;

    @BindView(R.id.live_setting_icon_thme)
    SimpleDraweeView liveSettingIconThme;

    @BindView(R.id.live_winner_icon)
    KratosTextView liveWinnerIcon;
    @BindView(R.id.hundred_bull_setting_icon) ImageView hundredBullSettingIcon;

    /** 查看往期投注 */
    @BindView(R.id.iv_hundred_bet_history) ImageView ivHundredBetHistory;
    @BindView(R.id.iv_user_first_charge)
    SimpleDraweeView ivUserFirstCharge;
    @BindView(R.id.icon_open_live_window)
    ImageView liveOpenIcon;
    @BindView(R.id.icon_live_view_his)
    ImageView liveViewHisIcon;
    @BindView(R.id.icon_player_vip)
    SimpleDraweeView playerVipIcon;
    @BindView(R.id.user_recyclerview)
    FixedRecyclerView userRecyclerview;
    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;
    @BindView(R.id.live_game_fragment_container)
    FrameLayout liveGameFragmentContainer;
    @BindView(R.id.chat_fragment_container) FrameLayout chatFragmentContainer;
    @BindView(R.id.chat_cover_layout)
    RelativeLayout chatFragmentParentLayout;

    @BindView(R.id.comment_icon) TextView commentIcon;//弹出评论输入窗口
    @BindView(R.id.gift_icon) SimpleDraweeView giftIcon; //弹出礼物面板
    @BindView(R.id.stop_game_icon_drawee_view) SimpleDraweeView stopGameIconDraweeView; //中途停止
  @BindView(R.id.stop_game_icon_text)
  KratosTextView stopGameIconText;
  @BindView(R.id.live_dimd_blance)
  TextView liveDimdBlance;
  @BindView(R.id.show_game_state_image_view)
  SimpleDraweeView showGameStateImageView;
  @BindView(R.id.show_game_state)
  TextView showGameState;
    @BindView(R.id.tv_time_gain_coin) TextView tvTimeGainCoin;

    /** 获取金币的气泡显示 */
    @BindView(R.id.rl_get_coin) RelativeLayout rlGetCoin;
    @BindView(R.id.tv_follow_btn)
    TextView tvFollowBtn;
    @BindView(R.id.rl_user_first_charge_layout)
    RelativeLayout rlUserFirstChargeLayout;
    @BindView(R.id.upgrade_progress)
    GiftRepeatProgressBar upgradeProgress;

    @BindView(R.id.red_packet)
    SimpleDraweeView redPacket;
    @BindView(R.id.live_close_icon)
    SimpleDraweeView liveCloseIcon;
    @BindView(R.id.stop_game_icon)
    View stopGameIcon;

    @BindView(R.id.share_icon)
    SimpleDraweeView shareIcon;
    @BindView(R.id.broadcast_content)
    MarqueTextView broadcastContent;
    @BindView(R.id.include_marquee_broadcast)
    View includeMarqueeBroadcast;
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;
    @BindView(R.id.init_loading_view) LoadingView initLoadingView;//加载loading动画
    @BindView(R.id.blur_load_view) SimpleDraweeView blurLoadView;

    @BindView(R.id.loading_view)
    ImageView loadingView;
    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.show_red_packet)
    View showRedPacket;
  // 画布控制按钮
  @BindView(R.id.show_draw_guess)
  View showDrawGuess;
    @BindView(R.id.top_avatar_decoration)
    SimpleDraweeView topAvatarDecoration;
    @BindView(R.id.wait_bet_layout)
    LinearLayout waitBetLayout;
    @BindView(R.id.wait_bet_layout_background)
    SimpleDraweeView waitBetLayoutBackground;
    @BindView(R.id.wait_bet_text)
    NormalTypeFaceTextView waitBetText;
    @BindView(R.id.show_bet_layout)
    LinearLayout showBetLayout;
    @BindView(R.id.left_message_icon)
    SimpleDraweeView leftMessageIcon;

    @BindView(R.id.left_unread_view)
    View leftUnreadView;
    @BindView(R.id.right_message_icon)
    SimpleDraweeView rightMessageIcon;


    @BindView(R.id.right_unread_view)
    View rightUnreadView;
    @BindView(R.id.player_user_avatar_view)
    SimpleDraweeView playerUserAvatarView;
    @BindView(R.id.player_user_avatar_layout)
    RelativeLayout playerUserAvatarLayout;
    @BindView(R.id.player_name)
    TextView playerName;

    @BindView(R.id.player_info)
    RelativeLayout playerInfo;
    @BindView(R.id.current_user_count)
    TextView currentUserCount;
    @BindView(R.id.user_count_suffix)
    TextView userCountSuffix;
    @BindView(R.id.setting_center_icon)
    LinearLayout settingCenterIcon;
    @BindView(R.id.setting_btn_notice_tip)
    ImageView settingBtnNoticeTip;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;


    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.message_tip_textview) TextView messageTipTextView;


    @BindView(R.id.play)
    SimpleDraweeView playIcon;

    @BindView(R.id.muscleman_drag_icon) View musclemanDragIcon;
  @BindView(R.id.dice_history)
  TextView tvDiceHistory;


    @BindView(R.id.dice_history_content)
    View diceHistroyContent;//骰子界面
    @BindView(R.id.fold_hundred_bull_game_icon)
    SimpleDraweeView foldHundredBullGameIcon;
    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;

    @BindView(R.id.fold_layout)
    RelativeLayout foldLayout;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.bottom_left_layout)
    LinearLayout bottomLeftLayout;
    @BindView(R.id.right_layout) LinearLayout mRightLayout;
    @BindView(R.id.experience_layout)
    RelativeLayout expericeLayout;
    @BindView(R.id.theme_background_top_back)
    View themeBackgroundTopBack;
    @BindView(R.id.theme_background_top_left)
    View themeBackgroundTopLeft;
    @BindView(R.id.theme_background_top_right) View themeBackgroundTopRight;
    @BindView(R.id.theme_background_bottom_back)
    View themeBackgroundBottomBack;
    @BindView(R.id.theme_background_bottom_left)
    View themeBackgroundBottomLeft;
    @BindView(R.id.theme_background_bottom_right)
    View themeBackgroundBottomRight;
  @BindView(R.id.theme_top)
  RelativeLayout themeTop;
  @BindView(R.id.theme_bottom)
  RelativeLayout themeBottom;

    @BindView(R.id.danmaku)
    DanmakuView mDanmakuView;

    @BindView(R.id.iv_guide) ImageView ivGuide;
    @BindView(R.id.iv_player_data)
    ImageView ivPlayerData;
    @BindView(R.id.layout_surface_prompt)
    RelativeLayout layoutSurfacePrompt;

    @BindView(R.id.private_live_setting_icon)
    SimpleDraweeView privateLiveSettingIcon;
    @BindView(R.id.imageview_progress)
    ProgressBar progressImage;
    @BindView(R.id.progress_time_remain) ProgressBar progressTimeRemain;
    @BindView(R.id.real_stop_game_icon)
    SimpleDraweeView realStopGameIcon;
    @BindView(R.id.rl_mask_layer)
    RelativeLayout rlMaskLayer;
  // 画布
  @BindView(R.id.viewer_draw_guess_popup)
  ViewerShowDrawGuessImagePopup viewerDrawGuessPopup;

    private BaseLiveGameFragment gameFragment;

    // 聊天室相关
    private DanmakuContext danmakuContext;
    private BackPressListener activityListener;
    private AppDialog giftPanelDialog;
  private BaseDanmakuParser danmakuAdapter;

    private UserListAdapter userAdapter;
    private LiveCommentAdapter chatAdapter;

    private Unbinder unbinder;
    private View rootView;

    /**
     * The bottom offset of the game area, set in updateCharacter from the presenter's margin or
     * 185 dp. setCountState and updateCharacter add it to the bottom bar height to place the chat
     * list and right column above the game.
     */
    private int baseBottomMargin = 0;
    private int chatBottomMargin = 0;

    /**
     * The host activity cast to LiveFragmentCallback; the seek, progress and sync code read the
     * playback position and duration through it.
     */
    private LiveFragmentCallback clockCallback;

    private BubbleView love_right_bubble;
    private ImageView entranceImage;
    private  ImageView bottomBadgeIcon;
    private boolean isFirstShow=true;

    /**
     * Stays null when initializeForView returns no GLSurfaceView. attachAnimationViews then adds
     * only the periscope view, and showToast ends the roulette at once.
     */
    private GLSurfaceView glSurfaceView;

    private ImageView backgroundImage;
    /**
     * Shared busy flag of playRankJoinQueue and playRankRiseQueue, so only one of those two chains
     * runs at a time.
     */
    private boolean bubbleShowing = false;
  /**
   * Busy flag of showEntranceAnimation; a second entrance that arrives while one plays is dropped,
   * not queued.
   */
  private boolean entranceShowing = false;
    @BindView(R.id.layout_level_upgrade)
    LevelUpgradeLayout layoutLevelUpgrade;
    /**
     * Set after setIndex has positioned the message tip once, so the window location of the
     * message icon is read only on the first unread count.
     */
    boolean isMenuShown=false;
    private FastPeriscopeView periscopeView;

    private TranslateAnimation translateAnimation;
    private Handler handler;
    private boolean hasLoaded;
    private int[] screenLocation;

    float lastTouchX = 0.0F;
    float lastTouchY = 0.0F;
    String pendingText = "";
    int currentIndex = 0;
    // Hides the message tip once the fragment is still attached.
    Runnable hideMessageTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (LiveFragment.this.getActivity() != null) {
                LiveFragment.this.messageTipTextView.setVisibility(View.GONE);
            }
        }
    };
    private int selectedPosition = -1;
    private Random random = new Random();
    private boolean canShowGuide = true;
    private boolean isUpgradeShowing = false;
    private boolean isRankShowing = false;
    private boolean isVipShowing = false;
    private boolean isGradeShowing = false;
    private boolean isAnimationRunning = false;
    /**
     * Posts and cancels hideMessageTipTask. onDestroyView clears it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean canShowNotify = true;
    private boolean isFirstLoad = true;
    private List<TopWinnerEnTerrResponse> pendingTopWinners = new ArrayList<>();
    private List<TopWinnerEnTerrResponse> shownTopWinners = new ArrayList<>();
    private boolean isTopWinnerShowing = false;
    private boolean isChatVisible = true;
    private boolean isGiftVisible = true;
    private boolean isStrongBoxShowing = false;
    private boolean isTaskDialogShowing = false;
    /**
     * Set by onStop and onLiveStop and cleared by onStart; isStopped exposes it to the presenter.
     */
    boolean stopped = false;


    TimerTask refreshTask;
    /**
     * Created by initMessageHandler, which setupRoom calls for viewers and setSwitch calls. The
     * playback sync loop and the prompt countdowns in hideWelcome and showRankBoard post through
     * it, so they rely on one of those calls having run first.
     */
    private Handler messageHandler;
    private boolean animationRunning;
    private RedPacketDialog chatDialog;


    /**
     * dimFloatM and dimFloatN record where a touch went down on screenLayout. onScreenTouch
     * measures vertical swipes against dimFloatN.
     */
    float dimFloatM = 0.0F;
    float dimFloatN=0.0F;
    /**
     * The meaning is inverted: updateBadge sets it to false while the dice history view is
     * visible. setPanelsHidden only hides or shows that view when the flag is false.
     */
    private boolean diceHistoryVisible = true;
    /**
     * Mirrors the visibility of the animation container, as set by SurfaceViewEvent. onResume and
     * onPause start and stop the periscope view only while it is true.
     */
    private boolean animationVisible = true;
    private boolean viewsInitialized;


    /**
     * Adds the given deltas to the view's current margins instead of replacing them, and does
     * nothing unless the layout params carry margins. Calling it twice with a bottom delta of 40
     * therefore raises the bottom margin by 80.
     */
    private static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(p.leftMargin + l, p.topMargin + t, p.rightMargin + r, p.bottomMargin + b);
            v.requestLayout();
        }
    }

    /**
     * Returns the host activity, so any context obtained through this method is the activity, not
     * the application.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: ButterKnife must bind the inflated views before initViews and
        // bindClickListeners touch any of the annotated fields.
        rootView = inflater.inflate(R.layout.live_fragment, container, false);
        rootView.setOnTouchListener(LiveFragmentTouchListener.getInstance());
        unbinder = ButterKnife.bind(this, rootView);

        // initViews runs the injection, so presenter is set before bindClickListeners creates
        // listeners that call it.
        initViews();
        bindClickListeners();
        return rootView;
    }

    // Consumes every touch on the root view
    static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (animationVisible) {
            periscopeView.start();
        } else {
            super.onResume();
        }
        presenter.refreshUserData();
        presenter.requestProps();

    }

    /**
     * The room was left or replaced: its animations stop and the fragment counts as stopped.
     */
    @Override
    public void onLiveStop() {
        stopped = true;
        if (null != giftsQuery) {
            giftsQuery.stopAllNow();
        }
        if (null != animationHandler) {
            animationHandler.stopThemeFlowerFly();
        }
        setBoxVisible(false);
    }

    /**
     * The hundred-player treasure box and its light show and hide together.
     */
    private void setBoxVisible(boolean visible) {
        mImgBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        mImgBoxLight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    /**
     * Builds everything that the layout file does not declare. The animation views come first,
     * then the injection and presenter attach, then danmaku, the VIP notice loop, the red packet
     * dialog and the notice views whose positions depend on screen size. Every notice view made
     * here is added to screenLayout only while its animation runs.
     */
    private void initViews() {
        // Must run before the injection because the presenter is handed to periscopeView a few
        // steps later, and periscopeView is created here.
        this.setupAnimationView();

        // Builds the component with this fragment as the view, which fills the @Inject presenter
        // field.
        LiveFragmentComponent.builder()
                .liveFragmentModule(new LiveFragmentModule(this))
                .build()
                .inject(LiveFragment.this);
        // The presenter receives the fragment arguments together with the result of the activity's
        // clipboard check, so the host must be a LiveActivity.
        presenter.attachLive(getArguments(), ((LiveActivity) getActivity()).checkClipboardForLiveKey());
        imageLoader = AppSettings.getInstance(getActivity());
        adjustLoadingLayout();
        initDanmaku();
        startHeartbeat();
        userRecyclerview.setVisibility(View.GONE);

        // Starts with the chat list at the narrow overlay width, because no game fragment exists
        // yet.
        updateChatLayout(true);

        // The red packet dialog keeps the presenter and the content layout; onDestroyView
        // dismisses it and setupRoom resets it.
        chatDialog = new RedPacketDialog(getActivity(), presenter, contentLayout, showRedPacket);

        // Fails with a ClassCastException unless the host activity implements
        // LiveFragmentCallback.
        clockCallback = (LiveFragmentCallback) getActivity();
        // The seek bar works in thousandths of the duration, so a progress of 250 means a quarter
        // of the way through.
        playProgressbar.setMax(1000);
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        /**
         * 设置进入 排行榜用户上线 notify 位置
         */
        viewsInitialized = true;

        // Sits under the income layout at a fixed 130 dp width; playRankJoinQueue slides its parts
        // in from -130 dp.
        rankSecondJoinNotifyView = new RankSecondJoinNotifyView(getActivity());
        RelativeLayout.LayoutParams rankSecondJoinNotifyParams = new RelativeLayout.LayoutParams(
                ScreenUtil.dpToPx(130), RelativeLayout.LayoutParams.WRAP_CONTENT);
        rankSecondJoinNotifyParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankSecondJoinNotifyView.setLayoutParams(rankSecondJoinNotifyParams);

        // Placed 40 percent down the screen, so on a 1920 px tall screen its top margin is 768 px.
        upGradeNotifyView = new UpGradeNotifyView(getActivity());
        RelativeLayout.LayoutParams upGradeNotifyViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        upGradeNotifyViewParams.setMargins(0, (int) (ScreenUtil.getScreenHeight() * 0.4), 0, 0);
        upGradeNotifyView.setLayoutParams(upGradeNotifyViewParams);

        // Also 130 dp wide under the income layout, with 15 dp extra gap; playGradeTopQueue slides
        // it from -130 dp to 15 dp.
        gradeTopView = new RankGradeTopNotifyView(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.dpToPx(130),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        params.topMargin = ScreenUtil.dpToPx(15);
        gradeTopView.setLayoutParams(params);
        gradeTopView.setGravity(Gravity.LEFT);

        // The full-width shadow image behind the first-place entrance, placed 30 percent down to
        // line up with rankTopJoinNotifyView below.
        entranceImage = new ImageView(getActivity());
        entranceImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.topMargin = (int) (ScreenUtil.getScreenHeight() * 0.3f);
        entranceImage.setLayoutParams(rlp);
        entranceImage.setImageResource(R.drawable.rank1_shadow);

        rankTopJoinNotifyView = new RankTopJoinNotifyView(getActivity());
        RelativeLayout.LayoutParams rankTopJoinNotifyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rankTopJoinNotifyParams.topMargin = (int) (ScreenUtil.getScreenHeight() * 0.3f);
        rankTopJoinNotifyView.setLayoutParams(rankTopJoinNotifyParams);

        // VIP notice view at 40 percent height; bottomBadgeIcon sits 25 dp lower behind it.
        vipUserActionNotifyView = new VipUserActionNotifyView(getActivity());
        RelativeLayout.LayoutParams vipUserActionNotifyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        vipUserActionNotifyParams.topMargin = (int) (ScreenUtil.getScreenHeight() * 0.4f);
        vipUserActionNotifyView.setLayoutParams(vipUserActionNotifyParams);

        bottomBadgeIcon = new ImageView(getActivity());
        bottomBadgeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams rlpBottomBadge = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlpBottomBadge.topMargin = (int) ((ScreenUtil.getScreenHeight() * 0.4f) + ScreenUtil.dpToPx(25f));
        bottomBadgeIcon.setLayoutParams(rlpBottomBadge);

        // Placed 100 px below the 30 percent line, so showRankGradeNotify's upward 100 px move
        // ends at that line.
        rankGradeBottomNotifyView = new RankGradeTopNotifyView(getActivity());
        RelativeLayout.LayoutParams rankGradeBottomNotifyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rankGradeBottomNotifyParams.topMargin = (int) (ScreenUtil.getScreenHeight() * 0.3f + 100);
        rankGradeBottomNotifyView.setLayoutParams(rankGradeBottomNotifyParams);

        rankRiseNoticeView = new RankRiseNoticeView(getActivity());
        RelativeLayout.LayoutParams rankUpGradeNotifyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        rankUpGradeNotifyParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankUpGradeNotifyParams.topMargin = ScreenUtil.dpToPx(20);
        rankRiseNoticeView.setLayoutParams(rankUpGradeNotifyParams);

        // The periscope view was created in setupAnimationView, which ran at the start of this
        // method.
        periscopeView.setLiveFragmentPresenter(presenter);

        liveDragLayout.setLiveGameContainer(liveGameFragmentContainer);

        // Centres a 500 dp tall upgrade panel and then lifts it by 80 px. On a 1920 px screen at
        // density 3, (1920 - 1500) / 2 - 80 = 130 px top margin.
        int margin = (ScreenUtil.getScreenHeight() - ScreenUtil.dpToPx(500)) / 2 - 80;
        RelativeLayout.LayoutParams upgraderelParams = (RelativeLayout.LayoutParams) layoutLevelUpgrade.getLayoutParams();
        upgraderelParams.topMargin = margin;
        layoutLevelUpgrade.setLayoutParams(upgraderelParams);

        presenter.requestSessionList();

        presenter.requestRechargeStandard();

        //小屏幕手机适配
        if (ScreenUtil.getScreenWidthDp() <= 365) {
            // Only on screens 365 dp wide or less, the setting icon is narrowed to 87 dp and both
            // bet layouts to 58 dp, and the wait label gets the text from R.string.wait.
            LinearLayout.LayoutParams liveSettingIconParams = (LinearLayout.LayoutParams) liveSettingIcon.getLayoutParams();
            liveSettingIconParams.width = ScreenUtil.dpToPx(87);
            liveSettingIcon.setLayoutParams(liveSettingIconParams);

            LinearLayout.LayoutParams showBetLayoutParams = (LinearLayout.LayoutParams) showBetLayout.getLayoutParams();
            showBetLayoutParams.width = ScreenUtil.dpToPx(58);
            showBetLayout.setLayoutParams(showBetLayoutParams);

            LinearLayout.LayoutParams waitBetLayoutParams = (LinearLayout.LayoutParams) waitBetLayout.getLayoutParams();
            waitBetLayoutParams.width = ScreenUtil.dpToPx(58);
            waitBetLayout.setLayoutParams(waitBetLayoutParams);

            waitBetText.setText(getText(R.string.wait));
        }

        //百人开宝箱动画
        AnimationHelper.startBoxLightAnimation(mImgBoxLight);

        /**
         * 初始化点击事件
         */
        mImgBox.setOnClickListener(LiveFragmentClickListenerTenth.create(this));

        // The treasure box shows by default; onLiveStop hides it again.
        setBoxVisible(true);

        // Used as the flying image by ChipFlyAnimator in uiHandler cases 2 and 1004.
        backgroundImage = new ImageView(getActivity());
        backgroundImage.setImageResource(R.drawable.iv_bull_coin);

        //是否需要显示遮罩层
        updateMaskVisibility();
    }

    /**
     * Shows the guide mask only on the first run: when the stored flag is set it is cleared at
     * once, so later rooms skip the mask.
     */
    private void updateMaskVisibility() {
        if (AppSettings.getInstance(getActivity()).isGuideLayer()) {
            rlMaskLayer.setVisibility(View.VISIBLE);
            AppSettings.getInstance(getActivity()).setGuideLayer(false);
        } else {
            rlMaskLayer.setVisibility(View.GONE);
        }
    }

    /**
     * The loop posts code 0 to uiHandler, which shows a VIP join or follow notice. It must exist
     * before showNotice enqueues anything.
     */
    private void startHeartbeat() {
        cacheHelper = new MessageLoop(uiHandler, 0);
        cacheHelper.start();
    }

    /**
     * Hides the dice history of the previous room before the presenter loads the room from the new
     * arguments.
     */
    public void updateFromBundle(Bundle arguments) {
        diceHistroyContent.setVisibility(View.GONE);
        presenter.loadRoom(arguments);
    }

    /**
     * Wires the clickable views to the handlers below through small listener classes, and
     * registers the back-press listener on the host, which must be a BaseActivity. onDestroyView
     * removes the back-press and chat scroll listeners.
     */
    private void bindClickListeners() {
        liveSettingIcon.setOnClickListener(LiveFragmentClickListenerTwentieth.create(this));
        liveSettingIconThme.setOnClickListener(LiveFragmentGiftClickHandler.create(this));
        liveWinnerIcon.setOnClickListener(LiveFragmentWinnerClickHandler.create(this));
        redPacket.setOnClickListener(LiveFragmentFooterClickHandler.create(this));
        settingCenterIcon.setOnClickListener(LiveFragmentSettingClickListener.create(this));
        rlUserFirstChargeLayout.setOnClickListener(LiveFragmentFoldClickListener.create(this));
        ivHundredBetHistory.setOnClickListener(LiveFragmentPlayClickListener.create(this));
        ivPlayerData.setOnClickListener(LiveFragmentRankClickListener.create(this));
        giftIcon.setOnClickListener(LiveFragmentGiftIconClickListener.create(this));
        commentIcon.setOnClickListener(LiveFragmentCommentIconClickListener.create(this));
        // Kept in a field so onDestroyView can unregister exactly this listener from the activity.
        activityListener = LiveFragmentCondition.create(this);
        ((BaseActivity) getActivity()).addBackPressListener(activityListener);
        playerInfo.setOnClickListener(LiveFragmentAvatarClickListener.create(this));
        tvFollowBtn.setOnClickListener(LiveFragmentFollowClickListener.create(this));
        showBetLayout.setOnClickListener(LiveFragmentClickListenerSixth.create(this));
        liveDimdBlanceLayout.setOnClickListener(LiveFragmentClickListenerSeventh.create(this));
        shareIcon.setOnClickListener(LiveFragmentClickListenerEighth.create(this));
        liveCloseIcon.setOnClickListener(LiveFragmentClickListenerNinth.create(this));
        realStopGameIcon.setOnClickListener(LiveFragmentClickListenerEleventh.create(this));
        foldIcon.setOnClickListener(LiveFragmentClickListenerTwelfth.create(this));
        foldHundredBullGameIcon.setOnClickListener(LiveFragmentClickListenerThirteenth.create(this));
        diceHistroyContent.setOnClickListener(LiveFragmentDiceHistoryClickListener.getInstance());
        rightMessageCenterIcon.setOnClickListener(LiveFragmentClickListenerFourteenth.create(this));
        leftMessageCenterIcon.setOnClickListener(LiveFragmentClickListenerFifteenth.create(this));
        playIcon.setOnClickListener(LiveFragmentClickListenerSixteenth.create(this));
        playProgressbar.setOnSeekBarChangeListener(seekBarListener);
        // Reports every scroll state of the chat list to the presenter. The reference is stored so
        // onDestroyView can remove it.
        chatRecyclerview.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                presenter.setChatScrollState(newState);
            }
        });
        chatFragmentParentLayout.setOnClickListener(LiveFragmentClickListenerSeventeenth.create(this));
        userRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for more users when at least 6 are loaded, the last laid-out child sits at
                // one of the last two positions and the second-to-last child ends inside the
                // list's right edge. With 10 users and the last visible at position 8, 8 >= 10 - 2
                // passes.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //当前数量够了 Span 倍数才去检查
                if (layoutManager.getItemCount() >= 6
                        && layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) >= layoutManager.getItemCount() - 2) {
                    View view = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                    if (view != null && view.getRight() <= recyclerView.getRight()) {
                        presenter.loadMoreUsers();
                    }
                }
            }
        });
        privateLiveSettingIcon.setOnClickListener(LiveFragmentClickListenerEighteenth.create(this));
        cutScreenShot.setOnClickListener(LiveFragmentClickListenerNineteenth.create(this));
        userStrongBox.setOnClickListener(LiveFragmentStrongBoxClickListener.create(this));
        liveViewHisIcon.setOnClickListener(LiveFragmentOpenLiveClickListener.getInstance());
        liveOpenIcon.setOnClickListener(LiveFragmentOpenLiveIconClickListener.getInstance());
        rlGetCoin.setOnClickListener(LiveFragmentRewardIconClickListener.create(this));
        rlMaskLayer.setOnClickListener(LiveFragmentHideMaskLayerClickListener.create(this));
    }

    final void onDismissClick(View v) {
        requestLiveData();
    }

    final void onShareClick2(View v) {
        presenter.showPluginsDialog();
    }

    final void onGiftClick2(View v) {
        presenter.showPluginsDialog();
    }

    final void onWinnerClick(View v) {
        presenter.showWinnerPopup(liveWinnerIcon);
    }

    /**
     * Clearing the stored notice flag keeps the pulsing hint from showing again; currentGameType
     * is -1 until updateCharacter or showTab sets it.
     */
    final void onSettingClick(View v) {
        settingBtnNoticeTip.setVisibility(View.GONE);
        imageLoader.setSettingNotice(0);
        presenter.showSettingDialog(currentGameType);
    }

    final void onRedPacketClick(View view) {
        EventUtils.getInstance().logRedPacketClick(getActivity());
        presenter.showRedPacket(chatDialog);
    }

    final void onFoldClick(View v) {
        presenter.showFirstChargeDialog();
    }

    final void onPlayClick(View v) {
        presenter.openHundredHistory();
    }

    /**
     * The seek bar works on a 0 to 1000 scale. Drags only preview the new time, and the real seek
     * happens once, when the finger lifts.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
            // Remembers the starting progress so seekByRatio can choose the forward or backward
            // icon from the drag direction.
            dragOffset = seekBar.getProgress();
            setForwardBackwardVisible(true);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Passes the progress as the touch x and 1000 as the width, so the ratio is
                // progress / 1000; a progress of 400 previews 40 percent of the duration.
                seekByRatio(dragOffset, progress, 1000.0F);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            setForwardBackwardVisible(false);
            // Turns the 0 to 1000 progress back into milliseconds. For a 120000 ms duration at
            // progress 250, 120000 * 250 / 1000 = 30000 ms. The long arithmetic keeps the product
            // from overflowing.
            long duration = clockCallback.getDuration();
            long progress = duration * seekBar.getProgress() / 1000;
            clockCallback.seekTo((int) progress);

            refreshSeekState();
            updateProgress();
            updatePlayIcon();
        }
    };

    /**
     * bottomLayoutHeight stores the bottom bar's layout height read in updateCharacter and
     * setCharacterState. When it is 0 the chat margin falls back to fixed pixel values.
     */
    private int bottomLayoutHeight = 0;
    /**
     * True while the game layout from updateCharacter is active and false after setCharacterState
     * with isIntact; it gates the swipe gestures and hides the message icons in setSwitch.
     */
    private boolean chatEnabled = false;
    /**
     * Lets the first hide event of SurfaceViewEvent leave promptGameBg as it is; later hide events
     * clear it.
     */
    private boolean firstSurfaceEvent = true;


    /**
     * Runs on the main looper, so the Timer threads of startRefreshTimer and onRewardIconClick can
     * send codes here to touch views safely. Code 0 comes from the VIP notice loop, 2 from the
     * task-reward timer and 1004 from the online-reward timer.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The message object is the LiveVipJoinOrFollow that showNotice enqueued.
                case 0: {
                    LiveVipJoinOrFollow vipJoinOrFollow = (LiveVipJoinOrFollow) msg.obj;
                    showVipAction(vipJoinOrFollow.getType(), vipJoinOrFollow.getName(), vipJoinOrFollow.getAvatar());
                    break;
                }
                // Flies coins from the task dialog's item image to the coin icon in the game
                // fragment. It needs the stored event, an open task dialog and a game fragment
                // that has that icon; any failure is only logged.
                case 2:
                    if (liveTaskEvent != null && taskDialog != null
                            && liveGameFragmentContainer.findViewById(R.id.icon_user_coins) != null) {
                        try {
                            ChipFlyAnimator.startFly(getActivity(), backgroundImage, taskDialog.getScreenLayout(), liveTaskEvent.getImageView(), liveGameFragmentContainer.findViewById(R.id.icon_user_coins), 500L, 40, 40);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Flies coins from the reward bubble to the game's coin icon, and does nothing
                // when no game fragment shows that icon.
                case 1004:
                    try {
                        if (liveGameFragmentContainer.findViewById(R.id.icon_user_coins) != null) {
                            ChipFlyAnimator.startFly(getActivity(), backgroundImage, (ViewGroup) rootView, rlGetCoin, liveGameFragmentContainer.findViewById(R.id.icon_user_coins), 500L, 40, 40);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    public static final String SHARE_LIVE_ROOM = "share_live_room";
    public static final String ROOM_ID = "room_id";
    public static final String KEY_ROOM_ID = "room_id";
    /**
     * Busy flag of showRankGradeNotify; a second notice that arrives while one runs is dropped.
     */
    private boolean isRunning = false;
    /**
     * Becomes true when the online-reward countdown reaches zero in updateRemainingTime and false
     * again when setRewardInfo starts a new round; onRewardIconClick only claims while it is true.
     */
    private boolean countdownFinished = false;
    /**
     * Set when a claim returns zero total seconds, which means no further round.
     * updateRemainingTime then hides the reward bubble at zero.
     */
    private boolean autoHideReward = false;
    private boolean hideCutScreenShot = false;
    private boolean isPaused;

    private TranslateAnimation loadingAnimation;

    public interface Callback {
        void onValueChanged(int value);

        void onShow();

        void onHide();

        int getCurrentIndex();

        int getTotalCount();

        boolean isEnabled();
    }

    final void onGiftIconClick(View view) {
        presenter.showGiftPanel();
    }

    final void onShareIconClick(View view) {
        EventUtils.getInstance().logShareClick(getActivity());
        presenter.showShareDialog();
    }

    /**
     * Always reports the back press as consumed. The presenter then decides through
     * confirmQuit(false), while the close icon calls confirmQuit(true).
     */
    final boolean handleBackPress() {
        return setRoomFlag(false);
    }

    final void onCommentIconClick(View view) {
        presenter.showCommentInput();
    }

    final void onContributionClick(View view) {
        presenter.showContribution();
    }

    final void onFoldIconClick(View view) {
        presenter.toggleFold();
    }

    final void onLiveSettingClick(View view) {
        presenter.showLiveSetting();
    }

    final void onPrivateSettingClick(View view) {
        presenter.showPrivateSetting(true);
    }

    final void onCloseClick(View view) {
        setRoomFlag(true);
    }

    final void onThemeSettingClick(View view) {
        presenter.showThemeSetting();
    }

    final void onAvatarClick(View view) {
        presenter.showOwnerInfo();
    }

    final void onFollowClick(View view) {
        presenter.followOwner();
    }

    void onRankClick(View view) {
        presenter.showRank();
    }

    static void onDiceHistoryClick(View view) {
        EventBus.getDefault().post(new ShowDiceResultDialogEvent());
    }

    /**
     * Opens the chat cover, clears the unread dot of the right-hand icon and asks subscribers to
     * return to the chat view; the left-hand version below differs only in the dot it clears.
     */
    void onRightMessageCenterClick(View view) {
        EventUtils.getInstance().logMessageCenterClick(getActivity());
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        rightUnreadView.setVisibility(View.GONE);
        EventBus.getDefault().post(new BackToChatEvent());
    }

    void onLeftMessageCenterClick(View view) {
        EventUtils.getInstance().logMessageCenterClick(getActivity());
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        leftUnreadView.setVisibility(View.GONE);
        EventBus.getDefault().post(new BackToChatEvent());
    }

    void onPlayIconClick(View view) {
        togglePlayback();
    }

    /**
     * Removes whatever sits in the chat container from both the support and the framework fragment
     * manager, because the chat methods use both kinds. commitAllowingStateLoss lets this run even
     * after the state has been saved.
     */
    void onChatCoverClick(View view) {
        Fragment fragment = ((BaseActivity) getActivity()).getSupportFragmentManager()
                .findFragmentById(R.id.chat_fragment_container);
        if (fragment != null) {
            ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().remove(fragment)
                    .commitAllowingStateLoss();
        }
        android.app.Fragment fragment1 = getActivity().getFragmentManager()
                .findFragmentById(R.id.chat_fragment_container);
        if (fragment1 != null) {
            getActivity().getFragmentManager().beginTransaction().remove(fragment1).commitAllowingStateLoss();
        }
        android.app.Fragment fragment2 = getActivity().getFragmentManager()
                .findFragmentById(R.id.share_live_layout);
        if (fragment2 != null) {
            getActivity().getFragmentManager().beginTransaction().remove(fragment2).commitAllowingStateLoss();
        }
        chatFragmentParentLayout.setVisibility(View.GONE);
        EventBus.getDefault().post(new RefreshGiftEvent());
    }

    void onGameIconClick(View view) {
        presenter.showGamePanel();
    }

    /**
     * Removes any share fragment first, and disables the button until onRefresh re-enables it, so
     * a second tap cannot start another screenshot.
     */
    void onCutScreenShotClick(View view) {
        onConnected();
        cutScreenShot.setEnabled(false);
        presenter.takeScreenShot();
    }

    void onStrongBoxClick(View view) {
        strongBoxDialog = new UserAccessStrongBoxDialog.Builder(getActivity()).build();
    }

    static void onOpenLiveClick(View view) {
        EventBus.getDefault().post(new ClickOpenLiveIconEvent());
    }

    static void onOpenLiveIconClick(View view) {
        EventBus.getDefault().post(new ClickOpenLiveIconEvent());
    }

    /**
     * Claims the online reward only after the countdown has finished. It then sends frame message
     * 1004 every 35 ms from 10 ms on, which is about fifteen frames, stops after 500 ms, and
     * builds the coin dialog at the same moment.
     */
    void onRewardIconClick(View view) {
        if (countdownFinished) {
            DataClient.receiveOnlineReward(this::setRewardInfo, LiveFragment::onRewardError);
            if (countdownFinished) {
                // Drives the reward animation frames until the timer is cancelled
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LiveFragment.this.uiHandler.sendEmptyMessage(1004);
                    }
                }, 10L, 35L);
                // The Timer runs its own thread, so cancelling it from a handler post after 500 ms
                // bounds the flight however the timer ticks.
                uiHandler.postDelayed(timer::cancel, 500L);
                uiHandler.postDelayed(this::prepareCoinDialog, 500L);
            }
        }
    }

    /**
     * A null result leaves everything unchanged. Otherwise a non-zero total sets the progress max
     * and the presenter's counters; a zero total sets autoHideReward so the bubble hides at the
     * end. Either way the countdown restarts and further claims wait for the next zero.
     */
    private void setRewardInfo(UserRewardInfo info) {
        if (null != info) {
            if (0 != info.getSecondsTotal()) {
                int totalSeconds = info.getSecondsTotal();
                setRank(totalSeconds);
                presenter.setLeftSeconds(totalSeconds);
                presenter.setTotalSeconds(totalSeconds);
            } else {
                autoHideReward = true;
            }
            presenter.startCountdown();
            this.rewardInfo = info;
            countdownFinished = false;
            presenter.requestRoomDetail();
        }
    }

    static void onRewardError(DataClient.Code code, String message, UserRewardInfo info) {}

    /**
     * The builder gets the maximum claim count, the number already claimed and the coins. With
     * getNthMax 5 and getNthLeft 2 it is called with 5 and 3. Without rewardInfo the dialog is
     * built with no reward set.
     */
    final void prepareCoinDialog() {
        LiveReceiverCoinDialog.LiveReceiverCoinDialogBuilder dialogBuilder =
                new LiveReceiverCoinDialog.LiveReceiverCoinDialogBuilder(getActivity());
        if (null != rewardInfo) {
            int pos = rewardInfo.getNthMax();
            dialogBuilder.setReward(pos, pos - rewardInfo.getNthLeft(), rewardInfo.getCoins());
        }
        coinDialog = dialogBuilder.build();
    }

    void hideMaskLayer(View v) {
        rlMaskLayer.setVisibility(View.GONE);
    }

    /**
     * Leaves the exit decision to the presenter and always returns true, so handleBackPress
     * consumes the key.
     */
    public boolean setRoomFlag(boolean finish) {
        presenter.confirmQuit(finish);
        return true;
    }

    /**
     * Integer.valueOf throws NumberFormatException unless the text is a whole number. Without an
     * animation handler nothing happens at all.
     */
    @Override
    public void showToast(String toast) {
        if(null != animationHandler){
            // Without the GL layer the wheel is not drawn, so it stops at once.
            if (null == glSurfaceView) {
                postRussianEnd();
                return;
            }
            // The roulette result number goes to the GL animation, which posts RussianEndEvent
            // through postRussianEnd when the wheel stops.
            animationHandler.startRoulette(Integer.valueOf(toast), LiveFragment::postRussianEnd);
        }
    }

    static void postRussianEnd(){
        EventBus.getDefault().post(new RussianEndEvent());
    }

    /**
     * Configures 8 bits for each colour and alpha channel so the GL layer can be transparent, and
     * turns off the accelerometer and compass. The GL view is ordered on top with a translucent
     * surface so the room shows through it.
     */
    public void setupAnimationView() {
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.a = 8;
        cfg.b = 8;
        cfg.g = 8;
        cfg.r = 8;
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        animationHandler = new LibgdxAnimationHandler();

        // initializeForView comes from the libGDX fragment base class and returns the view that
        // draws animationHandler.
        GLSurfaceView view = (GLSurfaceView) initializeForView(animationHandler, cfg);
        // Null where the gdx natives can't load: the room then runs without the GL layer.
        if (view != null) {
            SurfaceHolder holder = view.getHolder();
            view.setZOrderOnTop(true);
            view.setZOrderMediaOverlay(true);
            holder.setFormat(PixelFormat.TRANSPARENT);
            glSurfaceView = view;
        }

        // The periscope view and the animation handler keep references to each other, so gift and
        // heart effects can move between them.
        periscopeView = new FastPeriscopeView(getActivity());
        periscopeView.setLibgdxAnimationHandler(animationHandler);
        animationHandler.setFastPeriscopeView(periscopeView);

        // The views are attached 200 ms later instead of at once; if the fragment is torn down
        // first, onDestroyView's removal of uiHandler callbacks drops the post.
        uiHandler.postDelayed(this::attachAnimationViews, 200L);
    }

    final void attachAnimationViews() {

        // Adds nothing, and shows no tips dialog, unless the container and the periscope view
        // exist. The GL surface, where there is one, is added first, so the periscope view sits
        // above it in child order.
        if(null != animationContainer && null != periscopeView){
            if (null != glSurfaceView) {
                animationContainer.addView(glSurfaceView);
            }
            animationContainer.addView(periscopeView);

            new LiveTipsDialog(getActivity()).show();
        }
    }

    @Override
    public boolean isPortrait() {
        return giftsQuery == null ? false : giftsQuery.checkHasGifts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        SoundPlayer.getInstance().stop();
        MediaPlayHelper.getInstance().stop();

        if (null != giftsQuery) {
            giftsQuery.stopAll();
        }

        if (null != scrollListener && null != chatRecyclerview) {
            chatRecyclerview.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        try {
            presenter.detachView();
        } catch (IllegalStateException e){
           e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

        // chatDialog is never null here, since initViews builds it before any click can reach this
        // fragment.
        chatDialog.dismiss();

        if (null != messageHandler) {
            messageHandler.removeCallbacksAndMessages(null);

        }
        // Must match the listener added in bindClickListeners, or the activity would keep calling
        // into this destroyed view.
        if (null != activityListener) {
            ((BaseActivity) getActivity()).removeBackPressListener(activityListener);
        }
        stopPresenter();
        if (null != mDanmakuView) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
        if (null != periscopeView) {
            periscopeView.stop();
        }
        // Unbinding clears the ButterKnife fields; the handler clears below then drop any posted
        // runnable that would still touch them.
        if (null != unbinder) {
            unbinder.unbind();
        }

        if (null != uiHandler) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (null != messageHandler) {
            messageHandler.removeCallbacksAndMessages(null);
        }

        // Stopping the notice loop ends its code 0 posts to uiHandler, and nulling it makes
        // showNotice and showVipAction skip it.
        if (cacheHelper != null) {
            cacheHelper.stop();
            cacheHelper = null;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundPlayer.getInstance().release();
        EventBus.getDefault().unregister(this);
    }



    public void stopPresenter() {
        if (null != presenter) {
            presenter.dismissLeaveDialog();
        }
    }

    @Override
    public void finishActivity() {
        if (null != getActivity()) {
            getActivity().finish();
        }
    }

    @Override
    public void setupRoom(UserLiveCharacterType type, boolean isHistory, User user, boolean isPrivate) {
        if (null != chatDialog) {
            chatDialog.resetDialog();
        }
        if (null != giftsQuery) {
            giftsQuery.stopAllNow();
        }
        if (null != mDanmakuView) {
            mDanmakuView.pause();
        }
        if (null != animationHandler) {
            animationHandler.stopThemeFlowerFly();
        }
        diceHistroyContent.setVisibility(View.GONE);
        showEmptyView();
        showWelcome();
        // Turns chat auto-scroll back on in case the last room had stopped it.
        if (null != chatRecyclerview && null != chatRecyclerview.getLayoutManager()) {
            ((WrapLinearContentLinearLayoutManager) chatRecyclerview.getLayoutManager()).setAutoScrollEnabled(true);
        }
        switch (type) {
            // The host of the room: the top icons take the host's theme, swipes do not like the
            // room, and the secret-invite icon appears only in a private room.
            case PLAYER:
                refreshTopIcons(true);
                giftIcon.setVisibility(View.GONE);
                cutScreenShot.setVisibility(View.GONE);
                shareIcon.setVisibility(View.GONE);
                commentIcon.setVisibility(View.GONE);
                redPacket.setVisibility(View.GONE);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.VISIBLE);
                setScreenTouchListener(false);
                if (isPrivate) {
                    privateLiveSettingIcon.setVisibility(View.VISIBLE);
                }
                setPlayControlsVisible(false);
                break;
            // Viewers see share and screenshot buttons only in public rooms; in a private room the
            // share icon becomes INVISIBLE, so it keeps its layout space.
            case VIEWER:
                {
                    refreshShareIcons(true);
                    liveSettingIcon.setVisibility(View.GONE);
                    liveSettingIconThme.setVisibility(View.GONE);
                    redPacket.setVisibility(View.GONE);
                    if (!isPrivate) {
                        if (hideCutScreenShot) {
                            cutScreenShot.setVisibility(View.GONE);
                            leftMessageCenterIcon.setVisibility(View.GONE);
                            rightMessageCenterIcon.setVisibility(View.VISIBLE);
                        } else {
                            cutScreenShot.setVisibility(View.VISIBLE);
                            leftMessageCenterIcon.setVisibility(View.GONE);
                            rightMessageCenterIcon.setVisibility(View.VISIBLE);
                        }
                        shareIcon.setVisibility(View.VISIBLE);
                    } else {
                        cutScreenShot.setVisibility(View.GONE);
                        shareIcon.setVisibility(View.INVISIBLE);
                    }
                    privateLiveSettingIcon.setVisibility(View.GONE);
                    setScreenTouchListener(true);
                    // Creates messageHandler, which the history branch needs for code 1002 and the
                    // prompt methods use later.
                    initMessageHandler();
                    // A live viewer stops here with gifts and, unless the stored comment state is
                    // 1, the comment button. Only history playback falls through to the code
                    // below.
                    if (!isHistory) {
                        presenter.loadGiftList();
                        giftIcon.setVisibility(View.VISIBLE);
                        if (AppSettings.getInstance(getActivity()).getCommentState() == 1) {
                            commentIcon.setVisibility(View.GONE);
                        } else {
                            commentIcon.setVisibility(View.VISIBLE);
                        }
                        setPlayControlsVisible(false);
                        break;
                    }
                    giftIcon.setVisibility(View.GONE);
                    commentIcon.setVisibility(View.GONE);
                    applyThemeIcon(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);
                    setPlayControlsVisible(true);
                    bindSeekPanelTouch();
                    // Raises the chat list by the history bottom padding. setMargins adds to the
                    // current margin, so each history setup adds the padding again.
                    setMargins(chatRecyclerview, 0, 0, 0,
                            (int) getActivity().getResources()
                            .getDimension(R.dimen.his_live_chat_recycler_view_bottom_padding));
                    // Starts the once-a-second playback sync loop of initMessageHandler.
                    messageHandler.sendEmptyMessage(1002);
                    break;
                }
            default:
                break;
        }
        // Shows the owner's name, avatar and VIP badge in the top card.
        showNoticeWithType(user.getUserId(), user.getNickName(), user.getAvatar(), user.getVip());
        // A new gift queue is made for each room, after the old one was stopped at the top of this
        // method.
        if (null != periscopeView) {
            giftsQuery = new ShowGiftsQuery(periscopeView, animationHandler);
        }
        // Resets the danmaku strip to full width and its fixed height for the new room.
        if (null != mDanmakuView) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDanmakuView.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.danmaku_height);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mDanmakuView.setLayoutParams(layoutParams);
        }
        LiveThemeService.getInstance().refreshThemeIcons();
    }

    @Override
    public void updateRoomIcons(UserLiveCharacterType type, boolean isHistory, boolean isFolded) {
        switch (type) {
            case PLAYER:
                refreshTopIcons(false);
                break;
            case VIEWER:
                refreshShareIcons(false);
                break;
            default:
                break;
        }
        if (isFolded) {
            applyThemeIcon(foldIcon, LiveThemeService.IconType.UNFOLD, R.drawable.live_btn_unfold);
        } else {
            applyThemeIcon(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
        }
        if (isHistory) {
            if (isPaused) {
                applyThemeIcon(playIcon, LiveThemeService.IconType.HISTORY_PLAY, R.drawable.live_btn_play);
            } else {
                applyThemeIcon(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);
            }
        }
        LiveThemeService.getInstance().refreshThemeIcons();
    }

    @Override
    public void showThemeFlowerFly(ThemeAnimationEffect effect, List<Bitmap> list) {
        uiHandler.postDelayed(LiveTopicAnimationTask.create(this, list, effect), 100L);
    }

    /**
     * Starts the falling-flower effect with the bitmaps as an array. The direction comes from
     * whether the effect is TOP_TO_BOTTOM, the other values are passed as they stand, and the last
     * two sizes are a twentieth and a fifteenth of the screen width. A null list or a missing
     * handler does nothing.
     */
    void playThemeAnimation(List<Bitmap> list, ThemeAnimationEffect effect) {
        if (null != animationHandler && null != list) {
            animationHandler.startThemeFlowerFly(list.toArray(new Bitmap[list.size()]),
                    effect == ThemeAnimationEffect.TOP_TO_BOTTOM, 0.3F, 5000.0F, 8000.0F,
                    ScreenUtil.getScreenWidth() / 20.0F, ScreenUtil.getScreenWidth() / 15.0F);
        }
    }

    /**
     * Message kept from showDailyTask; onTaskReceived shares it once a task claim succeeds.
     */
    String pendingMessage ="";


    /**
     * Applies the host's themed icons and swaps each themed view against its plain counterpart
     * depending on what applyThemeIcon reports, then applies the shared bottom icons and
     * backgrounds.
     */
    private void refreshTopIcons(boolean isWatchRoom) {
        applyThemeIcon(realStopGameIcon, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        applyThemeIcon(stopGameIconDraweeView, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        applyThemeIcon(privateLiveSettingIcon, LiveThemeService.IconType.BOTTOM_PRIVITE_INVITE, R.drawable.live_bottom_secret);
        applyThemeIcon(topAvatarDecoration, LiveThemeService.IconType.AVATAR_DECORATION, R.color.translucent);
        // When the theme supplies the add-on icon, the themed view replaces the plain setting
        // button; otherwise the plain button stays.
        if (applyThemeIcon(liveSettingIconThme, LiveThemeService.IconType.ADDON_CENTER, R.color.translucent)){
            liveSettingIconThme.setVisibility(View.VISIBLE);
            liveSettingIcon.setVisibility(View.GONE);
        } else {
            liveSettingIcon.setVisibility(View.VISIBLE);
            liveSettingIconThme.setVisibility(View.GONE);
        }
        // A themed waiting image replaces both the waiting text and the outlined background shape.
        if (applyThemeIcon(waitBetLayoutBackground, LiveThemeService.IconType.GAME_WAITING, R.color.translucent)) {
            waitBetText.setVisibility(View.GONE);
            waitBetLayout.setBackgroundDrawable(null);
            waitBetLayoutBackground.setVisibility(View.VISIBLE);
        } else {
            waitBetText.setVisibility(View.VISIBLE);
            waitBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
            waitBetLayoutBackground.setVisibility(View.GONE);
        }
        refreshBottomIcons(isWatchRoom);
    }

    private void refreshShareIcons(boolean isWatchRoom) {
        applyThemeIcon(shareIcon, LiveThemeService.IconType.SHARE, R.drawable.live_btn_share);
        applyThemeIcon(giftIcon, LiveThemeService.IconType.GIFT, R.drawable.live_btn_gift);
        applyThemeIcon(redPacket, LiveThemeService.IconType.RED_ENVELOP, R.drawable.red_packet);
        applyThemeIcon(topAvatarDecoration, LiveThemeService.IconType.AVATAR_DECORATION, R.color.translucent);
        applyThemeIcon(cutScreenShot, LiveThemeService.IconType.SCREEN_SHOT, R.drawable.live_btn_screenshot);
        refreshBottomIcons(isWatchRoom);
    }

    /**
     * The fold icon is reset only for a new room, because updateRoomIcons sets it from the fold
     * state. Each background loads through LiveThemeService and arrives at one of the apply
     * methods below.
     */
    private void refreshBottomIcons(boolean isWatchRoom){
        if (isWatchRoom) {
            applyThemeIcon(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
        }
        applyThemeIcon(rightMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
        applyThemeIcon(leftMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
        applyThemeIcon(liveCloseIcon, LiveThemeService.IconType.CLOSE_ROOM, R.drawable.live_btn_close_write);

        LiveThemeService.getInstance().loadBackground(liveDimdBlanceLayout, LiveThemeService.IconType.INCOME_BACKGROUND, this::applyIncomeBackground);
        LiveThemeService.getInstance().loadBackground(playerInfo, LiveThemeService.IconType.TOP_AVATAR_BACKGROUND, this::applyPlayerInfoBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundTopBack, LiveThemeService.IconType.BACKGROUND_TOP_BACK, this::applyTopBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundTopLeft, LiveThemeService.IconType.BACKGROUND_TOP_LEFT, this::applyTopLeftBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundBottomBack, LiveThemeService.IconType.BACKGROUND_BOTTOM_BACK, this::applyBottomBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundBottomLeft, LiveThemeService.IconType.BACKGROUND_BOTTOM_LEFT, this::applyBottomLeftBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundBottomRight, LiveThemeService.IconType.BACKGROUND_BOTTOM_RIGHT, this::applyBottomRightBackground);
    }



    /**
     * The null check covers callbacks that arrive after the views were unbound. A null bitmap
     * restores the default rounded shape.
     */
    final void applyIncomeBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        if (liveDimdBlanceLayout == null) {
            return;
        }
        if (bitmap == null) {
            liveDimdBlanceLayout.setBackgroundResource(R.drawable.opacity_5_yellow_rectangle_oval_3000_shape);
        } else {
            liveDimdBlanceLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    private void applyPlayerInfoBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        if (playerInfo == null) {
            return;
        }
        if (bitmap == null) {
            playerInfo.setBackgroundResource(R.drawable.opacity_3_black_rectangle_oval_3000_shape);
        } else {
            playerInfo.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    /**
     * Stretches the top strip to the full screen width and takes its height either from the
     * theme's design height or by keeping the image's aspect ratio.
     */
    private void applyTopBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        if (themeBackgroundTopBack == null) {
            return;
        }
        if (bitmap == null) {
            themeBackgroundTopBack.setBackgroundResource(R.color.translucent);
        } else {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundTopBack.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth();
            if (callback.hasFixedHeight()) {
                layoutParams.height = ScreenUtils.designHeightToPx(callback.getHeight(), callback.getScale());
            } else {
                // Scales the image height by the width ratio. A 750 x 200 image on a 1080 px
                // screen gives 200 / (750 / 1080.0) = 288 px.
                layoutParams.height = (int) (callback.getHeight() / ((float) callback.getWidth() / layoutParams.width));
            }

            themeBackgroundTopBack.setLayoutParams(layoutParams);
            // A bitmap that carries a nine-patch chunk becomes a NinePatchDrawable with the
            // chunk's padding, so it stretches only along its marked regions; other bitmaps are
            // drawn as they are.
            if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                NinePatchChunk ninePatchChunk = NinePatchChunk.parse(bitmap.getNinePatchChunk());
                themeBackgroundTopBack.setBackgroundDrawable(new NinePatchDrawable(getResources(), bitmap, bitmap.getNinePatchChunk(), ninePatchChunk.padding, null));
            } else {
                themeBackgroundTopBack.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    /**
     * The corner piece takes its width from the theme's design size and keeps its proportions
     * against the decoded bitmap width: a 300 px wide bitmap shown at 450 px with a design height
     * of 100 becomes 150 px tall.
     */
    void applyTopLeftBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        if (themeBackgroundTopLeft == null) {
            return;
        }
        if (bitmap == null) {
            themeBackgroundTopLeft.setBackgroundResource(R.color.translucent);
        } else {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundTopLeft.getLayoutParams();
            layoutParams.width = ScreenUtils.designWidthToPx(callback.getWidth(), callback.getScale());
            layoutParams.height = (int) (callback.getHeight() / ((float) bitmap.getWidth() / layoutParams.width));
            themeBackgroundTopLeft.setLayoutParams(layoutParams);
            themeBackgroundTopLeft.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    /**
     * Same sizing as applyTopBackground, for the bottom strip.
     */
    void applyBottomBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        if (themeBackgroundBottomBack == null) {
            return;
        }
        if (bitmap == null) {
            themeBackgroundBottomBack.setBackgroundResource(R.color.translucent);
        } else {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundBottomBack.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth();
            if (callback.hasFixedHeight()) {
                layoutParams.height = ScreenUtils.designHeightToPx(callback.getHeight(), callback.getScale());
            } else {
                layoutParams.height = (int) (callback.getHeight() / ((float) callback.getWidth() / layoutParams.width));
            }

            themeBackgroundBottomBack.setLayoutParams(layoutParams);
            if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                NinePatchChunk ninePatchChunk = NinePatchChunk.parse(bitmap.getNinePatchChunk());
                themeBackgroundBottomBack.setBackgroundDrawable(new NinePatchDrawable(getResources(), bitmap, bitmap.getNinePatchChunk(), ninePatchChunk.padding, null));
            } else {
                themeBackgroundBottomBack.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    /**
     * Same sizing as applyTopLeftBackground, for the bottom-left corner.
     */
    void applyBottomLeftBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        if (themeBackgroundBottomLeft == null) {
            return;
        }
        if (bitmap == null) {
            themeBackgroundBottomLeft.setBackgroundResource(R.color.translucent);
        } else {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundBottomLeft.getLayoutParams();
            layoutParams.width = ScreenUtils.designWidthToPx(callback.getWidth(), callback.getScale());
            layoutParams.height = (int) (callback.getHeight() / ((float) bitmap.getWidth() / layoutParams.width));
            themeBackgroundBottomLeft.setLayoutParams(layoutParams);
            themeBackgroundBottomLeft.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    /**
     * Same sizing as applyTopLeftBackground, for the bottom-right corner.
     */
    void applyBottomRightBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        if (themeBackgroundBottomRight == null) {
            return;
        }
        if (bitmap == null) {
            themeBackgroundBottomRight.setBackgroundResource(R.color.translucent);
        } else {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundBottomRight.getLayoutParams();
            layoutParams.width = ScreenUtils.designWidthToPx(callback.getWidth(), callback.getScale());
            layoutParams.height = (int) (callback.getHeight() / ((float) bitmap.getWidth() / layoutParams.width));
            themeBackgroundBottomRight.setLayoutParams(layoutParams);
            themeBackgroundBottomRight.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    /**
     * Returns whatever LiveThemeService.applyIcon reports. Callers use that result to choose
     * between a themed image and a plain fallback view.
     */
    private boolean applyThemeIcon(SimpleDraweeView iconView, LiveThemeService.IconType iconType, int fallbackId) {
        return LiveThemeService.getInstance().applyIcon(iconView, iconType, fallbackId);
    }



    @Override
    public void setSwitch(boolean isWatchRoom, boolean isFriendRoom) {
        liveSettingIcon.setVisibility(View.GONE);
        liveSettingIconThme.setVisibility(View.GONE);
        redPacket.setVisibility(View.GONE);

        if (!isFriendRoom) {
            if (chatEnabled) {
                cutScreenShot.setVisibility(View.GONE);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.GONE);
            } else {
                cutScreenShot.setVisibility(View.VISIBLE);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.VISIBLE);

            }
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            cutScreenShot.setVisibility(View.GONE);
            shareIcon.setVisibility(View.INVISIBLE);
        }
        setScreenTouchListener(true);
        initMessageHandler();
        if (!isWatchRoom) {
            presenter.initProps();
            giftIcon.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
            setPlayControlsVisible(false);
        } else {
            giftIcon.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);

        }
    }

    /**
     * Installs a new lambda each time, so the last role given wins; isWatchRoom decides whether a
     * tap likes the room.
     */
    private void setScreenTouchListener(boolean isWatchRoom){
        screenLayout.setOnTouchListener((v, motionEvent) -> onScreenTouch(isWatchRoom, v, motionEvent));
    }

    /**
     * Always consumes the touch. A viewer's touch-down likes the room and hides the setting hint.
     * While chatEnabled, a downward move of more than 300 px opens the live settings when voice is
     * off, and an upward move of the same size opens them when voice is on.
     */
    boolean onScreenTouch(boolean isWatchRoom, View v, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isWatchRoom) {
                    if (settingBtnNoticeTip.getVisibility() == View.VISIBLE) {
                        settingBtnNoticeTip.setVisibility(View.GONE);
                    }
                    presenter.likeRoom();
                }
                dimFloatM = motionEvent.getX();
                dimFloatN = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 向下滑动
                if (motionEvent.getY() - dimFloatN > 300 && chatEnabled && !presenter.isVoiceEnabled()) {
                    presenter.showLiveSettings();
                }
                // 向上滑动
                if (dimFloatN - motionEvent.getY() > 300 && chatEnabled && presenter.isVoiceEnabled()) {
                    presenter.showLiveSettings();
                }
                break;
            default:
                break;
        }

        return true;
    }



    /**
     * Replaces any earlier handler. Only code 1002 is handled, and it reposts itself, so the loop
     * runs until onDestroyView clears messageHandler.
     */
    private void initMessageHandler() {
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1002:
                        updateProgress();
                        // The presenter receives the position in milliseconds and the duration in
                        // whole seconds.
                        presenter.syncClockTime(clockCallback.getTotalCount(), clockCallback.getDuration() / 1000);
                        // reschedule at the next whole second
                        final int delayTime = 1000 - clockCallback.getTotalCount() % 1000;
                        messageHandler.sendEmptyMessageDelayed(1002, delayTime);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void showNoticeWithType(int number, String username, String vip,int originVip) {
        if (!TextUtils.isEmpty(username)){
        playerName.getPaint().setFakeBoldText(true);
        playerName.setText(username);
            if (!TextUtils.isEmpty(vip)){
            playerUserAvatarView.setImageURI(DataClient.buildAvatarUrl(vip,
                    getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                    getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                    -1));
                if (originVip == 1){
                    playerVipIcon.setVisibility(View.VISIBLE);
                    playerVipIcon.setImageURI(Uri.parse("res://" + getActivity().getPackageName() + "/2130838241"));
                }else {
                    playerVipIcon.setVisibility(View.GONE);
                }

        }


        }
    }

    @Override
    public void showRoomUsers(List<RoomInfoUserData> roomUserData, int microUserCount, int watchuserCount, int originVip, String
            nickname, String avatar, User onMicreUser, UserLiveCharacterType characterType,boolean listControll ) {
        showCountBadge(microUserCount, watchuserCount,listControll);
        updateUserList(roomUserData, originVip, microUserCount);
        showNoticeWithType(originVip, nickname, avatar,onMicreUser.getVip());
    }

    @Override
    public void showDailyTask(DaliyTaskAllInfo daliyTaskAllInfo, String message) {
        progressImage.setMax(daliyTaskAllInfo.getNeedFinishCount());
        progressImage.setProgress(daliyTaskAllInfo.getCurrentCount());
        if (!TextUtils.isEmpty(message)) {
            pendingMessage = message;
        }
    }


    /**
     * 任务领取情况的接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveTaskReceiverEvent liveTaskEvent) {
        // An event without a task item is ignored. Otherwise it is stored for the coin flight, the
        // flight timer starts, and the claim request goes out.
        if (liveTaskEvent.getTaskItem() != null) {
            this.liveTaskEvent = liveTaskEvent;
            startRefreshTimer();
            requestTaskReward(liveTaskEvent.getTaskItem(), liveTaskEvent.getPosition(), liveTaskEvent.getCount());
        }

    }

    /**
     * The fetched tasks open the task dialog; handleTaskResult ignores failures.
     */
    public void requestLiveData() {
        DataClient.fetchTaskInfo(this::showTaskDialog, LiveFragment::handleTaskResult);

    }

    static void handleTaskResult(DataClient.Code code, String message, TaskInfo task) {
    }

    /**
     * Builds a new dialog only when none is showing, so repeated fetches do not stack dialogs; a
     * build failure is only logged.
     */
    void showTaskDialog(TaskInfo taskInfo) {
        if (taskDialog == null || !taskDialog.isShowing()) {
            try {
                taskDialog = new LiveTaskDialog.LiveTaskDialogBuilder(getActivity()).setTasks(taskInfo.getList()).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * panelsHidden tracks setPanelsHidden, so updateUserList keeps the user list hidden while the
     * panels are. noGameFragment is true while no game fragment is attached. chatAutoScroll tracks
     * whether the chat list stacks from its end.
     */
    private boolean panelsHidden;
    private boolean noGameFragment = true;
    private boolean chatAutoScroll = true;

    /**
     * The success lambda keeps the position and count of the tapped item so onTaskReceived can
     * update that row.
     */
    private void requestTaskReward(TaskItem taskItem, int position, int count) {
        DataClient.receiveTask(taskItem.getTaskId(), result -> onTaskReceived(taskItem, position, count, result), LiveFragment::onTaskError);
    }

    /**
     * A null result toasts an error. Otherwise the item is marked with status 3, the row is
     * updated, and any pending message from showDailyTask is shared.
     */
    void onTaskReceived(TaskItem taskItem, int position, int count, TaskItem result) {
        if (result == null) {
            ToastHelper.showShortRes(R.string.receive_task_error);
        }
        if (result != null && taskDialog != null && taskDialog.getAdapter() != null) {
            // success, update UI
            taskItem.setStatus(3);
            taskDialog.getAdapter().updateItemValue(position, count);
            if (!TextUtils.isEmpty(pendingMessage)) {
                shareLink(pendingMessage);
            }
        }
    }

    /**
     * A task-center status error always toasts, with the server text or the default message. Other
     * errors toast only when both the code and the server text exist.
     */
    static void onTaskError(DataClient.Code httpCode, String serverMessage, TaskItem taskItem) {
        if (httpCode == DataClient.Code.TASK_CENTER_STATUS_ERROR) {
            if (TextUtils.isEmpty(serverMessage)) {
                ToastHelper.showShortRes(R.string.receive_task_error);
            } else {
                ToastHelper.showShort(serverMessage);
            }
        } else if (httpCode != null && !TextUtils.isEmpty(serverMessage)) {
            ToastHelper.showShort(serverMessage);
        }
    }

    private void shareLink(String url) {
        DataClient.shareText(url);
    }

    @Override
    public void showCountBadge(int userCount, int allUserCount, boolean showAll) {
        if (showAll) {
            userCountSuffix.setText(R.string.all_live_num_basic_info);
            this.currentUserCount.setText(TimeFormatter.formatCount(allUserCount));
        } else {
            userCountSuffix.setText(R.string.live_num_basic_info);
            this.currentUserCount.setText(TimeFormatter.formatCount(userCount));
        }
    }

    @Override
    public void updateCount(int total, int addCount) {
        if (total >= 10000 && total % 10000 == 0) {
            periscopeView.playRealHeart();
        } else if (total > 0 && total % addCount == 0) {
            periscopeView.playClusterBomb();
        }
    }

    /**
     * A null or empty list hides the user strip. The adapter, layout manager and recycler settings
     * are made once, on the first non-empty list; later lists only update the adapter.
     */
    public void updateUserList(List<RoomInfoUserData> userList, int gemsCount, int fortuneLevel) {
        if (userList != null && !userList.isEmpty()) {
            userList.remove(String.valueOf(gemsCount));
            if (!panelsHidden) {
                userRecyclerview.setVisibility(View.VISIBLE);
            }
            if (userAdapter == null) {
                userAdapter = new UserListAdapter(getActivity(), userList, fortuneLevel);
                userRecyclerview.setLayoutManager(new WrapLinearContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                userRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                userRecyclerview.setHasFixedSize(true);
                userRecyclerview.setAdapter(userAdapter);
            } else {
                try {
                    userAdapter.updateUsers(userList, fortuneLevel);
                    userAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            userRecyclerview.setVisibility(View.GONE);
        }

    }

    @Override
    public void addCommentsAt(List<LiveCommentData> comments, int atPos, boolean scroll) {
        try {
            if (comments != null && !comments.isEmpty()) {
                chatRecyclerview.setVisibility(View.VISIBLE);
                if (chatAdapter == null) {
                    chatAdapter = new LiveCommentAdapter(getActivity(), comments);
                    chatAdapter.setHasStableIds(true);
                    WrapLinearContentLinearLayoutManager layoutManager = new WrapLinearContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    layoutManager.setStackFromEnd(true);
                    chatRecyclerview.setHasFixedSize(true);
                    chatRecyclerview.setLayoutManager(layoutManager);
                    chatRecyclerview.addItemDecoration(
                            new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_3)));
                    chatRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    chatRecyclerview.setAdapter(chatAdapter);
                } else {
                    try {
                        // With 20 comments and atPos 3, the insert is reported as 3 items starting
                        // at position 20 - 3 - 1 = 16; atPos 0 reports one item at position 19.
                        int itemCount = comments.size();
                        chatAdapter.setComments(comments);
                        if (atPos > 0) {
                            chatAdapter.notifyItemRangeInserted(itemCount - atPos - 1, atPos);
                        } else {
                            chatAdapter.notifyItemInserted(itemCount - 1);
                        }
                        if (scroll) {
                            chatRecyclerview.scrollToPosition(itemCount - 1);
                        }
                        // Toggle the layout manager flag once the chat list fills up or empties again
                        if (chatAutoScroll && chatRecyclerview.getChildCount() > 0) {
                            int chatRecyclerviewHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height);
                            // When the first child's top rises to a seventh of the list height,
                            // the list is full, and stacking from the end is turned off. With a
                            // 700 px list the limit is a top of 100 px.
                            if (chatRecyclerview.getChildAt(0).getTop() - chatRecyclerviewHeight / 7 <= 0) {
                                chatAutoScroll = false;
                                ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(false);
                            }
                        } else if (!chatAutoScroll && chatRecyclerview.getChildCount() == 1) {
                            int chatRecyclerviewHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height);
                            // Once the list is down to one visible child below that line, stacking
                            // from the end comes back so short lists stay at the bottom.
                            if (chatRecyclerview.getChildAt(0).getTop() - chatRecyclerviewHeight / 7 > 0) {
                                ((WrapLinearContentLinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(true);
                                chatAutoScroll = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                chatRecyclerview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void addComments(List<LiveCommentData> comments) {
        if (chatAdapter != null) {
            try {
                chatAdapter.setComments(comments);
                chatAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (chatRecyclerview != null) {
            chatRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCountState(boolean showComments, int bottomMargin) {
        if (chatRecyclerview.getVisibility() == View.VISIBLE) {
            if (showComments) {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
                params.bottomMargin = bottomMargin;
                chatRecyclerview.setLayoutParams(params);
                this.setPanelsHidden(true);
            } else {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
                // In game layout the list sits 30 px above the bottom bar: a base margin of 555
                // with a 120 px bar gives 705. Without a bar height it uses base + 130; with voice
                // enabled it uses the fixed dimension.
                if (!this.presenter.isVoiceEnabled()) {
                    if (this.bottomLayoutHeight > 0) {
                        params.bottomMargin = this.baseBottomMargin + this.bottomLayoutHeight + 30;
                    } else {
                        params.bottomMargin = this.baseBottomMargin + 130;
                    }
                } else {
                    params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.live_chat_list_margin_bottom);
                }
                chatRecyclerview.setLayoutParams(params);
                this.setPanelsHidden(false);
            }
        }
    }

    /**
     * Hides or shows the top card, income strip and user list together. The dice history and game
     * container follow only when in use (diceHistoryVisible false, noGameFragment false). The chat
     * then jumps to its last message.
     */
    private void setPanelsHidden(boolean hidden) {
        if (hidden) {
            this.panelsHidden = true;
            this.playerInfo.setVisibility(View.INVISIBLE);
            this.playerUserAvatarLayout.setVisibility(View.INVISIBLE);
            this.liveDimdBlanceLayout.setVisibility(View.INVISIBLE);
            this.userRecyclerview.setVisibility(View.INVISIBLE);
            if (!this.diceHistoryVisible)
                this.diceHistroyContent.setVisibility(View.INVISIBLE);
            if (!this.noGameFragment)
                this.liveGameFragmentContainer.setVisibility(View.INVISIBLE);
        } else {
            this.panelsHidden = false;
            this.playerInfo.setVisibility(View.VISIBLE);
            this.playerUserAvatarLayout.setVisibility(View.VISIBLE);
            this.liveDimdBlanceLayout.setVisibility(View.VISIBLE);
            this.userRecyclerview.setVisibility(View.VISIBLE);
            if (!this.diceHistoryVisible)
                this.diceHistroyContent.setVisibility(View.VISIBLE);
            if (!this.noGameFragment)
                this.liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
            try {
                int lastPosition = this.chatAdapter.getItemCount() - 1;
                this.chatRecyclerview.scrollToPosition(lastPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseGameView createLiveRoom(RoomInfoResponse roomInfo, UserLiveCharacterType userType, int userBet, boolean isCoin, boolean allowMulti, int multipleValue) {
        if (AppSettings.getInstance(getActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createGameFragment(roomInfo, userType, userBet, isCoin, allowMulti, multipleValue);
            if (gameFragment != null) {
                // commitAllowingStateLoss lets a game start arrive after the state was saved. The
                // chat then widens to full width beside the game.
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterGame(String userId, UserLiveCharacterType nike, int head, String nickName, String avatar, EnterGameResponse enterGameData, boolean isCoin) {
        if (AppSettings.getInstance(getActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createGameFragmentFromEnter(userId, nike, head, nickName, avatar, enterGameData, isCoin);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterHundred(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameHundredResponse response, boolean allowMulti, int multipleValue) {
        if (AppSettings.getInstance(getActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createHundredBullGameFragment(userId, userBet, leftMoney, nike, isCoin, response, allowMulti, multipleValue);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterLuckFruit(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameLuckFruitResponse response) {
        if (AppSettings.getInstance(getActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createLuckFruitGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterTenFight(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameTenFightResponse response) {
        if (AppSettings.getInstance(getActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createTenFightGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterThreeKingdoms(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameThreeKingdomsResponse response) {
        if (AppSettings.getInstance(getActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createThreeKingdomsGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterOdyssey(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameOdysseyResponse response) {
        if (AppSettings.getInstance(getActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createOdysseyGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterBaccarat(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameBaccaratResponse response) {
        if (AppSettings.getInstance(getActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createBaccaratGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public void setFollowButtonVisibility(int visibility) {
        tvFollowBtn.setVisibility(visibility);
    }

    @Override
    public void showPlayerDataButton() {
        ivPlayerData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRechargeInfo(RoomInfoResponse.CmsRechargeInfo cmsRechargeInfo) {
        if (cmsRechargeInfo != null) {
            rlUserFirstChargeLayout.setVisibility(View.VISIBLE);
            ivUserFirstCharge.setImageResource(R.drawable.live_first_charge_icon);
            if (!TextUtils.isEmpty(cmsRechargeInfo.getIconUrl())) {
                ivUserFirstCharge.setImageURI(DataClient.buildImageUri(cmsRechargeInfo.getIconUrl(), ScreenUtil.dpToPx(41.0F), ScreenUtil.dpToPx(41.0F), -1));
            }
        } else {
            rlUserFirstChargeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeGameFragment() {
        if (gameFragment != null) {
            getFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
            gameFragment = null;
            liveGameFragmentContainer.setVisibility(View.GONE);
            noGameFragment = true;
            updateChatLayout(true);
        }
    }

    @Override
    public void hideDrawGuessPopup() {
        viewerDrawGuessPopup.resetState();
        viewerDrawGuessPopup.setVisibility(View.GONE);
        showDrawGuess.setVisibility(View.GONE);
    }

    /**
     * true gives the narrow overlay width of CHAT_WIDTH with no right margin; false gives full
     * width minus the right-margin dimension, for use beside a game. Failures are only logged.
     */
    private void updateChatLayout(boolean isOverlay) {
        try {
            RelativeLayout.LayoutParams liveCommentLayoutParams = (RelativeLayout.LayoutParams) this.chatRecyclerview.getLayoutParams();
            if (isOverlay) {
                liveCommentLayoutParams.width = CHAT_WIDTH;
                liveCommentLayoutParams.rightMargin = 0;
            } else {
                liveCommentLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                liveCommentLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.live_chat_list_margin_right);
            }
            chatRecyclerview.setLayoutParams(liveCommentLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private int[] iconLocation; // 存储下面的设置按钮的坐标位置，方便一次性放置设置引导条
    /**
     * Game type code, -1 until updateCharacter or showTab sets it; onSettingClick passes it on to
     * the settings dialog.
     */
    private int currentGameType = -1;
    private int giftCount = 0; // 聊天列表原来的高度
    TimerTask timerTask;


    @Override
    public void updateCharacter(int bottomMargin, UserLiveCharacterType userLiveCharacterType,
                               int betType) {
        currentGameType = betType;
        // A positive margin from the presenter wins; otherwise 185 dp is used, which keeps the
        // block below running.
        if (bottomMargin > 0) {
            baseBottomMargin = bottomMargin;
        } else {
            baseBottomMargin = ScreenUtil.dipToPx(185.0F);
        }
        if (baseBottomMargin > 0) {
            presenter.setVoiceEnabled(false);
            chatEnabled = true;
            // Past-bets history shows for every listed game except lucky fruit; unlisted codes
            // leave it as it is.
            if (betType == GameType.LUCK_FRUIT.getCode()) {
                ivHundredBetHistory.setVisibility(View.GONE);
            } else if (betType == GameType.HUNDRED_BULL.getCode()) {
                ivHundredBetHistory.setVisibility(View.VISIBLE);
            } else if (betType == GameType.TEN_FLIGHT.getCode()) {
                ivHundredBetHistory.setVisibility(View.VISIBLE);
            } else if (betType == GameType.HUNDRED_BAIJIALE.getCode()) {
                ivHundredBetHistory.setVisibility(View.VISIBLE);
            } else if (betType == GameType.THREE_KINGDOMS.getCode()) {
                ivHundredBetHistory.setVisibility(View.VISIBLE);
            } else if (betType == GameType.ODYSSEY.getCode()) {
                ivHundredBetHistory.setVisibility(View.VISIBLE);
            }
            if (showBetLayout.getVisibility() == View.VISIBLE) {
                showBetLayout.setVisibility(View.GONE);
            }
            if (waitBetLayout.getVisibility() == View.VISIBLE) {
                waitBetLayout.setVisibility(View.GONE);
            }
            // 隐藏截屏分享
            cutScreenShot.setVisibility(View.GONE);
            // Shows the game container again, unless the stored app state is 1.
            if (liveGameFragmentContainer.getVisibility() == View.INVISIBLE || liveGameFragmentContainer.getVisibility() == View.GONE) {
                if (AppSettings.getInstance(getActivity()).getAppState() == 1) {
                    liveGameFragmentContainer.setVisibility(View.GONE);
                } else {
                    liveGameFragmentContainer.setVisibility(View.VISIBLE);
                }
            }
            isFirstShow = false;
            // The host gets the winner icon (except in lucky fruit), the running-game state, the
            // right message icon and a moved fold control. The else branch gives viewers the left
            // message icon and the setting centre.
            if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                if (betType == GameType.LUCK_FRUIT.getCode()) {
                    liveWinnerIcon.setVisibility(View.GONE);
                } else if (betType == GameType.HUNDRED_BULL.getCode()) {
                    liveWinnerIcon.setVisibility(View.VISIBLE);
                } else if (betType == GameType.TEN_FLIGHT.getCode()) {
                    liveWinnerIcon.setVisibility(View.VISIBLE);
                } else if (betType == GameType.HUNDRED_BAIJIALE.getCode()) {
                    liveWinnerIcon.setVisibility(View.VISIBLE);
                } else if (betType == GameType.THREE_KINGDOMS.getCode()) {
                    liveWinnerIcon.setVisibility(View.VISIBLE);
                } else if (betType == GameType.ODYSSEY.getCode()) {
                    liveWinnerIcon.setVisibility(View.VISIBLE);
                }

                // 更新游戏状态为进行中
                showGameState(LiveFragmentPresenter.GameState.RUNNING, GameType.HUNDRED_BULL);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.VISIBLE);
                settingCenterIcon.setVisibility(View.GONE);
                applyThemeIcon(realStopGameIcon, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_hundred_game_stop);
                applyThemeIcon(stopGameIconDraweeView, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_hundred_game_stop);
                applyThemeIcon(rightMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_hundred_message_icon);
                LinearLayout.LayoutParams pageLayoutParams = (LinearLayout.LayoutParams) rightMessageCenterIcon.getLayoutParams();
                pageLayoutParams.rightMargin = ScreenUtil.dipToPx(5.0F);
                rightMessageCenterIcon.setLayoutParams(pageLayoutParams);
                RelativeLayout.LayoutParams bottomLeftLayoutParams = (RelativeLayout.LayoutParams) bottomLeftLayout.getLayoutParams();
                bottomLeftLayoutParams.leftMargin = ScreenUtil.dipToPx(55.0F);
                bottomLeftLayout.setLayoutParams(bottomLeftLayoutParams);
                RelativeLayout.LayoutParams foldLayoutLayoutParams = (RelativeLayout.LayoutParams) foldLayout.getLayoutParams();
                foldLayoutLayoutParams.bottomMargin = baseBottomMargin + ScreenUtil.dipToPx(2.0F);
                foldLayout.setLayoutParams(foldLayoutLayoutParams);
                foldIcon.setVisibility(View.GONE);
                foldHundredBullGameIcon.setVisibility(View.VISIBLE);
                applyThemeIcon(foldHundredBullGameIcon, LiveThemeService.IconType.FOLD, R.drawable.live_hundred_game_unfold_icon);
            } else {
                liveWinnerIcon.setVisibility(View.GONE);
                leftMessageCenterIcon.setVisibility(View.VISIBLE);
                rightMessageCenterIcon.setVisibility(View.GONE);
                realStopGameIcon.setVisibility(View.GONE);
                stopGameIconDraweeView.setVisibility(View.GONE);
                settingCenterIcon.setVisibility(View.VISIBLE);
                foldIcon.setVisibility(View.GONE);
                foldHundredBullGameIcon.setVisibility(View.GONE);
                RelativeLayout.LayoutParams bottomLeftLayoutParams = (RelativeLayout.LayoutParams) bottomLeftLayout.getLayoutParams();
                bottomLeftLayoutParams.leftMargin = ScreenUtil.dipToPx(5.0F);
                bottomLeftLayout.setLayoutParams(bottomLeftLayoutParams);
                applyThemeIcon(leftMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_hundred_message_icon);
                LinearLayout.LayoutParams pageLayoutParams = (LinearLayout.LayoutParams) leftMessageCenterIcon.getLayoutParams();
                pageLayoutParams.leftMargin = ScreenUtil.dipToPx(20.0F);
                leftMessageCenterIcon.setLayoutParams(pageLayoutParams);
            }
            applyThemeIcon(shareIcon, LiveThemeService.IconType.SHARE, R.drawable.live_hundred_bull_btn_share);
            LinearLayout.LayoutParams bottomLeftLayoutParams = (LinearLayout.LayoutParams) shareIcon.getLayoutParams();
            bottomLeftLayoutParams.rightMargin = ScreenUtil.dipToPx(12.0F);
            shareIcon.setLayoutParams(bottomLeftLayoutParams);

            applyThemeIcon(giftIcon, LiveThemeService.IconType.GIFT, R.drawable.live_btn_gift);
            LinearLayout.LayoutParams giftIconpParams = (LinearLayout.LayoutParams) giftIcon.getLayoutParams();
            giftIconpParams.rightMargin = ScreenUtil.dipToPx(12.0F);
            giftIcon.setLayoutParams(giftIconpParams);
            if (commentIcon.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams commentIconParams = (LinearLayout.LayoutParams) commentIcon.getLayoutParams();
                commentIconParams.leftMargin = ScreenUtil.dipToPx(8.0F);
                commentIcon.setLayoutParams(commentIconParams);
            }
            // Only in app state 0 is the bottom bar moved up by the base margin. Three kingdoms,
            // odyssey and hundred baccarat get clear bars with their own icons, hundred bull a
            // clear bar, and other games a dark bar.
            if (AppSettings.getInstance(getActivity()).getAppState() == 0) {
                RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                bottomLayoutHeight = bottomLayoutParams.height;
                bottomLayoutParams.bottomMargin = baseBottomMargin;
                bottomLayout.setLayoutParams(bottomLayoutParams);
                if (betType == GameType.THREE_KINGDOMS.getCode() || betType == GameType.ODYSSEY.getCode()) {
                    bottomLayout.setBackgroundColor(0x00000000);
                    applyThemeIcon(leftMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_three_kingdoms_message_icon);
                    applyThemeIcon(shareIcon, LiveThemeService.IconType.SHARE, R.drawable.live_three_kingdoms_btn_share);
                } else if (betType == GameType.HUNDRED_BAIJIALE.getCode()) {
                    bottomLayout.setBackgroundColor(0x00000000);
                    applyThemeIcon(leftMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_three_kingdoms_message_icon);
                    applyThemeIcon(shareIcon, LiveThemeService.IconType.SHARE, R.drawable.live_three_kingdoms_btn_share);
                } else if (betType == GameType.HUNDRED_BULL.getCode()) {
                    bottomLayout.setBackgroundColor(0x00000000);
                } else {
                    bottomLayout.setBackgroundColor(getResources().getColor(R.color.opacity_2_black));
                }
            }
            // Right column margin: 30 px above the bottom bar when its height is known, else base
            // + 156 px. With a base of 555 and no height that is 711.
            RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams) mRightLayout.getLayoutParams();
            if (bottomLayoutHeight > 0) {
                rightLayoutParams.bottomMargin = baseBottomMargin + bottomLayoutHeight + 30;
            } else {
                rightLayoutParams.bottomMargin = baseBottomMargin + 156;
            }

            // giftCount keeps the chat list's earlier height. The list then takes a sixth of the
            // screen height, 320 px on a 1920 px screen.
            RelativeLayout.LayoutParams giftLayoutParams = (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
            giftCount = giftLayoutParams.height;
            if (bottomLayoutHeight > 0) {
                giftLayoutParams.bottomMargin = baseBottomMargin + bottomLayoutHeight + 30;
            } else {
                giftLayoutParams.bottomMargin = baseBottomMargin + 156;
            }
            giftLayoutParams.height = ScreenUtil.screenHeight() / 6;
            chatRecyclerview.setLayoutParams(giftLayoutParams);
            if (chatRecyclerview != null && chatRecyclerview.getLayoutManager() != null) {
                ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(true);
            }
            if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
                try {
                    // 滚动到最后一条消息
                    chatRecyclerview.scrollToPosition(chatAdapter.getItemCount() - 1);
                } catch (Exception e) {
                }
            }

            // The stored scroll notice is cleared once the game layout has a positive margin.
            if (imageLoader.getScrollNotice() == 1) {
                if (baseBottomMargin > 0) {
                    imageLoader.setScrollNotice(0);
                }
            }
            // 检测右边设置按钮的位置，放置引导浮层
            hundredBullSettingIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Global-layout callbacks fire on every layout pass; this one reads the icon
                    // position once it has a width and then removes itself, so the guide is placed
                    // once.
                    if (hundredBullSettingIcon != null) {
                        if (hundredBullSettingIcon.getWidth() > 0) {
                            // 有长宽后再获取坐标
                            iconLocation = new int[2];
                            hundredBullSettingIcon.getLocationOnScreen(iconLocation);
                            updateGuidePosition();
                        }
                        hundredBullSettingIcon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

        // When the setting notice is stored, the pulsing hint is placed once the setting icon has
        // been measured.
        if (imageLoader.getSettingNotice() == 1) {
            if (hundredBullSettingIcon != null) {
                // 确保设置按钮的布局已经测量完成
                hundredBullSettingIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (hundredBullSettingIcon != null) {
                            if (hundredBullSettingIcon.getWidth() > 0) {
                                showSettingNotice();
                            }
                            hundredBullSettingIcon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
            }
        }
    }


    /**
     * 根据设置按钮的位置更新引导条位置
     */
    private void updateGuidePosition() {
        RelativeLayout.LayoutParams guideParams = (RelativeLayout.LayoutParams) ivGuide.getLayoutParams();
        // Places the guide 90 dp above the setting icon's screen y; an icon at y 1500 with density
        // 3 gives a top margin of 1230.
        int practicalIconLocation = iconLocation[1] - ScreenUtil.dipToPx(90.0F);
        guideParams.setMargins(0, practicalIconLocation, ScreenUtil.dipToPx(3.0F), 0);
        ivGuide.setLayoutParams(guideParams);
    }

    /**
     * 根据游戏类型切换往期投注按钮的显示
     *
     * @param betType
     */
    @Override
    public void showTab(int betType) {
        if (betType == GameType.LUCK_FRUIT.getCode()) {
            currentGameType = betType;
            ivHundredBetHistory.setVisibility(View.GONE);
        } else if (betType == GameType.TEN_FLIGHT.getCode()) {
            ivHundredBetHistory.setVisibility(View.VISIBLE);
        } else if (betType == GameType.HUNDRED_BAIJIALE.getCode()) {
            ivHundredBetHistory.setVisibility(View.VISIBLE);
        } else if (betType == GameType.THREE_KINGDOMS.getCode()) {
            ivHundredBetHistory.setVisibility(View.VISIBLE);
        } else if (betType == GameType.ODYSSEY.getCode()) {
            ivHundredBetHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTipCount(int bgId) {
        if (bgId > 0) {
            promptGameBg.setImageResource(bgId);
        }
    }

    @Override
    public void setPosition(final int secondsRemain) {
        runOnUiThread(() -> updateRemainingTime(secondsRemain));
    }

    /**
     * The bar shows the elapsed seconds: with 300 s in total and 120 s left, progress is 180. At
     * zero the label switches to the claim text, the countdown is cancelled, the claim opens and
     * the bar takes the finished look.
     */
    private void updateRemainingTime(int remain) {
        if (progressTimeRemain != null) {
            progressTimeRemain.setProgress(rewardInfo.getSecondsTotal() - remain);
            tvTimeGainCoin.setText(remain == 0 ? "可领取" : TimeFormatter.formatDuration(remain));
            if (remain <= 0) {
                if (autoHideReward) {
                    setLocked(true);
                }
                presenter.getCountdownTimer().cancel();
                countdownFinished = true;
                progressTimeRemain.setBackgroundResource(R.drawable.live_task_center_progress);
            } else {
                progressTimeRemain.setBackgroundResource(R.drawable.live_task_progress_black);
            }
        }
    }

    @Override
    public void setRank(int secondsTotal) {
        if (progressTimeRemain != null) {
            progressTimeRemain.setMax(secondsTotal);
        }
    }

    // 保存奖励信息
    @Override
    public void showReward(UserRewardInfo mRewardInfo) {
        this.rewardInfo = mRewardInfo;
    }

    @Override
    public void setLocked(boolean locked) {
        if (locked) {
            rlGetCoin.setVisibility(View.GONE);
        } else {
            rlGetCoin.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Set by setTabState (false while the owner-away or view-history icon shows) and returned by
     * isFullScreen.
     */
    private boolean danmakuVisible = true;

    @Override
    public void setCharacterState(boolean isIntact, UserLiveCharacterType userLiveCharacterType, int gameType) {

        if (isIntact) {
            chatEnabled = false;
            foldIcon.setVisibility(View.VISIBLE);
            foldHundredBullGameIcon.setVisibility(View.GONE);
            settingCenterIcon.setVisibility(View.GONE);
            leftMessageCenterIcon.setVisibility(View.GONE);
            rightMessageCenterIcon.setVisibility(View.VISIBLE);
        } else {
            if (presenter.isVoiceEnabled()) {
                updateCharacter(baseBottomMargin, userLiveCharacterType, gameType);
                return;
            }
        }

        // INVISIBLE, not GONE, so updateCharacter's check can later show the game again.
        if (liveGameFragmentContainer.getVisibility() == View.VISIBLE) {
            liveGameFragmentContainer.setVisibility(View.INVISIBLE);
        }

        isFirstShow = true;

        //判断是否显示历史记录
        if (gameType == GameType.LUCK_FRUIT.getCode()) {
            ivHundredBetHistory.setVisibility(View.GONE);
        } else if (gameType == GameType.HUNDRED_BULL.getCode()) {
            ivHundredBetHistory.setVisibility(View.VISIBLE);
        } else if (gameType == GameType.TEN_FLIGHT.getCode()) {
            ivHundredBetHistory.setVisibility(View.VISIBLE);
        } else if (gameType == GameType.HUNDRED_BAIJIALE.getCode()) {
            ivHundredBetHistory.setVisibility(View.VISIBLE);
        } else if (gameType == GameType.THREE_KINGDOMS.getCode()) {
            ivHundredBetHistory.setVisibility(View.VISIBLE);
        } else if (gameType == GameType.ODYSSEY.getCode()) {
            ivHundredBetHistory.setVisibility(View.VISIBLE);
        }

        // Keeps the bar's height and then drops its bottom margin to 0 with a clear background.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        bottomLayoutHeight = params.height;
        params.bottomMargin = 0;
        bottomLayout.setLayoutParams(params);
        bottomLayout.setBackgroundColor(Color.TRANSPARENT);

        applyThemeIcon(realStopGameIcon, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        applyThemeIcon(stopGameIconDraweeView, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        liveWinnerIcon.setVisibility(View.GONE);

        if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            applyThemeIcon(rightMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
            applyThemeIcon(foldHundredBullGameIcon, LiveThemeService.IconType.FOLD, R.drawable.live_hundred_game_fold_icon);
        } else {
            applyThemeIcon(leftMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
            applyThemeIcon(shareIcon, LiveThemeService.IconType.SHARE, R.drawable.live_btn_share);
            applyThemeIcon(giftIcon, LiveThemeService.IconType.GIFT, R.drawable.live_btn_gift);
        }

        if (isIntact) {
            LinearLayout.LayoutParams rightMessageParams = (LinearLayout.LayoutParams) rightMessageCenterIcon.getLayoutParams();
            rightMessageParams.rightMargin = ScreenUtil.dpToPx(6.0F);
            rightMessageCenterIcon.setLayoutParams(rightMessageParams);

            LinearLayout.LayoutParams shareIconParams = (LinearLayout.LayoutParams) shareIcon.getLayoutParams();
            shareIconParams.rightMargin = ScreenUtil.dpToPx(6.0F);
            shareIcon.setLayoutParams(shareIconParams);

            LinearLayout.LayoutParams giftIconParams = (LinearLayout.LayoutParams) giftIcon.getLayoutParams();
            giftIconParams.rightMargin = ScreenUtil.dpToPx(16.0F);
            giftIcon.setLayoutParams(giftIconParams);
        }

        if (commentIcon.getVisibility() == View.VISIBLE && isIntact) {
            LinearLayout.LayoutParams commentIconParams = (LinearLayout.LayoutParams) commentIcon.getLayoutParams();
            commentIconParams.leftMargin = ScreenUtil.dpToPx(8.0F);
            commentIcon.setLayoutParams(commentIconParams);
        }

        // With a bar of 120 px the list sits at 150; without a known height it sits at 132.
        RelativeLayout.LayoutParams chatParams = (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
        if (bottomLayoutHeight > 0) {
            chatParams.bottomMargin = bottomLayoutHeight + 30;
        } else {
            chatParams.bottomMargin = 132;
        }
        chatParams.height = ScreenUtil.dpToPx(180.0F);
        chatRecyclerview.setLayoutParams(chatParams);

        if (chatRecyclerview != null && chatRecyclerview.getLayoutManager() != null) {
            ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(true);
        }

        if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
            try {
                int lastIndex = chatAdapter.getItemCount() - 1;
                chatRecyclerview.scrollToPosition(lastIndex);
            } catch (Exception e) {

            }
        }

        RelativeLayout.LayoutParams foldRlParams = (RelativeLayout.LayoutParams) foldLayout.getLayoutParams();
        foldRlParams.bottomMargin = ScreenUtil.dpToPx(2.0F);
        foldLayout.setLayoutParams(foldRlParams);

        applyThemeIcon(foldHundredBullGameIcon, LiveThemeService.IconType.FOLD, R.drawable.live_hundred_game_fold_icon);

        if (isIntact) {
            RelativeLayout.LayoutParams bottomLeftParams = (RelativeLayout.LayoutParams) bottomLeftLayout.getLayoutParams();
            bottomLeftParams.leftMargin = ScreenUtil.dpToPx(55.0F);
            bottomLeftLayout.setLayoutParams(bottomLeftParams);

            if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
                cutScreenShot.setVisibility(View.VISIBLE);
            }
        }

        presenter.setVoiceEnabled(true);
    }

    @Override
    public void setTabState(boolean isOwnerCharacterType, int state) {
        if (isOwnerCharacterType) {
            if (state == 1) {
                liveViewHisIcon.setVisibility(View.VISIBLE);
                danmakuVisible = false;
            } else if (state == 2) {
                liveViewHisIcon.setVisibility(View.GONE);
                danmakuVisible = true;
            }
        } else {
            if (state == 1) {
                liveOpenIcon.setVisibility(View.VISIBLE);
                danmakuVisible = false;
            } else if (state == 2) {
                liveOpenIcon.setVisibility(View.GONE);
                danmakuVisible = true;
            }
        }
    }

    /**
     * A new room starts without the owner-away prompt of the last one.
     */
    @Override
    public void showWelcome() {
        if (layoutSurfacePrompt != null) {
            layoutSurfacePrompt.removeAllViews();
            layoutSurfacePrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideWelcome() {
        if (liveOpenIcon.getVisibility() == View.VISIBLE) {
            liveOpenIcon.setVisibility(View.GONE);
            liveViewHisIcon.setVisibility(View.VISIBLE);
        }

        if (layoutSurfacePrompt != null) {
            LiveSurfacePromptView promptView = new LiveSurfacePromptView(getActivity());
            promptView.setReconnectionAvatarBackgroundUrl(presenter.getRoomName());
            promptView.setPromptDescAboveSource(R.drawable.live_owner_tip_leave);
            promptView.setPromptDescBellowSource(R.drawable.live_owner_tip_leave_continue);
            promptView.setPromptDescBellowBgSource(R.drawable.live_owner_tip_leave_continue_bg);
            promptView.getPromptDescAboveView().setVisibility(View.VISIBLE);
            promptView.getPromptDescBellowView().setVisibility(View.VISIBLE);
            promptView.getPromptDescBellowBg().setVisibility(View.VISIBLE);
            promptView.getSurfaceReconnectionAvatarBg().setVisibility(View.VISIBLE);
            layoutSurfacePrompt.setVisibility(View.VISIBLE);
            layoutSurfacePrompt.addView(promptView);
            messageHandler.postDelayed(() -> hidePrompt(promptView), 5000L);
        }
        //关闭surface(开始5s倒计时)
        ((LiveActivity) getActivity()).hideSurface();
    }

    private void hidePrompt(LiveSurfacePromptView promptView) {
        promptView.getPromptDescAboveView().setVisibility(View.GONE);
        promptView.getPromptDescBellowView().setVisibility(View.GONE);
        promptView.getPromptDescBellowBg().setVisibility(View.GONE);
        promptView.getSurfaceReconnectionAvatarBg().setVisibility(View.GONE);
        layoutSurfacePrompt.removeView(promptView);
        layoutSurfacePrompt.setVisibility(View.GONE);
    }

    @Override
    public void showRankBoard() {
        if (liveViewHisIcon.getVisibility() == View.VISIBLE) {
            liveViewHisIcon.setVisibility(View.GONE);
            liveOpenIcon.setVisibility(View.VISIBLE);
        }

        if (layoutSurfacePrompt != null) {
            LiveSurfacePromptView promptView = new LiveSurfacePromptView(getActivity());
            promptView.setReconnectionAvatarBackgroundUrl(presenter.getRoomName());
            promptView.setPromptDescAboveSource(R.drawable.live_owner_tip_back);
            promptView.setPromptDescBellowSource(R.drawable.live_owner_tip_back_3);
            promptView.setPromptDescBellowBgSource(R.drawable.live_owner_tip_back_countdown_bg);
            promptView.getPromptDescAboveView().setVisibility(View.VISIBLE);
            promptView.getPromptDescBellowView().setVisibility(View.VISIBLE);
            promptView.getPromptDescBellowBg().setVisibility(View.VISIBLE);
            promptView.getSurfaceReconnectionAvatarBg().setVisibility(View.VISIBLE);
            layoutSurfacePrompt.setVisibility(View.VISIBLE);
            layoutSurfacePrompt.addView(promptView);
            //3、2、1倒计时后移除提示
            messageHandler.postDelayed(() -> applyBackTipTwo(promptView), 1000L);
            // Each step is posted on messageHandler, so onDestroyView's clear stops a running
            // countdown.
            messageHandler.postDelayed(() -> applyBackTipOne(promptView), 2000L);
            messageHandler.postDelayed(() -> clearPrompt(promptView), 3000L);
        }
        ((LiveActivity) getActivity()).showSurface();
    }

    static void applyBackTipTwo(LiveSurfacePromptView promptView) {
        promptView.setPromptDescBellowSource(R.drawable.live_owner_tip_back_2);
    }

    static void applyBackTipOne(LiveSurfacePromptView promptView) {
        promptView.setPromptDescBellowSource(R.drawable.live_owner_tip_back_1);

    }
    void clearPrompt(LiveSurfacePromptView promptView) {
        promptView.getPromptDescAboveView().setVisibility(View.GONE);
        promptView.getPromptDescBellowView().setVisibility(View.GONE);
        promptView.getPromptDescBellowBg().setVisibility(View.GONE);
        promptView.getSurfaceReconnectionAvatarBg().setVisibility(View.GONE);
        layoutSurfacePrompt.removeView(promptView);
        layoutSurfacePrompt.setVisibility(View.GONE);
    }


    @Override
    public void setVisible(boolean visible) {
        if (visible && userStrongBox.getVisibility() != View.VISIBLE) {
            userStrongBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void highlightIds(List<Integer> idList) {
        animationHandler.setDrawablesResIdList(idList,
                getActivity().getResources().getDimensionPixelSize(R.dimen.periscope_size),
                R.drawable.gift9,
                getResources().getDimensionPixelSize(R.dimen.sp_periscope_size));
    }

    @Override
    public void setMicOpen(boolean open) {
        animationHandler.addHeart(open);
    }

    @Override
    public void hideRankBoard() {
        ((BaseActivity) getActivity()).getFightManager().openGainAndGiftTemp(getActivity(), 1, true);
    }

    @Override
    public void showGameBoard() {
        ((BaseActivity) getActivity()).getFightManager().openGainAndGiftTemp(getActivity(), 2, true);
    }

    @Override
    public void showProps(PropsShowData propsShowData) {
        if (giftsQuery == null) {
            giftsQuery = new ShowGiftsQuery(periscopeView, animationHandler);
        }
        giftsQuery.addQueue(propsShowData);
    }


    @Override
    public void setMuted(boolean muted) {
        stopGameIcon.setVisibility(View.GONE);
        realStopGameIcon.setVisibility(View.GONE);
        showBetLayout.setVisibility(View.GONE);
        waitBetLayout.setVisibility(View.GONE);
        diceHistroyContent.setVisibility(View.GONE);
    }
  /**
   * Busy flag of showSocketMessage's level-up notice, in spite of its name; the notice is skipped
   * while it is true.
   */
  private boolean drawGuessHidden = false;

  private boolean flagM = false;
  private boolean flagN = false;

  /**
   * 展示游戏状态（游戏开始）
   */
  @Override
  public void showGameState(final LiveFragmentPresenter.GameState gameState, final GameType gameType) {
    // On the first call the placeholder pill shrinks its width from 90 dp (58 dp on narrow
    // screens) to 35 dp over 1.5 s; then the real stop icon appears and the method calls itself,
    // now reaching the state switch. An INVISIBLE stop icon matches neither branch.
    if (realStopGameIcon.getVisibility() == View.GONE) {
      stopGameIcon.setVisibility(View.VISIBLE);
      stopGameIconText.setVisibility(View.VISIBLE);
      stopGameIcon.setBackgroundDrawable(
          getResources().getDrawable(R.drawable.oval_in_gray_out_white_shape));
      // Measuring with zero specs gives the animator a starting width before the view is laid out.
      stopGameIcon.measure(0, 0);

      ObjectAnimator animator = ChipFlyAnimator.createAnimator(new ViewWidthTarget(stopGameIcon),
          "width", 1500L,
          ScreenUtil.getScreenWidthDp() <= 365 ? ScreenUtil.dpToPx(58.0F) : ScreenUtil.dpToPx(90.0F),
          ScreenUtil.dpToPx(35.0F));
      animator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animator) {
          super.onAnimationEnd(animator);
          try {
            stopGameIcon.setBackgroundColor(0);
            stopGameIconText.setVisibility(View.GONE);
            stopGameIcon.setVisibility(View.GONE);
            realStopGameIcon.setVisibility(View.VISIBLE);
            // realStopGameIcon is now visible, so this second call shows the requested state at
            // once.
            showGameState(gameState,gameType);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      animator.start();
    } else if (realStopGameIcon.getVisibility() == View.VISIBLE) {
      // WAIT_BET shows the waiting pill, RUNNING hides both pills and SHOW shows the start pill,
      // themed per game when the theme supplies an image and otherwise a text label on an outlined
      // background.
      switch (gameState) {
        case WAIT_BET:
          showBetLayout.setVisibility(View.GONE);
          waitBetLayout.setVisibility(View.VISIBLE);
          break;
        case RUNNING:
          showBetLayout.setVisibility(View.GONE);
          waitBetLayout.setVisibility(View.GONE);
          break;
        case SHOW:
          showBetLayout.setVisibility(View.VISIBLE);
          waitBetLayout.setVisibility(View.GONE);
          switch (gameType) {
            case RUSSIAN_ROULETTE:
              if (applyThemeIcon(showGameStateImageView, LiveThemeService.IconType.GAME_START,
                  R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showBetLayout.setBackgroundDrawable(null);
                showGameState.setVisibility(View.GONE);

              } else {
                showBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setVisibility(View.VISIBLE);
                showGameState.setText(R.string.show_russian);
              }
              break;
            case DICE:
              if (applyThemeIcon(showGameStateImageView, LiveThemeService.IconType.GAME_START_DICE,
                  R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showBetLayout.setBackgroundDrawable(null);
                showGameState.setVisibility(View.GONE);

              } else {
                showBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setText(R.string.show_dice);
                showGameState.setVisibility(View.VISIBLE);
              }
              break;
            case HAPPY_BULL:
            case TEXAS_HOLDEM:
            case BAIJIALE:
            case BLACK_JACK:

              if (applyThemeIcon(showGameStateImageView, LiveThemeService.IconType.GAME_START_CARD,
                  R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showBetLayout.setBackgroundDrawable(null);
                showGameState.setVisibility(View.GONE);
              } else {
                showBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setVisibility(View.VISIBLE);
                showGameState.setText(R.string.begin_black_jack_deal);
              }
              break;
            case FLAPPY_BIRD:
              if (applyThemeIcon(showGameStateImageView, LiveThemeService.IconType.GAME_START,
                  R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showGameState.setVisibility(View.GONE);
                showBetLayout.setBackgroundDrawable(null);

              } else {
                showBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setVisibility(View.VISIBLE);
                showGameState.setText(R.string.start_game);
              }
              break;
            default:
              break;
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * 画布开始
   *
   * @param  roomId
   */
  @Override
  public void startDrawGuess(PlayerStartDrawGuessGameEvent event, String roomId) {
      stopGameIcon.setVisibility(View.VISIBLE);
      stopGameIconText.setVisibility(View.VISIBLE);
      stopGameIcon.setBackgroundDrawable(
          getResources().getDrawable(R.drawable.oval_in_gray_out_white_shape));

      ObjectAnimator animator = ChipFlyAnimator.createAnimator(new ViewWidthTarget(stopGameIcon),
          "width", 1500L,
          ScreenUtil.getScreenWidthDp() <= 365 ? ScreenUtil.dpToPx(58.0F) : ScreenUtil.dpToPx(90.0F),
          ScreenUtil.dpToPx(35.0F));
      animator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animator) {
          super.onAnimationEnd(animator);
          stopGameIcon.setBackgroundColor(0);
          stopGameIconText.setVisibility(View.GONE);
          stopGameIcon.setVisibility(View.GONE);
          realStopGameIcon.setVisibility(View.VISIBLE);
        }
      });
      animator.start();
    showDrawGuess.setVisibility(View.INVISIBLE);
    noopDrawGuess();
    showDrawGuess.setOnClickListener(this::onDrawGuessHostClick);
  }

  private void onDrawGuessHostClick(View v) {
    noopDrawGuess();
  }

  /**
   * @param roomId 房间号
   */
  @Override
  public void showTip(String roomId) {
    showDrawGuess.setVisibility(View.INVISIBLE);
    viewerDrawGuessPopup.clearCanvasAndReset();
    openDrawGuessPopup();
    viewerDrawGuessPopup.setOnBuyClueClickListener(this::requestDrawGuessHostAction);
    viewerDrawGuessPopup.setRoomId(roomId);
    showDrawGuess.setOnClickListener(this::onDrawGuessPopupClick);
  }

  final void requestDrawGuessHostAction() {
    presenter.requestGameStatus();
  }

  private void onDrawGuessPopupClick(View v) {
    openDrawGuessPopup();
  }

  @Override
  public void hideGameBoard() {
    noopDrawGuess();
  }

  /**
   * 展示画布 图片
   *
   * @param  roomId
   */
  @Override
  public void showDrawGuessImage(DrawGuessPostImageEvent event, String roomId) {
    if (viewerDrawGuessPopup.getVisibility() != View.VISIBLE) {
      showDrawGuess.setVisibility(View.INVISIBLE);
      openDrawGuessPopup();
      showDrawGuess.setOnClickListener(this::onDrawGuessPostClick);
      viewerDrawGuessPopup.setDrawImageUrl(event.getDrawGuessPostImageResponse().getImageUrl());
      viewerDrawGuessPopup.setRoomId(roomId);
      viewerDrawGuessPopup.setOnBuyClueClickListener(this::requestDrawGuessPostAction);
    } else {
      viewerDrawGuessPopup.setDrawImageUrl(event.getDrawGuessPostImageResponse().getImageUrl());
    }
  }

  private void onDrawGuessPostClick(View v) {
    openDrawGuessPopup();
  }

  final void requestDrawGuessPostAction() {
    presenter.requestGameStatus();
  }

  @Override
  public void drawPoints(List<DrawGuessPoint> points, String roomId) {
    if (showDrawGuess.getVisibility() != View.VISIBLE
        && viewerDrawGuessPopup.getVisibility() != View.VISIBLE) {
      showDrawGuess.setVisibility(View.INVISIBLE);
      openDrawGuessPopup();
      showDrawGuess.setOnClickListener(this::onDrawGuessAnswerClick);
      viewerDrawGuessPopup.setRoomId(roomId);
      viewerDrawGuessPopup.setOnBuyClueClickListener(this::requestDrawGuessAnswerAction);
    }
    viewerDrawGuessPopup.setDrawPoints(points);
  }

  private void onDrawGuessAnswerClick(View v) {
    openDrawGuessPopup();
  }

  final void requestDrawGuessAnswerAction() {
    presenter.requestGameStatus();
  }

  @Override
  public void showTimedMessage(String posterUrl, String roomId, long lockUntil) {
    showDrawGuess.setVisibility(View.INVISIBLE);
    openDrawGuessPopup();
    viewerDrawGuessPopup.setDrawImageUrl(posterUrl);
    viewerDrawGuessPopup.setRoomId(roomId);
    viewerDrawGuessPopup.setOnBuyClueClickListener(this::requestDrawGuessResetAction);
    showDrawGuess.setOnClickListener(this::onDrawGuessResetClick);
  }

  final void requestDrawGuessResetAction() {
    presenter.requestGameStatus();
  }

  private void onDrawGuessResetClick(View v) {
    openDrawGuessPopup();
  }

  @Override
  public void resetDrawGuessTime(DrawGuessResetTimeEvent message) {
  }

  @Override
  public void showPublicAnswer(PublicAnswerEvent answerMessage) {
    viewerDrawGuessPopup.setSubject(answerMessage.getPublicAnswerResponse().getSubjectName(), true);
    openDrawGuessPopup();
  }


  private void noopDrawGuess() {
  }

  private void hideDrawGuessButton() {
    showDrawGuess.setVisibility(View.INVISIBLE);
  }

  /**
   * Starts the popup INVISIBLE so the animation grows it from the button, which becomes GONE when
   * the animation ends.
   */
  private void openDrawGuessPopup() {
    viewerDrawGuessPopup.setVisibility(View.INVISIBLE);
    viewerDrawGuessPopup.showWithAnimation(showDrawGuess, new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {

      }

      @Override public void onAnimationEnd(Animator animator) {
        if (showDrawGuess != null) {
          showDrawGuess.setVisibility(View.GONE);
        }
      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });
  }


  /**
   * Despite its name this hides the popup with an animation and brings the button back when the
   * animation ends.
   */
  public void showDrawGuessPopup() {
    showDrawGuess.setVisibility(View.INVISIBLE);
    viewerDrawGuessPopup.hideWithAnimation(showDrawGuess, new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {

      }

      @Override public void onAnimationEnd(Animator animator) {
        if (showDrawGuess != null) {
          showDrawGuess.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });
  }

  @Override
  public void showPrompt() {
    if (viewerDrawGuessPopup != null) {
      if (viewerDrawGuessPopup.isImageShown()) {
        showDrawGuessPopup();
      }
    }
  }

  @Override
  public void hidePrompt() {
    showBetLayout.setVisibility(View.GONE);
    waitBetLayout.setVisibility(View.GONE);
  }

  @Override
  public void setLevel(int level) {
  }

  /**
   * 折叠（true）或展开（false）直播界面
   *
   * @param  showGiftOrNot
   */
  @Override
  public void setShowGift(boolean showGiftOrNot) {

    if (showGiftOrNot) {
      EventUtils.getInstance().reportFoldToggle(getActivity());
      applyThemeIcon(foldIcon, LiveThemeService.IconType.UNFOLD, R.drawable.live_btn_unfold);
      themeBottom.setVisibility(View.GONE);
      themeTop.setVisibility(View.GONE);
      screenLayout.setVisibility(View.INVISIBLE);
      screenLayout.setClickable(false);
      mDanmakuView.setVisibility(View.INVISIBLE);
      periscopeView.setVisibility(View.INVISIBLE);
      mDanmakuView.setVisibility(View.INVISIBLE);
      EventUtils.getInstance().reportFold(getActivity());
      liveDragLayout.onFold();
    } else {
      applyThemeIcon(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
      themeBottom.setVisibility(View.VISIBLE);
      themeTop.setVisibility(View.VISIBLE);
      screenLayout.setVisibility(View.VISIBLE);
      screenLayout.setClickable(true);
      mDanmakuView.setVisibility(View.VISIBLE);
      periscopeView.setVisibility(View.VISIBLE);
      mDanmakuView.setVisibility(View.VISIBLE);
      liveDragLayout.onUnfold();
      EventUtils.getInstance().reportFoldToggle(getActivity());
    }
  }

  @Override
  public void updateCountWithTotal(int currentCount, int totalCount, int addCount) {
  }

  @Override
  public void showGuide() {
  }

  @Override
  public void setTime(int time) {
    liveDimdBlance.setText(String.valueOf(time));
  }


  /**
   * 主播离开提示
   */
  @Override
  public void hideGuide() {
    if (giftPanelDialog == null || !giftPanelDialog.isShowing()) {
      giftPanelDialog = new AppDialog.AlertDialogBuilder(getActivity()).setIcon(R.drawable.anchor_leave_icon)
          .setTitle(R.string.anchor_leave_title)
          .setMessage(R.string.anchor_leave_des)
          .setPositiveButton(R.string.got_it, null)
          .build();
    }
  }

  @Override
  public void showPopup() {
    if (giftPanelDialog != null && giftPanelDialog.isShowing()) {
      giftPanelDialog.dismiss();
    }
    if (strongBoxDialog != null && strongBoxDialog.isShowing()) {
      strongBoxDialog.dismiss();
    }
    if (taskDialog != null && taskDialog.isShowing()) {
      taskDialog.dismiss();
    }
  }

  @Override
  public void updateBadge(int state, int resultGame) {
    if (diceHistroyContent != null && diceHistroyContent.getVisibility() != state) {
      if (resultGame == GameType.RUSSIAN_ROULETTE.getCode()) {
        tvDiceHistory.setText(getString(R.string.russian_history));
      } else if (resultGame == GameType.DICE.getCode()) {
        tvDiceHistory.setText(getString(R.string.dice_history));
      }
      diceHistroyContent.setVisibility(state);
    }

    if (resultGame == GameType.BLACK_JACK.getCode()
        || resultGame == GameType.BAIJIALE.getCode()) {
        // Black jack and baccarat show the presenter's anchorId as an amount; values from 100000
        // up use TimeFormatter's 10000-based short form with the 万 suffix.
        if (presenter.anchorId >= 100000) {
          String name = TimeFormatter.formatCount(presenter.anchorId, 10000, "万");
          tvDiceHistory.setText(getString(R.string.owner_coin_str) + name);
        } else {
          tvDiceHistory.setText(getString(R.string.owner_coin, presenter.anchorId));
        }
    }

    // Records the inverted flag that setPanelsHidden reads: a visible dice panel stores false.
    if (state == View.VISIBLE) {
      diceHistoryVisible = false;
    } else {
      diceHistoryVisible = true;
    }
  }

  /**
   * 奖金池
   */
  @Override
  public void setScore(int diceScore) {
    if (tvDiceHistory != null) {
      diceHistroyContent.setVisibility(View.VISIBLE);
      diceHistroyContent.setBackgroundResource(
          R.drawable.opacity_7_black_rectangle_oval_3000_shape);
      tvDiceHistory.setText(String.format(Locale.CHINA, "奖金池 %d", diceScore));
    }
  }

  @Override
  public void onPause() {
    try {
      super.onPause();
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (animationVisible) {
      periscopeView.stop();
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    stopped = true;
  }

  /**
   * 初始化弹幕
   */
  private void initDanmaku() {
    HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
    {
      int maxRollingLine = 5;
      maxLinesPair.put(1, maxRollingLine);
    }
    HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
    {
      overlappingEnablePair.put(1, true);
      overlappingEnablePair.put(5, true);
    }

    danmakuContext = DanmakuContext.create();
    danmakuContext.setDanmakuStyle(2,
        new float[] {3.0f})
        .setDuplicateMergingEnabled(false)
        .setScrollSpeedFactor(1.2f)
        .setScaleTextSize(1.2f)
        .setCacheStuffer(new SpannedCacheStuffer(), new BaseCacheStuffer.Proxy() {
          @Override public void prepareDrawing(BaseDanmaku baseDanmaku, boolean fromWorkerThread) {

          }

          // Dropping the text lets the bitmap span of a finished item be collected.
          @Override public void releaseResource(BaseDanmaku baseDanmaku) {
            baseDanmaku.text = null;
          }
        })
        .setMaximumLines(maxLinesPair)
        .preventOverlapping(overlappingEnablePair);

    if (mDanmakuView != null) {
      danmakuAdapter = new BaseDanmakuParser() {
        @Override protected IDanmakus parse() {
          return createDanmakus();
        }

        protected Danmakus createDanmakus() {
          return new Danmakus();
        }
      };
      mDanmakuView.setCallback(new DrawHandler.Callback() {
        @Override public void updateTimer(DanmakuTimer timer) {
        }

        @Override public void drawingFinished() {
        }

        @Override public void danmakuShown(BaseDanmaku baseDanmaku) {
        }

        // The view starts drawing only after prepare finishes.
        @Override public void prepared() {
          mDanmakuView.start();
        }
      });
      mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
        // The click event carries the sender id and the avatar URL stored in the item's tag by
        // addDanmakuItem.
        @Override public void onDanmakuClick(BaseDanmaku baseDanmaku) {
          EventBus.getDefault().post(new ClickDanmakuEvent(baseDanmaku.userHash,baseDanmaku.tag.toString()));
        }

        @Override public void onDanmakuClick(IDanmakus danmakus) {
        }
      });
      // Drawing cache is enabled after prepare so items are drawn from cached bitmaps.
      mDanmakuView.prepare(danmakuAdapter, danmakuContext);
      mDanmakuView.enableDanmakuDrawingCache(true);
    }
  }
    public static final String KEY_TITLE = "title";
    public static final String FRAGMENT_TAG = "liveFragment";
    private boolean notifyShowing = false;

    @Override
    public void showDanmaku(DanmakuResponse danmakuResponse) {
        loadDanmakuAvatar(danmakuResponse.getFromUserAvatar(),
                danmakuResponse.getFromUserNick(), danmakuResponse.getContent(), String.valueOf(danmakuResponse.getFromUserId()));

    }


    /**
     * Builds a right-to-left scrolling item stamped with the view's current time so it enters at
     * once. The duration is random between 6000 and 8000 ms: a random value of 0.5 gives (6 + 0.5
     * * 2) * 1000 = 7000 ms.
     */
    private void addDanmakuItem(SpannableStringBuilder spannable, String url, String userId) {
        if (mDanmakuView != null) {
            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuContext);
            if (danmaku == null || mDanmakuView == null) {
                return;
            }
            danmaku.userHash = userId;
            danmaku.tag = url;
            danmaku.text = spannable;
            danmaku.padding = 5;
            danmaku.priority = 1;
            danmaku.isLive = false;
            danmaku.time = mDanmakuView.getCurrentTime();
            int r = (int) ((6.0f + random.nextFloat() * (2.0f)) * 1000);
            danmaku.duration = new Duration(r);
            danmaku.textColor = 0xffff0000;
            danmaku.textShadowColor = 0;
            mDanmakuView.addDanmaku(danmaku);
        }
    }

    /**
     * The placeholder text is covered end to end by an ImageSpan of the bitmap, so the danmaku
     * draws the rendered card instead of letters.
     */
    private SpannableStringBuilder createBitmapSpan(Bitmap bitmap) {
        // 设置内容占位
        SpannableStringBuilder spannable = new SpannableStringBuilder("bitmap");
        // 将内容占位符替换为bitmap
        spannable.setSpan(new ImageSpan(getActivity(), bitmap), 0, "bitmap".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannable;
    }


    /**
     * Fetches the decoded avatar through Fresco with results on the UI executor. The danmaku_item
     * layout is inflated offscreen, measured without limits, laid out at its own size, and its
     * drawing cache becomes the bitmap span. A failed load adds nothing.
     */
    public void loadDanmakuAvatar(String url, String nick, String content, String userId) {
        Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();
        Fresco.getImagePipeline().fetchDecodedImage(request, this).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                try {
                    if (bitmap == null || mDanmakuView == null) {
                        return;
                    }
                    View customView = LayoutInflater.from(getActivity()).inflate(R.layout.danmaku_item, null);
                    customView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    CircleImageView details_danmaku_view_customTitle_icon = (CircleImageView)
                            customView.findViewById(R.id.avatars_img);
                    TextView nickTv = (TextView) customView.findViewById(R.id.nick_tv);
                    nickTv.setText(nick);
                    TextView contentTv = (TextView) customView.findViewById(R.id.content_tv);
                    contentTv.setText(content);
                    details_danmaku_view_customTitle_icon.setImageBitmap(bitmap);
                    if (customView != null) {
                        // A detached view has no size until it is measured and laid out, and
                        // getDrawingCache would return nothing.
                        customView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        customView.layout(0, 0, customView.getMeasuredWidth(), customView.getMeasuredHeight());
                        customView.buildDrawingCache();
                        addDanmakuItem(createBitmapSpan(customView.getDrawingCache()), url, userId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, ThreadUtils.UI_EXECUTOR);
    }

    @Override
    public void setAutoPlay(boolean success) {
        if (!success) {
            redPacket.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSendPacket(SendPacketResponse response) {
        chatDialog.onSendFinished(response);
    }

    @Override
    public void showSnatch(SnatchResponse response) {
        chatDialog.handleSnatchResult(response);
    }

    @Override
    public void showPacketList(String type,List<PacketListResponse.PacketItem> packetItems,int totalCount) {
        chatDialog.updatePriceList(type,packetItems,totalCount);
    }

    @Override
    public void showSettingItems(List<LiveSettingItem> items) {
    }

    @Override
    public void showSettingPopup(LiveSettingItem item) {
    }

    @Override
    public void hidePopup() {

    }


    @Override
    public void setLandscape(boolean success) {
        if (leftMessageCenterIcon.getVisibility() == View.VISIBLE) {
            leftUnreadView.setVisibility(success ? View.VISIBLE : View.GONE);
        } else if (rightMessageCenterIcon.getVisibility() == View.VISIBLE) {
            rightUnreadView.setVisibility(success ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showRedEnvelope(RedEnvelopeResponse redEnvelopeResponse) {
        chatDialog.showErrorToast(redEnvelopeResponse);
    }

    TimerTask messageTipTask;
    int retryCount = 0;

    /**
     * Hides the message tip after setIndex's 2 s delay, unless the fragment has left its activity.
     */
    Runnable hideMessageTipTask = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                messageTipTextView.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Sets the icon and panel from dragging, which is true while playing: playing shows pause and
     * calls onPanelShown, stopped shows play and calls onPanelHidden.
     */
    private void updatePlayIcon() {

        if (dragging) {
            applyThemeIcon(playIcon,LiveThemeService.IconType.HISTORY_PAUSE,R.drawable.live_btn_pause);
            clockCallback.onPanelShown();
        } else {
            applyThemeIcon(playIcon,LiveThemeService.IconType.HISTORY_PLAY,R.drawable.live_btn_play);
            clockCallback.onPanelHidden();
        }
    }

    /**
     * Reports the change first and then flips the flag, so a playing state becomes stopped with
     * the play icon.
     */
    private void togglePlayback() {
        if (dragging) {
            clockCallback.onPanelHidden();
            applyThemeIcon(playIcon,LiveThemeService.IconType.HISTORY_PLAY,R.drawable.live_btn_play);
        } else {
            clockCallback.onPanelShown();
            applyThemeIcon(playIcon,LiveThemeService.IconType.HISTORY_PAUSE,R.drawable.live_btn_pause);
        }
        dragging = !dragging;
    }

    /**
     * Shows or hides the history play button, seek bar, direction icon and time labels together.
     */
    private void setPlayControlsVisible(boolean show) {
        if (show) {
            playIcon.setVisibility(View.VISIBLE);
            playProgressbar.setVisibility(View.VISIBLE);
            forwardBackward.setVisibility(View.VISIBLE);
            playTime.setVisibility(View.VISIBLE);
            forwardBackwardCurrentTime.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
            playProgressbar.setVisibility(View.GONE);
            forwardBackward.setVisibility(View.GONE);
            playTime.setVisibility(View.GONE);
            forwardBackwardCurrentTime.setVisibility(View.GONE);
        }
    }

    // 更新时间
    private void updateProgress() {
        // No callback yet, or a drag in progress, leaves the bar alone.
        if (clockCallback == null || seeking) {
            return;
        }
        int position = clockCallback.getTotalCount();
        int duration = clockCallback.getDuration();
        if (duration > 0) {
            // use long to avoid overflow
            long pos = 1000L * position / duration;
            // Converts the position to thousandths: 30000 ms of 120000 gives 250. A position past
            // the duration is capped at 1000, and a duration of 0 leaves the bar unchanged.
            if (pos > 1000L) {
                pos = 1000L;
            }
            playProgressbar.setProgress((int) pos);
        }
        updateTimeText(position, duration);
    }

    /**
     * Writes the same position to the bottom time label and to the centre label shown during
     * seeks.
     */
    private void updateTimeText(int position, int duration) {
        playTime.setText(formatTime(position) + "/" + formatTime(duration));
        forwardBackwardCurrentTime.setText(formatTime(position));
        forwardBackwardDurtionTime.setText("/" + formatTime(duration));
    }

    /**
     * 将毫秒转换为：hh:mm:ss 格式的时间
     *
     * @param timeMs 毫秒
     * @return 格式化的时间
     */
    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Empties the shared builder, since Formatter appends to it and every earlier result would
        // otherwise stay in front.
        FORMAT_BUILDER.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * The offset is not used; the ratio is the touch position over the width.
     */
    private float calculateSeekRatio(float offset, float touchX, float screenWidth) {
        return touchX / screenWidth;
    }

    /**
     * Previews a seek: at a touch x of 270 on a 1080 px screen with a 200000 ms duration, the
     * ratio 0.25 gives a bar value of 250 and a target of 50000 ms. The icon shows forward when
     * the touch is right of the start point.
     */
    private int seekByRatio(float offset, float touchX, float screenWidth) {
        int duration = clockCallback.getDuration();
        if (duration < 0) {
            return 0;
        }
        float ratio = calculateSeekRatio(offset, touchX, screenWidth);
        playProgressbar.setProgress((int) (1000.0F * ratio));
        int newPosition = (int) (ratio * duration);
        updateTimeText(newPosition, duration);
        float delta = touchX - offset;
        if (delta > 0) {
            forwardBackward.setImageResource(R.drawable.live_forward_icon);
        } else {
            forwardBackward.setImageResource(R.drawable.live_backward_icon);
        }
        return newPosition;
    }

    /**
     * Commits the seek to the host, clears running gift animations, informs the presenter and
     * refreshes the bar.
     */
    private void onSeekDelta(float offset, float touchX) {
        int newPosition = seekByRatio(offset, touchX, displayMetrics.widthPixels);
        clockCallback.seekTo(newPosition);

        refreshSeekState();
        updateProgress();
    }

    /**
     * Stops the gifts queued for the old position and gives the presenter the new position.
     */
    private void refreshSeekState() {
        if (giftsQuery != null) {
            giftsQuery.stopAll();
        }
        presenter.setLiveRoomMode(clockCallback.getTotalCount());
    }

    private void setForwardBackwardVisible(boolean show) {
        forwardBackwardContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void bindSeekPanelTouch() {
        touchListener = this::onSeekTouch;
        seekPanel.setOnTouchListener(touchListener);
    }

    /**
     * Down remembers the raw x and shows the direction panel, move previews, up commits the seek,
     * and cancel only hides the panel. The gesture is always consumed.
     */
    boolean onSeekTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragOffset = event.getRawX();
                setForwardBackwardVisible(true);
                break;
            case MotionEvent.ACTION_MOVE:
                seekByRatio(dragOffset, event.getRawX(), displayMetrics.widthPixels);
                break;
            case MotionEvent.ACTION_UP:
                onSeekDelta(dragOffset, event.getRawX());
                setForwardBackwardVisible(false);
                dragOffset = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                setForwardBackwardVisible(false);
                dragOffset = -1;
                break;
        }
        return true;
    }

    @Override
    public void onPlaybackStarted() {
        dragging = true;
        updatePlayIcon();
        updateProgress();
    }

    @Override
    public void showTerritory(TopenTerrResponse response) {
        showRankGradeNotify(response);

    }

    @Override
    public void updateTerritory(TopenTerrResponse territoryBean) {
        showEntranceAnimation(territoryBean);
    }


    /**
     * Shows the top-gift notice once at a time: it rises 100 px over 500 ms, fades after 1.5 s and
     * is removed when it ends or is cancelled. Sparks are placed 500 ms in, after the view has its
     * size.
     */
    private void showRankGradeNotify(TopenTerrResponse rankBean) {
        if (isRunning) {
            return;
        }
        final int[] colors = new int[2];
        colors[0] = Color.parseColor("#ff8d00");
        colors[1] = Color.parseColor("#ffcc00");
        isRunning = true;
        screenLayout.addView(rankGradeBottomNotifyView);
        rankGradeBottomNotifyView.setAlpha(1.0f);
        rankGradeBottomNotifyView.setNameGradient(rankBean.getNick(), colors);
        rankGradeBottomNotifyView.setAvatar(rankBean.getAvatar());
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rankGradeBottomNotifyView, "translationY", 0.0F,
                -100.0F).setDuration(500);

        ObjectAnimator disappearAnimator = ObjectAnimator.ofFloat(rankGradeBottomNotifyView, "alpha", 1.0F, 0.0F).setDuration(500);
        disappearAnimator.setStartDelay(1500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator).before(disappearAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() != null) {
                    if (rankGradeBottomNotifyView.getParent() != null) {
                        ((ViewGroup) rankGradeBottomNotifyView.getParent()).removeView(rankGradeBottomNotifyView);
                    }
                }
                isRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (getActivity() != null) {
                    if (rankGradeBottomNotifyView.getParent() != null) {
                        ((ViewGroup) rankGradeBottomNotifyView.getParent()).removeView(rankGradeBottomNotifyView);
                    }
                }
                isRunning = false;

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        uiHandler.postDelayed(this::updateSparklePositions, 500);
    }

    /**
     * Plays two short bursts on the notice, one a fifth of the way across and three fifths down,
     * and one four fifths across at its top.
     */
    final void updateSparklePositions() {
        if (getActivity() != null) {
            View rankImageView = ButterKnife.findById(rankGradeBottomNotifyView, R.id.rank_imageView);
            int rankImageViewWidth = rankImageView.getWidth();
            int rankImageViewHeight = rankGradeBottomNotifyView.getHeight();
            int rankImageViewY = rankGradeBottomNotifyView.getTop();
            int left = rankImageView.getLeft();
            periscopeView.playShortExplosion(left + rankImageViewWidth / 5, rankImageViewY + rankImageViewHeight * 3 / 5);
            periscopeView.playShortExplosion(left + rankImageViewWidth * 4 / 5, rankImageViewY);
        }
    }

    /**
     * Plays the sound, then the shadow image slides in from the right while the rank badge slides
     * in from the left, both drift 30 px for 1.5 s and leave across the screen; the text fades in
     * after the badge lands and fades out as they leave. Both views are removed when the set ends
     * or is cancelled.
     */
    private void showEntranceAnimation(TopenTerrResponse territoryBean) {
        if (entranceShowing) {
            return;
        }
        SoundPlayer.getInstance().play(R.raw.entrance1);
        final int[] colors = new int[2];
        colors[0] = Color.parseColor("#ff8d00");
        colors[1] = Color.parseColor("#ffcc00");
        entranceShowing = true;
        screenLayout.addView(entranceImage);
        screenLayout.addView(rankTopJoinNotifyView);
        rankTopJoinNotifyView.setNameGradient(territoryBean.getNick(), colors);
        rankTopJoinNotifyView.setAvatar(territoryBean.getAvatar());
        View rankImageView = ButterKnife.findById(rankTopJoinNotifyView, R.id.rank_imageView);
        View contentView = ButterKnife.findById(rankTopJoinNotifyView, R.id.rank_content_layout);
        contentView.setAlpha(0.0F);
        ObjectAnimator moveRight = ObjectAnimator.ofFloat(entranceImage, "translationX", ScreenUtil.getScreenWidth(), 0).setDuration(500);
        ObjectAnimator moveLeft = ObjectAnimator.ofFloat(entranceImage, "translationX", 0, -30).setDuration(1500);
        ObjectAnimator moveOut = ObjectAnimator.ofFloat(entranceImage, "translationX", -30, -ScreenUtil.getScreenWidth()).setDuration(500);

        ObjectAnimator rankImageViewmoveRight = ObjectAnimator.ofFloat(rankImageView, "translationX", -ScreenUtil.getScreenWidth(), 0).setDuration(500);
        ObjectAnimator rankImageViewmoveLeft = ObjectAnimator.ofFloat(rankImageView, "translationX", 0, 30).setDuration(1500);
        ObjectAnimator rankImageViewmoveOut = ObjectAnimator.ofFloat(rankImageView, "translationX", 30, ScreenUtil.getScreenWidth()).setDuration(500);

        // 内容出现
        ObjectAnimator contentAlphaShow = ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f).setDuration(500);
        // 内容消失
        ObjectAnimator contentAlphaDisappear = ObjectAnimator.ofFloat(contentView, "alpha", 1.0f, 0.0f).setDuration(500);


        // These calls build one dependency graph for the set; the same animators appear in several
        // calls, which links them in time.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(rankImageViewmoveRight, contentAlphaShow);

        animatorSet.playSequentially(rankImageViewmoveRight, rankImageViewmoveLeft, rankImageViewmoveOut);

        animatorSet.playSequentially(moveRight, moveLeft, moveOut);
        animatorSet.playTogether(moveOut, contentAlphaDisappear);

        animatorSet.playTogether(moveRight, rankImageViewmoveRight);

        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() != null) {
                    if (entranceImage.getParent() != null) {
                        ((ViewGroup) entranceImage.getParent()).removeView(entranceImage);
                        ((ViewGroup) rankTopJoinNotifyView.getParent()).removeView(rankTopJoinNotifyView);
                    }
                }
                entranceShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (getActivity() != null) {
                    if (entranceImage.getParent() != null) {
                        ((ViewGroup) entranceImage.getParent()).removeView(entranceImage);
                        ((ViewGroup) rankTopJoinNotifyView.getParent()).removeView(rankTopJoinNotifyView);
                    }
                }
                entranceShowing = false;


            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    public void showNotice(int joinRank, String liveUserPortraitUrl, String liveUserNickName) {
        if (cacheHelper != null) {
            cacheHelper.enqueue(new LiveVipJoinOrFollow(joinRank, liveUserNickName, liveUserPortraitUrl));
        }
    }

    @Override
    public boolean isChatEnabled() {
        return chatEnabled;
    }

    @Override
    public boolean isFullScreen() {
        return danmakuVisible;
    }

    @Override
    public LiveState getLiveState() {
        return ((LiveActivity)getActivity()).getLiveState();
    }

    public interface OnLiveFragmentListener {
        void onStateChanged(int state);

        void onOpen();

        void onClose();

        int getStartPosition();

        int getEndPosition();

        boolean isOpen();
    }
    private boolean vipActionShowing = false;
    private boolean gradeTopShowing = false;


    /**
     * Built like showEntranceAnimation. seq 1 uses the join images and 2 the follow images, and
     * other values keep the last ones. When the set ends or is cancelled the views are removed and
     * the loop is told it may deliver the next notice.
     */
    private void showVipAction(int  seq, String content, String avatar){
        vipActionShowing = true;
        screenLayout.addView(bottomBadgeIcon);
        screenLayout.addView(vipUserActionNotifyView);
        vipUserActionNotifyView.setNameGradient(content,new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")
        });
        vipUserActionNotifyView.setAvatar(avatar);
        if(seq==1) {
            vipUserActionNotifyView.setVipActionView(R.drawable.iv_vip_join);
            bottomBadgeIcon.setImageResource(R.drawable.iv_vip_join_shadow);
        }
        else if(seq==2){
            vipUserActionNotifyView.setVipActionView(R.drawable.iv_vip_follow);
            bottomBadgeIcon.setImageResource(R.drawable.iv_vip_follow_shadow);
        }
        final View screenshotAction = ButterKnife.findById(vipUserActionNotifyView, R.id.iv_vip_action);
        final View screenshotContent = ButterKnife.findById(vipUserActionNotifyView, R.id.vip_content_layout);

        screenshotContent.setAlpha(0f);
        // The badge stops at -(screen width - 200 dp) / 2: on a 1080 px screen at density 3 that
        // is -(1080 - 600) / 2 = -240 px.
        ObjectAnimator animatorHide3 = ObjectAnimator.ofFloat(bottomBadgeIcon, "translationX", ScreenUtil.getScreenWidth(),-(ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(200))/2);
        animatorHide3.setDuration(500);
        ObjectAnimator animatorHide4 = ObjectAnimator.ofFloat(bottomBadgeIcon, "translationX", -(ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(200))/2,-(ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(200))/2-30);
        animatorHide4.setDuration(1500);

        ObjectAnimator animatorHide5 = ObjectAnimator.ofFloat(bottomBadgeIcon, "translationX", -(ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(200))/2-30, -ScreenUtil.getScreenWidth());
        animatorHide5.setDuration(500);

        ObjectAnimator animatorHide = ObjectAnimator.ofFloat(screenshotAction, "translationX", -ScreenUtil.getScreenWidth(), 0);
        animatorHide.setDuration(500);
        ObjectAnimator animatorHide1 = ObjectAnimator.ofFloat(screenshotAction, "translationX", 0, 30);
        animatorHide1.setDuration(1500);

        ObjectAnimator animatorHide2 = ObjectAnimator.ofFloat(screenshotAction, "translationX", 30, ScreenUtil.getScreenWidth());
        animatorHide2.setDuration(500);

        ObjectAnimator animatorShow = ObjectAnimator.ofFloat(screenshotContent, "alpha", 0f, 1f);
        animatorShow.setDuration(500);

        ObjectAnimator animatorHide6 = ObjectAnimator.ofFloat(screenshotContent, "alpha", 1f, 0f);
        animatorHide6.setDuration(500);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorHide,animatorShow);
        animatorSet.playSequentially(animatorHide,animatorHide1,animatorHide2);
        animatorSet.playSequentially(animatorHide3,animatorHide4,animatorHide5);
        animatorSet.playTogether(animatorHide5,animatorHide6);
        animatorSet.playTogether(animatorHide3,animatorHide);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(getActivity() != null && bottomBadgeIcon.getParent() != null){
                    ((ViewGroup) bottomBadgeIcon.getParent()).removeView(bottomBadgeIcon);
                    ((ViewGroup) vipUserActionNotifyView.getParent()).removeView(vipUserActionNotifyView);
                }
                vipActionShowing = false;
                if (cacheHelper!= null) cacheHelper.setReady(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if(getActivity() != null && bottomBadgeIcon.getParent() != null){
                    ((ViewGroup) bottomBadgeIcon.getParent()).removeView(bottomBadgeIcon);
                    ((ViewGroup) vipUserActionNotifyView.getParent()).removeView(vipUserActionNotifyView);
                }
                vipActionShowing = false;
                if (cacheHelper!= null) cacheHelper.setReady(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    /**
     * Rank 2 gets white to grey text and the second-place badge, and rank 3 white to red and the
     * third-place badge.
     */
    private void updateRankJoinView(TopenTerrResponse response) {
        rankSecondJoinNotifyView.setAlpha(1.00f);
        if (response.getRoomTopHandsel()==2) {
            rankSecondJoinNotifyView.setNameGradient(response.getNick(), new int[]{
                    Color.parseColor("#ffffff"), Color.parseColor("#c2c7cd")});
            rankSecondJoinNotifyView.setRankImage(R.drawable.rank2);
        } else if (response.getRoomTopHandsel()==3) {
            rankSecondJoinNotifyView.setNameGradient(response.getNick(), new int[]{
                    Color.parseColor("#ffffff"), Color.parseColor("#cb645e")});
            rankSecondJoinNotifyView.setRankImage(R.drawable.rank3);
        }
    }
    /**
     * The level text is built from the response level with the 升级至 and 级 wording.
     */
    private  void  showUpGradeNotice(OtherUpGradeResponse response){
        upGradeNotifyView.setAlpha(1.00f);
        upGradeNotifyView.setNameGradientText(response.getNickName(), new int[]{
                Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        upGradeNotifyView.setLevelGradientText("升级至"+((OtherUpGradeResponse) response).getLevel()+"级", new int[]{
                Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        upGradeNotifyView.setHeadImage(response.getAvatar());
    }
    /**
     * Same rank colours as updateRankJoinView with the grade-up images; an empty avatar keeps the
     * last one.
     */
    private void updateGradeTopView(TopenTerrResponse response) {

        gradeTopView.setAlpha(1.00f);
        if(!TextUtils.isEmpty(response.getAvatar())) {
            gradeTopView.setAvatar(response.getAvatar());
        }
        if (response.getRoomTopHandsel()==2) {
            gradeTopView.setNameGradient(response.getNick(), new int[]{
                    Color.parseColor("#ffffff"), Color.parseColor("#c2c7cd")});
            gradeTopView.setRankImage(R.drawable.grade_up2);
        } else if (response.getRoomTopHandsel()==3) {
            gradeTopView.setNameGradient(response.getNick(), new int[]{
                    Color.parseColor("#ffffff"), Color.parseColor("#cb645e")});
            gradeTopView.setRankImage(R.drawable.grade_up3);
        }
    }
    /**
     * Plays the head of the list, which is removed at once, and on a normal end calls
     * addSocketMessages with the same list, so the rest plays in turn. A cancelled animation stops
     * the chain with the rest still queued.
     */
    private void playGradeTopQueue(final List<SocketBaseResponse> queue) {
        if (!queue.isEmpty() && !gradeTopShowing) {
            TopenTerrResponse response = (TopenTerrResponse) queue.remove(0);
            gradeTopShowing = true;
            screenLayout.addView(gradeTopView);
            updateGradeTopView(response);
            ObjectAnimator animatorExplode1 = ObjectAnimator.ofFloat(gradeTopView, "translationX", -ScreenUtil.dpToPx(130), ScreenUtil.dpToPx(15));
            animatorExplode1.setDuration(500);
            ObjectAnimator animatorExplodeHide = ObjectAnimator.ofFloat(gradeTopView, "alpha", 1.0f, 0f);
            animatorExplodeHide.setDuration(500);
            animatorExplodeHide.setStartDelay(1500);
            AnimatorSet explodeToAddStepAnimatorSet = new AnimatorSet();
            explodeToAddStepAnimatorSet.play(animatorExplode1).before(animatorExplodeHide);

            explodeToAddStepAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    gradeTopShowing = false;
                    if(getActivity() != null && gradeTopView.getParent() != null){
                        ((ViewGroup) gradeTopView.getParent()).removeView(gradeTopView);
                        addSocketMessages(queue);

                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    gradeTopShowing = false;
                    if (getActivity() != null && gradeTopView.getParent() != null) {
                        ((ViewGroup) gradeTopView.getParent()).removeView(gradeTopView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            explodeToAddStepAnimatorSet.start();
            // Bursts are placed 500 ms in, after the slide has moved the view to its spot.
            uiHandler.postDelayed(() -> positionPeriscope(), 500);

        }
    }

    /**
     * Reads screen coordinates of the grade notice and plays two short bursts on it.
     */
    final  void positionPeriscope(){
        if(getActivity() != null) {
            int[] topViewLocation = new int[2];
            gradeTopView.getLocationOnScreen(topViewLocation);
            int width = gradeTopView.getWidth();
            int height = gradeTopView.getHeight();
            periscopeView.playShortExplosion(topViewLocation[0] + (width / 5), topViewLocation[1] + (height * 4 / 5));
            periscopeView.playShortExplosion(topViewLocation[0] + (width * 4 / 5), topViewLocation[1] + (width / 5));
        }
    }



    /**
     * Like playGradeTopQueue, but the badge slides in first and the content follows 500 ms later,
     * with a fade after 2 s. While bubbleShowing is set the head stays in the list and nothing
     * plays.
     */
    private void playRankJoinQueue(final List<SocketBaseResponse> queue) {
        if (!queue.isEmpty()&&!bubbleShowing) {
            SoundPlayer.getInstance().play(R.raw.entrance2);
            TopenTerrResponse curResponse = (TopenTerrResponse) queue.remove(0);
            bubbleShowing = true;
            screenLayout.addView(rankSecondJoinNotifyView);
            updateRankJoinView(curResponse);
            final View explodeView = ButterKnife.findById(rankSecondJoinNotifyView, R.id.rank_imageView);
            final View outerGlow = ButterKnife.findById(rankSecondJoinNotifyView, R.id.rank_content_layout);
            ObjectAnimator animatorExplode1 = ObjectAnimator.ofFloat(explodeView, "translationX", -ScreenUtil.dpToPx(130), 0);
            animatorExplode1.setDuration(500);
            outerGlow.setTranslationX(-ScreenUtil.dpToPx(130));
            ObjectAnimator animatorExplode2 = ObjectAnimator.ofFloat(outerGlow,"translationX", -ScreenUtil.dpToPx(130), 0);
            animatorExplode2.setDuration(500);
            animatorExplode2.setStartDelay(500);
            ObjectAnimator animatorExplode4 = ObjectAnimator.ofFloat(rankSecondJoinNotifyView, "alpha", 1.0f, 0f);
            animatorExplode4.setDuration(500);
            animatorExplode4.setStartDelay(2000);
            AnimatorSet explodeToAddStepAnimatorSet = new AnimatorSet();
            explodeToAddStepAnimatorSet.playTogether(animatorExplode1, animatorExplode2,animatorExplode4);
            explodeToAddStepAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    bubbleShowing = false;
                    if(getActivity() != null && rankSecondJoinNotifyView.getParent() != null){
                        ((ViewGroup) rankSecondJoinNotifyView.getParent()).removeView(rankSecondJoinNotifyView);
                        addSocketMessages(queue);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    bubbleShowing = false;
                    if (getActivity() != null && rankSecondJoinNotifyView.getParent() != null) {
                        ((ViewGroup) rankSecondJoinNotifyView.getParent()).removeView(rankSecondJoinNotifyView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            explodeToAddStepAnimatorSet.start();
        }
    }


    @Override
    public void addSocketMessages(List<SocketBaseResponse> socketMessages) {
        if (!socketMessages.isEmpty()) {
            SocketBaseResponse response = socketMessages.get(0);
            if (response instanceof TopenTerrResponse) {
                if(((TopenTerrResponse)response).getRankJoinType() == TopenTerrResponse.RankJoinType.JOIN){
                    playRankJoinQueue(socketMessages);
                }else if(((TopenTerrResponse) response).getRankJoinType() == TopenTerrResponse.RankJoinType.UP){
                     playGradeTopQueue(socketMessages);
                }
            }else if( response instanceof RankRiseNoticeResponse){
                RankRiseNoticeResponse Danmu=(RankRiseNoticeResponse) response;
                if(Danmu.getSeq()<=3){
                    SoundPlayer.getInstance().play(R.raw.rankrise);
                    socketMessages.remove(0);
                    initRankRiseView();
                    // A big-hot value of "1" selects the host-heat images; any other value selects
                    // the room-heat ones.
                    showRankTop(Danmu.getSeq(), "1".equals(Danmu.getBigHot()) ? 1 : 0, Danmu.getTitle());
                    rankRiseTopView.setAlpha(1.00f);
                    screenLayout.addView(rankRiseTopView);
                    playRankRiseAnimation();
                }
                else {
                    SoundPlayer.getInstance().play(R.raw.rankrise);
                    playRankRiseQueue(socketMessages);
                }


            }
        }
    }

    @Override
    public void showSocketMessage(SocketBaseResponse response) {
        OtherUpGradeResponse socketMessage = (OtherUpGradeResponse) response;
        if (upGradeNotifyView.getParent() == null&&!drawGuessHidden) {
            drawGuessHidden = true;
            screenLayout.addView(upGradeNotifyView);
            showUpGradeNotice(socketMessage);
            final View explodeView = ButterKnife.findById(upGradeNotifyView, R.id.rank_imageView);
            final View outerGlow = ButterKnife.findById(upGradeNotifyView, R.id.background_image);
            final View outerGlow2= ButterKnife.findById(upGradeNotifyView, R.id.rank_content_layout);
            ObjectAnimator animatorExplode1 = ObjectAnimator.ofFloat(explodeView, "translationX", -ScreenUtil.dpToPx(130), 0);
            animatorExplode1.setDuration(500);

            ObjectAnimator animatorExplode3 = ObjectAnimator.ofFloat(outerGlow, "translationX", -ScreenUtil.dpToPx(130), 0);
            animatorExplode3.setDuration(500);
            outerGlow2.setTranslationX(-ScreenUtil.dpToPx(130));
            ObjectAnimator animatorExplode2 = ObjectAnimator.ofFloat(outerGlow2,"translationX", -ScreenUtil.dpToPx(130), 0);
            animatorExplode2.setDuration(500);
            animatorExplode2.setStartDelay(500);
            ObjectAnimator animatorExplode4 = ObjectAnimator.ofFloat(upGradeNotifyView, "alpha", 1.0f, 0f);
            animatorExplode4.setDuration(500);
            animatorExplode4.setStartDelay(2000);
            AnimatorSet explodeToAddStepAnimatorSet = new AnimatorSet();
            explodeToAddStepAnimatorSet.playTogether(animatorExplode1, animatorExplode3, animatorExplode2,animatorExplode4);
            explodeToAddStepAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    drawGuessHidden = false;
                    if (getActivity() != null && upGradeNotifyView.getParent() != null) {
                        ((ViewGroup) upGradeNotifyView.getParent()).removeView(upGradeNotifyView);
                    }


                }
                @Override
                public void onAnimationCancel(Animator animation) {
                    drawGuessHidden = false;
                    if (getActivity() != null && upGradeNotifyView.getParent() != null) {
                        ((ViewGroup) upGradeNotifyView.getParent()).removeView(upGradeNotifyView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            explodeToAddStepAnimatorSet.start();
        }
    }




    /**
     * 播放人气进场动画
     */
    private void playRankRiseQueue(final List<SocketBaseResponse> queue) {
        // Both texts slide in from the left edge, the subtitle 500 ms later, fade after 2 s and
        // hand the rest of the list back to addSocketMessages.
        if (!queue.isEmpty()&&!bubbleShowing) {

            final RankRiseNoticeResponse curResponse = (RankRiseNoticeResponse) queue.remove(0);
            bubbleShowing = true;
            screenLayout.addView(rankRiseNoticeView);
            rankRiseNoticeView.setAlpha(1.00f);
            rankRiseNoticeView.setTexts(curResponse.getTitle(), curResponse.getSubtitle());
            final View explodeView = ButterKnife.findById(rankRiseNoticeView, R.id.rank_rise_title_textview);
            final View outerGlow = ButterKnife.findById(rankRiseNoticeView, R.id.rank_rise_subtitle_textview);
            ObjectAnimator animatorExplode1 = ObjectAnimator.ofFloat(explodeView, "translationX", -ScreenUtil.getScreenWidth(), 0);
            animatorExplode1.setDuration(500);
            outerGlow.setTranslationX(-ScreenUtil.getScreenWidth());
            ObjectAnimator animatorExplode2 = ObjectAnimator.ofFloat(outerGlow,"translationX", -ScreenUtil.getScreenWidth(), 0);
            animatorExplode2.setDuration(500);
            animatorExplode2.setStartDelay(500);
            ObjectAnimator animatorExplode4 = ObjectAnimator.ofFloat(rankRiseNoticeView, "alpha", 1.0f, 0f);
            animatorExplode4.setDuration(500);
            animatorExplode4.setStartDelay(2000);
            AnimatorSet explodeToAddStepAnimatorSet = new AnimatorSet();
            explodeToAddStepAnimatorSet.playTogether(animatorExplode1, animatorExplode2,animatorExplode4);
            explodeToAddStepAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    bubbleShowing = false;
                    if(getActivity() != null && rankRiseNoticeView.getParent() != null){
                        ((ViewGroup) rankRiseNoticeView.getParent()).removeView(rankRiseNoticeView);
                        addSocketMessages(queue);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    bubbleShowing = false;
                    if (getActivity() != null && rankRiseNoticeView.getParent() != null) {
                        ((ViewGroup) rankRiseNoticeView.getParent()).removeView(rankRiseNoticeView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            explodeToAddStepAnimatorSet.start();

        }
    }
    /**
     * Starts true; getLiveVisible and setLiveVisible only read and write it.
     */
    private  boolean isDanmakuPaused = true;

    public boolean getLiveVisible(){
        return isDanmakuPaused;

    }
    public void setLiveVisible(boolean s){
        this.isDanmakuPaused = s;
    }

    /**
     * Lets the presenter end the live session and stops any gifts still animating.
     */
    public void releaseResources() {
        if (presenter != null) {
            presenter.destroyLive();
        }
        if(giftsQuery != null)
            giftsQuery.stopAll();
    }


    /**
     * Makes the loading strip 110 percent of the screen width and starts it 10 percent to the
     * left: on a 1080 px screen it is 1188 px wide at -108 px.
     */
    private void adjustLoadingLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth();
        params.width = 110 * screenWidth / 100;// 宽根据屏幕宽度调整


        params.leftMargin = -10 * screenWidth / 100;// 左边距根据屏幕宽度调整

        loadingView.setLayoutParams(params);
    }

    // 开始加载动画
    public void showLoadingAnimation() {
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
            if (loadingAnimation == null) {
                // Moves the strip 909 / 10000 of its own width to the right; on a 1188 px strip
                // that is about 108 px, the same as its left overhang, so an edge never shows
                // during the loop.
                loadingAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 909f / 10000f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                loadingAnimation.setDuration(2500);
                loadingAnimation.setRepeatCount(Animation.INFINITE);// 设置循环
                loadingAnimation.setRepeatMode(Animation.RESTART);//重复模式
            }
            loadingView.setAnimation(loadingAnimation);
            loadingAnimation.start();
        }
    }
    private static StringBuilder formatBuilder = new StringBuilder();
    private View contentView;
    private ImageView iconView;
    private BaseDanmakuParser parser;

    public void showInitLoading() {
        if (null != initLoadingView && initLoadingView.getVisibility() != View.VISIBLE) {
            initLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the blurred cover only on the first call while it is hidden, and loads the image when
     * a URL is given; blurUri is not read.
     */
    public void showBlurCover(Uri blurUri, String imageUrl) {
        // 模糊直播封面
        if (null != blurLoadView && blurLoadView.getVisibility() != View.VISIBLE) {
            blurLoadView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.loadImageInto(blurLoadView, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight(),
                        imageUrl, getActivity());
            }
        }
    }

    /**
     * Hides the cover, stops the loading loop and hides both loading views; each step checks for
     * null so it is safe before and after binding.
     */
    public void hideLoadingViews() {
        if (null != blurLoadView) {
            blurLoadView.setVisibility(View.GONE);
        }

        if (null != loadingAnimation) {
            loadingAnimation.cancel();
        }

        if (null != loadingView) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }

        if (null != initLoadingView) {
            initLoadingView.setVisibility(View.GONE);
        }
    }

    public void refreshLiveData() {
        presenter.quitLive();
    }

    /**
     * Hands the outgoing state bundle to the presenter when one exists.
     */
    public void saveLiveState(Bundle outState) {
        if (null != presenter) {
            presenter.initHisRoom(outState);
        }
    }

    @Override
    public void showUser(User roomOwner) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", roomOwner);

        LiveChatFragment liveChatFragment = new LiveChatFragment();
        liveChatFragment.setArguments(bundle);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_fragment_container, liveChatFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void showFollowUser(User liveUser) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestPageCode", 0);
        bundle.putString("from", LIVE_FRAGMENT_TAG);
        followAndFansFragment.setArguments(bundle);

        getFragmentManager().beginTransaction()
                .replace(R.id.chat_fragment_container, followAndFansFragment)
                .commit();
    }

    @Override
    public void resetState() {
        chatFragmentParentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        chatFragmentParentLayout.setVisibility(View.GONE);
        EventBus.getDefault().post(new RefreshGiftEvent());
    }

    @Override
    public void showUserCard(User liveUser) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        UnFollowSessionListFragment unFollowSessionListFragment =
                new UnFollowSessionListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", liveUser);
        bundle.putString("from", LIVE_FRAGMENT_TAG);
        unFollowSessionListFragment.setArguments(bundle);

        getFragmentManager().beginTransaction()
                .replace(R.id.chat_fragment_container, unFollowSessionListFragment)
                .commit();
    }

    @Override
    public void showSession(SessionDetail sessionDetail, String roomId) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        // 显示某一会话的用户私信
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_session_detail", sessionDetail);
        bundle.putString("calling_chat_detail_type",
                ChatDetailActivity.CallingChatDetailType.CHAT.toString());
        bundle.putString("from", LIVE_FRAGMENT_TAG);
        bundle.putInt("roomOwnerId", presenter.getOwnerId());
        bundle.putString("room_id", roomId);
        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_fragment_container, chatDetailFragment)
                .commit();
    }

    @Override
    public void showUserWithText(User liveUser, String text) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        // 发现用户私信
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_user", liveUser);
        bundle.putString("calling_chat_detail_type",
                ChatDetailActivity.CallingChatDetailType.USER.toString());
        bundle.putString("from", LIVE_FRAGMENT_TAG);
        bundle.putString("room_id", text);
        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_fragment_container, chatDetailFragment)
                .commit();
    }

    /**
     * Shares the live room into a group chat. The message entry is added only when given, and any
     * share fragment is removed once the chat opens.
     */
    @Override
    public void showRoomInfo(int sessionId,
            String sessionTitle,
            String currentUrl,
            String backUrl,
            String snapshot,
            String roomId,
            String isLive,
            String imagePath) {
        // 分享直播间
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        // 显示某一会话的用户私信
        Bundle bundle = new Bundle();
        bundle.putString("calling_chat_detail_type",
                ChatDetailActivity.CallingChatDetailType.GID.toString());
        bundle.putString("from", LIVE_FRAGMENT_TAG);
        bundle.putString("title", sessionTitle);
        bundle.putInt("gid", sessionId);
        bundle.putString("link_url", backUrl);
        bundle.putBoolean("share_live_room", true);
        bundle.putString("avatar_url", currentUrl);
        bundle.putString("description", snapshot);
        bundle.putString("room_id", roomId);
        bundle.putString("image_path", imagePath);
        if (!TextUtils.isEmpty(isLive)) {
            bundle.putString("message", isLive);
        }
        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_fragment_container, chatDetailFragment)
                .commitAllowingStateLoss();
        android.app.Fragment fragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        if (null != fragment) {
            getActivity().getFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Shares the live room with a single user, with the same bundle and clean-up as showRoomInfo.
     */
    @Override
    public void showUserDetail(User user,
            String title,
            String currentUrl,
            String backUrl,
            String snapshot,
            String roomId,
            String isLive,
            String imagePath) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        // 显示用户私信
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_user", user);
        bundle.putString("calling_chat_detail_type",
                ChatDetailActivity.CallingChatDetailType.USER.toString());
        bundle.putString("from", LIVE_FRAGMENT_TAG);
        bundle.putString("title", title);
        bundle.putString("link_url", backUrl);
        bundle.putBoolean("share_live_room", true);
        bundle.putString("avatar_url", currentUrl);
        bundle.putString("description", snapshot);
        bundle.putString("room_id", roomId);
        bundle.putString("image_path", imagePath);
        if (!TextUtils.isEmpty(isLive)) {
            bundle.putString("message", isLive);
        }
        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_fragment_container, chatDetailFragment)
                .commitAllowingStateLoss();
        android.app.Fragment fragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        if (null != fragment) {
            getActivity().getFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void hideEmptyView() {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestPageCode", 0);
        bundle.putString("from", LIVE_FRAGMENT_TAG);
        bundle.putBoolean("share_live_room", true);
        followAndFansFragment.setArguments(bundle);

        getFragmentManager().beginTransaction()
                .replace(R.id.chat_fragment_container, followAndFansFragment)
                .commit();
    }

    @Override
    public void setStatus(String status, boolean isPrivate) {
        liveDragLayout.setStatus(status, isPrivate);
    }

    @Override
    public void showRetry() {
        liveDragLayout.showRetry();
    }

    @Override
    public void removeUser(User newUser) {

        LiveShareFragment shareFragment = new LiveShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", newUser);
        bundle.putInt("share_type", 2);
        shareFragment.setArguments(bundle);

        getFragmentManager().beginTransaction()
                .replace(R.id.share_live_layout, shareFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void hideRetry() {
        EventUtils.getInstance().trackSendDialogShow(getActivity());
        chatDialog.showSendDialog();
    }

    @Override
    public void setFansCount(int fansCount) {
        new LiveCommentLevelRestrictionSettingDialog.Builder(getActivity())
                .setMinLevel(fansCount)
                .build()
                .show();
    }

    @Override
    public void showDialogText(String roomId, String liveTitle) {
        privateLiveSettingDialog = PrivateLiveSettingDialog.newInstance(roomId, liveTitle);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.share_live_layout, privateLiveSettingDialog)
                .commitAllowingStateLoss();
    }

    @Override
    public void setFrozen(boolean isFrozen) {
    }

    @Override
    public void setIndex(int number) {
        if (number > 0) {
            // 消息提示的偏移量
            if (!isMenuShown) {
                // With neither message icon visible, the location stays 0, 0 and the tip is placed
                // from the screen edge.
                int[] location = new int[2];
                if (leftMessageCenterIcon.getVisibility() == View.VISIBLE) {
                    leftMessageCenterIcon.getLocationInWindow(location);
                } else if (rightMessageCenterIcon.getVisibility() == View.VISIBLE) {
                    rightMessageCenterIcon.getLocationInWindow(location);
                }
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) messageTipTextView.getLayoutParams();
                // Puts the tip 5 dp above the icon: an icon at y 1800 on a 1920 px screen gives a
                // bottom margin of 120 px plus 5 dp.
                params.bottomMargin = ScreenUtil.getScreenHeight() - location[1] + ScreenUtil.dp2px(
                        5.0F);
                params.leftMargin = location[0] - ScreenUtil.dp2px(25.0F) / 2;
                isMenuShown = true;
            }

            String messageCount;
            if (number > 99) {
                messageCount = getString(R.string.message_count, "99+");
            } else {
                messageCount = getString(R.string.message_count, String.valueOf(number));
            }
            messageTipTextView.setText(messageCount);
            messageTipTextView.setVisibility(View.VISIBLE);
            mainHandler.removeCallbacks(hideMessageTipTask);
            mainHandler.postDelayed(hideMessageTipTask, 2 * 1000);
        } else {
            mainHandler.removeCallbacks(hideMessageTipTask);
            messageTipTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Places the pulsing hint 5 dp above the hundred-bull setting icon and 8 dp left of it. If the
     * icon is hidden, the location stays 0, 0. Failures are only logged.
     */
    public void showSettingNotice() {
        try {
            int[] location = new int[2];
            if (hundredBullSettingIcon.getVisibility() == View.VISIBLE) {
                hundredBullSettingIcon.getLocationInWindow(location);
            }
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) settingBtnNoticeTip.getLayoutParams();
            params.bottomMargin = ScreenUtil.getScreenHeight() - location[1] + ScreenUtil.dp2px(5.0F);
            int x = location[0] - ScreenUtil.dp2px(8.0F);
            params.leftMargin = x;

            settingBtnNoticeTip.setVisibility(View.VISIBLE);
            startPulseAnimation(settingBtnNoticeTip, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bobs the view between -6 and 6 px once per second for as long as it exists.
     */
    private void startPulseAnimation(final View target, final int delay) {
        try {
            List<Animator> animators = new ArrayList<>();
            ObjectAnimator objectAnimator =
                    ObjectAnimator.ofFloat(target, "translationY", -6, 6, -6);
            objectAnimator.setDuration(1000);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.start();
            animators.add(objectAnimator);

            final AnimatorSet set = new AnimatorSet();
            set.playTogether(animators);
            set.setStartDelay(delay);
            set.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTreasureBox(GiftBoxResponse giftBoxResponse) {
        periscopeView.showTreasureBox(giftBoxResponse);
    }

    @Override
    public void showLevelUp(UserLevelUpgradeResponse levelResponse) {
        layoutLevelUpgrade.showUpgrade(levelResponse);
    }

    /**
     * 初始化排名上升视图，已存在时将其从父布局移除
     */
    private void initRankRiseView() {
        if (null == rankRiseTopView) {
            rankRiseTopView = new RankRiseTopView(getActivity());
            RelativeLayout.LayoutParams rankRiseTopViewParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rankRiseTopView.setLayoutParams(rankRiseTopViewParams);
            rankRiseTopViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rankRiseTopView.setLayoutParams(rankRiseTopViewParams);
        } else if (null != rankRiseTopView.getParent()) {
            RelativeLayout parentView = (RelativeLayout) rankRiseTopView.getParent();
            parentView.removeView(rankRiseTopView);
        }
    }

    /**
     * 设置热度Top1-3的图标和文字
     */
    private void showRankTop(int rank, int type, String rankIndex) {
        if (type == 1) {
            //主播热度
            switch (rank) {
                case 1:
                    String nickName = rankIndex;
                    rankRiseTopView.showTopText(R.drawable.bighot_1, nickName);
                    break;
                case 2:
                    nickName = rankIndex;
                    rankRiseTopView.showTopText(R.drawable.bighot_2, nickName);
                    break;
                case 3:
                    nickName = rankIndex;
                    rankRiseTopView.showTopText(R.drawable.bighot_3, nickName);
                    break;
            }
        } else {
            //直播间热度
            switch (rank) {
                case 1:
                    rankRiseTopView.showClassifyText(R.drawable.hot_1, rankIndex);
                    break;
                case 2:
                    rankRiseTopView.showClassifyText(R.drawable.hot_2, rankIndex);
                    break;
                case 3:
                    rankRiseTopView.showClassifyText(R.drawable.hot_3, rankIndex);
                    break;
            }
        }
    }

    /**
     * 播放动画
     */
    private void playRankRiseAnimation() {
        ObjectAnimator animatorScaleX =
                ObjectAnimator.ofFloat(rankRiseTopView, "scaleX", 0f, 1f);
        animatorScaleX.setDuration(250);
        ObjectAnimator animatorScaleY =
                ObjectAnimator.ofFloat(rankRiseTopView, "scaleY", 0f, 1f);
        animatorScaleY.setDuration(250);
        ObjectAnimator fadeAnimator =
                ObjectAnimator.ofFloat(rankRiseTopView, "alpha", 1f, 0f);
        //消失动画
        fadeAnimator.setDuration(500);
        fadeAnimator.setStartDelay(1750);
        AnimatorSet set = new AnimatorSet();
        set.play(animatorScaleX).with(animatorScaleY).before(fadeAnimator);
        set.start();
    }

    @Override
    public void showFollowUserWithTip(User user, String screenPath) {
        LiveShareFragment shareFragment = new LiveShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", user);
        bundle.putString("screen_path", screenPath);
        bundle.putInt("share_type", 1);
        shareFragment.setArguments(bundle);
        shareFragment.setLiveFragment(this);
        getFragmentManager().beginTransaction()
                .replace(R.id.share_live_layout, shareFragment, LiveShareFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onConnected() {
        FragmentManager fm = getFragmentManager();
        android.app.Fragment shareFm = fm.findFragmentByTag(LiveShareFragment.class.getName());
        if (null != shareFm) {
            fm.beginTransaction().remove(shareFm).commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopWinnerEnTerrEvent topWinnerEvent) {
        TopWinnerEnTerrResponse response = topWinnerEvent.getTopWinnerEnTerrResponse();
        if (!matchesFirstWinner(response)) {
            addWinner(response);
            showWinner(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SurfaceViewEvent surfaceViewEvent) {
        if (surfaceViewEvent.isShow()) {
            if (null != promptGameBg && promptGameBg.getVisibility() != View.GONE) {
                promptGameBg.setVisibility(View.GONE);
            }
            animationContainer.setVisibility(View.GONE);
            animationVisible = false;
        } else {
            if (firstSurfaceEvent) {
                firstSurfaceEvent = false;
            } else {
                promptGameBg.setVisibility(View.GONE);
            }
            animationContainer.setVisibility(View.VISIBLE);
            animationVisible = true;
        }
    }

    /**
     * Sends refresh message 2 every 35 ms from 10 ms on, which is about fifteen coin-flight
     * frames, and cancels the timer after 500 ms.
     */
    private void startRefreshTimer() {
        Timer timer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                LiveFragment.this.uiHandler.sendEmptyMessage(LiveFragment.MESSAGE_WHAT_REFRESH);
            }
        };
        timer.schedule(refreshTask, 10, 35);
        uiHandler.postDelayed(timer::cancel, 500);
    }


    @Override
    public void onDisconnected() {
        if (null != promptGameBg && promptGameBg.getVisibility() != View.GONE) {
            promptGameBg.setVisibility(View.GONE);
        }
    }
    private RankGradeTopNotifyView rankGradeTopNotifyView;
    private BaseLiveGameFragment liveGameFragment;
    private LiveCommentAdapter liveCommentAdapter;
    private int indexOfOpenGift = 0;
    /**
     * The first list keeps every winner for matchesFirstWinner; the second only holds winners
     * still waiting to be shown.
     */
    private List<TopWinnerEnTerrResponse> winnerEnTerrResponseList = new ArrayList<>();
    private List<TopWinnerEnTerrResponse> winnerEnTerrResponsing = new ArrayList<>();
    private boolean isShowWinner = false;

    private void addWinner(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        winnerEnTerrResponseList.add(topWinnerEnTerrResponse);
        winnerEnTerrResponsing.add(topWinnerEnTerrResponse);
    }

    // Only the first recorded winner is compared.
    private boolean matchesFirstWinner(TopWinnerEnTerrResponse response) {
        Iterator<TopWinnerEnTerrResponse> iterator = winnerEnTerrResponseList.iterator();
        return iterator.hasNext() && iterator.next().getNick().equals(response.getNick());
    }

    /**
     * Only one winner banner shows at a time: it slides in over 1 s and leaves after 3 s.
     */
    public void showWinner(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        if (!isShowWinner) {
            isShowWinner = true;
            bindWinner(topWinnerEnTerrResponse);
            // Measures with zero specs so slideIn can start the banner one width to the left.
            llGoEnter.measure(0,0);
            slideIn();
            uiHandler.postDelayed(() -> dismissWinner(topWinnerEnTerrResponse), 3000);
        }
    }

    private void dismissWinner(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        slideOutGoEnter(topWinnerEnTerrResponse);
    }

    /**
     * Only the name is bound; the getRoomTopHandsel result is not used.
     */
    public void bindWinner(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        String nick = topWinnerEnTerrResponse.getNick();
        tvGoName.setText(nick);
        topWinnerEnTerrResponse.getRoomTopHandsel();
    }

    /**
     * Chooses the background and the stroke colours of the name by type; unmatched types keep the
     * current background with white text and a stroke colour of 0.
     */
    private void applyGoTypeStyle(int type) {
        int startColor = Color.parseColor("#ffffff");
        int endColor = 0;
        if (type == TopWinnerEnTerrResponse.GO_TYPE.DU_XIA.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.duxia_bg);
            endColor = Color.parseColor("#cb6e5e");
        }
        if (type == TopWinnerEnTerrResponse.GO_TYPE.DU_SHENG.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.dusheng_bg);
            endColor = Color.parseColor("#c2c7cd");
        }
        if (type == TopWinnerEnTerrResponse.GO_TYPE.DU_SHEN.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.dushen_bg);
            startColor = Color.parseColor("#ff8d00");
            endColor = Color.parseColor("#ffcc00");
        }
        tvGoName.setStrokeTextColor(startColor);
        tvGoName.setStrokeViewColor(endColor);
    }

    private void slideIn() {
        int width = llGoEnter.getMeasuredWidth();
        LinearInterpolator interpolator = new LinearInterpolator();
        llGoEnter.setAlpha(1.0f);
        llGoEnter.setVisibility(View.VISIBLE);
        ChipFlyAnimator.slideIn(llGoEnter, -width, 0f, 1000, interpolator).start();

    }

    private void slideOutGoEnter(final TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        if (llGoEnter != null) {
            LinearInterpolator interpolator = new LinearInterpolator();
            AnimatorSet set;
            set = ChipFlyAnimator.slideOut(llGoEnter, 1f, 0f, 1000, interpolator);
            set.start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onGoEnterHidden(topWinnerEnTerrResponse);
                }
            });
        }
    }

    /**
     * Hides the banner, drops the shown entry from the waiting list and starts the next waiting
     * winner.
     */
    private void onGoEnterHidden(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        if (llGoEnter != null) {
            llGoEnter.setVisibility(View.GONE);
            // Only the pending queue shrinks. winnerEnTerrResponseList keeps every entry for
            // matchesFirstWinner.
            winnerEnTerrResponsing.remove(topWinnerEnTerrResponse);
            isShowWinner = false;
            if (winnerEnTerrResponsing.listIterator().hasNext()) {
                showWinner(winnerEnTerrResponsing.listIterator().next());
            }
        }
    }

    @Override
    public void showExplore(ExploreLevelEvent exploreLevelEvent, int roomCount) {
        if (exploreLevelEvent != null) {
            final LevelInfo currentInfo = UserGradeUtil.getCurrentGradeInfo();
            expericeLayout.setVisibility(View.VISIBLE);
            int mutilple = exploreLevelEvent.getMultiplier();
            int currentScore = 0;
            // At the top level the bar is fixed at 100 of 100 and left there.
            if(mutilple == 1 || mutilple == 2 || mutilple == 3 || mutilple == 5 || mutilple == 10) {
                if (exploreLevelEvent.getCount() == 0) {
                    currentScore = exploreLevelEvent.getBaseValue() * 10 * mutilple;
                } else {
                    currentScore = exploreLevelEvent.getCount() * mutilple;
                }
                if(currentInfo != null) {
                    if(currentInfo.hasNextLevel()){
                        upgradeProgress.setType(new RepeatProgressType(currentInfo.getNextLevelExperience(), UserGradeUtil.getRemainingScore(currentInfo.getExperience() + currentScore,roomCount),currentInfo.getLevel()+1));
                    } else {
                        upgradeProgress.setType(new RepeatProgressType(100,100,currentInfo.getLevel()));
                    }

                    if(currentInfo.hasNextLevel()){
                        upgradeProgress.setProgress(UserGradeUtil.getRemainingScore(currentInfo.getExperience() + currentScore,roomCount));
                    }
                } else {
                    upgradeProgress.setProgress(UserGradeUtil.getRemainingScore(currentScore,roomCount));
                }
                presentExperienceChangeView.showExperienceChange(currentScore,
                        mutilple,true);
            }
        }
    }

    @Override
    public Bitmap getSnapshot() {
        dismissLoadingDialog();
        if (rootView != null) {
            rootView.setDrawingCacheEnabled(true);
            rootView.setDrawingCacheBackgroundColor(0);
            rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            return rootView.getDrawingCache();
        }
        return null;

    }

    // region .Common.

    private void setMarqueeHidden(boolean hidden) {
        // Shows or hides the marquee broadcast row.
        if (hidden) {
            includeMarqueeBroadcast.setVisibility(View.GONE);
        } else {
            includeMarqueeBroadcast.setVisibility(View.VISIBLE);
        }
    }

    // endregion

    // region .  Broadcast.

    @Override
    public void showSpannableMessage(SpannableString spannableString) {
        // An empty message leaves the marquee as it is.
        if (!TextUtils.isEmpty(spannableString)) {
            setMarqueeHidden(false);
            broadcastContent.setText(spannableString);
        }
    }

    @Override
    public void showLoadingDialog() {
        setMarqueeHidden(true);
    }

    @Override
    public void showAlert(String avatarUrl, String text) {
        if (fadeInAnimation == null) {
            fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.in_right_trans);
        }
        if (fadeOutAnimation == null) {
            fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.out_left_trans);
        }
        uiHandler.postDelayed(() -> fillBayWindow(avatarUrl, text), 600);
        uiHandler.postDelayed(this::hideBayWindow, 4500);
    }


    private void fillBayWindow(String avatarUrl, String content) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            aroundBayWindowAvatar.setImageURI(DataClient.buildAvatarUri(avatarUrl, getResources()
                            .getDimensionPixelOffset(R.dimen.avatar_size_68),
                    getResources().getDimensionPixelOffset(R.dimen.avatar_size_68), -1));
        }
        aroundBayWindowContent.setText(content);
        includeBayWindowLayout.setVisibility(View.VISIBLE);
        includeBayWindowLayout.startAnimation(fadeInAnimation);
        presenter.setFloatWindowPaused(false);
    }

    /**
     * Pauses the presenter's floating notices and asks for the next one.
     */
    final void hideBayWindow() {
        includeBayWindowLayout.startAnimation(fadeOutAnimation);
        includeBayWindowLayout.setVisibility(View.GONE);
        presenter.setFloatWindowPaused(true);
        presenter.showNextFloatWindow();
    }

    @Override
    public void dismissLoadingDialog() {
        if (rootView != null) {
            rootView.destroyDrawingCache();
            rootView.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        if (cutScreenShot != null) {
            cutScreenShot.setEnabled(true);
        }
    }
}
