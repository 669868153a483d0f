package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.UserRewardInfo;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.adapter.LiveCommentAdapter;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import java.util.TimerTask;
import javax.inject.Inject;

public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {

    public static final String LIVE_FRAGMENT_TAG = "liveFragment";
    @BindView(R.id.gift_icon) SimpleDraweeView giftIcon;
    @BindView(R.id.share_icon) SimpleDraweeView shareIcon;
    @BindView(R.id.real_stop_game_icon) SimpleDraweeView realStopGameIcon;

    @BindView(R.id.comment_icon) TextView commentIcon;
    @BindView(R.id.bottom_layout) RelativeLayout bottomLayout;
    @BindView(R.id.wait_bet_layout) LinearLayout waitBetLayout;
    @BindView(R.id.show_bet_layout) LinearLayout showBetLayout;
    @BindView(R.id.live_game_fragment_container) FrameLayout liveGameFragmentContainer;

    @BindView(R.id.bottom_left_layout) LinearLayout bottomLeftLayout;
    @BindView(R.id.stop_game_icon_drawee_view) SimpleDraweeView stopGameIconDraweeView;
    @BindView(R.id.right_message_icon) SimpleDraweeView rightMessageIcon;
    @BindView(R.id.left_message_icon) SimpleDraweeView leftMessageIcon;
    @BindView(R.id.fold_icon) SimpleDraweeView foldIcon;
    @BindView(R.id.left_message_center_icon) RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.right_message_center_icon) RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.setting_center_icon) LinearLayout settingCenterIcon;
    @BindView(R.id.fold_layout) RelativeLayout foldLayout;

    @BindView(R.id.fold_hundred_bull_game_icon) SimpleDraweeView foldHundredBullGameIcon;
    @BindView(R.id.hundred_bull_setting_icon) ImageView hundredBullSettingIcon;
    @BindView(R.id.iv_guide) ImageView ivGuide;
    /**
     * Stays null until the setting icon has been laid out; updateGuidePosition reads index 1 as
     * the y coordinate.
     */
    private int[] iconLocation; // 存储下面的设置按钮的坐标位置，方便一次性放置设置引导条

    @BindView(R.id.live_winner_icon) KratosTextView liveWinnerIcon;

    /** 查看往期投注 */
    @BindView(R.id.iv_hundred_bet_history) ImageView ivHundredBetHistory;

    /** 获取金币的气泡显示 */
    @BindView(R.id.rl_get_coin) RelativeLayout rlGetCoin;
    @BindView(R.id.tv_time_gain_coin) TextView tvTimeGainCoin;
    @BindView(R.id.progress_time_remain) ProgressBar progressTimeRemain;

    @BindView(R.id.prompt_game_bg) ImageView promptGameBg;
    /**
     * -1 means no game type has been set yet.
     */
    private int currentGameType = -1;

    private boolean isFirstShow = true;
    @Inject LiveFragmentPresenter presenter;
    private AppSettings imageLoader;

    private int baseBottomMargin = 0;
    private int giftCount = 0; // 聊天列表原来的高度

    private LiveCommentAdapter chatAdapter;
    private boolean countdownFinished = false;
    private boolean autoHideReward = false;
    TimerTask timerTask;

    @BindView(R.id.chat_recyclerview) FixedRecyclerView chatRecyclerview;
    @BindView(R.id.right_layout) LinearLayout mRightLayout;
    private int bottomLayoutHeight = 0;
    private boolean chatEnabled = false;

    @BindView(R.id.cut_screen_shot) SimpleDraweeView cutScreenShot;

    private UserRewardInfo rewardInfo;

    public interface LiveFragmentCallback {
        boolean isEnabled();

        int getTotalCount();

        int getDuration();

        void onPanelShown();

        void onPanelHidden();

        void seekTo(int position);
    }


    @Override
    public void updateCharacter(int bottomMargin, UserLiveCharacterType userLiveCharacterType,
                               int betType) {
        // The game type is recorded before anything else, whatever margin is passed.
        currentGameType = betType;
        // A zero or negative margin falls back to 185dp, converted to pixels.
        if (bottomMargin > 0) {
            baseBottomMargin = bottomMargin;
        } else {
            baseBottomMargin = ScreenUtil.dipToPx(185.0F);
        }
        if (baseBottomMargin > 0) {
            presenter.setVoiceEnabled(false);
            chatEnabled = true;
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
            // The container is only touched while it is hidden. App state 1 keeps it GONE and any
            // other state shows it.
            if (liveGameFragmentContainer.getVisibility() == View.INVISIBLE || liveGameFragmentContainer.getVisibility() == View.GONE) {
                if (AppSettings.getInstance(getHostActivity()).getAppState() == 1) {
                    liveGameFragmentContainer.setVisibility(View.GONE);
                } else {
                    liveGameFragmentContainer.setVisibility(View.VISIBLE);
                }
            }
            isFirstShow = false;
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
                // The fold layout sits 2dp above the base bottom margin so it lines up with the
                // bottom bar.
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
            // The bottom bar margin and background are adjusted only in app state 0.
            if (AppSettings.getInstance(getHostActivity()).getAppState() == 0) {
                RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                // bottomLayoutHeight is only refreshed in app state 0. Otherwise it keeps its last
                // value, starting at 0, which selects the 156px fallback below.
                bottomLayoutHeight = bottomLayoutParams.height;
                bottomLayoutParams.bottomMargin = baseBottomMargin;
                bottomLayout.setLayoutParams(bottomLayoutParams);
                if (betType == GameType.THREE_KINGDOMS.getCode() || betType == GameType.ODYSSEY.getCode()) {
                    // These game types get a fully transparent bar; other games, apart from
                    // HUNDRED_BULL, get the semi-opaque black.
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
            RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams) mRightLayout.getLayoutParams();
            // The 30 and 156 are added as raw pixels, not converted from dp. With baseBottomMargin
            // 370px and a 100px bottom bar this gives 500. With no recorded bar height it gives
            // 370 + 156 = 526.
            if (bottomLayoutHeight > 0) {
                rightLayoutParams.bottomMargin = baseBottomMargin + bottomLayoutHeight + 30;
            } else {
                rightLayoutParams.bottomMargin = baseBottomMargin + 156;
            }

            RelativeLayout.LayoutParams giftLayoutParams = (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
            // Overwritten on every call, so after the first call it holds the previous one-sixth
            // height rather than the layout's own height.
            giftCount = giftLayoutParams.height;
            if (bottomLayoutHeight > 0) {
                giftLayoutParams.bottomMargin = baseBottomMargin + bottomLayoutHeight + 30;
            } else {
                giftLayoutParams.bottomMargin = baseBottomMargin + 156;
            }
            // The chat list height is one sixth of the screen height; 1920px gives 320px.
            giftLayoutParams.height = ScreenUtil.screenHeight() / 6;
            chatRecyclerview.setLayoutParams(giftLayoutParams);
            if (chatRecyclerview != null && chatRecyclerview.getLayoutManager() != null) {
                ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).a(true);
            }
            // The last index is itemCount - 1, so an empty adapter is skipped here.
            if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
                try {
                    // 滚动到最后一条消息
                    chatRecyclerview.a(chatAdapter.getItemCount() - 1);
                } catch (Exception e) {
                }
            }

            // The scroll notice flag is cleared once a positive bottom margin has been applied.
            if (imageLoader.getScrollNotice() == 1) {
                if (baseBottomMargin > 0) {
                    imageLoader.setScrollNotice(0);
                }
            }
            // 检测右边设置按钮的位置，放置引导浮层
            hundredBullSettingIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (hundredBullSettingIcon != null) {
                        if (hundredBullSettingIcon.getWidth() > 0) {
                            // 有长宽后再获取坐标
                            iconLocation = new int[2];
                            hundredBullSettingIcon.getLocationOnScreen(iconLocation);
                            updateGuidePosition();
                        }
                        // The listener removes itself after its first callback even when the width
                        // is still zero, so in that case the guide is never positioned.
                        hundredBullSettingIcon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

        // This runs even when the margin block above is skipped, as long as the setting notice
        // flag is 1.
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
                            // One-shot like the listener above: if the first layout pass reports
                            // zero width, the setting notice is not shown for this call.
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
        // The icon's on-screen y is used directly as the guide's top margin, lifted by 90dp. An
        // icon at y=1500 on a 3x density screen gives 1500 - 270 = 1230.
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
        // Ids of zero or less are ignored and the current background stays.
        if (bgId > 0) {
            promptGameBg.setImageResource(bgId);
        }
    }

    @Override
    public void setPosition(final int secondsRemain) {
        // The countdown may report from a non-UI thread, so the view update is posted to the UI
        // thread.
        runOnUiThread(() -> updateRemainingTime(secondsRemain));
    }

    private void updateRemainingTime(int remain) {
        if (progressTimeRemain != null) {
            // Progress counts elapsed seconds, total minus remaining; with 300 total and 120 left
            // the bar shows 180. rewardInfo must already be set by showReward before the first
            // tick.
            progressTimeRemain.setProgress(rewardInfo.getSecondsTotal() - remain);
            // Exactly zero shows the claimable text. Negative values still go through
            // formatDuration but take the finished branch below.
            tvTimeGainCoin.setText(remain == 0 ? "可领取" : TimeFormatter.formatDuration(remain));
            // When the countdown reaches zero or less, the presenter's timer is cancelled and the
            // finished flag is set. The coin bubble is hidden only when autoHideReward is on.
            if (remain <= 0) {
                if (autoHideReward) {
                    setLocked(true);
                }
                presenter.getCountdownTimer().cancel();
                countdownFinished = true;
                // The background switches between the finished style and the running style on
                // every tick.
                progressTimeRemain.setBackgroundResource(R.drawable.live_task_center_progress);
            } else {
                progressTimeRemain.setBackgroundResource(R.drawable.live_task_progress_black);
            }
        }
    }

    @Override
    public void setRank(int secondsTotal) {
        if (progressTimeRemain != null) {
            // The max should equal the reward's total seconds, because progress is computed from
            // that total.
            progressTimeRemain.setMax(secondsTotal);
        }
    }

    // 保存奖励信息
    @Override
    public void showReward(UserRewardInfo mRewardInfo) {
        // This must be called before the countdown starts ticking, because updateRemainingTime
        // reads the total from it.
        this.rewardInfo = mRewardInfo;
    }

    @Override
    public void setLocked(boolean locked) {
        if (locked) {
            // true hides the coin bubble and false shows it. The countdown itself is not affected.
            rlGetCoin.setVisibility(View.GONE);
        } else {
            rlGetCoin.setVisibility(View.VISIBLE);
        }
    }

}
