package com.seldaren.kratos.view.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.animation.LibgdxAnimationHandler;
import com.seldaren.kratos.animation.ShowGiftsQuery;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ThemeAnimationEffect;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserRewardInfo;
import com.seldaren.kratos.event.BackToChatEvent;
import com.seldaren.kratos.event.ClickOpenLiveIconEvent;
import com.seldaren.kratos.event.RefreshGiftEvent;
import com.seldaren.kratos.event.RussianEndEvent;
import com.seldaren.kratos.event.ShowDiceResultDialogEvent;
import com.seldaren.kratos.listener.BackPressListener;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.MediaPlayHelper;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.util.looper.MessageLoop;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.RedPacketDialog;
import com.seldaren.kratos.view.customview.UpGradeNotifyView;
import com.seldaren.kratos.view.customview.customDialog.LiveReceiverCoinDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveTipsDialog;
import com.seldaren.kratos.view.customview.customDialog.UserAccessStrongBoxDialog;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import javax.inject.Inject;
import master.flame.danmaku.ui.widget.DanmakuView;
import org.greenrobot.eventbus.EventBus;

public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {

    public static final String KEY_LIVE_USER = "live_user";

    public static final String DESCRIPTION = "description";
    public static final String TITLE = "title";
    public static final String FROM ="from";
    public static final String LINK_URL_KEY ="link_url";
    public static final String AVATAR_URL = "avatar_url";
    public static final String ROOM_OWNER_ID_KEY = "roomOwnerId";
    public static final String LIVE_FRAGMENT_TAG = "liveFragment";
    public static final String SHARE_LIVE_ROOM = "share_live_room";
    public static final String ROOM_ID = "room_id";
    /**
     * Same key as ROOM_ID, so either name reads the same extra.
     */
    public static final String KEY_ROOM_ID = "room_id";
    public static final String GID = "gid";

    /**
     * Static, so all instances share this formatter and its FORMAT_BUILDER.
     */
    private static Formatter formatter = new Formatter(LiveFragment.FORMAT_BUILDER, Locale.getDefault());

    Animation fadeOutAnimation;

    private UserRewardInfo rewardInfo;
    private RedPacketDialog chatDialog;
    private Handler messageHandler;
    private MessageLoop cacheHelper;
    private FastPeriscopeView periscopeView;
    private RecyclerView.k scrollListener;

    private boolean isFirstShow = true;
    private boolean dragging = false;
    private boolean isRunning = false;
    private boolean countdownFinished = false;
    private boolean autoHideReward = false;
    private boolean hideCutScreenShot = false;
    private boolean isPaused;


    private BackPressListener activityListener;

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;

    private GLSurfaceView glSurfaceView;

    private LibgdxAnimationHandler animationHandler;

    private TranslateAnimation loadingAnimation;
    @BindView(R.id.animation_container)
    RelativeLayout animationContainer;

    @BindView(R.id.chat_cover_layout)
    RelativeLayout chatFragmentParentLayout;


    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;

    @BindView(R.id.share_icon)
    SimpleDraweeView shareIcon;

    @BindView(R.id.comment_icon)
    TextView commentIcon;


    @BindView(R.id.play)
    SimpleDraweeView playIcon;


    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon;

    @BindView(R.id.live_setting_icon_thme)
    SimpleDraweeView liveSettingIconThme;

    @BindView(R.id.private_live_setting_icon)
    SimpleDraweeView privateLiveSettingIcon;

    @BindView(R.id.live_setting_icon)
    KratosTextView liveSettingIcon;

    @BindView(R.id.red_packet)
    SimpleDraweeView redPacket;

    @BindView(R.id.left_unread_view)
    View leftUnreadView;

    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;


    @BindView(R.id.right_unread_view)
    View rightUnreadView;


    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;

    @BindView(R.id.rl_mask_layer)
    RelativeLayout rlMaskLayer;


    @BindView(R.id.dice_history_content)
    View diceHistroyContent;//骰子界面

    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;

    @BindView(R.id.danmaku)
    DanmakuView mDanmakuView;
    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;
    private UpGradeNotifyView upGradeNotifyView;



    @Inject
    LiveFragmentPresenter presenter;
    private ShowGiftsQuery giftsQuery;
    private master.flame.danmaku.danmaku.a.a_2 danmakuAdapter;


    private UserAccessStrongBoxDialog strongBoxDialog;
    private LiveReceiverCoinDialog coinDialog;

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

    final void onRedPacketClick(View view) {
        presenter.showRedPacket(chatDialog);
    }

    final void onShareIconClick(View view) {
        EventUtils.getInstance().logShareClick(getActivity());
        presenter.showShareDialog();
    }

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

    private void onRankClick(View view) {
        presenter.showRank();
    }

    private static void onDiceHistoryClick(View view) {
        EventBus.getDefault().post(new ShowDiceResultDialogEvent());
    }

    private void onRightMessageCenterClick(View view) {
        EventUtils.getInstance().logMessageCenterClick(getActivity());
        // Opening the chat cover clears only the unread dot on this side.
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        rightUnreadView.setVisibility(View.GONE);
        EventBus.getDefault().post(new BackToChatEvent());
    }

    private void onLeftMessageCenterClick(View view) {
        EventUtils.getInstance().logMessageCenterClick(getActivity());
        chatFragmentParentLayout.setVisibility(View.VISIBLE);
        leftUnreadView.setVisibility(View.GONE);
        EventBus.getDefault().post(new BackToChatEvent());
    }

    private void onPlayIconClick(View view) {
        togglePlayback();
    }

    private void onChatCoverClick(View view) {
        // The chat container may hold either a support or a framework fragment, so both managers
        // are checked. commitAllowingStateLoss avoids an exception when this runs after the state
        // is saved.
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
        // The gift refresh event is posted only after the chat and share fragments are removed and
        // the cover is hidden.
        chatFragmentParentLayout.setVisibility(View.GONE);
        EventBus.getDefault().post(new RefreshGiftEvent());
    }

    private void onGameIconClick(View view) {
        presenter.showGamePanel();
    }

    private void onCutScreenShotClick(View view) {
        onConnected();
        // Disabled before the request so a second tap cannot start another screenshot.
        cutScreenShot.setEnabled(false);
        presenter.takeScreenShot();
    }

    private void onStrongBoxClick(View view) {
        strongBoxDialog = new UserAccessStrongBoxDialog.Builder(getActivity4()).build();
    }

    private static void onOpenLiveClick(View view) {
        EventBus.getDefault().post(new ClickOpenLiveIconEvent());
    }

    private static void onOpenLiveIconClick(View view) {
        EventBus.getDefault().post(new ClickOpenLiveIconEvent());
    }

    /**
     * Works only after the online-reward countdown has finished. The request is sent first, and
     * the 500 ms effect below runs whether or not the request succeeds.
     */
    private void onRewardIconClick(View view) {
        if (countdownFinished) {
            DataClient.receiveOnlineReward(this::setRewardInfo, LiveFragment::onRewardError);
            if (countdownFinished) {
                // Drives the reward animation frames until the timer is cancelled
                Timer timer = new Timer();
                // Timer runs on its own thread, so each tick is handed to uiHandler as message
                // 1004. Starting at 10 ms and repeating every 35 ms until the 500 ms cancel gives
                // about 14 ticks.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LiveFragment.this.uiHandler.sendEmptyMessage(1004);
                    }
                }, 10L, 35L);
                uiHandler.postDelayed(timer::cancel, 500L);
                // Scheduled at the same 500 ms as the timer cancel, so the coin dialog is built
                // once the ticks stop.
                uiHandler.postDelayed(this::prepareCoinDialog, 500L);
            }
        }
    }

    /**
     * A null info is ignored and leaves countdownFinished unchanged. A total of zero skips the
     * rank and seconds setup and only marks the reward to hide itself, but the countdown is still
     * started.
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
            // Cleared here so further taps on the reward icon do nothing until the new countdown
            // finishes.
            countdownFinished = false;
            presenter.requestRoomDetail();
        }
    }

    private static void onRewardError(DataClient.Code code, String message, UserRewardInfo info) {}

    final void prepareCoinDialog() {
        LiveReceiverCoinDialog.LiveReceiverCoinDialogBuilder dialogBuilder =
                new LiveReceiverCoinDialog.LiveReceiverCoinDialogBuilder(getActivity4());
        if (null != rewardInfo) {
            // The second value is the count already used. For example, nthMax 5 with nthLeft 2
            // gives 3. With no reward info yet, the dialog is built without reward values.
            int pos = rewardInfo.getNthMax();
            dialogBuilder.setReward(pos, pos - rewardInfo.getNthLeft(), rewardInfo.getCoins());
        }
        coinDialog = dialogBuilder.build();
    }

    private void hideMaskLayer(View v) {
        rlMaskLayer.setVisibility(View.GONE);
    }

    /**
     * Always returns true, so a back press is always consumed here. Back passes false and the
     * close button passes true, and the presenter decides what quitting means.
     */
    public boolean setRoomFlag(boolean finish) {
        presenter.confirmQuit(finish);
        return true;
    }

    @Override
    public void showToast(String toast) {
        if(null != animationHandler){
            // The toast text must be a decimal integer, because Integer.valueOf throws
            // NumberFormatException otherwise. Nothing happens before the animation handler
            // exists.
            animationHandler.startRoulette(Integer.valueOf(toast), LiveFragment::postRussianEnd);
        }
    }

    static void postRussianEnd(){
        EventBus.getDefault().post(new RussianEndEvent());
    }

    public void setupAnimationView() {
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.a = 8;
        cfg.b = 8;
        cfg.g = 8;
        cfg.r = 8;
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        animationHandler = new LibgdxAnimationHandler();

        GLSurfaceView view = (GLSurfaceView) initializeForView(animationHandler, cfg);
        SurfaceHolder holder = view.getHolder();
        // The surface is drawn above the window, and the transparent pixel format lets the layout
        // beneath show through wherever nothing is drawn.
        view.setZOrderOnTop(true);
        view.setZOrderMediaOverlay(true);
        holder.setFormat(PixelFormat.TRANSPARENT);
        glSurfaceView = view;

        periscopeView = new FastPeriscopeView(getActivity4());
        periscopeView.setLibgdxAnimationHandler(animationHandler);
        animationHandler.setFastPeriscopeView(periscopeView);

        // Attached after a 200 ms delay. The views may be unbound by then, which is why
        // attachAnimationViews checks for null.
        uiHandler.postDelayed(this::attachAnimationViews, 200L);
    }

    final void attachAnimationViews() {

        // Adds nothing, and shows no tips dialog, unless the container, the periscope view and the
        // GL surface all exist. The GL surface is added first, so the periscope view sits above it
        // in child order.
        if(null != animationContainer && null != periscopeView && null != glSurfaceView){
            animationContainer.addView(glSurfaceView);
            animationContainer.addView(periscopeView);

            new LiveTipsDialog(getActivity4()).show();
        }
    }

    @Override
    public boolean isPortrait() {
        // Returns false until a ShowGiftsQuery has been created in setupRoom.
        return giftsQuery == null ? false : giftsQuery.checkHasGifts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        SoundPlayer.getInstance().stop();
        MediaPlayHelper.getInstance().stop2();

        if (null != giftsQuery) {
            giftsQuery.stopAll();
        }

        if (null != scrollListener && null != chatRecyclerview) {
            chatRecyclerview.b(scrollListener);
            scrollListener = null;
        }
        // Detach failures are only logged, so the rest of the teardown still runs.
        try {
            presenter.detachView();
        } catch (IllegalStateException e){
           e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

        chatDialog.dismiss();

        if (null != messageHandler) {
            messageHandler.removeCallbacksAndMessages(null);

        }
        if (null != activityListener) {
            ((BaseActivity) getActivity()).removeBackPressListener(activityListener);
        }
        stopPresenter();
        // Set to null so later null checks skip the danmaku view once it is released.
        if (null != mDanmakuView) {
            mDanmakuView.i();
            mDanmakuView = null;
        }
        if (null != periscopeView) {
            periscopeView.stop();
        }
        if (null != unbinder) {
            unbinder.unbind();
        }

        // Drops pending delayed work, such as attachAnimationViews, the timer cancel and
        // prepareCoinDialog, so none of it runs against unbound views.
        if (null != uiHandler) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (null != messageHandler) {
            messageHandler.removeCallbacksAndMessages(null);
        }

        if (cacheHelper != null) {
            cacheHelper.stop();
            cacheHelper = null;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundPlayer.getInstance().release();
        // Unregistered in onDestroy rather than onDestroyView. Sound is only stopped when the view
        // goes and is released here.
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
    public Activity getActivity4() {
        return getActivity();
    }

    @Override
    public void setupRoom(UserLiveCharacterType type, boolean isHistory, User user, boolean isPrivate) {
        // Clears state from any previous room before the icons are set up for the new one.
        if (null != chatDialog) {
            chatDialog.reset();
        }
        if (null != giftsQuery) {
            giftsQuery.stopAllNow();
        }
        if (null != mDanmakuView) {
            mDanmakuView.n();
        }
        if (null != animationHandler) {
            animationHandler.stopThemeFlowerFly();
        }
        diceHistroyContent.setVisibility(View.GONE);
        showEmptyView();
        showWelcome();
        if (null != chatRecyclerview && null != chatRecyclerview.getLayoutManager()) {
            ((WrapLinearContentLinearLayoutManager) chatRecyclerview.getLayoutManager()).setAutoScrollEnabled(true);
        }
        switch (type) {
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
            // A live viewer leaves the switch at the inner break. Only a history replay falls
            // through to the play controls and seek panel below.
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
                    // Creates messageHandler, which the history branch relies on when it sends
                    // message 1002.
                    initMessageHandler();
                    if (!isHistory) {
                        presenter.loadGiftList();
                        giftIcon.setVisibility(View.VISIBLE);
                        // A comment state of 1 hides the comment icon, and any other value shows
                        // it.
                        if (AppSettings.getInstance(getActivity4()).getCommentState() == 1) {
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
                    setMargins(chatRecyclerview, 0, 0, 0,
                            (int) getActivity4().getResources()
                            .getDimension(R.dimen.his_live_chat_recycler_view_bottom_padding));
                    messageHandler.sendEmptyMessage(1002);
                    break;
                }
            default:
                break;
        }
        showAnchorInfo(user.getUserId(), user.getNickName(), user.getAvatar(), user.getVip());
        if (null != periscopeView) {
            // Replaced on every setupRoom call while the periscope view exists.
            giftsQuery = new ShowGiftsQuery(periscopeView, animationHandler);
        }
        if (null != mDanmakuView) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDanmakuView.getLayoutParams();
            // The danmaku view always gets the fixed danmaku_height and full width, whatever the
            // layout set.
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
            // isPaused only matters for history playback. Live rooms never touch the play icon
            // here.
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
        // The 100 ms delay happens on uiHandler. A null list is ignored when the delayed call
        // runs.
        uiHandler.postDelayed(() -> startThemeFlowerFly(list, effect), 100L);
    }

    private void startThemeFlowerFly(List<Bitmap> list, ThemeAnimationEffect effect) {
        if (null != animationHandler && null != list) {
            // The last two values scale with screen width. For example, a width of 1080 gives 54
            // and 72. The direction flag is true only for TOP_TO_BOTTOM.
            animationHandler.startThemeFlowerFly(list.toArray(new Bitmap[list.size()]),
                    effect == ThemeAnimationEffect.TOP_TO_BOTTOM, 0.3F, 5000.0F, 8000.0F,
                    ScreenUtil.getScreenWidth() / 20.0F, ScreenUtil.getScreenWidth() / 15.0F);
        }
    }
}
