package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.event.LiveTaskReceiverEvent;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.util.looper.MessageLoop;
import com.seldaren.kratos.view.VipUserActionNotifyView;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.LiveDragLayout;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.RankGradeTopNotifyView;
import com.seldaren.kratos.view.customview.RankRiseNoticeView;
import com.seldaren.kratos.view.customview.RankSecondJoinNotifyView;
import com.seldaren.kratos.view.customview.RankTopJoinNotifyView;
import com.seldaren.kratos.view.customview.RedPacketDialog;
import com.seldaren.kratos.view.customview.UpGradeNotifyView;
import com.seldaren.kratos.view.customview.customDialog.LiveTaskDialog;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;
import com.seldaren.kratos.view.customview.periscope.LevelUpgradeLayout;
import com.seldaren.kratos.vip.LiveVipJoinOrFollow;
import com.seldaren.kratos.component.LiveFragmentComponent;
import com.seldaren.kratos.di.module.LiveFragmentModule;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间 Fragment
 */
public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {

    public static final String ROOM_ID_KEY = "room_id";
    public static final String KEY_MESSAGE = "message";
    public static final String LIVE_FRAGMENT_TAG = "liveFragment";
    public static final String KEY_LIVE_USER = "live_user";
    public static final String AVATAR_URL = "avatar_url";
    public static final String DESCRIPTION = "description";
    @BindView(R.id.wait_bet_text)
    NormalTypeFaceTextView waitBetText;
    @Inject
    LiveFragmentPresenter presenter;
    boolean stopped = false;


    TimerTask refreshTask;
    Animation fadeInAnimation;
    private RankSecondJoinNotifyView rankSecondJoinNotifyView;
    private UpGradeNotifyView upGradeNotifyView;
    private ImageView entranceImage;
    private ImageView bottomBadgeIcon;
    private RankTopJoinNotifyView rankTopJoinNotifyView;
    private VipUserActionNotifyView vipUserActionNotifyView;
    private RankGradeTopNotifyView rankGradeBottomNotifyView;
    private RankGradeTopNotifyView gradeTopView;
    private RankRiseNoticeView rankRiseNoticeView;
    private FastPeriscopeView periscopeView;
    private View rootView;
    private ImageView backgroundImage;
    private Unbinder unbinder;
    private BackPressListener activityListener;
    private Handler messageHandler;
    private boolean animationRunning;
    private RedPacketDialog chatDialog;
    private LiveFragmentCallback clockCallback;
    private DisplayMetrics displayMetrics;
    float dimFloatM = 0;
    float dimFloatN = 0;
    private boolean diceHistoryVisible = true;
    private boolean animationVisible = true;
    private boolean seeking;
    private boolean viewsInitialized;
    private float dragOffset;
    private RecyclerView.k scrollListener;
    private AppSettings imageLoader;
    private MessageLoop cacheHelper;
    private LiveTaskReceiverEvent liveTaskEvent;
    private LiveTaskDialog taskDialog;
    @BindView(R.id.live_setting_icon)
    KratosTextView liveSettingIcon;
    @BindView(R.id.play_progressbar)
    SeekBar playProgressbar;
    @BindView(R.id.comment_icon)
    TextView commentIcon;
    @BindView(R.id.wait_bet_layout)
    LinearLayout waitBetLayout;
    @BindView(R.id.show_bet_layout)
    LinearLayout showBetLayout;
    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;
    @BindView(R.id.live_drag_view_layout)
    LiveDragLayout liveDragLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;
    @BindView(R.id.iv_player_data)
    ImageView ivPlayerData;
    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon;
    @BindView(R.id.live_close_icon)
    SimpleDraweeView liveCloseIcon;
    @BindView(R.id.layout_level_upgrade)
    LevelUpgradeLayout layoutLevelUpgrade;
    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;
    @BindView(R.id.fold_hundred_bull_game_icon)
    SimpleDraweeView foldHundredBullGameIcon;
    @BindView(R.id.dice_history_content)
    View diceHistroyContent;
    @BindView(R.id.live_game_fragment_container)
    FrameLayout liveGameFragmentContainer;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.show_red_packet)
    View showRedPacket;
    @BindView(R.id.chat_cover_layout)
    RelativeLayout chatFragmentParentLayout;
    @BindView(R.id.user_recyclerview)
    FixedRecyclerView userRecyclerview;

    @BindView(R.id.rl_get_coin)
    RelativeLayout rlGetCoin;

    @BindView(R.id.iv_box)
    ImageView mImgBox;

    @BindView(R.id.iv_box_light)
    ImageView mImgBoxLight;

    @BindView(R.id.iv_hundred_bet_history)
    ImageView ivHundredBetHistory;
    @BindView(R.id.rl_mask_layer)
    RelativeLayout rlMaskLayer;


    /**
     * Adds to the existing margins rather than replacing them, so repeated calls accumulate. Views
     * whose params are not MarginLayoutParams are left unchanged.
     */
    private static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(p.leftMargin + l, p.topMargin + t, p.rightMargin + r, p.bottomMargin + b);
            v.requestLayout();
        }
    }

    @Override
    public Context getContext() {
        return getActivity4();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The matching unregister must run exactly once. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.live_fragment, container, false);
        rootView.setOnTouchListener(LiveFragmentTouchListener.getInstance());
        // Binding must come before initViews and bindClickListeners, which read the @BindView
        // fields.
        unbinder = ButterKnife.bind(this, rootView);

        initViews();
        bindClickListeners();
        return rootView;
    }

    // Consumes every touch on the root view
    private static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared on every start, and isStopped reports it.
        stopped = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The periscope animation starts only while animations are visible.
        if (animationVisible) {
            periscopeView.start();
        } else {
            super.onResume();
        }
        // User data and props are requested again on every resume.
        presenter.refreshUserData();
        presenter.requestProps();

    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    private void initViews() {
        this.setupAnimationView();

        // Injection must run before any use of presenter, starting with attachLive below.
        // setupAnimationView runs earlier, so it cannot rely on presenter. The periscope view only
        // gets the presenter further down.
        LiveFragmentComponent.builder()
                .setModule(new LiveFragmentModule(this))
                .build()
                .inject(LiveFragment.this);
        // The host activity must be a LiveActivity, a LiveFragmentCallback and a BaseActivity.
        // Each cast throws ClassCastException otherwise.
        presenter.attachLive(getArguments(), ((LiveActivity) getActivity()).checkClipboardForLiveKey());
        imageLoader = AppSettings.getInstance(getActivity());
        adjustLoadingLayout();
        initDanmaku();
        startHeartbeat();
        userRecyclerview.setVisibility(View.GONE);

        updateChatLayout(true);

        chatDialog = new RedPacketDialog(getActivity4(), presenter, contentLayout, showRedPacket);

        clockCallback = (LiveFragmentCallback) getActivity();
        // 1000 is the seek bar's full scale. The 1000.0F in onProgressChanged and the / 1000 in
        // onStopTrackingTouch assume the same value, so change all three together.
        playProgressbar.setMax(1000);
        displayMetrics = new DisplayMetrics();
        getActivity4().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        /**
         * 设置进入 排行榜用户上线 notify 位置
         */
        viewsInitialized = true;

        // The BELOW rules in these params name live_dimd_blance_layout. They only take effect when
        // the view is added to the RelativeLayout that holds that id.
        rankSecondJoinNotifyView = new RankSecondJoinNotifyView(getActivity());
        RelativeLayout.LayoutParams rankSecondJoinNotifyParams = new RelativeLayout.LayoutParams(
                ScreenUtil.dpToPx(130), RelativeLayout.LayoutParams.WRAP_CONTENT);
        rankSecondJoinNotifyParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankSecondJoinNotifyView.setLayoutParams(rankSecondJoinNotifyParams);

        upGradeNotifyView = new UpGradeNotifyView(getActivity());
        RelativeLayout.LayoutParams upGradeNotifyViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top edge sits at 40% of the screen height, for example 768px on a 1920px screen.
        upGradeNotifyViewParams.setMargins(0, (int) (ScreenUtil.getScreenHeight() * 0.4), 0, 0);
        upGradeNotifyView.setLayoutParams(upGradeNotifyViewParams);

        gradeTopView = new RankGradeTopNotifyView(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.dpToPx(130),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        params.topMargin = ScreenUtil.dpToPx(15);
        gradeTopView.setLayoutParams(params);
        gradeTopView.setGravity(Gravity.LEFT);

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

        vipUserActionNotifyView = new VipUserActionNotifyView(getActivity());
        RelativeLayout.LayoutParams vipUserActionNotifyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        vipUserActionNotifyParams.topMargin = (int) (ScreenUtil.getScreenHeight() * 0.4f);
        vipUserActionNotifyView.setLayoutParams(vipUserActionNotifyParams);

        bottomBadgeIcon = new ImageView(getActivity());
        bottomBadgeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams rlpBottomBadge = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The badge sits 25dp below the 40% line. For example, on a 1920px screen at density 3
        // that is 768 + 75 = 843px.
        rlpBottomBadge.topMargin = (int) ((ScreenUtil.getScreenHeight() * 0.4f) + ScreenUtil.dpToPx(25f));
        bottomBadgeIcon.setLayoutParams(rlpBottomBadge);

        rankGradeBottomNotifyView = new RankGradeTopNotifyView(getActivity());
        RelativeLayout.LayoutParams rankGradeBottomNotifyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 100 here is raw pixels, not dp, so the gap changes with density.
        rankGradeBottomNotifyParams.topMargin = (int) (ScreenUtil.getScreenHeight() * 0.3f + 100);
        rankGradeBottomNotifyView.setLayoutParams(rankGradeBottomNotifyParams);

        rankRiseNoticeView = new RankRiseNoticeView(getActivity());
        RelativeLayout.LayoutParams rankUpGradeNotifyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        rankUpGradeNotifyParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankUpGradeNotifyParams.topMargin = ScreenUtil.dpToPx(20);
        rankRiseNoticeView.setLayoutParams(rankUpGradeNotifyParams);

        periscopeView.setLiveFragmentPresenter(presenter);

        liveDragLayout.setLiveGameContainer(liveGameFragmentContainer);

        // Centres a 500dp block vertically, then moves it 80px up. For example, a height of 1920
        // with dpToPx(500) = 1500 gives (1920 - 1500) / 2 - 80 = 130. On screens shorter than
        // 500dp plus 160px the margin turns negative.
        int margin = (ScreenUtil.getScreenHeight() - ScreenUtil.dpToPx(500)) / 2 - 80;
        // The cast assumes the upgrade layout sits in a RelativeLayout.
        RelativeLayout.LayoutParams upgraderelParams = (RelativeLayout.LayoutParams) layoutLevelUpgrade.getLayoutParams();
        upgraderelParams.topMargin = margin;
        layoutLevelUpgrade.setLayoutParams(upgraderelParams);

        presenter.requestSessionList();

        presenter.requestRechargeStandard();

        //小屏幕手机适配
        if (ScreenUtil.getScreenWidthDp() <= 365) {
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

        setBoxVisible(true);

        backgroundImage = new ImageView(getActivity4());
        backgroundImage.setImageResource(R.drawable.iv_bull_coin);

        //是否需要显示遮罩层
        updateMaskVisibility();
    }

    /**
     * The guide mask is shown once. The flag is cleared as soon as it is shown, so the next
     * creation hides it.
     */
    private void updateMaskVisibility() {
        if (AppSettings.getInstance(getActivity4()).isGuideLayer()) {
            rlMaskLayer.setVisibility(View.VISIBLE);
            AppSettings.getInstance(getActivity4()).setGuideLayer(false);
        } else {
            rlMaskLayer.setVisibility(View.GONE);
        }
    }

    private void startHeartbeat() {
        cacheHelper = new MessageLoop(uiHandler, 0);
        cacheHelper.start();
    }

    /**
     * The dice history is hidden before the new room loads from the given arguments.
     */
    public void updateFromBundle(Bundle arguments) {
        diceHistroyContent.setVisibility(View.GONE);
        presenter.loadRoom(arguments);
    }

    private void bindClickListeners() {
        liveSettingIcon.setOnClickListener(LiveFragmentClickListenerTwentieth.create(this));
        liveSettingIconThme.setOnClickListener(LiveFragmentClickHandlerL.create(this));
        liveWinnerIcon.setOnClickListener(LiveFragmentClickHandlerK.create(this));
        redPacket.setOnClickListener(LiveFragmentClickHandlerJ.create(this));
        settingCenterIcon.setOnClickListener(LiveFragmentClickListenerI.create(this));
        rlUserFirstChargeLayout.setOnClickListener(LiveFragmentClickListenerH.create(this));
        ivHundredBetHistory.setOnClickListener(LiveFragmentClickListenerG.create(this));
        ivPlayerData.setOnClickListener(LiveFragmentClickListenerFirst.create(this));
        giftIcon.setOnClickListener(LiveFragmentClickListenerSecond.create(this));
        commentIcon.setOnClickListener(LiveFragmentClickListenerThird.create(this));
        // The listener is kept in a field so the same instance can later be removed from the
        // activity.
        activityListener = LiveFragmentCondition.create(this);
        ((BaseActivity) getActivity()).addBackPressListener(activityListener);
        playerInfo.setOnClickListener(LiveFragmentClickListenerFourth.create(this));
        tvFollowBtn.setOnClickListener(LiveFragmentClickListenerFifth.create(this));
        showBetLayout.setOnClickListener(LiveFragmentClickListenerSixth.create(this));
        liveDimdBlanceLayout.setOnClickListener(LiveFragmentClickListenerSeventh.create(this));
        shareIcon.setOnClickListener(LiveFragmentClickListenerEighth.create(this));
        liveCloseIcon.setOnClickListener(LiveFragmentClickListenerNinth.create(this));
        realStopGameIcon.setOnClickListener(LiveFragmentClickListenerEleventh.create(this));
        foldIcon.setOnClickListener(LiveFragmentClickListenerTwelfth.create(this));
        foldHundredBullGameIcon.setOnClickListener(LiveFragmentClickListenerThirteenth.create(this));
        diceHistroyContent.setOnClickListener(LiveFragmentStaticClickListenerOne.getInstance());
        rightMessageCenterIcon.setOnClickListener(LiveFragmentClickListenerFourteenth.create(this));
        leftMessageCenterIcon.setOnClickListener(LiveFragmentClickListenerFifteenth.create(this));
        playIcon.setOnClickListener(LiveFragmentClickListenerSixteenth.create(this));
        playProgressbar.setOnSeekBarChangeListener(seekBarListener);
        // The listener is kept in a field. It passes every chat scroll state change to the
        // presenter.
        chatRecyclerview.a(scrollListener = new RecyclerView.k() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                super.a(recyclerView, newState);
                presenter.setChatScrollState(newState);
            }
        });
        chatFragmentParentLayout.setOnClickListener(LiveFragmentClickListenerSeventeenth.create(this));
        userRecyclerview.a(new RecyclerView.k() {

            @Override
            public void a(RecyclerView recyclerView, int newState) {
                super.a(recyclerView, newState);
                RecyclerView.h layoutManager = recyclerView.getLayoutManager();
                //当前数量够了 Span 倍数才去检查
                if (layoutManager.S() >= 6
                        && layoutManager.e(layoutManager.i(layoutManager.E() - 1)) >= layoutManager.S() - 2) {
                    // Looks at the second-to-last child. getChildAt returns null when fewer than
                    // two children exist, hence the null check.
                    View view = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                    // More users are loaded only when that child's right edge is inside the list's
                    // right edge.
                    if (view != null && view.getRight() <= recyclerView.getRight()) {
                        presenter.loadMoreUsers();
                    }
                }
            }
        });
        privateLiveSettingIcon.setOnClickListener(LiveFragmentClickListenerEighteenth.create(this));
        cutScreenShot.setOnClickListener(LiveFragmentClickListenerNineteenth.create(this));
        userStrongBox.setOnClickListener(LiveFragmentClickListenerTwentyFirst.create(this));
        liveViewHisIcon.setOnClickListener(LiveFragmentStaticClickListenerTwo.getInstance());
        liveOpenIcon.setOnClickListener(LiveFragmentStaticClickListenerThree.getInstance());
        rlGetCoin.setOnClickListener(LiveFragmentClickListenerTwentySecond.create(this));
        rlMaskLayer.setOnClickListener(LiveFragmentClickListenerTwentyThird.create(this));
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
     * Hides the tip and stores a setting notice of 0 before opening the dialog for the current
     * game type.
     */
    final void onSettingClick(View v) {
        settingBtnNoticeTip.setVisibility(View.GONE);
        imageLoader.setSettingNotice(0);
        presenter.showSettingDialog(currentGameType);
    }

    final void onRedPacketClick(View v) {
        EventUtils.getInstance().logRedPacketClick(getActivity());
        chatDialog.showSendDialog();
    }

    final void onFoldClick(View v) {
        presenter.showFirstChargeDialog();
    }

    final void onPlayClick(View v) {
        presenter.openHundredHistory();
    }

    /**
     * This is a field initializer, so it is set before bindClickListeners attaches it.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While seeking is true a drag is in progress. dragOffset is captured before any
            // onProgressChanged call of this drag.
            seeking = true;
            dragOffset = seekBar.getProgress();
            setForwardBackwardVisible(true);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Only user drags seek here. Progress set from code arrives with fromUser false
                // and is ignored. dragOffset holds the position where the drag started.
                seekByRatio(dragOffset, progress, 1000.0F);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The flag is cleared before the real seek and the refreshes below, so they see the
            // drag as finished.
            seeking = false;
            setForwardBackwardVisible(false);
            long duration = clockCallback.getDuration();
            // The bar runs 0..1000, so the position is scaled to the duration. For example, a
            // duration of 200000 and progress 250 give 200000 * 250 / 1000 = 50000. Multiplying
            // before dividing keeps precision, and the long keeps the product from overflowing.
            // The result is never above the duration, so the int cast fits.
            long progress = duration * seekBar.getProgress() / 1000;
            clockCallback.seekTo((int) progress);

            refreshSeekState();
            updateProgress();
            updatePlayIcon();
        }
    };

    private int bottomLayoutHeight = 0;
    private boolean chatEnabled = false;
    private boolean firstSurfaceEvent = true;


    /**
     * This handler is bound to the main looper, so handleMessage runs on the UI thread whoever
     * posts to it. It is a field initializer, so it already exists when startHeartbeat passes it
     * to MessageLoop.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // What 0 requires obj to be a LiveVipJoinOrFollow.
                    LiveVipJoinOrFollow vipJoinOrFollow = (LiveVipJoinOrFollow) msg.obj;
                    showVipAction(vipJoinOrFollow.getType(), vipJoinOrFollow.getName(), vipJoinOrFollow.getAvatar());
                    break;
                }
                case 2:
                    // The task chip animation needs a task event, a task dialog and the coin icon
                    // inside the game container. If any is absent, nothing is shown.
                    if (liveTaskEvent != null && taskDialog != null
                            && liveGameFragmentContainer.findViewById(R.id.icon_user_coins) != null) {
                        // An animation failure is printed, not thrown, so one bad message does not
                        // stop the handler.
                        try {
                            ChipFlyAnimator.startFly(getActivity(), backgroundImage, taskDialog.getScreenLayout(), liveTaskEvent.getImageView(), liveGameFragmentContainer.findViewById(R.id.icon_user_coins), 500L, 40, 40);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Flies from the get-coin button to the coin icon, only while that icon is present
                // in the game container.
                case 1004:
                    try {
                        if (liveGameFragmentContainer.findViewById(R.id.icon_user_coins) != null) {
                            ChipFlyAnimator.startFly(getActivity(), backgroundImage, (ViewGroup) rootView, rlGetCoin, liveGameFragmentContainer.findViewById(R.id.icon_user_coins), 500L, 40, 40);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Unknown what codes are ignored.
                default:
                    break;
            }
        }
    };


    /**
     * The host activity must implement this. seekTo takes a position in the same units as
     * getDuration, scaled from the 0..1000 seek bar.
     */
    public interface LiveFragmentCallback {

        boolean isEnabled();

        void seekTo(int progress);

        int getDuration();

        int getTotalCount();

        void onPanelShown();

        void onPanelHidden();
    }

}
