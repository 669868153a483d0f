package com.seldaren.kratos.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.R;
import com.seldaren.kratos.animation.ShowGiftsQuery;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.socket.response.DanmakuResponse;
import com.seldaren.kratos.data.api.socket.response.PacketListResponse;
import com.seldaren.kratos.data.api.socket.response.RedEnvelopeResponse;
import com.seldaren.kratos.data.api.socket.response.SendPacketResponse;
import com.seldaren.kratos.data.api.socket.response.SnatchResponse;
import com.seldaren.kratos.data.api.socket.response.TopenTerrResponse;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.util.looper.MessageLoop;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import com.seldaren.kratos.view.customview.CircleImageView;
import com.seldaren.kratos.view.customview.RankGradeTopNotifyView;
import com.seldaren.kratos.view.customview.RankSecondJoinNotifyView;
import com.seldaren.kratos.view.customview.RankTopJoinNotifyView;
import com.seldaren.kratos.view.customview.RedPacketDialog;
import com.seldaren.kratos.view.customview.StrokedTextView;
import com.seldaren.kratos.view.customview.UpGradeNotifyView;
import com.seldaren.kratos.view.customview.liveSettingPopup.LiveSettingItem;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;
import com.seldaren.kratos.vip.LiveVipJoinOrFollow;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimerTask;

