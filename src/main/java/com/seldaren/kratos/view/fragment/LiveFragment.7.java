package com.seldaren.kratos.view.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.animation.LibgdxAnimationHandler;
import com.seldaren.kratos.animation.PropsShowData;
import com.seldaren.kratos.animation.ShowGiftsQuery;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.adapter.LiveCommentAdapter;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.LiveSurfacePromptView;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment for the live room that drives the view side of LiveRoomView2. It lays out the bottom
 * bar, chat list and game icons for each character type, and shows timed surface prompts through
 * messageHandler.
 */
public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {
    public static final String LIVE_FRAGMENT_TAG = "liveFragment";
    public static final String ROOM_ID_ARG = "room_id";
    public static final String LIVE_USER_KEY = "liveUser";
    public static final String DESCRIPTION = "description";
    public static final String IMAGE_PATH_KEY = "image_path";
    @Inject
    LiveFragmentPresenter presenter;
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.layout_surface_prompt)
    RelativeLayout layoutSurfacePrompt;
    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;
    @BindView(R.id.iv_user_strong_box)
    ImageView userStrongBox;
    @BindView(R.id.stop_game_icon)
    View stopGameIcon;
    @BindView(R.id.stop_game_icon_drawee_view)
    SimpleDraweeView stopGameIconDraweeView;
    @BindView(R.id.real_stop_game_icon)
    SimpleDraweeView realStopGameIcon;
    @BindView(R.id.wait_bet_layout)
    LinearLayout waitBetLayout;
    @BindView(R.id.show_bet_layout)
    LinearLayout showBetLayout;
    @BindView(R.id.bottom_left_layout)
    LinearLayout bottomLeftLayout;
    @BindView(R.id.right_message_icon)
    SimpleDraweeView rightMessageIcon;
    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon;
    @BindView(R.id.left_message_icon)
    SimpleDraweeView leftMessageIcon;
    @BindView(R.id.icon_open_live_window)
    ImageView liveOpenIcon;
    @BindView(R.id.icon_live_view_his)
    ImageView liveViewHisIcon;
    @BindView(R.id.setting_center_icon)
    LinearLayout settingCenterIcon;
    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.dice_history_content)
    View diceHistroyContent;
    @BindView(R.id.fold_hundred_bull_game_icon)
    SimpleDraweeView foldHundredBullGameIcon;
    @BindView(R.id.comment_icon)
    TextView commentIcon;

    @BindView(R.id.fold_layout)
    RelativeLayout foldLayout;
    @BindView(R.id.share_icon)
    SimpleDraweeView shareIcon;
    @BindView(R.id.iv_hundred_bet_history)
    ImageView ivHundredBetHistory;
    @BindView(R.id.live_game_fragment_container)
    FrameLayout liveGameFragmentContainer;
    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;

    @BindView(R.id.live_winner_icon)
    KratosTextView liveWinnerIcon;


    private ShowGiftsQuery giftsQuery;
    private LibgdxAnimationHandler animationHandler;
    private FastPeriscopeView periscopeView;
    private LiveCommentAdapter chatAdapter;
    private boolean isFirstShow = true;
    private Handler messageHandler;
    private int baseBottomMargin = 0;
    private boolean danmakuVisible = true;
    private int bottomLayoutHeight = 0;


    private boolean chatEnabled = false;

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
            // On the non-intact path with voice already enabled, updateCharacter takes over and
            // nothing below runs. Because the end of this method enables voice, only the first
            // non-intact call does the full layout below; later ones return here.
            if (presenter.isVoiceEnabled()) {
                updateCharacter(baseBottomMargin, userLiveCharacterType, gameType);
                return;
            }
        }

        if (liveGameFragmentContainer.getVisibility() == View.VISIBLE) {
            liveGameFragmentContainer.setVisibility(View.INVISIBLE);
        }

        // Reset so the next show is handled as a first show again.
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

        // These casts require bottomLayout to stay a child of a RelativeLayout; another parent
        // type throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        // Read the bar height before its margin is zeroed, because the chat list margin further
        // down is derived from it.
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
            // The three icons here must stay children of a LinearLayout for these casts to hold.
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

        // The left margin is set only while the comment icon is visible, so a hidden icon keeps
        // whatever margin it already had.
        if (commentIcon.getVisibility() == View.VISIBLE && isIntact) {
            LinearLayout.LayoutParams commentIconParams = (LinearLayout.LayoutParams) commentIcon.getLayoutParams();
            commentIconParams.leftMargin = ScreenUtil.dpToPx(8.0F);
            commentIcon.setLayoutParams(commentIconParams);
        }

        RelativeLayout.LayoutParams chatParams = (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
        // The chat list sits 30 px above the bottom bar height captured earlier, e.g. a 120 px bar
        // gives a 150 px margin. A height of 0 or below (a wrap or match constant) falls back to a
        // fixed 132 px. Both values are raw pixels, not dp.
        if (bottomLayoutHeight > 0) {
            chatParams.bottomMargin = bottomLayoutHeight + 30;
        } else {
            chatParams.bottomMargin = 132;
        }
        chatParams.height = ScreenUtil.dpToPx(180.0F);
        chatRecyclerview.setLayoutParams(chatParams);

        if (chatRecyclerview != null && chatRecyclerview.getLayoutManager() != null) {
            ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).a(true);
        }

        // Jump to the newest message after resizing. Any exception from scrolling is swallowed so
        // the rest of the layout update still runs.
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

            // The screenshot view is only ever shown here, and only for an intact viewer; no path
            // in this method hides it.
            if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
                cutScreenShot.setVisibility(View.VISIBLE);
            }
        }

        presenter.setVoiceEnabled(true);
    }

    @Override
    public void setTabState(boolean isOwnerCharacterType, int state) {
        // Only states 1 and 2 act; any other value changes neither the icon nor danmakuVisible.
        // State 1 shows the icon and turns danmaku off; state 2 reverses both.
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

    @Override
    public void hideWelcome() {
        // The welcome icon is swapped for the history icon only when it is currently showing.
        if (liveOpenIcon.getVisibility() == View.VISIBLE) {
            liveOpenIcon.setVisibility(View.GONE);
            liveViewHisIcon.setVisibility(View.VISIBLE);
        }

        if (layoutSurfacePrompt != null) {
            LiveSurfacePromptView promptView = new LiveSurfacePromptView(getHostActivity());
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
            // The prompt is removed 5 s after it is added. messageHandler must be initialised
            // before this runs, and the host activity must be a LiveActivity for the cast below.
            messageHandler.postDelayed(() -> hidePrompt(promptView), 5000L);
        }
        //关闭surface(开始5s倒计时)
        ((LiveActivity) getActivity()).hideSurface();
    }

    /**
     * Removing the view and hiding the container also hides any other prompt still inside
     * layoutSurfacePrompt.
     */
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
            LiveSurfacePromptView promptView = new LiveSurfacePromptView(getHostActivity());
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
            messageHandler.postDelayed(() -> applyBackTipOne(promptView), 2000L);
            messageHandler.postDelayed(() -> clearPrompt(promptView), 3000L);
        }
        ((LiveActivity) getActivity()).showSurface();
    }

    /**
     * Static because it touches only the prompt passed in, not fragment state.
     */
    private static void applyBackTipTwo(LiveSurfacePromptView promptView) {
        promptView.setPromptDescBellowSource(R.drawable.live_owner_tip_back_2);
    }

    private static void applyBackTipOne(LiveSurfacePromptView promptView) {
        promptView.setPromptDescBellowSource(R.drawable.live_owner_tip_back_1);

    }
    /**
     * Same teardown as hidePrompt; hiding the container here also hides any other prompt left in
     * it.
     */
    private void clearPrompt(LiveSurfacePromptView promptView) {
        promptView.getPromptDescAboveView().setVisibility(View.GONE);
        promptView.getPromptDescBellowView().setVisibility(View.GONE);
        promptView.getPromptDescBellowBg().setVisibility(View.GONE);
        promptView.getSurfaceReconnectionAvatarBg().setVisibility(View.GONE);
        layoutSurfacePrompt.removeView(promptView);
        layoutSurfacePrompt.setVisibility(View.GONE);
    }


    /**
     * This only ever shows the box; passing false leaves it as it is.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible && userStrongBox.getVisibility() != View.VISIBLE) {
            userStrongBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void highlightIds(List<Integer> idList) {
        // Both sizes are pixel dimensions. gift9 is passed alongside the list of ids.
        animationHandler.setDrawablesResIdList(idList,
                getHostActivity().getResources().getDimensionPixelSize(R.dimen.periscope_size),
                R.drawable.gift9,
                getResources().getDimensionPixelSize(R.dimen.sp_periscope_size));
    }

    @Override
    public void setMicOpen(boolean open) {
        animationHandler.addHeart(open);
    }

    @Override
    public void hideRankBoard() {
        ((BaseActivity) getActivity()).getDialogManager().showDialog(getActivity(), 1, true);
    }

    @Override
    public void showGameBoard() {
        ((BaseActivity) getActivity()).getDialogManager().showDialog(getActivity(), 2, true);
    }

    @Override
    public void showProps(PropsShowData propsShowData) {
        // The queue is built once, on first use, with the periscope view and animation handler
        // current at that moment. Later reassignment of those fields does not reach it.
        if (giftsQuery == null) {
            giftsQuery = new ShowGiftsQuery(periscopeView, animationHandler);
        }
        giftsQuery.addQueue(propsShowData);
    }


    @Override
    public void setMuted(boolean muted) {
        // Every game control listed here is hidden regardless of the argument.
        stopGameIcon.setVisibility(View.GONE);
        realStopGameIcon.setVisibility(View.GONE);
        showBetLayout.setVisibility(View.GONE);
        waitBetLayout.setVisibility(View.GONE);
        diceHistroyContent.setVisibility(View.GONE);
    }

    /**
     * The host implements this to report and control playback position, duration, count and panel
     * visibility.
     */
    public interface LiveFragmentCallback {
        void seekTo(int position);

        void onPanelShown();

        void onPanelHidden();

        int getDuration();

        int getTotalCount();

        boolean isEnabled();
    }
}
