/*
 * Runs the live-room screen as the view half of LiveActivityPresenter. onCreate binds the views,
 * builds the presenter and hands it the launching intent. The presenter then drives the screen
 * through the LiveRoomView callbacks here: the pre-live setup layout, GL or video surfaces, a
 * three-page feed pager, and fragments swapped into two containers. Taps on the start button, the
 * public/private selector, the share targets and the password field flow back to the presenter. A
 * static instance exposes the presenter through getPresenter, and a static main-thread handler
 * runs the delayed UI steps. Surface visibility is kept in surfaceVisible and broadcast over
 * EventBus, and finish releases the presenter and nulls surfaceContainer.
 */
package com.seldaren.kratos.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.animation.AnimationUpdateThreadHandler;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.ShareInfo;
import com.seldaren.kratos.data.api.request.ShareLiveFlag;
import com.seldaren.kratos.data.api.response.PreCreateLiveRoomType;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.data.lcoal.QosType;
import com.seldaren.kratos.data.lcoal.QosValue;
import com.seldaren.kratos.event.GameFragmentEvent;
import com.seldaren.kratos.event.LiveSurfaceViewChangeEvent;
import com.seldaren.kratos.event.SurfaceViewEvent;
import com.seldaren.kratos.game.GameAction;
import com.seldaren.kratos.game.ScreenState;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.manager.LiveAssistManager;
import com.seldaren.kratos.presenter.LiveActivityPresenter;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ShareUtils;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.adapter.FragmentListPagerAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.contract.LiveRoomView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.LiveGlSurfaceView;
import com.seldaren.kratos.view.customview.MainViewPager;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PreLiveProgressBar;
import com.seldaren.kratos.view.customview.QosLogView;
import com.seldaren.kratos.view.customview.VideoSurfaceView;
import com.seldaren.kratos.view.fragment.ChatDetailFragment;
import com.seldaren.kratos.view.fragment.LibgdxFragment;
import com.seldaren.kratos.view.fragment.LiveFragment;
import com.seldaren.kratos.view.fragment.LiveSelectCoverFragment;
import com.seldaren.kratos.view.toast.CenterToast;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class LiveActivity extends BaseActivity implements AndroidFragmentApplication.Callbacks, LiveRoomView, LiveFragment.LiveFragmentCallback {

    /**
     * Intent extra keys shared with the code that opens this screen. Of these, this class reads
     * only IS_FROM_ACTIVITY itself; the rest travel inside the intent handed to presenter.init or
     * presenter.replaceLive.
     */
    public static final String EXTRA_GAME_ID = "extra_game_id";
    public static final String EXTRA_DISCOVER_ID = "extra_dicover_id";
    public static final String IS_FROM_ACTIVITY = "is_from_activity";


    public static final String EXTRA_ROOM_COVER = "extra_key_room_cover";

    public static final String EXTRA_ROOM_PATH = "extra_key_room_path";
    public static final String EXTRA_ONLY_OPEN = "extra_key_is_only_open";
    public static final String EXTRA_ROOM_OWNER_NAME = "extra_key_room_owner_name";
    public static final String LINK_URL = "linkUrl";
    public static final String EXTRA_LIVE_STATE = "extra_key_live_state";
    public static final String EXTRA_IS_RICH = "extra_key_is_rich";
    public static final String EXTRA_MIN_BET = "extra_key_min_bet";

    public static long sessionStartTime;

    /**
     * Set in onCreate and cleared in onDestroy. getPresenter reads it, and updateSurfaceState uses
     * it as the context for AppSettings.
     */
    private static LiveActivity instance;
    public static final String USER_LIVE_TYPE = "user_live_type";
    public static final String ROOM_TYPE = "room_type";
    public static final String LIVE_DETAIL = "live_detail";
    public static final String IS_PRIVATE_LIVE = "is_private_live";
    public static final String PRIVATE_LIVE_PASSWORD = "private_live_password";
    public static final String PRIVATE_LIVE_KEY = "private_live_key";
    public static final String OWNER_ROOM_PING_TIMES = "owner_room_ping_times";
    public static final String FEED_TYPE = "feed_type";
    public static final String FEED_POSITION = "feed_position";
    public static final String IS_HIS_LIVE = "is_his_live";
    public static final String HIS_LIVE_VIDEO_PATH = "his_live_video_path";
    public static final String HIS_ROOM_DETAIL_RESPONSE = "his_room_detail_response";
    public static final String IS_HIS_ROOM = "is_his_room";

    public static final String EXTRA_KEY_FEED = "extra_key_feed";
    public static final String EXTRA_PRIVATE_LIVE_INFO = "extra_private_live_info";
    public static final String EXTRA_KEY_USER = "extra_key_user";
    public static final String EXTRA_KEY_ROOM_ID = "extra_key_room_id";
    public static final String EXTRA_KEY_ROOM_OWNER_ID = "extra_key_room_owner_id";

    public static final String EXTRA_LIVE_USER_BALANCE = "extra_live_user_blance";
    public static final String EXTRA_COMMENT_ID = "extra_comment_id";

    /**
     * Static and bound to the main looper, with an empty handleMessage, so only posted Runnables
     * do any work. Because it is static, every LiveActivity shares it, and the
     * removeCallbacksAndMessages(null) in onDestroy drops whatever any instance still has pending.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    static {
        // Loads the libGDX native library once, when the class initialises, before any
        // AndroidFragmentApplication code runs. Where it can't be loaded, LibgdxFragment goes
        // without its GL view.
        LibgdxFragment.loadNatives();
    }

    /**
     * Created in initPresenter during onCreate. Nearly every view callback below forwards to it,
     * so none of them may run before onCreate.
     */
    LiveActivityPresenter presenter;

    /**
     * Assigned by each getGlView call, taken out of its container by stopLiveView, and handed out
     * by getGlSurfaceView.
     */
    GLSurfaceView glSurfaceView;

    /**
     * Set by setLiveFragment, or by setFragmentsTitled to the pager's centre page. The loading,
     * cover, state and quit callbacks all go through it when it is non-null.
     */
    private LiveFragment liveFragment;
    /**
     * The last fragment placed by addFragmentInto. gameFragment and showCoverSelect use the same
     * child container, and a replace there swaps out whatever those had put in.
     */
    private Fragment childFragment;
    /**
     * The one share destination currently picked, or null for none. shareLink shares only while it
     * is set.
     */
    private ShareUtils.ShareTarget shareTarget;
    /**
     * The first fragment passed to addFragment. This class never clears it, so later addFragment
     * calls do nothing.
     */
    private Fragment liveEndFragment;
    /**
     * The last fragment placed by addFragmentAt. switchPage checks whether it is still added
     * before it lets a swipe change feeds.
     */
    private Fragment gameFragment;
    private FragmentListPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private AlertDialog confirmDialog;
    private boolean fromActivity;
    /**
     * Kept so that showGiftNotice can remove the previous watcher before adding a new one, leaving
     * one watcher on the password field.
     */
    private TextWatcher passwordWatcher;
    /**
     * The feed position from the latest showGiftNotice call. It stays 0 until then and is passed
     * to ChatDetailActivity by onChatClick.
     */
    private int feedPosition;
    /**
     * The view from the latest getVideoView call. getPreviewView returns it, and it is null if
     * getVideoView has never run.
     */
    private VideoSurfaceView videoSurfaceView;
    /**
     * Stored by showError together with privateDesc. A value of 0 makes onStartLiveClick refuse a
     * public start, and privateDesc becomes the selector text in selectPrivate.
     */
    private int privateType;
    private String privateDesc;

    /**
     * Returns null whenever no LiveActivity is between onCreate and onDestroy, so callers must
     * check the result.
     */
    public static LiveActivityPresenter getPresenter() {
        return instance == null ? null : instance.presenter;
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it. finish later
     * sets surfaceContainer back to null.
     */
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.surface_container)
    RelativeLayout surfaceContainer;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_unprivate)
    TextView tvPublic;
    @BindView(R.id.tv_notice_private)
    TextView tvNoticePrivate;
    @BindView(R.id.tv_notice_friend)
    TextView tvNoticeFriend;
    @BindView(R.id.qos_log_view)
    QosLogView qosLogView;
    @BindView(R.id.start_live_icon)
    NormalTypeFaceTextView startLiveIcon;
    @BindView(R.id.flip_camera)
    View flipCamera;
    @BindView(R.id.pre_live_progress_bar)
    PreLiveProgressBar preLiveProgressBar;
    @BindView(R.id.init_layout)
    RelativeLayout initLayout;
    @BindView(R.id.close_live)
    View closeLive;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.child_fragment_container)
    FrameLayout childFragmentContainer;
    @BindView(R.id.viewer_private_live_init_layout)
    RelativeLayout viewerPrivateLiveInitLayout;
    @BindView(R.id.join_to_private_live)
    NormalTypeFaceTextView joinToPrivateLive;
    @BindView(R.id.private_live_icon)
    SimpleDraweeView privateLiveIcon;
    @BindView(R.id.private_blur_load_view)
    SimpleDraweeView privateBlurLoadView;
    @BindView(R.id.viewer_private_live_init_layout_close)
    View viewerPrivateLiveInitLayoutClose;
    @BindView(R.id.private_live_title)
    NormalTypeFaceTextView privateLiveTitle;
    @BindView(R.id.private_living_title)
    NormalTypeFaceTextView privateLivingTitle;
    @BindView(R.id.private_live_password)
    KratosEditText privateLivePassword;
    @BindView(R.id.get_pwd_from_owner)
    TextView getPwdView;
    @BindView(R.id.name_edit)
    KratosEditText nameEdit;
    @BindView(R.id.share_we_chat)
    View shareWeChat;
    @BindView(R.id.share_weibo)
    View shareWeibo;
    @BindView(R.id.share_moments)
    View shareMoments;
    @BindView(R.id.share_q_zone)
    View shareQZone;
    @BindView(R.id.share_qq)
    View shareQq;
    @BindView(R.id.share_tab_layout)
    LinearLayout shareTabLayout;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.live_play_view_pager)
    MainViewPager livePlayViewPager;
    @BindView(R.id.private_item)
    LinearLayout privateItem;
    @BindView(R.id.unprivate_item)
    LinearLayout publicItem;
    @BindView(R.id.private_item_flag)
    View privateItemFlag;
    @BindView(R.id.unprivate_item_flag)
    View publicItemFlag;
    @BindView(R.id.layout_privately)
    LinearLayout privateSelector;
    @BindView(R.id.live_public_selector_desc)
    TextView publicSelectorDesc;
    @BindView(R.id.layout_live_owner_back_tip)
    LinearLayout liveOwnerBackLayout;
    @BindView(R.id.tv_live_owner_back_leave)
    TextView liveOwnerBackLayoutLeave;
    @BindView(R.id.btn_live_owner_back_continue)
    TextView liveOwnerBackLayoutContinue;
    @BindView(R.id.iv_game_bg)
    ImageView ivGameBg;


    protected boolean active = true;
    /**
     * Makes showNoticeFriend run its bubble sequence only once per activity, even though the
     * keyboard can open many times.
     */
    private boolean noticeShown = false;
    /**
     * onStartLiveClick does anything only while this is non-null. This class never changes it from
     * its starting value.
     */
    private PreCreateLiveRoomType roomType = PreCreateLiveRoomType.KSY;
    /**
     * The keyboard state seen by the last checkKeyboardVisibility run. bottomView's margin changes
     * only when the measured state differs from this.
     */
    private boolean keyboardShown = false;
    /**
     * Written by selectPublic, selectPrivate and showError. It decides whether the start button
     * leads to the private settings or to a public start.
     */
    private boolean privateSelected = false;
    private ScreenState screenState = ScreenState.FULL;
    /**
     * Kept by hand next to surfaceContainer's real visibility and returned by isPlaying.
     * onLiveEnd0 and getPreviewView change the container without touching it.
     */
    private boolean surfaceVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // layout. Binding in turn must come before stopPlay and initPresenter, which use those
        // views.
        setContentView(R.layout.live_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        // Starts with the start button disabled and labelled as loading, and flipCamera disabled.
        // hideChat and onConnectionChanged(true) undo each part.
        stopPlay();
        // Paired with AnimationUpdateThreadHandler.stop() at the end of onDestroy.
        AnimationUpdateThreadHandler.start();
        // attachView runs before init inside initPresenter, so any view callback made during init
        // reaches this activity with its views already bound.
        initPresenter();
        bindClickListeners();
        // Resets ChatDetailFragment's static counter each time a live screen is created.
        ChatDetailFragment.fragmentCount = 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.replaceLive(intent);
    }

    private void initPresenter() {
        fromActivity = getIntent().getBooleanExtra(IS_FROM_ACTIVITY, false);
        presenter = new LiveActivityPresenter();
        presenter.attachView(this);
        presenter.init(getIntent());
    }

    /**
     * Returns the presenter's LiveAssistManager and does no clipboard work here.
     */
    public LiveAssistManager checkClipboardForLiveKey() {
        return presenter.getLiveAssistManager();
    }

    /**
     * Both roles start with the keyboard hidden. Players get ADJUST_PAN, so the window pans to
     * keep a focused field in view, while viewers get ADJUST_NOTHING, so the layout stays put. Any
     * other character type leaves the soft-input mode unchanged.
     */
    @Override
    public void setCharacterType(UserLiveCharacterType characterType) {

        switch (characterType) {
            case PLAYER:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                break;

            case VIEWER:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                break;
        }
    }

    private void setupShareButtonMargins() {
        // Whatever width the five icons and the two outer paddings leave is shared out as ten
        // equal side margins. For example, a 1080 px screen with 30 px padding and 150 px icons
        // gives 1080 - 60 - 750 = 270 px, and each side gets 27 px. Integer division drops any
        // remainder.
        int totalMargin = ScreenUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.live_share_tab_icon_padding) * 2
                - getResources().getDimensionPixelSize(R.dimen.live_share_item_icon_size) * 5;
        int hMargin = totalMargin / 10;
        setHorizontalMargin(shareQq, hMargin);
        setHorizontalMargin(shareWeChat, hMargin);
        setHorizontalMargin(shareWeibo, hMargin);
        setHorizontalMargin(shareQZone, hMargin);
        setHorizontalMargin(shareMoments, hMargin);
    }

    /**
     * The cast requires each share view to sit directly in a LinearLayout. Passing the params back
     * through setLayoutParams is what makes the view lay out again with the new margins.
     */
    private void setHorizontalMargin(View v, int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        v.setLayoutParams(layoutParams);
    }

    /**
     * Called once from onCreate after binding. flipCamera leads to onLeaveClick and so to
     * presenter.switchCamera, and the two owner-back buttons answer the prompt that startPlay
     * shows.
     */
    private void bindClickListeners() {
        startLiveIcon.setOnClickListener(this::onStartLiveClick);
        flipCamera.setOnClickListener(this::onLeaveClick);
        closeLive.setOnClickListener(this::onBackClick);
        viewerPrivateLiveInitLayoutClose.setOnClickListener(this::onCloseClick);
        getPwdView.setOnClickListener(this::onChatClick);
        shareQq.setOnClickListener(this::onShareQqClick);
        shareWeChat.setOnClickListener(this::onShareWeChatClick);
        shareWeibo.setOnClickListener(this::onShareWeiboClick);
        shareQZone.setOnClickListener(this::onShareQZoneClick);
        shareMoments.setOnClickListener(this::onShareMomentsClick);
        publicItem.setOnClickListener(this::selectPublic);
        privateItem.setOnClickListener(this::selectPrivate);
        liveOwnerBackLayoutLeave.setOnClickListener(this::onLeaveOwnerBack);
        liveOwnerBackLayoutContinue.setOnClickListener(this::onContinueOwnerBack);
    }

    final void onStartLiveClick(View view) {
        // Logs the start tap before any check, so blocked taps are logged too.
        EventUtils.getInstance().logStartLive(LiveActivity.this);
        if (roomType != null) {
            // Any app state other than 0 blocks starting, shows a toast and skips the delayed
            // clean-up below.
            if (AppSettings.getInstance(this).getAppState() != 0) {
                CenterToast.ofShort("你没有直播权限");
                return;
            }
            // The private option always goes to the presenter's private settings. The public
            // option starts only when showError last stored a non-zero type, and it uses the typed
            // room name as the title.
            if (privateSelected) {
                presenter.exitToPrivateSettings();
            } else {
                if (privateType == 0)
                    CenterToast.ofShort("你没有直播权限，试试私播吧");
                else {
                    presenter.startLive(nameEdit.getText().toString());
                }
            }

            // Hides both hint bubbles half a second after any tap that gets past the app-state
            // check, even if the start was refused with a toast.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNoticeFriend.setVisibility(View.GONE);
                    tvNoticePrivate.setVisibility(View.GONE);
                }
            }, 500L);
        }
    }

    /**
     * The boolean from shouldConfirmExit is ignored.
     */
    final void onLeaveClick(View view) {
        shouldConfirmExit();
    }

    /**
     * Called before another page of the app opens over this one (the private live settings).
     */
    public void onLeavePage() {
        ScreenUtil.hideSoftInput(nameEdit);
    }

    /**
     * The keyboard is hidden from nameEdit before finish runs.
     */
    final void onBackClick(View view) {
        ScreenUtil.hideSoftInput(nameEdit);
        finish();
    }

    final void onCloseClick(View view) {
        ScreenUtil.hideSoftInput(nameEdit);
        finish();
    }

    /**
     * The position passed is the one stored by the last showGiftNotice call, or 0 before any.
     */
    final void onChatClick(View view) {
        startActivity(ChatDetailActivity.createIntent(this, feedPosition, 0));
    }

    /**
     * Each share button toggles its own target; see toggleShareTarget.
     */
    final void onShareQqClick(View view) {
        toggleShareTarget(ShareUtils.ShareTarget.QQ);
    }

    final void onShareWeChatClick(View view) {
        toggleShareTarget(ShareUtils.ShareTarget.WECHAT);
    }

    final void onShareWeiboClick(View view) {
        toggleShareTarget(ShareUtils.ShareTarget.WEIBO);
    }

    final void onShareQZoneClick(View view) {
        toggleShareTarget(ShareUtils.ShareTarget.QZONE);
    }

    final void onShareMomentsClick(View view) {
        toggleShareTarget(ShareUtils.ShareTarget.MOMENTS);
    }


    /**
     * Gives the same UI as the non-zero branch of showError: public highlighted, private dimmed,
     * and the default public description shown.
     */
    void selectPublic(View v) {
        publicItem.setSelected(true);
        publicItemFlag.setVisibility(View.VISIBLE);
        tvPublic.setTextColor(getResources().getColor(R.color.color_ff7000));
        privateItem.setSelected(false);
        privateItemFlag.setVisibility(View.INVISIBLE);
        tvPrivate.setTextColor(getResources().getColor(R.color.white));
        publicSelectorDesc.setText(R.string.live_public_selector_desc);
        privateSelected = false;
    }

    void selectPrivate(View v) {
        privateItem.setSelected(true);
        privateItemFlag.setVisibility(View.VISIBLE);
        tvPrivate.setTextColor(getResources().getColor(R.color.color_ff7000));
        publicItem.setSelected(false);
        publicItemFlag.setVisibility(View.INVISIBLE);
        tvPublic.setTextColor(getResources().getColor(R.color.white));
        // An empty privateDesc leaves whatever description text was already there, which may still
        // be the public one.
        if (!TextUtils.isEmpty(privateDesc)) {
            publicSelectorDesc.setText(privateDesc);
        }
        privateSelected = true;
    }

    void onLeaveOwnerBack(View v) {
        // The live is stopped before finish, which then releases the presenter.
        liveOwnerBackLayout.setVisibility(View.GONE);
        presenter.stopLive();
        finish();
    }

    void onContinueOwnerBack(View v) {
        liveOwnerBackLayout.setVisibility(View.GONE);
        // Picks the live up again by starting it with a fixed title instead of the text in
        // nameEdit.
        presenter.startLive("主播回来了");
    }

    @Override
    public void applyPendingTransition() {
        // Does nothing while the surface is already visible.
        if (surfaceContainer.getVisibility() != View.VISIBLE) {
            showSurface();
            if (getLiveState() == LiveState.OWNER_LIVING) {
                AppSettings.getInstance(this).setSurfaceMode(0);
            }
        }
    }

    /**
     * Toggles the surface: a hidden one is shown and a visible one is hidden.
     */
    @Override
    public void hideGame() {
        if (surfaceContainer.getVisibility() != View.VISIBLE) {
            showSurface();
        } else {
            hideSurface();
        }
    }

    @Override
    public void showError(int type, String errMsg) {
        // Both values are kept for later: privateType for onStartLiveClick and privateDesc for
        // selectPrivate. Type 0 forces the private option on and shows errMsg when it is
        // non-empty; any other type forces public with the default text. For example, showError(0,
        // msg) sets privateSelected, so the next start tap opens the private settings.
        privateType = type;
        privateDesc = errMsg;
        if (privateType == 0) {
            privateItem.setSelected(true);
            privateItemFlag.setVisibility(View.VISIBLE);
            tvPrivate.setTextColor(getResources().getColor(R.color.color_ff7000));
            publicItem.setSelected(false);
            publicItemFlag.setVisibility(View.INVISIBLE);
            tvPublic.setTextColor(getResources().getColor(R.color.white));
            if (!TextUtils.isEmpty(errMsg)) {
                publicSelectorDesc.setText(errMsg);
            }
            privateSelected = true;
        } else {
            publicItem.setSelected(true);
            publicItemFlag.setVisibility(View.VISIBLE);
            tvPublic.setTextColor(getResources().getColor(R.color.color_ff7000));
            privateItem.setSelected(false);
            privateItemFlag.setVisibility(View.INVISIBLE);
            tvPrivate.setTextColor(getResources().getColor(R.color.white));
            publicSelectorDesc.setText(R.string.live_public_selector_desc);
            privateSelected = false;
        }
    }

    public void hideSurface() {
        // The presenter stops first, and then the container is hidden and the change is announced.
        presenter.onStop();
        surfaceContainer.setVisibility(View.GONE);
        surfaceVisible = false;
        EventBus.getDefault().post(new SurfaceViewEvent(true));
        // Mode 1 is stored only while the owner is live. updateSurfaceState checks that stored
        // mode for viewers later on.
        if (getLiveState() == LiveState.OWNER_LIVING) {
            AppSettings.getInstance(this).setSurfaceMode(1);
        }
        // The second argument is 1 here and 2 in showSurface, so listeners can tell a hide from a
        // show.
        EventBus.getDefault().post(new LiveSurfaceViewChangeEvent(presenter.gamePlaying, 1));
    }

    public void showSurface() {
        surfaceContainer.setVisibility(View.VISIBLE);
        surfaceVisible = true;
        EventBus.getDefault().post(new SurfaceViewEvent(false));
        // Playback resumes and setGamePlaying(false) is called before the change event, so the
        // event carries gamePlaying as it stands after that call.
        presenter.resumePlayback();
        presenter.setGamePlaying(false);
        if (getLiveState() == LiveState.OWNER_LIVING) {
            AppSettings.getInstance(this).setSurfaceMode(0);
        }
        EventBus.getDefault().post(new LiveSurfaceViewChangeEvent(presenter.gamePlaying, 2));
    }

    /**
     * Returns the name field's current text, which is empty if nothing was typed.
     */
    @Override
    public String getLiveId() {
        return nameEdit.getText().toString();
    }

    /**
     * These four forward to presenter methods with different names and return the presenter's
     * answer unchanged.
     */
    public boolean isLivePaused() {
        return presenter.isPlaybackAllowed();
    }

    public boolean shouldConfirmExit() {
        return presenter.switchCamera();
    }

    public boolean isPlaying2() {
        return presenter.isEnabled();
    }

    public boolean isStreaming() {
        return presenter.isStreaming();
    }


    /**
     * At most one target is selected at a time. For example, with the first target selected,
     * tapping a second deselects the first and selects the second, and tapping the second again
     * leaves none, so shareLink then returns false.
     */
    private void toggleShareTarget(ShareUtils.ShareTarget shareTarget) {
        if (shareTarget == this.shareTarget) {
            setShareTargetSelected(shareTarget, false);
            this.shareTarget = null;
        } else {
            if (this.shareTarget != null) {
                setShareTargetSelected(this.shareTarget, false);
            }
            setShareTargetSelected(shareTarget, true);
            this.shareTarget = shareTarget;
        }
    }

    /**
     * Callers only pass non-null targets, because toggleShareTarget checks its own field before
     * passing it. The default branch covers any enum value without a button.
     */
    private void setShareTargetSelected(ShareUtils.ShareTarget shareTarget, boolean selected) {
        switch (shareTarget) {
            case QQ:
                shareQq.setSelected(selected);
                return;
            case WECHAT:
                shareWeChat.setSelected(selected);
                return;
            case WEIBO:
                shareWeibo.setSelected(selected);
                return;
            case QZONE:
                shareQZone.setSelected(selected);
                return;
            case MOMENTS:
                shareMoments.setSelected(selected);
                return;
            default:
                return;
        }
    }

    /**
     * Reverses the start-button half of stopPlay. flipCamera is left to onConnectionChanged.
     */
    @Override
    public void hideChat() {
        startLiveIcon.setEnabled(true);
        startLiveIcon.setBackgroundResource(R.drawable.yellow_20_oval_shape);
        startLiveIcon.setText(R.string.start_live);
    }

    @Override
    protected void onResume() {
        // The presenter is told before super in both onResume and onPause.
        presenter.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on getPresenter returns null.
        instance = null;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // finish() also calls presenter.release(); the presenter tears down only on the first call.
        presenter.release();
        // Cleared after release, which still needs the room id to leave or stop the room.
        LiveActivityPresenter.roomId = "";
        ActivityResultUtils.clear(this);
        if (mainHandler != null) {
            // Drops pending delayed steps such as keyboard, notice and surface posts, so none run
            // on the destroyed activity.
            mainHandler.removeCallbacksAndMessages(null);
        }
        AnimationUpdateThreadHandler.stop();
    }

    public void setOwnerName(String ownerName) {
        presenter.setOwnerName(ownerName);
    }

    public void setOwnerAvatar(String ownerAvatar) {
        presenter.setOwnerAvatar(ownerAvatar);
    }

    /**
     * Called from the pager's onPageSelected. While a game fragment is added, a swipe only removes
     * it and no feed switch is asked for.
     */
    public void switchPage(int position) {
        if (gameFragment != null && gameFragment.isAdded()) {
            removeGameFragment();
        } else {
            presenter.switchFeed(position);
        }
    }

    /**
     * Only an enter animation is set; the exit one is 0. commitAllowingStateLoss lets the swap go
     * through even after state has been saved. GameFragmentEvent(true) here is matched by
     * GameFragmentEvent(false) in removeGameFragment.
     */
    @Override
    public void addFragmentAt(Fragment fragment, int anim) {
        childFragmentContainer.setVisibility(View.VISIBLE);
        gameFragment = fragment;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(anim, 0);
        transaction.replace(R.id.child_fragment_container, fragment);
        transaction.commitAllowingStateLoss();
        EventBus.getDefault().post(new GameFragmentEvent(true));
    }

    /**
     * Same container as addFragmentAt but with no event. Whichever of gameFragment and
     * childFragment was there is replaced, and its field still points to it.
     */
    @Override
    public void addFragmentInto(Fragment fragment, int anim) {
        childFragmentContainer.setVisibility(View.VISIBLE);
        childFragment = fragment;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(anim, 0);
        transaction.replace(R.id.child_fragment_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void refreshRoom() {
        presenter.showCoinShoatDialog();
    }

    @Override
    public void showGift() {
        if (liveFragment != null) {
            liveFragment.onDisconnected();
        }
    }

    /**
     * The int is used as a drawable resource id for the game background. Only positive ids are
     * applied; 0 or less leaves the background as it was.
     */
    @Override
    public void setViewerCount(int res) {
        if (res > 0) {
            ivGameBg.setVisibility(View.VISIBLE);
            ivGameBg.setImageResource(res);
        }

    }

    /**
     * This and the next two callbacks only reach liveFragment while the surface container is
     * visible; otherwise they are dropped.
     */
    @Override
    public void showRank() {
        if (liveFragment != null && surfaceContainer.getVisibility() == View.VISIBLE) {
            liveFragment.showLoadingAnimation();
        }
    }

    @Override
    public void hideRank() {
        if (liveFragment != null && surfaceContainer.getVisibility() == View.VISIBLE) {
            liveFragment.showInitLoading();
        }
    }

    @Override
    public void playUri(Uri uri, String url) {
        if (liveFragment != null && surfaceContainer.getVisibility() == View.VISIBLE) {
            liveFragment.showBlurCover(uri, url);
        }
    }

    @Override
    public void showChat() {
        if (liveFragment != null) {
            liveFragment.hideLoadingViews();
        }
    }

    @Override
    public Context getContext() {
        // getContext and getActivity both give this activity.
        return getActivity();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        initLayout.setVisibility(View.VISIBLE);
        // The two flags are separate bits (0x10 and 0x3), so adding them gives the same value as
        // OR-ing them.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE + WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        stopPlay();
        nameEdit.setVisibility(View.VISIBLE);
        // Margins are worked out each time the setup layout is shown.
        setupShareButtonMargins();
    }

    @Override
    public boolean isPlaying() {
        // Reports the tracked surface flag, not whether media is actually playing.
        return surfaceVisible;
    }

    @Override
    public GLSurfaceView getGlView() {
        // Each call builds and adds a new GL view. stopLiveView takes out only the view stored in
        // glSurfaceView, so a view added by an earlier call stays in the container.
        glSurfaceView = new LiveGlSurfaceView(getContext());
        ((LiveGlSurfaceView) glSurfaceView).setupRenderer();
        surfaceContainer.addView(glSurfaceView);
        surfaceContainer.setVisibility(View.VISIBLE);
        nameEdit.setFocusable(true);
        nameEdit.requestFocus();
        // Focus goes to the room-name field first, and 200 ms later hideNameKeyboard decides
        // whether to open the keyboard on it.
        mainHandler.postDelayed(this::hideNameKeyboard, 200L);
        return glSurfaceView;
    }

    final void hideNameKeyboard() {
        // Opens the soft keyboard on nameEdit only when the presenter reports that playback is not
        // allowed for the player.
        if (!presenter.isPlaybackAllowedForPlayer() && nameEdit != null) {
            ScreenUtil.showSoftInput(nameEdit);
        }
    }


    @Override
    public void showGameAction(UserLiveCharacterType characterType, final GameAction gameAction, int freshTime, boolean hasJoin) {
        // Only ENTER does anything. After 200 ms onLiveEnd makes the container visible and posts
        // SurfaceViewEvent(false); after 500 ms updateSurfaceState may hide it again, so that
        // later step decides the final state. freshTime is not used.
        switch (gameAction) {
            case ENTER:
                mainHandler.postDelayed(this::onLiveEnd, 200L);
                mainHandler.postDelayed(() -> updateSurfaceState(hasJoin, characterType), 500L);
                return;
            default:
                return;
        }
    }

    @Override
    public void onLiveEnd() {
        onLiveEnd0();
    }

    /**
     * Decides the final surface state after ENTER. Joined while a game is playing: hidden. Joined
     * with no game: unchanged. Not joined, a viewer, and stored surface mode 1: hidden, with
     * LiveSurfaceViewChangeEvent(false, 1). Every other case: shown.
     */
    void updateSurfaceState(boolean hasJoin, UserLiveCharacterType characterType) {
        if (hasJoin) {
            if (presenter.gamePlaying) {
                if (surfaceContainer != null) {
                    surfaceContainer.setVisibility(View.GONE);
                }
                surfaceVisible = false;
                EventBus.getDefault().post(new SurfaceViewEvent(true));
                EventBus.getDefault().post(new LiveSurfaceViewChangeEvent(true, 1));
            }
        } else if (AppSettings.getInstance(instance).getSurfaceMode() == 1 && characterType == UserLiveCharacterType.VIEWER) {
            if (surfaceContainer != null) {
                surfaceContainer.setVisibility(View.GONE);
            }
            surfaceVisible = false;
            EventBus.getDefault().post(new SurfaceViewEvent(true));
            EventBus.getDefault().post(new LiveSurfaceViewChangeEvent(false, 1));
        } else {
            // finish() sets surfaceContainer to null, so this delayed call can meet a null
            // container. The catch swallows the resulting exception. The other two branches above
            // check for null instead.
            try {
                surfaceContainer.setVisibility(View.VISIBLE);
                surfaceVisible = true;
                EventBus.getDefault().post(new SurfaceViewEvent(false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setTime(int visibility) {
        if (surfaceContainer != null) {
            switch (visibility) {
                case View.VISIBLE:
                    if (presenter.isHisLive()) {
                        mainHandler.postDelayed(LiveActivity::postSurfaceShow, 500L);
                    } else {
                        mainHandler.postDelayed(LiveActivity::postSurfaceHide, 500L);
                    }
                    surfaceVisible = true;
                    break;
                case View.GONE:
                    mainHandler.postDelayed(LiveActivity::postSurfaceShowAgain, 500L);
                    surfaceVisible = false;
                    break;
            }
            surfaceContainer.setVisibility(visibility);
        }
    }

    /**
     * The delayed posts use static methods, so the queued Runnables do not hold the activity.
     * postSurfaceShow and postSurfaceShowAgain post the same value, true, which is also what
     * hideSurface posts.
     */
    static void postSurfaceShow() {
        EventBus.getDefault().post(new SurfaceViewEvent(true));
    }

    static void postSurfaceHide() {
        EventBus.getDefault().post(new SurfaceViewEvent(false));
    }

    static void postSurfaceShowAgain() {
        EventBus.getDefault().post(new SurfaceViewEvent(true));
    }

    @Override
    public void startPlay() {
        // Shows the owner-back prompt, whose buttons are handled by onLeaveOwnerBack and
        // onContinueOwnerBack.
        liveOwnerBackLayout.setVisibility(View.VISIBLE);
        AnimationHelper.animateShow(liveOwnerBackLayout);
    }

    public GLSurfaceView getGlSurfaceView() {
        return glSurfaceView;
    }

    @Override
    public void stopPlay() {
        // Disables the start button with a loading look and, through onConnectionChanged(false),
        // disables flipCamera as well.
        startLiveIcon.setEnabled(false);
        startLiveIcon.setBackgroundResource(R.drawable.mid_gray_20_oval_shape);
        startLiveIcon.setText(R.string.live_loading);
        onConnectionChanged(false);
    }

    @Override
    public void stopLiveView() {
        // glSurfaceView is not cleared, so getGlSurfaceView still returns the detached view.
        if (glSurfaceView != null) {
            surfaceContainer.removeView(glSurfaceView);
        }
    }

    @Override
    public VideoSurfaceView getVideoView() {
        // Hides the setup layout and swaps any earlier video view for a new one that fills the
        // container. The new view is added as GONE, and this class never makes it visible.
        initLayout.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        surfaceContainer.setVisibility(View.GONE);
        if (videoSurfaceView != null) {
            surfaceContainer.removeView(videoSurfaceView);
        }
        surfaceContainer.setVisibility(View.VISIBLE);
        surfaceVisible = true;
        videoSurfaceView = new VideoSurfaceView(getContext());
        videoSurfaceView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        surfaceContainer.addView(videoSurfaceView, layoutParams);
        return videoSurfaceView;
    }

    @Override
    public VideoSurfaceView getPreviewView() {
        // Returns the view from the last getVideoView call, or null if none, and leaves the
        // surface container hidden.
        initLayout.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        surfaceContainer.setVisibility(View.GONE);
        return videoSurfaceView;
    }

    /**
     * Single-fragment mode: the pager and child container are hidden and only fragment_container
     * is shown.
     */
    @Override
    public void setLiveFragment(LiveFragment chatLiveFragment) {
        liveFragment = chatLiveFragment;
        fragmentContainer.setVisibility(View.VISIBLE);
        livePlayViewPager.setVisibility(View.GONE);
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, chatLiveFragment).commitAllowingStateLoss();
        childFragmentContainer.setVisibility(View.GONE);
        LogUtil.debug("stop showLiveFragment");
    }

    @Override
    public void setFragmentsTitled(List<Fragment> fragments, String title) {
        // The list needs at least two items, and item 1 must be a LiveFragment, since it becomes
        // the pager's centre page and the current liveFragment.
        liveFragment = (LiveFragment) fragments.get(1);
        livePlayViewPager.setVisibility(View.VISIBLE);
        childFragmentContainer.setVisibility(View.GONE);
        pagerAdapter = new FragmentListPagerAdapter(getActivity().getFragmentManager(), fragments);
        livePlayViewPager.setAdapter(pagerAdapter);
        livePlayViewPager.setCurrentItem(1, false);
        // Swiping to page 0 or 2 asks the presenter for the previous or next feed; once the pager
        // settles there, the presenter loads it and the pager returns to page 1.
        if (pageChangeListener == null) {
            pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    switchPage(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (state == ViewPager.SCROLL_STATE_IDLE && livePlayViewPager.getCurrentItem() != 1) {
                        presenter.onFeedSwitched(livePlayViewPager.getCurrentItem());
                    }
                }
            };
            livePlayViewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * liveFragment must already be set, because it is used without a null check.
     */
    @Override
    public void restoreState(Bundle bundle) {
        liveFragment.updateFromBundle(bundle);
    }

    @Override
    public void showMenu() {
        // showMenu snaps to the centre page with no animation, while setStatus moves to any index
        // with one.
        livePlayViewPager.setCurrentItem(1, false);
    }

    @Override
    public void setStatus(int index) {
        livePlayViewPager.setCurrentItem(index, true);
    }

    @Override
    public void hideMenu() {
        // The fragment is released, its presenter stopped and the live stopped before it is
        // removed. The field keeps pointing at it afterwards.
        if (liveFragment != null) {
            liveFragment.releaseResources();
            liveFragment.stopPresenter();
            liveFragment.onLiveStop();
            getFragmentManager().beginTransaction().remove(liveFragment).commitAllowingStateLoss();
            fragmentContainer.setVisibility(View.GONE);
            LogUtil.debug("stop removeLiveFragment");
        }
    }

    @Override
    public void setFragments(List<Fragment> fragmentList) {
        // The current fragment is stopped and the page listener detached before the adapter gets
        // the new list. pagerAdapter must already exist from setFragmentsTitled. A later
        // setFragmentsTitled adds a fresh listener because the field is null again.
        if (liveFragment != null) {
            liveFragment.stopPresenter();
            liveFragment.releaseResources();
            liveFragment.onLiveStop();
        }
        if (pageChangeListener != null) {
            livePlayViewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }
        pagerAdapter.setFragments(fragmentList);
        pagerAdapter.notifyDataSetChanged();
        livePlayViewPager.setVisibility(View.GONE);
    }

    /**
     * removeChildFragment and removeGameFragment both hide the shared child container; only the
     * game variant posts GameFragmentEvent(false).
     */
    public void removeChildFragment() {
        if (childFragment != null) {
            getFragmentManager().beginTransaction().remove(childFragment).commitAllowingStateLoss();
            childFragmentContainer.setVisibility(View.GONE);
        }
    }

    public void removeGameFragment() {
        if (gameFragment != null) {
            getFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
            childFragmentContainer.setVisibility(View.GONE);
            EventBus.getDefault().post(new GameFragmentEvent(false));
        }
    }

    @Override
    public void setProgressListener(PreLiveProgressBar.PreLiveProgressListener preLiveProgressListener) {
        // Hides the setup UI and runs a 3000 ms progress bar. hidePreLiveProgress runs when the
        // bar is done.
        initLayout.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        fragmentContainer.setVisibility(View.VISIBLE);
        preLiveProgressBar.setDuration(3000);
        preLiveProgressBar.setVisibility(View.VISIBLE);
        preLiveProgressBar.start(() -> hidePreLiveProgress(preLiveProgressListener));
        ScreenUtil.hideSoftInput(nameEdit);
    }

    void hidePreLiveProgress(PreLiveProgressBar.PreLiveProgressListener preLiveProgressListener) {
        // A null listener is allowed. Otherwise the listener is told the bar is done before the
        // bar is stopped and hidden.
        if (preLiveProgressListener != null) {
            preLiveProgressListener.onProgressDone();
        }
        preLiveProgressBar.stop();
        preLiveProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showGiftNotice(String titleUrl, String iconUrl, String title, int position) {
        privateLiveIcon.setVisibility(View.VISIBLE);
        privateLiveTitle.setVisibility(View.VISIBLE);
        privateLivePassword.setVisibility(View.VISIBLE);
        joinToPrivateLive.setVisibility(View.VISIBLE);
        privateLivingTitle.setVisibility(View.VISIBLE);
        getPwdView.setVisibility(View.VISIBLE);
        viewerPrivateLiveInitLayout.setVisibility(View.VISIBLE);
        feedPosition = position;
        if (!TextUtils.isEmpty(titleUrl)) {
            privateBlurLoadView.setImageURI(DataClient.getBlurImageUrl(titleUrl, ScreenUtil.getScreenWidth() / 4, ScreenUtil.getScreenHeight() / 4, 40, 25));
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            privateLiveIcon.setImageURI(DataClient.getAvatarUrl(iconUrl, getContext().getResources().getDimensionPixelSize(R.dimen.private_live_info_avatar_size), getContext().getResources().getDimensionPixelSize(R.dimen.private_live_info_avatar_size), -1));
        }
        privateLiveTitle.setText(title);
        // The join button starts enabled only if a password is already typed, and the watcher
        // below keeps it in step with the field.
        setJoinButtonEnabled(!TextUtils.isEmpty(privateLivePassword.getText()));
        if (passwordWatcher != null) {
            privateLivePassword.removeTextChangedListener(passwordWatcher);
        }
        privateLivePassword.addTextChangedListener(passwordWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setJoinButtonEnabled(!TextUtils.isEmpty(s));
            }

            public void afterTextChanged(Editable s) {
            }
        });
        joinToPrivateLive.setOnClickListener(this::onJoinPrivateClick);
        // After 200 ms the keyboard opens on the password field.
        mainHandler.postDelayed(this::hidePasswordKeyboard, 200L);
    }

    void onJoinPrivateClick(View v) {
        // Hides the keyboard and passes the typed password to presenter.reenterWithSource.
        ScreenUtil.hideSoftInput(privateLivePassword);
        presenter.reenterWithSource(privateLivePassword.getText().toString());
    }

    final void hidePasswordKeyboard() {
        // Opens the soft keyboard on the password field while it is still bound.
        if (privateLivePassword != null) {
            ScreenUtil.showSoftInput(privateLivePassword);
        }
    }

    @Override
    public void showBlurredCover(String url) {
        // Reuses the private-room layout to show only the blurred backdrop, with all entry
        // controls hidden.
        viewerPrivateLiveInitLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            privateBlurLoadView.setImageURI(DataClient.getBlurImageUrl(url, ScreenUtil.getScreenWidth() / 4, ScreenUtil.getScreenHeight() / 4, 40, 25));
        }
        privateLiveIcon.setVisibility(View.GONE);
        privateLiveTitle.setVisibility(View.GONE);
        privateLivingTitle.setVisibility(View.GONE);
        privateLivePassword.setVisibility(View.GONE);
        joinToPrivateLive.setVisibility(View.GONE);
        getPwdView.setVisibility(View.GONE);
    }

    /**
     * Enabled or not, the join button gets a matching colour and background along with its enabled
     * state.
     */
    private void setJoinButtonEnabled(boolean enabled) {
        if (!enabled) {
            joinToPrivateLive.setEnabled(false);
            joinToPrivateLive.setTextColor(getResources().getColor(R.color.opacity_5_white));
            joinToPrivateLive.setBackgroundResource(R.drawable.private_join_disable_20_oval_shape);
            return;
        }
        joinToPrivateLive.setEnabled(true);
        joinToPrivateLive.setTextColor(getResources().getColor(R.color.color_ff7000));
        joinToPrivateLive.setBackgroundResource(R.drawable.yellow_20_oval_shape);
    }

    @Override
    public void showTip() {
        // Clearing the text also fires the watcher if one is attached. The explicit disable covers
        // the case where showGiftNotice has not yet added one.
        viewerPrivateLiveInitLayout.setVisibility(View.GONE);
        privateLivePassword.setText("");
        setJoinButtonEnabled(false);
    }

    @Override
    public void setChatFragment(LiveFragment chatLiveFragment) {
        // Hides the setup UI and keyboard around the same swap that setLiveFragment performs.
        initLayout.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        fragmentContainer.setVisibility(View.VISIBLE);
        setLiveFragment(chatLiveFragment);
        ScreenUtil.hideSoftInput(nameEdit);
    }

    @Override
    public void addFragment(Fragment fragment) {
        childFragmentContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        // Only the first fragment is placed. The commit id is logged.
        if (liveEndFragment == null) {
            LogUtil.debug("stop showLiveEndFragment");
            liveEndFragment = fragment;
            int code = getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
            LogUtil.debug("stop showLiveEndFragment  commit code:" + code);
        }
    }

    @Override
    public void hideTip() {
        // Removes the end fragment but keeps the field set, so addFragment still ignores later
        // fragments.
        if (liveEndFragment != null) {
            LogUtil.debug("stop removeLiveEndFragment");
            getFragmentManager().beginTransaction().remove(liveEndFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void resetUi() {
        // End fragment, live fragment, child fragment, then game fragment; each step skips itself
        // when its field is null.
        hideTip();
        hideMenu();
        removeChildFragment();
        removeGameFragment();
    }


    @Override
    public void onConnectionChanged(boolean available) {
        // Connection state only enables or disables flipCamera.
        flipCamera.setEnabled(available);
    }

    @Override
    public void showNetworkError() {
        // Each call adds one more global-layout listener, and this class never removes them.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboardVisibility);
    }

    /**
     * For example, with a 1920 px root and a 1100 px visible frame, 820 px is hidden, which is
     * more than 640, so the keyboard counts as shown.
     */
    final void checkKeyboardVisibility() {
        boolean isShown;
        Rect rect = new Rect();
        if (getWindow().getDecorView() != null) {
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int rootHeight = getWindow().getDecorView().getRootView().getHeight();
            // The keyboard counts as shown when it covers more than a third of the root view.
            if (rootHeight - (rect.bottom - rect.top) > rootHeight / 3) {
                isShown = true;
            } else {
                isShown = false;
            }
            if (isShown != keyboardShown) {
                keyboardShown = isShown;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                if (!keyboardShown) {
                    layoutParams.bottomMargin = 0;
                } else {
                    // Moves bottomView up to sit 42 dp above the keyboard's top edge. For example,
                    // a 1920 px screen, a frame bottom of 1100 and 3 px per dp give 1920 - 1100 -
                    // 126 = 694 px.
                    layoutParams.bottomMargin = ScreenUtil.getScreenHeight() - rect.bottom - ScreenUtil.dpToPx(42.0f);
                    showNoticeFriend();
                }
                bottomView.setLayoutParams(layoutParams);
            }
        }
    }

    public void showNoticeFriend() {
        // Runs once: the first time the keyboard opens, a bubble is placed above the share button.
        // It hides after 4 s, the private-option bubble appears at 4.2 s, and that one hides 4 s
        // later.
        if (tvNoticeFriend.getVisibility() != View.VISIBLE && !noticeShown) {
            int[] location = new int[2];
            shareWeChat.getLocationInWindow(location);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) tvNoticeFriend.getLayoutParams());
            // bottomMargin is the screen height minus the button's top edge in the window.
            // leftMargin shifts the bubble left by half of 34 dp.
            layoutParams.bottomMargin = ScreenUtil.getScreenHeight() - location[1];
            layoutParams.leftMargin = location[0] - ScreenUtil.dpToPx(34.0f) / 2;
            tvNoticeFriend.setVisibility(View.VISIBLE);
            noticeShown = true;
            mainHandler.postDelayed(this::hideNoticeFriend, 4000L);
            mainHandler.postDelayed(this::showNoticePrivate, 4200L);
        }
    }

    final void hideNoticeFriend() {
        tvNoticeFriend.setVisibility(View.GONE);
    }

    public void showNoticePrivate() {
        // Same placement as showNoticeFriend, anchored to the private option and shifted by half
        // of 25 dp.
        int[] location = new int[2];
        privateItem.getLocationInWindow(location);
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) tvNoticePrivate.getLayoutParams());
        layoutParams.bottomMargin = ScreenUtil.getScreenHeight() - location[1];
        layoutParams.leftMargin = location[0] - ScreenUtil.dpToPx(25.0f) / 2;
        tvNoticePrivate.setVisibility(View.VISIBLE);
        mainHandler.postDelayed(this::hideNoticePrivate, 4000L);
    }

    final void hideNoticePrivate() {
        tvNoticePrivate.setVisibility(View.GONE);
    }

    @Override
    public void finish() {

        // The presenter is released first. onLiveEnd0 then runs while surfaceContainer still
        // exists, because its null check would skip it once the field is cleared.
        presenter.release();
        super.finish();
        onLiveEnd0();
        if (surfaceContainer != null) {
            surfaceContainer.removeAllViews();
            // From here on surfaceContainer is null. Only onLiveEnd0, setTime and
            // updateSurfaceState cope with that. showSurface, hideSurface, applyPendingTransition and
            // hideGame must not run after finish.
            surfaceContainer = null;
        }
        // With no signed-in user the app's main entry opens. A signed-in user not launched from
        // another activity goes to MainTabPageActivity with no transition. Otherwise the screen
        // just closes back.
        if (AppPrefs.getUser() == null) {
            getFightManager().openMain(this);
        } else if (!fromActivity) {
            startActivityWithTransition(new Intent(getContext(), MainTabPageActivity.class), OverridePendingType.NULL);
        }
    }


    /**
     * Shows the container and posts SurfaceViewEvent(false) without updating surfaceVisible.
     */
    public void onLiveEnd0() {
        if (surfaceContainer != null) {
            surfaceContainer.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new SurfaceViewEvent(false));
        }
    }

    @Override
    public void setQosMap(Map<QosType, QosValue> map) {
        // setQosMap only refreshes the data, updateQosMap also makes the log visible, and
        // onLiveStart hides it.
        qosLogView.setQosDatas(map);
    }

    @Override
    public void updateQosMap(Map<QosType, QosValue> map) {
        qosLogView.setVisibility(View.VISIBLE);
        qosLogView.setQosDatas(map);
    }

    @Override
    public void onLiveStart() {
        qosLogView.setVisibility(View.GONE);
    }

    @Override
    public void saveState(Bundle bundle) {
        if (liveFragment != null) {
            liveFragment.saveLiveState(bundle);
        }
    }

    @Override
    public boolean isFullScreen() {
        // Returns true only while a share target is selected.
        return shareTarget != null;
    }

    @Override
    public boolean shareLink(String url) {
        if (shareTarget == null) {
            return false;
        }
        // The response arrives through postShareLive, which moves shareLive onto the main thread.
        DataClient.shareLive(url, ShareLiveFlag.NORMAL, shareTarget, this::postShareLive, LiveActivity::onShareLiveResult);
        return true;
    }


    void postShareLive(ShareLiveResponse response) {
        mainHandler.post(() -> shareLive(response));
    }

    void shareLive(ShareLiveResponse response) {
        // shareTarget is checked again because the user may deselect it while the request is in
        // flight.
        if (response != null && shareTarget != null) {
            ShareUtils.getInstance().shareTo(shareTarget, new ShareInfo(response.getContent(), response.getDescription(), response.getLinkUrl(), response.getAvatar(), false));
            EventUtils.getInstance().logShare(getContext(), shareTarget);
        }
    }

    static void onShareLiveResult(DataClient.Code code, String msg, ShareLiveResponse shareLiveResponse) {
    }

    @Override
    public void onPanelHidden() {
        presenter.onPanelHidden();
    }

    @Override
    public void onPanelShown() {
        presenter.onPanelShown();
    }

    public LiveState getLiveState() {
        return presenter.getLiveState();
    }

    @Override
    public int getTotalCount() {
        return presenter.getTotalCount();
    }

    @Override
    public int getDuration() {
        return presenter.getDuration();
    }

    @Override
    public void seekTo(int percentage) {
        presenter.seekTo(percentage);
    }

    @Override
    public boolean isEnabled() {
        return presenter.isEnabled();
    }

    /**
     * Puts a cover picker into the child container without updating childFragment or gameFragment.
     */
    public void showCoverSelect(String path) {
        childFragmentContainer.setVisibility(View.VISIBLE);
        getFragmentManager().beginTransaction().replace(R.id.child_fragment_container, LiveSelectCoverFragment.newInstance(path, "")).commitAllowingStateLoss();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.debug("livePage onTrimMemory");
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.debug("livePage onSaveInstanceState");
    }

    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.debug("livePage onLowMemory");
    }

    @Override
    public void exit() {
    }


    public void showQuitDialog() {
        try {
            // AlertDialog.show throws when the activity's window is no longer valid. The catch
            // only logs that case.
            confirmDialog = new AlertDialog.Builder(this).setCancelable(true).setTitle(getString(R.string.confirm_quit_live_des)).setPositiveButton(getString(R.string.confirm), this::onConfirmQuit).setNegativeButton(getString(R.string.cancel), this::onCancelQuit).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onConfirmQuit(DialogInterface dialog, int which) {
        // Confirming does not leave; it asks liveFragment to refresh its live data and dismisses
        // the dialog.
        if (liveFragment != null) {
            liveFragment.refreshLiveData();
        }
        confirmDialog.dismiss();
    }

    final void onCancelQuit(DialogInterface dialog, int which) {
        confirmDialog.dismiss();
    }

    @Override
    public void prepareLiveEnd() {
        // Cancels a quit dialog that is still open when the live is about to end.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.cancel();
        }
    }

    public void resetLiveFragment() {
        if (this.liveFragment != null) {
            this.liveFragment.setRoomFlag(false);
        }
    }

    public Bitmap getSnapshot() {
        // Returns null when there is no presenter; otherwise it returns the presenter's
        // screenshot.
        return presenter != null ? presenter.getScreenShot() : null;
    }
}