import javax.inject.Inject;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {
    public static final String KEY_LIVE_USER = "live_user";
    public static final String KEY_TITLE = "title";
    public static final String FRAGMENT_TAG = "liveFragment";

    @Inject
    LiveFragmentPresenter presenter;

    @BindView(R.id.danmaku)
    DanmakuView mDanmakuView;
    @BindView(R.id.play)
    SimpleDraweeView playIcon;
    @BindView(R.id.play_progressbar)
    SeekBar playProgressbar;
    @BindView(R.id.forward_backward)
    ImageView forwardBackward;
    @BindView(R.id.forward_backward_current_time)
    StrokedTextView forwardBackwardCurrentTime;
    @BindView(R.id.forward_backward_durtion_time)
    StrokedTextView forwardBackwardDurtionTime;
    @BindView(R.id.forward_backward_container)
    LinearLayout forwardBackwardContainer;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.left_unread_view)
    View leftUnreadView;
    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.right_unread_view)
    View rightUnreadView;
    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;
    @BindView(R.id.play_time)
    StrokedTextView playTime;
    @BindView(R.id.seek_panel)
    View seekPanel;
    @BindView(R.id.red_packet)
    SimpleDraweeView redPacket;
    /**
     * Backing buffer for the static formatter below; formatTime clears it before every use.
     */
    private static StringBuilder FORMAT_BUILDER = new StringBuilder();
    private static Formatter formatter = new Formatter(FORMAT_BUILDER, Locale.getDefault());
    private View.OnTouchListener touchListener;

    private FastPeriscopeView periscopeView;

    private ShowGiftsQuery giftsQuery;

    private Handler messageHandler;

    private DisplayMetrics displayMetrics;
    private MessageLoop cacheHelper;
    private ImageView entranceImage;
    private RankGradeTopNotifyView rankGradeBottomNotifyView;
    private RankTopJoinNotifyView rankTopJoinNotifyView;
    private boolean isRunning = false;
    private boolean entranceShowing = false;
    private boolean notifyShowing = false;
    private RankSecondJoinNotifyView rankSecondJoinNotifyView;
    private UpGradeNotifyView upGradeNotifyView;

    // 聊天室相关
    private DanmakuContext danmakuContext;
    private Random random = new Random();

    private boolean chatEnabled = false;
    private boolean danmakuVisible = true;
    private RedPacketDialog chatDialog;
    private LiveFragmentCallback clockCallback;


    /**
     * Host-side playback clock. Positions and durations are in milliseconds, the unit formatTime
     * expects, and getTotalCount is read as the current position.
     */
    public interface LiveFragmentCallback {
        void seekTo(int position);

        void onPanelShown();

        void onPanelHidden();

        int getDuration();

        int getTotalCount();

        boolean isEnabled();
    }

    @Override
    public void showDanmaku(DanmakuResponse danmakuResponse) {
        loadDanmakuAvatar(danmakuResponse.getFromUserAvatar(),
                danmakuResponse.getFromUserNick(), danmakuResponse.getContent(), String.valueOf(danmakuResponse.getFromUserId()));

    }


    /**
     * Does nothing when the danmaku view is gone or no item could be created.
     */
    private void addDanmakuItem(SpannableStringBuilder spannable, String url, String userId) {
        if (mDanmakuView != null) {
            master.flame.danmaku.danmaku.model.c danmaku = danmakuContext.t.a(1, danmakuContext);
            if (danmaku == null || mDanmakuView == null) {
                return;
            }
            danmaku.I = userId;
            danmaku.o = url;
            danmaku.m = spannable;
            danmaku.w = 5;
            danmaku.x = 1;
            danmaku.F = false;
            danmaku.l = mDanmakuView.getCurrentTime();
            // r falls in 6000 to 7999, picked anew for each item.
            int r = (int) ((6.0f + random.nextFloat() * (2.0f)) * 1000);
            danmaku.A = new master.flame.danmaku.danmaku.model.f(r);
            danmaku.p = 0xffff0000;
            danmaku.s = 0;
            mDanmakuView.a(danmaku);
        }
    }

    /**
     * The six placeholder characters are covered entirely by one ImageSpan, so only the bitmap is
     * drawn.
     */
    private SpannableStringBuilder createBitmapSpan(Bitmap bitmap) {
        // 设置内容占位
        SpannableStringBuilder spannable = new SpannableStringBuilder("bitmap");
        // 将内容占位符替换为bitmap
        spannable.setSpan(new ImageSpan(getHostActivity(), bitmap), 0, "bitmap".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannable;
    }


    /**
     * Loads the sender's avatar, renders it with nick and content into a layout, and posts that
     * picture as one danmaku item. If the image fails to load or the bitmap is null, no item is
     * shown.
     */
    public void loadDanmakuAvatar(String url, String nick, String content, String userId) {
        Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.a(uri)
                .c(true)
                .b(true)
                .m();
        // Results are delivered on the UI executor because the handler inflates and measures
        // views.
        com.facebook.drawee.backends.pipeline.b.d().c(request, this).a(new com.facebook.imagepipeline.d.b() {
            @Override
            protected void a(Bitmap bitmap) {
                try {
                    if (bitmap == null || mDanmakuView == null) {
                        return;
                    }
                    View customView = LayoutInflater.from(getHostActivity()).inflate(R.layout.danmaku_item, null);
                    customView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    CircleImageView details_danmaku_view_customTitle_icon = (CircleImageView)
                            customView.findViewById(R.id.avatars_img);
                    TextView nickTv = (TextView) customView.findViewById(R.id.nick_tv);
                    nickTv.setText(nick);
                    TextView contentTv = (TextView) customView.findViewById(R.id.content_tv);
                    contentTv.setText(content);
                    details_danmaku_view_customTitle_icon.setImageBitmap(bitmap);
                    if (customView != null) {
                        // UNSPECIFIED lets the layout take its natural size; without measure and
                        // layout the view would have zero size and the drawing cache would be
                        // empty.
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
            protected void f(com.facebook.datasource.c<com.facebook.common.references.a<com.facebook.imagepipeline.e.d>> dataSource) {

            }
        }, ThreadUtils.UI_EXECUTOR);
    }

    @Override
    public void setAutoPlay(boolean success) {
        // Only hides the red packet; a true value never shows it again.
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
        // The unread dot follows whichever message-center icon is visible, the left one first; if
        // neither is visible nothing changes.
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


    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    Runnable hideMessageTipTask = new Runnable() {
        @Override
        public void run() {
            // Skips the view update when the delayed run fires after the fragment has left its
            // activity.
            if (getActivity() != null) {
                messageTipTextView.setVisibility(View.GONE);
            }
        }
    };


    /**
     * dragging true shows the pause icon and reports the panel shown; false shows the play icon
     * and reports it hidden.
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
     * The icon and panel callback are chosen from the value before the flip, so this ends in the
     * same state updatePlayIcon would draw for the new value.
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
        // Returns early while seeking is set, leaving the bar and time texts as they are.
        if (clockCallback == null || seeking) {
            return;
        }
        int position = clockCallback.getTotalCount();
        int duration = clockCallback.getDuration();
        if (duration > 0) {
            // use long to avoid overflow
            long pos = 1000L * position / duration;
            if (pos > 1000L) {
                pos = 1000L;
            }
            playProgressbar.setProgress((int) pos);
        }
        updateTimeText(position, duration);
    }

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
        // Example: 3725000 ms is 3725 s, shown as "1:02:05". 65000 ms has no hours and is shown as
        // "01:05". Partial seconds are dropped.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The shared formatter appends into FORMAT_BUILDER, so it must be emptied first or each
        // result would carry every earlier time in front of it.
        FORMAT_BUILDER.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    private float dragOffset;
    private boolean seeking;
    private boolean dragging;
    private RecyclerView.k scrollListener;

    private float calculateSeekRatio(float offset, float touchX, float screenWidth) {
        return touchX / screenWidth;
    }

    /**
     * Maps the finger's x position across the full screen width onto the timeline. Example: x 540
     * on a 1080 px screen gives ratio 0.5, progress 500 and half the duration. Returns 0 without
     * touching the views when the duration is negative.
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
        // The icon compares the release point with where the finger went down; no movement counts
        // as backward.
        float delta = touchX - offset;
        if (delta > 0) {
            forwardBackward.setImageResource(R.drawable.live_forward_icon);
        } else {
            forwardBackward.setImageResource(R.drawable.live_backward_icon);
        }
        return newPosition;
    }

    /**
     * The seek is requested first so that refreshSeekState reads the total count after it, and
     * updateProgress then redraws from that value.
     */
    private void onSeekDelta(float offset, float touchX) {
        int newPosition = seekByRatio(offset, touchX, displayMetrics.widthPixels);
        clockCallback.seekTo(newPosition);

        refreshSeekState();
        updateProgress();
    }

    private void refreshSeekState() {
        // Gift animations still queued from before the seek are stopped.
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
     * Returning true for every action, including ACTION_DOWN, keeps this view receiving the MOVE
     * and UP events of the same gesture.
     */
    private boolean onSeekTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragOffset = event.getRawX();
                setForwardBackwardVisible(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // While moving, only the bar, the time texts and the direction icon are updated;
                // the seek itself is sent once, on ACTION_UP.
                seekByRatio(dragOffset, event.getRawX(), displayMetrics.widthPixels);
                break;
            case MotionEvent.ACTION_UP:
                onSeekDelta(dragOffset, event.getRawX());
                setForwardBackwardVisible(false);
                // -1 marks that no drag is in progress until the next ACTION_DOWN.
                dragOffset = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                messageHandler.removeMessages(1002);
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
     * Only one rank notification runs at a time; calls arriving while one is showing are dropped,
     * not queued. The flag also keeps the same view from being added to screenLayout a second time
     * while it still has a parent.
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
        // Timeline: slide up 100 px over 500 ms, hold 1500 ms, fade out over 500 ms, ending at
        // 2500 ms.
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

            // The view is removed only while still attached to an activity; the flag is cleared
            // either way so later notifications can run.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() != null) {
                    if (rankGradeBottomNotifyView.getParent() != null) {
                        ((ViewGroup) rankGradeBottomNotifyView.getParent()).removeView(rankGradeBottomNotifyView);
                    }
                }
                isRunning = false;
            }

            // Cancel does the same cleanup as end, otherwise isRunning would stay true and block
            // every later notification.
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

        // Delayed 500 ms, the length of the slide, so the sparkles are placed from the view's
        // settled position and size.
        uiHandler.postDelayed(this::updateSparklePositions, 500);
    }

    final void updateSparklePositions() {
        if (getActivity() != null) {
            View rankImageView = ButterKnife.findById(rankGradeBottomNotifyView, R.id.rank_imageView);
            int rankImageViewWidth = rankImageView.getWidth();
            int rankImageViewHeight = rankGradeBottomNotifyView.getHeight();
            int rankImageViewY = rankGradeBottomNotifyView.getTop();
            int left = rankImageView.getLeft();
            // Two bursts: one at 1/5 of the rank image width and 3/5 of the notify view height,
            // one at 4/5 of the width on the view's top edge.
            periscopeView.playShortExplosion(left + rankImageViewWidth / 5, rankImageViewY + rankImageViewHeight * 3 / 5);
            periscopeView.playShortExplosion(left + rankImageViewWidth * 4 / 5, rankImageViewY);
        }
    }

    /**
     * Same single-at-a-time rule as the rank notification, guarded by entranceShowing; overlapping
     * calls are dropped.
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
        // entranceImage comes in from the right edge, drifts 30 px left over 1500 ms, then leaves
        // off the left edge; rankImageView mirrors this from the left. Both enter together, and
        // each side takes 2500 ms in all.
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


        AnimatorSet animatorSet = new AnimatorSet();
        // The content fades in once the rank image has arrived and fades out alongside
        // entranceImage leaving.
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

            // Both views are removed only when entranceImage still has a parent, and only while an
            // activity is attached.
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

            // Cancel does the same cleanup as end so entranceShowing does not stay set.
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
        // Notices are dropped when no message loop is set.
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
        // Requires the host to be a LiveActivity; the cast throws if it is not.
        return ((LiveActivity)getActivity()).getLiveState();
    }
}
