package com.seldaren.kratos.view.fragment;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.DaliyTaskAllInfo;
import com.seldaren.kratos.data.api.response.TaskInfo;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.response.RoomInfoUserData;
import com.seldaren.kratos.event.LiveTaskReceiverEvent;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.NinePatchChunk;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ScreenUtils;
import com.seldaren.kratos.view.VipUserActionNotifyView;
import com.seldaren.kratos.view.contract.LiveFragmentView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.customDialog.LiveTaskDialog;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment extends LibgdxFragment implements LiveFragmentView {

    private Handler messageHandler;
    private LiveFragmentCallback clockCallback;

    @BindView(R.id.private_live_setting_icon)
    SimpleDraweeView privateLiveSettingIcon;
    @BindView(R.id.real_stop_game_icon)
    SimpleDraweeView realStopGameIcon;
    @BindView(R.id.stop_game_icon_drawee_view)
    SimpleDraweeView stopGameIconDraweeView;


    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;
    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;
    @BindView(R.id.share_icon)
    SimpleDraweeView shareIcon;
    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon;
    @BindView(R.id.left_message_icon)
    SimpleDraweeView leftMessageIcon;
    @BindView(R.id.right_message_icon)
    SimpleDraweeView rightMessageIcon;
    @BindView(R.id.comment_icon)
    TextView commentIcon;
    @BindView(R.id.live_setting_icon)
    KratosTextView liveSettingIcon;
    @BindView(R.id.player_user_avatar_view)
    SimpleDraweeView playerUserAvatarView;

    @BindView(R.id.player_info)
    RelativeLayout playerInfo;
    @BindView(R.id.player_name)
    TextView playerName;
    @BindView(R.id.red_packet)
    SimpleDraweeView redPacket;
    @BindView(R.id.icon_player_vip)
    SimpleDraweeView playerVipIcon;
    @BindView(R.id.imageview_progress)
    ProgressBar progressImage;

    @BindView(R.id.live_setting_icon_thme)
    SimpleDraweeView liveSettingIconThme;
    @BindView(R.id.top_avatar_decoration)
    SimpleDraweeView topAvatarDecoration;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.live_close_icon)
    SimpleDraweeView liveCloseIcon;
    @BindView(R.id.wait_bet_layout)
    LinearLayout waitBetLayout;
    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.wait_bet_text)
    NormalTypeFaceTextView waitBetText;
    @BindView(R.id.theme_background_top_back)
    View themeBackgroundTopBack;
    @BindView(R.id.theme_background_top_left)
    View themeBackgroundTopLeft;
    @BindView(R.id.theme_background_bottom_back)
    View themeBackgroundBottomBack;
    @BindView(R.id.theme_background_bottom_left)
    View themeBackgroundBottomLeft;
    @BindView(R.id.theme_background_bottom_right)
    View themeBackgroundBottomRight;
    @BindView(R.id.setting_btn_notice_tip)
    ImageView settingBtnNoticeTip;
    @BindView(R.id.wait_bet_layout_background)
    SimpleDraweeView waitBetLayoutBackground;

    private RecyclerView.k scrollListener;
    private LiveTaskReceiverEvent liveTaskEvent;
    private LiveTaskDialog taskDialog;
    private boolean isFirstShow = true;

    private VipUserActionNotifyView vipUserActionNotifyView;

    private boolean chatEnabled = false;

    public static final String TITLE = "title";
    public static final String AVATAR_URL = "avatar_url";
    public static final String KEY_LIVE_USER="live_user";
    public static final String LIVE_FRAGMENT_TAG="liveFragment";


    /**
     * These hold the touch-down coordinates. Only the Y value is compared in the swipe checks.
     */
    float dimFloatM = 0.0F;
    float dimFloatN=0.0F;

    /**
     * This holds the last non-empty message passed to showDailyTask.
     */
    String pendingMessage ="";

    @Inject
    LiveFragmentPresenter presenter;


    /**
     * This also refreshes the bottom icons, so the bottom bar does not need a separate call after
     * it.
     */
    private void refreshTopIcons(boolean isWatchRoom) {
        applyThemeIcon(realStopGameIcon, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        applyThemeIcon(stopGameIconDraweeView, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        applyThemeIcon(privateLiveSettingIcon, LiveThemeService.IconType.BOTTOM_PRIVITE_INVITE, R.drawable.live_bottom_secret);
        applyThemeIcon(topAvatarDecoration, LiveThemeService.IconType.AVATAR_DECORATION, R.color.translucent);
        // applyIcon returning true means a themed icon was applied. Exactly one of the themed and
        // plain setting icons is left visible.
        if (applyThemeIcon(liveSettingIconThme, LiveThemeService.IconType.ADDON_CENTER, R.color.translucent)){
            liveSettingIconThme.setVisibility(View.VISIBLE);
            liveSettingIcon.setVisibility(View.GONE);
        } else {
            liveSettingIcon.setVisibility(View.VISIBLE);
            liveSettingIconThme.setVisibility(View.GONE);
        }
        // When a themed waiting image exists, the text and the outlined background are removed so
        // that only the image shows.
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

    private void refreshBottomIcons(boolean isWatchRoom){
        // The fold icon is themed only in watch rooms.
        if (isWatchRoom) {
            applyThemeIcon(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
        }
        applyThemeIcon(rightMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
        applyThemeIcon(leftMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
        applyThemeIcon(liveCloseIcon, LiveThemeService.IconType.CLOSE_ROOM, R.drawable.live_btn_close_write);

        // Each background callback falls back to its default when the bitmap is null.
        LiveThemeService.getInstance().loadBackground(liveDimdBlanceLayout, LiveThemeService.IconType.INCOME_BACKGROUND, this::applyIncomeBackground);
        LiveThemeService.getInstance().loadBackground(playerInfo, LiveThemeService.IconType.TOP_AVATAR_BACKGROUND, this::applyPlayerInfoBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundTopBack, LiveThemeService.IconType.BACKGROUND_TOP_BACK, this::applyTopBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundTopLeft, LiveThemeService.IconType.BACKGROUND_TOP_LEFT, this::applyTopLeftBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundBottomBack, LiveThemeService.IconType.BACKGROUND_BOTTOM_BACK, this::applyBottomBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundBottomLeft, LiveThemeService.IconType.BACKGROUND_BOTTOM_LEFT, this::applyBottomLeftBackground);
        LiveThemeService.getInstance().loadBackground(themeBackgroundBottomRight, LiveThemeService.IconType.BACKGROUND_BOTTOM_RIGHT, this::applyBottomRightBackground);
    }



    final void applyIncomeBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        // The bound view can be null by the time the callback runs, for example after ButterKnife
        // has unbound the views. In that case the result is dropped. A null bitmap means no themed
        // image, so the default shape is used.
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
                // This keeps the image's aspect ratio at full screen width. For example, an image
                // 750 wide and 200 high on a 1080 px screen gives 200 / (750 / 1080.0) ≈ 288. The
                // cast truncates toward zero.
                layoutParams.height = (int) (callback.getHeight() / ((float) callback.getWidth() / layoutParams.width));
            }

            themeBackgroundTopBack.setLayoutParams(layoutParams);
            // Only a bitmap that carries a valid nine-patch chunk is stretched as a nine-patch
            // with the chunk's padding. Any other bitmap is drawn as a plain BitmapDrawable.
            if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                NinePatchChunk ninePatchChunk = NinePatchChunk.parse(bitmap.getNinePatchChunk());
                themeBackgroundTopBack.setBackgroundDrawable(new NinePatchDrawable(getResources(), bitmap, bitmap.getNinePatchChunk(), ninePatchChunk.padding, null));
            } else {
                themeBackgroundTopBack.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    private void applyTopLeftBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        if (themeBackgroundTopLeft == null) {
            return;
        }
        if (bitmap == null) {
            themeBackgroundTopLeft.setBackgroundResource(R.color.translucent);
        } else {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundTopLeft.getLayoutParams();
            layoutParams.width = ScreenUtils.designWidthToPx(callback.getWidth(), callback.getScale());
            // The width comes from the design size, and the height scales the callback height by
            // the ratio of the bitmap width to that width. For example, a height of 100, a bitmap
            // width of 200 and a layout width of 300 give 100 / (200 / 300.0) = 150.
            layoutParams.height = (int) (callback.getHeight() / ((float) bitmap.getWidth() / layoutParams.width));
            themeBackgroundTopLeft.setLayoutParams(layoutParams);
            themeBackgroundTopLeft.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    private void applyBottomBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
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

    private void applyBottomLeftBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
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

    private void applyBottomRightBackground(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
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
     * This returns what applyIcon reports. Callers treat true as a themed icon being present and
     * switch the visibility of related views on that.
     */
    private boolean applyThemeIcon(SimpleDraweeView iconView, LiveThemeService.IconType iconType, int fallbackId) {
        return LiveThemeService.getInstance().applyIcon(iconView, iconType, fallbackId);
    }



    /**
     * The setting icons and the red packet are always hidden first, whatever the room type.
     */
    @Override
    public void setSwitch(boolean isWatchRoom, boolean isFriendRoom) {
        liveSettingIcon.setVisibility(View.GONE);
        liveSettingIconThme.setVisibility(View.GONE);
        redPacket.setVisibility(View.GONE);

        // In non-friend rooms with chat enabled, both message-center icons and the screenshot
        // button are hidden. With chat disabled, only the right one is shown.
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
            // INVISIBLE keeps the share icon's space in the layout, whereas GONE would let
            // neighbouring views shift.
            shareIcon.setVisibility(View.INVISIBLE);
        }
        // This always passes true, so the notice tip is dismissed on touch-down in every room.
        setScreenTouchListener(true);
        // This only creates the handler; it posts no message.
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

    private void setScreenTouchListener(boolean isWatchRoom){
        screenLayout.setOnTouchListener((v, motionEvent) -> onScreenTouch(isWatchRoom, v, motionEvent));
    }

    /**
     * This always returns true, so every event is consumed. If ACTION_DOWN were not consumed, no
     * later ACTION_MOVE events would arrive and the swipe checks could never fire.
     */
    private boolean onScreenTouch(boolean isWatchRoom, View v, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isWatchRoom) {
                    if (settingBtnNoticeTip.getVisibility() == View.VISIBLE) {
                        settingBtnNoticeTip.setVisibility(View.GONE);
                    }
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



    private void initMessageHandler() {
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1002:
                        updateProgress();
                        // Integer division drops the remainder, so a duration of 59999 is reported
                        // as 59.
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
        // Nothing changes when the username is empty. The avatar and the VIP badge update only
        // when vip is non-empty as well.
        if (!TextUtils.isEmpty(username)){
        playerName.getPaint().setFakeBoldText(true);
        playerName.setText(username);
            if (!TextUtils.isEmpty(vip)){
            playerUserAvatarView.setImageURI(DataClient.buildAvatarUrl(vip,
                    getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                    getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                    -1));
                // Only the value 1 shows the badge; any other value hides it.
                if (originVip == 1){
                    playerVipIcon.setVisibility(View.VISIBLE);
                    playerVipIcon.setImageURI(Uri.parse("res://" + getHostActivity().getPackageName() + "/2130838241"));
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
        // onMicreUser must not be null. The arguments shift position here: originVip becomes
        // number, avatar is passed as vip, and the mic user's VIP value becomes originVip.
        showNoticeWithType(originVip, nickname, avatar,onMicreUser.getVip());
    }

    @Override
    public void showDailyTask(DaliyTaskAllInfo daliyTaskAllInfo, String message) {
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. Setting progress first could cut it down to a smaller old max.
        progressImage.setMax(daliyTaskAllInfo.getNeedFinishCount());
        progressImage.setProgress(daliyTaskAllInfo.getCurrentCount());
        // An empty message keeps the earlier pendingMessage instead of clearing it.
        if (!TextUtils.isEmpty(message)) {
            pendingMessage = message;
        }
    }


    /**
     * 任务领取情况的接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveTaskReceiverEvent liveTaskEvent) {
        // Events without a task item are ignored entirely. Only accepted events replace the stored
        // liveTaskEvent.
        if (liveTaskEvent.getTaskItem() != null) {
            this.liveTaskEvent = liveTaskEvent;
            startRefreshTimer();
            requestTaskReward(liveTaskEvent.getTaskItem(), liveTaskEvent.getPosition(), liveTaskEvent.getCount());
        }

    }

    public void requestLiveData() {
        DataClient.fetchTaskInfo(this::showTaskDialog, LiveFragment::handleTaskResult);

    }

    private static void handleTaskResult(DataClient.Code code, String message, TaskInfo task) {
    }

    private void showTaskDialog(TaskInfo taskInfo) {
        // A dialog that is already showing is never replaced. If building throws, the error is
        // printed and taskDialog keeps its previous value.
        if (taskDialog == null || !taskDialog.isShowing()) {
            try {
                taskDialog = new LiveTaskDialog.LiveTaskDialogBuilder(getHostActivity()).setTasks(taskInfo.getList()).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tick loop takes getTotalCount modulo 1000 and divides getDuration by 1000, so both
     * values are read as milliseconds.
     */
    public interface LiveFragmentCallback {

        int getTotalCount();

        int getDuration();

        boolean isEnabled();

        void onPanelShown();

        void onPanelHidden();

        void seekTo(int time);

    }

}
