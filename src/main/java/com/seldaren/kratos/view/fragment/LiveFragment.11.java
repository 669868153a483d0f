package com.seldaren.kratos.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;
import com.seldaren.kratos.data.api.socket.response.TopWinnerEnTerrResponse;
import com.seldaren.kratos.data.api.socket.response.UserLevelUpgradeResponse;
import com.seldaren.kratos.event.RefreshGiftEvent;
import com.seldaren.kratos.event.SurfaceViewEvent;
import com.seldaren.kratos.event.TopWinnerEnTerrEvent;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.VipUserActionNotifyView;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import com.seldaren.kratos.view.customview.LiveDragLayout;
import com.seldaren.kratos.view.customview.RankRiseTopView;
import com.seldaren.kratos.view.customview.RankTopJoinNotifyView;
import com.seldaren.kratos.view.customview.RedPacketDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveCommentLevelRestrictionSettingDialog;
import com.seldaren.kratos.view.customview.customDialog.PrivateLiveSettingDialog;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;
import com.seldaren.kratos.view.customview.periscope.LevelUpgradeLayout;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {

    private static final int MESSAGE_WHAT_REFRESH = 0x02;

    private static final int MSG_CODE_1004 = 1004;
    public static final String LIVE_FRAGMENT_TAG = "liveFragment";
    /**
     * This is 85% of the screen width, computed once when the class loads. On a 1080 px screen it
     * is 1080 * 85 / 100 = 918. Multiplying before dividing keeps the integer result exact to the
     * pixel.
     */
    private static final int CHAT_WIDTH = ScreenUtil.getScreenWidth() * 85 / 100;
    /**
     * The builder and formatter are static, so every instance shares them.
     */
    private static StringBuilder formatBuilder = new StringBuilder();
    private static Formatter formatter = new Formatter(LiveFragment.formatBuilder, Locale.getDefault());

    @BindView(R.id.live_drag_view_layout) LiveDragLayout liveDragLayout;
    @BindView(R.id.init_loading_view) LoadingView initLoadingView;
    @BindView(R.id.blur_load_view) SimpleDraweeView blurLoadView;
    @BindView(R.id.loading_view) ImageView loadingView;
    @BindView(R.id.chat_cover_layout) RelativeLayout chatFragmentParentLayout;
    @BindView(R.id.message_tip_textview) TextView messageTipTextView;
    @BindView(R.id.left_message_center_icon) RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.right_message_center_icon) RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.setting_btn_notice_tip) ImageView settingBtnNoticeTip;
    @BindView(R.id.layout_level_upgrade)
    LevelUpgradeLayout layoutLevelUpgrade;
    @BindView(R.id.hundred_bull_setting_icon) ImageView hundredBullSettingIcon;
    @BindView(R.id.animation_container)
    RelativeLayout animationContainer;
    @BindView(R.id.prompt_game_bg)
    ImageView promptGameBg;

    private ImageView bottomBadgeIcon;
    private RankTopJoinNotifyView rankTopJoinNotifyView;
    private VipUserActionNotifyView vipUserActionNotifyView;
    private TranslateAnimation loadingAnimation;
    private RankRiseTopView rankRiseTopView;
    private FastPeriscopeView periscopeView;
    private View contentView;
    private ImageView iconView;
    private DanmakuContext danmakuContext;
    private master.flame.danmaku.danmaku.a.a_2 parser;
    private RedPacketDialog chatDialog;
    private int currentGameType = -1;
    private boolean isMenuShown = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean animationVisible = true;

    private PrivateLiveSettingDialog privateLiveSettingDialog;

    @Inject LiveFragmentPresenter presenter;

    public interface LiveFragmentCallback {

        int getDuration();

        int getTotalCount();

        void seekTo(int value);

        boolean isEnabled();

        void onPanelShown();

        void onPanelHidden();
    }

    public void showInitLoading() {
        // Showing is skipped when the view is unbound or already visible.
        if (null != initLoadingView && initLoadingView.getVisibility() != View.VISIBLE) {
            initLoadingView.setVisibility(View.VISIBLE);
        }
    }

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

    public void hideLoadingViews() {
        if (null != blurLoadView) {
            blurLoadView.setVisibility(View.GONE);
        }

        // The animation is cancelled before it is cleared from the view, and each view is
        // null-checked so this can run while views are unbound.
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

    public void saveLiveState(Bundle outState) {
        // Nothing is saved while the presenter has not been injected.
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
        // This commit goes to the activity's support fragment manager. showUser and the follow
        // lists use getFragmentManager instead. A replace in one manager does not remove a
        // fragment the other placed in the same container.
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
        // The "message" key is only set for a non-empty isLive. Otherwise the receiver finds no
        // such key.
        if (!TextUtils.isEmpty(isLive)) {
            bundle.putString("message", isLive);
        }
        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_fragment_container, chatDetailFragment)
                .commitAllowingStateLoss();
        // After the chat opens, any fragment still in share_live_layout is removed through the
        // activity's platform fragment manager.
        Fragment fragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        if (null != fragment) {
            getActivity().getFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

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
        Fragment fragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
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
        // chatDialog must already be set before this is called; it is not created here.
        chatDialog.showSendDialog();
    }

    @Override
    public void setFansCount(int fansCount) {
        new LiveCommentLevelRestrictionSettingDialog.Builder(getHostActivity())
                .setMinLevel(fansCount)
                .build()
                .show();
    }

    @Override
    public void showDialogText(String roomId, String liveTitle) {
        // The dialog is kept in a field, and each call replaces both the field and the fragment in
        // share_live_layout.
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
                int[] location = new int[2];
                if (leftMessageCenterIcon.getVisibility() == View.VISIBLE) {
                    leftMessageCenterIcon.getLocationInWindow(location);
                } else if (rightMessageCenterIcon.getVisibility() == View.VISIBLE) {
                    rightMessageCenterIcon.getLocationInWindow(location);
                }
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) messageTipTextView.getLayoutParams();
                // This puts the tip's bottom edge 5 dp above the icon's top. For example, with a
                // 1920 px screen, an icon top at 1700 and 5 dp = 15 px, the margin is 1920 - 1700
                // + 15 = 235. If neither icon is visible, location stays {0, 0} and the margin
                // becomes the full screen height plus 5 dp.
                params.bottomMargin = ScreenUtil.getScreenHeight() - location[1] + ScreenUtil.dp2px(
                        5.0F);
                // This shifts the tip left by half of 25 dp, using integer division. For example,
                // with the icon at x = 900 and 25 dp = 75 px, the margin is 900 - 37 = 863.
                params.leftMargin = location[0] - ScreenUtil.dp2px(25.0F) / 2;
                // The position is computed only on the first positive count. Later calls reuse
                // these margins even if the icons move.
                isMenuShown = true;
            }

            String messageCount;
            // Counts above 99 are shown as "99+".
            if (number > 99) {
                messageCount = getString(R.string.message_count, "99+");
            } else {
                messageCount = getString(R.string.message_count, String.valueOf(number));
            }
            messageTipTextView.setText(messageCount);
            messageTipTextView.setVisibility(View.VISIBLE);
            // Removing the pending hide first keeps the tip up for 2 s after the latest update,
            // not after the first one.
            mainHandler.removeCallbacks(hideMessageTipTask);
            mainHandler.postDelayed(hideMessageTipTask, 2 * 1000);
        } else {
            mainHandler.removeCallbacks(hideMessageTipTask);
            messageTipTextView.setVisibility(View.GONE);
        }
    }

    Runnable hideMessageTipTask = new Runnable() {
        @Override
        public void run() {
            // The task can fire after the fragment has left its activity. In that case the view is
            // left alone.
            if (getActivity() != null) {
                messageTipTextView.setVisibility(View.GONE);
            }
        }
    };

    public void showSettingNotice() {
        try {
            int[] location = new int[2];
            if (hundredBullSettingIcon.getVisibility() == View.VISIBLE) {
                hundredBullSettingIcon.getLocationInWindow(location);
            }
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) settingBtnNoticeTip.getLayoutParams();
            // This places the notice 5 dp above the settings icon and 8 dp to its left. If the
            // icon is not visible, location stays {0, 0}.
            params.bottomMargin = ScreenUtil.getScreenHeight() - location[1] + ScreenUtil.dp2px(5.0F);
            int x = location[0] - ScreenUtil.dp2px(8.0F);
            params.leftMargin = x;

            settingBtnNoticeTip.setVisibility(View.VISIBLE);
            // The notice bobs between -6 and 6 px of translationY in a 1 s cycle and repeats
            // forever.
            startPulseAnimation(settingBtnNoticeTip, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
    public void showResponseC(GiftBoxResponse giftBoxResponse) {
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
            // The rule is added to the params that were already set, then the params are set again
            // so the view picks up the centring.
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
        // Type 1 uses the anchor icons and treats rankIndex as a nick name. Any other type uses
        // the room icons. A rank outside 1 to 3 changes nothing.
        if (type == 1) {
            //主播热度
            switch (rank) {
                case 1:
                    String nickName = rankIndex;
                    rankRiseTopView.showAnchorRank(R.drawable.bighot_1, nickName);
                    break;
                case 2:
                    nickName = rankIndex;
                    rankRiseTopView.showAnchorRank(R.drawable.bighot_2, nickName);
                    break;
                case 3:
                    nickName = rankIndex;
                    rankRiseTopView.showAnchorRank(R.drawable.bighot_3, nickName);
                    break;
            }
        } else {
            //直播间热度
            switch (rank) {
                case 1:
                    rankRiseTopView.showRoomRank(R.drawable.hot_1, rankIndex);
                    break;
                case 2:
                    rankRiseTopView.showRoomRank(R.drawable.hot_2, rankIndex);
                    break;
                case 3:
                    rankRiseTopView.showRoomRank(R.drawable.hot_3, rankIndex);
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
        // The fade runs after both scales have finished, plus its own 1750 ms delay. It starts at
        // 250 + 1750 = 2000 ms and ends at 2500 ms. The view stays at alpha 0 afterwards.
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
        // The class-name tag is what onConnected looks up. A share fragment placed without this
        // tag, as in removeUser, is not removed there.
        getFragmentManager().beginTransaction()
                .replace(R.id.share_live_layout, shareFragment, LiveShareFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onConnected() {
        FragmentManager fm = getFragmentManager();
        // This finds only a share fragment added under its class-name tag.
        Fragment shareFm = fm.findFragmentByTag(LiveShareFragment.class.getName());
        if (null != shareFm) {
            fm.beginTransaction().remove(shareFm).commitAllowingStateLoss();
        }
    }

    private boolean firstSurfaceEvent = true;

    /**
     * EventBus delivers this on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopWinnerEnTerrEvent topWinnerEvent) {
        TopWinnerEnTerrResponse response = topWinnerEvent.getTopWinnerEnTerrResponse();
        // Only responses for which matchesFirstWinner returns false are added and shown.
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
            // animationVisible tracks whether the animation container is showing.
            animationVisible = false;
        } else {
            // The first hide event leaves promptGameBg as it is. Every later one hides it.
            if (firstSurfaceEvent) {
                firstSurfaceEvent = false;
            } else {
                promptGameBg.setVisibility(View.GONE);
            }
            animationContainer.setVisibility(View.VISIBLE);
            animationVisible = true;
        }
    }

    TimerTask refreshTask;

    private void startRefreshTimer() {
        Timer timer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, so it only posts a message and touches no
                // views.
                LiveFragment.this.refreshHandler.sendEmptyMessage(LiveFragment.MESSAGE_WHAT_REFRESH);
            }
        };
        timer.schedule(refreshTask, 10, 35);
        // The timer ticks at 10 ms and then every 35 ms, and this cancels it after 500 ms, so
        // about 14 refresh messages are sent (10, 45, … 465 ms). The cancel goes through the same
        // handler as the ticks, which keeps it ordered after any messages already queued.
        refreshHandler.postDelayed(timer::cancel, 500);
    }


    @Override
    public void onDisconnected() {
        // The prompt background is hidden only when it is bound and not already gone.
        if (null != promptGameBg && promptGameBg.getVisibility() != View.GONE) {
            promptGameBg.setVisibility(View.GONE);
        }
    }
}
