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
import com.seldaren.kratos.view.contract.LiveRoomView2;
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

public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {


    /**
     * Implemented by the host to drive playback from the seek panel. seekTo takes a position,
     * getDuration and getTotalCount report the media bounds, and isEnabled is checked before the
     * panel is used.
     */
    public interface LiveFragmentCallback {
        void seekTo(int position);

        void onPanelShown();

        void onPanelHidden();

        int getDuration();

        int getTotalCount();

        boolean isEnabled();
    }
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
     * Holds the same string as ROOM_ID_KEY, so both constants read and write the same bundle
     * entry.
     */
    public static final String ROOM_ID_ARG = "room_id";
    public static final String SHARE_LIVE_ROOM_KEY = "share_live_room";

    public static final String KEY_MESSAGE="message";
    public static final String KEY_LIVE_USER = "live_user";
    /**
     * "liveUser" differs from KEY_LIVE_USER's "live_user". These are two separate entries, and a
     * value stored under one key is not found under the other.
     */
    public static final String LIVE_USER_KEY = "liveUser";
    public static final String LIVE_FRAGMENT_TAG = "liveFragment";
    /**
     * Evaluated once, when the class is initialized, and never updated after that. The
     * multiplication comes before the division so integer math keeps the result: a 1080 px screen
     * gives 1080 * 85 / 100 = 918. Writing 85 / 100 first would yield 0.
     */
    private static final int CHAT_WIDTH = ScreenUtil.getScreenWidth() * 85 / 100;

    private static final int MSG_CODE_1000 = 1000;
    private static final int MSG_CODE_1002 = 1002;
    private static final int MSG_CODE_1003 = 1003;
    private static final int MSG_CODE_1004 = 1004;

    private static final int MESSAGE_WHAT_REFRESH = 2;
    /**
     * Set by dependency injection. It is null until injection has run, so it must not be used
     * before then.
     */
    @Inject  LiveFragmentPresenter presenter;

     /**
      * Left package-private like the bound views. They are null until assigned.
      */
     Animation fadeOutAnimation;
     Animation fadeInAnimation;
    TimerTask refreshTimerTask;
    @BindView(R.id.animation_container) RelativeLayout animationContainer;


    @BindView(R.id.content_layout) RelativeLayout contentLayout;
    @BindView(R.id.share_live_layout) FrameLayout shareLiveLayout;
    @BindView(R.id.screen_layout) RelativeLayout screenLayout;
    private UserAccessStrongBoxDialog strongBoxDialog;

    @BindView(R.id.include_baywindow_layout) View includeBayWindowLayout;//弹窗
    @BindView(R.id.around_baywindow_avatar) SimpleDraweeView aroundBayWindowAvatar;//在门口头像
    @BindView(R.id.around_baywindow_content) TextView aroundBayWindowContent;//在门口内容

    private UserRewardInfo rewardInfo;
    private LiveReceiverCoinDialog coinDialog;
    private LiveTaskReceiverEvent liveTaskEvent;
    private LiveTaskDialog taskDialog;

    @BindView(R.id.iv_box) ImageView mImgBox;
    @BindView(R.id.iv_box_light) ImageView mImgBoxLight;
    @BindView(R.id.ll_go_enter) LinearLayout llGoEnter;
    @BindView(R.id.tv_go_name) StrokeTextView tvGoName;

    @BindView(R.id.iv_user_strong_box) ImageView userStrongBox;

    @BindView(R.id.prompt_game_bg) ImageView promptGameBg;

    private RelativeLayout modalLayout;
    private LibgdxAnimationHandler animationHandler;
    private ShowGiftsQuery giftsQuery;
    private View.OnTouchListener touchListener;
    @BindView(R.id.ray_menu) LiveDragMenu rayMenu;
    @BindView(R.id.muscleman_drag_view) RelativeLayout musclemanDragView;
   @BindView(R.id.live_drag_view_layout) LiveDragLayout liveDragLayout;

    @BindView(R.id.present_experience_change_view) PresentExperienceChangeView presentExperienceChangeView;

    /**
     * The seek panel group below, from seekPanel down to forwardBackwardCurrentTime, is the pause
     * and playback panel.
     */
    @BindView(R.id.seek_panel) View seekPanel;//暂停播放面板
    @BindView(R.id.forward_backward_container) LinearLayout forwardBackwardContainer;//暂停播放面板背景
    @BindView(R.id.play_progressbar) SeekBar playProgressbar; //播放进度条
    @BindView(R.id.forward_backward) ImageView forwardBackward; //暂停图标
    @BindView(R.id.play_time) StrokedTextView playTime;
    @BindView(R.id.forward_backward_durtion_time) StrokedTextView forwardBackwardDurtionTime;
    @BindView(R.id.forward_backward_current_time) StrokedTextView forwardBackwardCurrentTime;
    private static StringBuilder FORMAT_BUILDER = new StringBuilder();
    /**
     * Formatter appends to FORMAT_BUILDER, and both are static, so every instance shares one
     * buffer. Clear the builder before each format call and use it from one thread only. The
     * default locale is captured once, when the class loads.
     */
    private static Formatter formatter = new Formatter(LiveFragment.FORMAT_BUILDER, Locale.getDefault());

    /**
     * dragOffset starts at 0 and holds the current drag distance.
     */
    private DisplayMetrics displayMetrics;
    private float dragOffset;
    /**
     * seeking and dragging both start false.
     */
    private boolean seeking;
    private boolean dragging;
    private RecyclerView.k scrollListener;
    private UpGradeNotifyView upGradeNotifyView;
    private RankTopJoinNotifyView rankTopJoinNotifyView;
    private VipUserActionNotifyView vipUserActionNotifyView;
    private RankSecondJoinNotifyView rankSecondJoinNotifyView;
    private RankRiseNoticeView rankRiseNoticeView;
    private RankGradeTopNotifyView rankGradeBottomNotifyView;
    private RankGradeTopNotifyView gradeTopView;
    private RankRiseTopView rankRiseTopView;
    private PrivateLiveSettingDialog privateLiveSettingDialog;

    private AppSettings imageLoader;

    private MessageLoop cacheHelper;

    @BindView(R.id.live_setting_icon) KratosTextView liveSettingIcon;
    @BindView(R.id.live_setting_icon_thme) SimpleDraweeView liveSettingIconThme;
    @BindView(R.id.live_winner_icon) KratosTextView liveWinnerIcon;
    @BindView(R.id.hundred_bull_setting_icon) ImageView hundredBullSettingIcon;
    @BindView(R.id.iv_hundred_bet_history) ImageView ivHundredBetHistory;
    @BindView(R.id.iv_user_first_charge) SimpleDraweeView ivUserFirstCharge;

    @BindView(R.id.icon_open_live_window) ImageView liveOpenIcon;
    @BindView(R.id.icon_live_view_his) ImageView liveViewHisIcon;
    @BindView(R.id.icon_player_vip) SimpleDraweeView playerVipIcon;
    @BindView(R.id.user_recyclerview) FixedRecyclerView userRecyclerview;
    @BindView(R.id.chat_recyclerview) FixedRecyclerView chatRecyclerview;

    @BindView(R.id.live_game_fragment_container) FrameLayout liveGameFragmentContainer;
    @BindView(R.id.chat_fragment_container) FrameLayout chatFragmentContainer;
    @BindView(R.id.chat_cover_layout) RelativeLayout chatFragmentParentLayout;

    @BindView(R.id.comment_icon) TextView commentIcon;//弹出评论输入窗口
    @BindView(R.id.gift_icon) SimpleDraweeView giftIcon; //弹出礼物面板
    @BindView(R.id.stop_game_icon_drawee_view) SimpleDraweeView stopGameIconDraweeView; //中途停止
    @BindView(R.id.stop_game_icon_text) KratosTextView stopGameIconText;
    @BindView(R.id.live_dimd_blance) TextView liveDimdBlance;
    @BindView(R.id.show_game_state_image_view) SimpleDraweeView showGameStateImageView;
    @BindView(R.id.show_game_state) TextView showGameState;
    @BindView(R.id.tv_time_gain_coin) TextView tvTimeGainCoin;
    @BindView(R.id.rl_get_coin) RelativeLayout rlGetCoin;
    @BindView(R.id.tv_follow_btn) TextView tvFollowBtn;
    @BindView(R.id.rl_user_first_charge_layout) RelativeLayout rlUserFirstChargeLayout;

    @BindView(R.id.upgrade_progress) GiftRepeatProgressBar upgradeProgress;
    @BindView(R.id.red_packet) SimpleDraweeView redPacket;
    @BindView(R.id.live_close_icon) SimpleDraweeView liveCloseIcon;

    @BindView(R.id. stop_game_icon) View stopGameIcon;

    @BindView(R.id.share_icon) SimpleDraweeView shareIcon;
    @BindView(R.id.broadcast_content) MarqueTextView broadcastContent;
    @BindView(R.id.include_marquee_broadcast) View includeMarqueeBroadcast;
    @BindView(R.id.cut_screen_shot) SimpleDraweeView cutScreenShot;
    @BindView(R.id.init_loading_view) LoadingView initLoadingView;//加载loading动画
    @BindView(R.id.blur_load_view) SimpleDraweeView blurLoadView;
    @BindView(R.id.loading_view) ImageView loadingView;

    @BindView(R.id.live_dimd_blance_layout) LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.show_red_packet) View showRedPacket;
    @BindView(R.id.show_draw_guess) View showDrawGuess;
    @BindView(R.id.top_avatar_decoration) SimpleDraweeView topAvatarDecoration;

    @BindView(R.id.wait_bet_layout) LinearLayout waitBetLayout;
    @BindView(R.id.wait_bet_layout_background) SimpleDraweeView waitBetLayoutBackground;
    @BindView(R.id.wait_bet_text) NormalTypeFaceTextView waitBetText;
    @BindView(R.id.show_bet_layout) LinearLayout showBetLayout;
    @BindView(R.id.left_message_icon) SimpleDraweeView leftMessageIcon;
    @BindView(R.id.left_unread_view) View leftUnreadView;
    @BindView(R.id.right_message_icon) SimpleDraweeView rightMessageIcon;
    @BindView(R.id.right_unread_view) View rightUnreadView;
    @BindView(R.id.player_user_avatar_view) SimpleDraweeView playerUserAvatarView;
    @BindView(R.id.player_user_avatar_layout) RelativeLayout playerUserAvatarLayout;
    @BindView(R.id.player_name) TextView playerName;
    @BindView(R.id.player_info) RelativeLayout playerInfo;
    @BindView(R.id.current_user_count) TextView currentUserCount;
    @BindView(R.id.user_count_suffix) TextView userCountSuffix;
    @BindView(R.id.setting_center_icon) LinearLayout settingCenterIcon;
    @BindView(R.id.setting_btn_notice_tip) ImageView settingBtnNoticeTip;
    @BindView(R.id.left_message_center_icon) RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.right_message_center_icon) RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.message_tip_textview) TextView messageTipTextView;

    @BindView(R.id.play) SimpleDraweeView playIcon;

    @BindView(R.id.muscleman_drag_icon) View musclemanDragIcon;
    @BindView(R.id.dice_history) TextView tvDiceHistory;
    @BindView(R.id.dice_history_content) View diceHistroyContent;

    @BindView(R.id.fold_hundred_bull_game_icon) SimpleDraweeView foldHundredBullGameIcon;
    @BindView(R.id.fold_icon) SimpleDraweeView foldIcon;
    @BindView(R.id.fold_layout) RelativeLayout foldLayout;

    @BindView(R.id.bottom_layout) RelativeLayout bottomLayout;
    @BindView(R.id.bottom_left_layout) LinearLayout bottomLeftLayout;
    @BindView(R.id.right_layout) LinearLayout mRightLayout;
    @BindView(R.id.experience_layout) RelativeLayout expericeLayout;

    @BindView(R.id.theme_background_top_back) View themeBackgroundTopBack;
    @BindView(R.id.theme_background_top_left) View themeBackgroundTopLeft;
    @BindView(R.id.theme_background_top_right) View themeBackgroundTopRight;
    @BindView(R.id.theme_background_bottom_back) View themeBackgroundBottomBack;
    @BindView(R.id.theme_background_bottom_left) View themeBackgroundBottomLeft;
    @BindView(R.id.theme_background_bottom_right) View themeBackgroundBottomRight;

    @BindView(R.id.theme_top) RelativeLayout themeTop;
    @BindView(R.id.theme_bottom) RelativeLayout themeBottom;

    @BindView(R.id.danmaku) DanmakuView mDanmakuView;

    @BindView(R.id.iv_guide) ImageView ivGuide;
    @BindView(R.id.iv_player_data) ImageView ivPlayerData;
    @BindView(R.id.layout_surface_prompt) RelativeLayout layoutSurfacePrompt;
    @BindView(R.id.private_live_setting_icon) SimpleDraweeView privateLiveSettingIcon;
    @BindView(R.id.imageview_progress) ProgressBar progressImage;
    @BindView(R.id.progress_time_remain) ProgressBar progressTimeRemain;
    @BindView(R.id.real_stop_game_icon) SimpleDraweeView realStopGameIcon;
    @BindView(R.id.rl_mask_layer) RelativeLayout rlMaskLayer;
    @BindView(R.id.viewer_draw_guess_popup) ViewerShowDrawGuessImagePopup viewerDrawGuessPopup;

    private BaseLiveGameFragment gameFragment;
    private DanmakuContext danmakuContext;
    private BackPressListener activityListener;
    private AppDialog giftPanelDialog;
    private master.flame.danmaku.danmaku.a.a_2 danmakuAdapter;

    private UserListAdapter userAdapter;
    private LiveCommentAdapter chatAdapter;

    private Unbinder unbinder;
    private View rootView;

    /**
     * Both margins start at 0 until a layout value is stored in them.
     */
    private int baseBottomMargin = 0;
    private int chatBottomMargin = 0;

    /**
     * Holds the LiveFragmentCallback. It stays null until it is assigned, so calls through it must
     * allow for that.
     */
    private LiveFragmentCallback clockCallback;

    private BubbleView love_right_bubble;
    private ImageView entranceImage;
    private ImageView bottomBadgeIcon;
    /**
     * Starts true so the first display can be told apart from later ones. isFirstLoad below starts
     * true for the same kind of check.
     */
    private boolean isFirstShow=true;

    private GLSurfaceView glSurfaceView;

    private ImageView backgroundImage;
    private boolean bubbleShowing=false;
    private boolean entranceShowing=false;
    @BindView(R.id.layout_level_upgrade) LevelUpgradeLayout layoutLevelUpgrade;
    boolean isMenuShown=false;
    private FastPeriscopeView periscopeView;

    private TranslateAnimation translateAnimation;
    private Handler handler;
    private boolean hasLoaded;
    private int[] screenLocation;

    float lastTouchX = 0.0F;
    float lastTouchY = 0.0F;
    /**
     * Starts as an empty string, and currentIndex below starts at 0.
     */
    String pendingText = "";
    int currentIndex = 0;
    // Hides the message tip once the fragment is still attached.
    Runnable hideMessageTipRunnable = new Runnable() {
        @Override
        public void run() {
            // A posted runnable can still run after the fragment has left its activity. This check
            // skips the view update in that case.
            if (LiveFragment.this.getActivity() != null) {
                LiveFragment.this.messageTipTextView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * -1 means nothing is selected, since no list position is negative.
     */
    private int selectedPosition = -1;
    /**
     * Each fragment instance gets its own unseeded Random.
     */
    private Random random = new Random();
    /**
     * Starts true, so the guide may be shown until this is cleared.
     */
    private boolean canShowGuide = true;
    /**
     * These showing flags all start false and mark which overlay is on screen, so one overlay is
     * not started while another is running.
     */
    private boolean isUpgradeShowing = false;
    private boolean isRankShowing = false;
    private boolean isVipShowing = false;
    private boolean isGradeShowing = false;
    private boolean isAnimationRunning = false;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it. The separate handler field is not assigned here.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts true, so notifications may be shown until this is cleared.
     */
    private boolean canShowNotify = true;
    private boolean isFirstLoad = true;
    /**
     * Both lists start empty rather than null, so entries can be added or checked without a null
     * test.
     */
    private List<TopWinnerEnTerrResponse> pendingTopWinners = new ArrayList<>();
    private List<TopWinnerEnTerrResponse> shownTopWinners = new ArrayList<>();
    /**
     * Starts false and is kept next to the two lists above, which track top-winner entries waiting
     * and already shown.
     */
    private boolean isTopWinnerShowing = false;
    private boolean isChatVisible = true;
    private boolean isGiftVisible = true;
    private boolean isStrongBoxShowing = false;
    private boolean isTaskDialogShowing = false;
}
