package com.seldaren.kratos.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;
import com.seldaren.kratos.animation.ShowGiftsQuery;
import com.seldaren.kratos.data.api.socket.response.OtherUpGradeResponse;
import com.seldaren.kratos.data.api.socket.response.RankRiseNoticeResponse;
import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;
import com.seldaren.kratos.data.api.socket.response.TopenTerrResponse;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.looper.MessageLoop;
import com.seldaren.kratos.view.VipUserActionNotifyView;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import com.seldaren.kratos.view.customview.RankGradeTopNotifyView;
import com.seldaren.kratos.view.customview.RankRiseNoticeView;
import com.seldaren.kratos.view.customview.RankRiseTopView;
import com.seldaren.kratos.view.customview.RankSecondJoinNotifyView;
import com.seldaren.kratos.view.customview.RankTopJoinNotifyView;
import com.seldaren.kratos.view.customview.UpGradeNotifyView;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;
import java.util.List;
import java.util.TimerTask;
import javax.inject.Inject;

public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {

    private static final int MSG_CODE_1000 = 1000;
    private static final int MSG_CODE_1002 = 1002;
    private static final int MSG_CODE_1003 = 1003;

    public interface OnLiveFragmentListener {
        void onStateChanged(int state);

        void onOpen();

        void onClose();

        int getStartPosition();

        int getEndPosition();

        boolean isOpen();
    }

    @BindView(R.id.loading_view)
    ImageView loadingView;

    private FastPeriscopeView periscopeView;
    private boolean bubbleShowing = false;
    TimerTask hideMessageTipTask;
    private ImageView entranceImage;
    private RankSecondJoinNotifyView rankSecondJoinNotifyView;
    private RankTopJoinNotifyView rankTopJoinNotifyView;
    private  RankGradeTopNotifyView gradeTopView;
    private  RankRiseNoticeView rankRiseNoticeView;
    private UpGradeNotifyView upGradeNotifyView;
    private boolean drawGuessHidden=false;
    private boolean vipActionShowing = false;
    private boolean gradeTopShowing = false;


    private void showVipAction(int  seq, String content, String avatar){
        // Stays true until the animation set ends or is cancelled.
        vipActionShowing = true;
        screenLayout.addView(bottomBadgeIcon);
        screenLayout.addView(vipUserActionNotifyView);
        vipUserActionNotifyView.setNameGradient(content,new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")
        });
        vipUserActionNotifyView.setAvatar(avatar);
        // seq values other than 1 and 2 keep the drawables set by the previous call.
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

        // Content starts invisible and is faded in only after the action icon has arrived.
        screenshotContent.setAlpha(0f);
        // Badge path: it enters from the right edge, stops at -(W - 200 dp)/2, drifts 30 px
        // further left over 1500 ms, then leaves past the left edge. With W = 1080 px and 200 dp =
        // 600 px, that is 1080 → -240 → -270 → -1080.
        ObjectAnimator animatorHide3 = ObjectAnimator.ofFloat(bottomBadgeIcon, "translationX", ScreenUtil.getScreenWidth(),-(ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(200))/2);
        animatorHide3.setDuration(500);
        ObjectAnimator animatorHide4 = ObjectAnimator.ofFloat(bottomBadgeIcon, "translationX", -(ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(200))/2,-(ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(200))/2-30);
        animatorHide4.setDuration(1500);

        ObjectAnimator animatorHide5 = ObjectAnimator.ofFloat(bottomBadgeIcon, "translationX", -(ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(200))/2-30, -ScreenUtil.getScreenWidth());
        animatorHide5.setDuration(500);

        // The action icon mirrors the badge: it enters from the left, drifts 30 px right, then
        // leaves past the right edge.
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

        // These calls merge into one timeline. Badge and icon slide in together (0-500 ms), the
        // content fades in (500-1000 ms), both drift until 2000 ms, then both slide out while the
        // content fades (2000-2500 ms).
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorHide,animatorShow);
        animatorSet.playSequentially(animatorHide,animatorHide1,animatorHide2);
        animatorSet.playSequentially(animatorHide3,animatorHide4,animatorHide5);
        animatorSet.playTogether(animatorHide5,animatorHide6);
        animatorSet.playTogether(animatorHide3,animatorHide);
        animatorSet.start();
        // The listener is attached after start(). Only end and cancel do work, and both undo the
        // same things, so the views are freed however the set stops.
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
                // cacheHelper is marked ready again only after the VIP views are gone, whether the
                // set finished or was cancelled.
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
    private void updateRankJoinView(TopenTerrResponse response) {
        // Alpha is reset because the previous play faded this same view to 0. Only ranks 2 and 3
        // restyle the view. Any other value keeps the name and image from the last shown entry.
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
    private  void  showUpGradeNotice(OtherUpGradeResponse response){
        upGradeNotifyView.setAlpha(1.00f);
        upGradeNotifyView.setNameGradientText(response.getNickName(), new int[]{
                Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        // The level text is built here from the response.
        upGradeNotifyView.setLevelGradientText("升级至"+((OtherUpGradeResponse) response).getLevel()+"级", new int[]{
                Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        upGradeNotifyView.setHeadImage(response.getAvatar());
    }
    private void updateGradeTopView(TopenTerrResponse response) {

        // Reset from the 0 alpha the previous fade left on this reused view.
        gradeTopView.setAlpha(1.00f);
        // An empty avatar keeps whatever avatar the reused view showed last.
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
            // The view slides from -130 dp to +15 dp in 500 ms, then fades after a further 1500
            // ms, so it is gone 2500 ms after start.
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

                // As in playRankJoinQueue, cancelling stops the chain instead of playing the next
                // item.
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
            // Delayed by the 500 ms slide so the view's screen position is read after it has
            // arrived.
            uiHandler.postDelayed(() -> positionPeriscope(), 500);

        }
    }

    final  void positionPeriscope(){
        // This runs from a delayed post, so the fragment may be detached by then.
        if(getActivity() != null) {
            int[] topViewLocation = new int[2];
            gradeTopView.getLocationOnScreen(topViewLocation);
            int width = gradeTopView.getWidth();
            int height = gradeTopView.getHeight();
            // Example: a view at (40, 300) of size 500 x 100 gives a first burst at (140, 380).
            periscopeView.playShortExplosion(topViewLocation[0] + (width / 5), topViewLocation[1] + (height * 4 / 5));
            periscopeView.playShortExplosion(topViewLocation[0] + (width * 4 / 5), topViewLocation[1] + (width / 5));
        }
    }



    private void playRankJoinQueue(final List<SocketBaseResponse> queue) {
        // bubbleShowing is shared with playRankRiseQueue, so a join bubble and a rise bubble never
        // overlap. While one is up, the item stays in the list and is picked up when the current
        // bubble ends.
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
            // The content layout's slide has a 500 ms start delay, so it is moved to its start
            // offset now. Without this it would sit at its rest position until the delay runs out.
            outerGlow.setTranslationX(-ScreenUtil.dpToPx(130));
            ObjectAnimator animatorExplode2 = ObjectAnimator.ofFloat(outerGlow,"translationX", -ScreenUtil.dpToPx(130), 0);
            animatorExplode2.setDuration(500);
            animatorExplode2.setStartDelay(500);
            ObjectAnimator animatorExplode4 = ObjectAnimator.ofFloat(rankSecondJoinNotifyView, "alpha", 1.0f, 0f);
            animatorExplode4.setDuration(500);
            animatorExplode4.setStartDelay(2000);
            AnimatorSet explodeToAddStepAnimatorSet = new AnimatorSet();
            // Timeline: the image slides in over 0-500 ms, the content over 500-1000 ms, and the
            // whole view holds, then fades over 2000-2500 ms.
            explodeToAddStepAnimatorSet.playTogether(animatorExplode1, animatorExplode2,animatorExplode4);
            explodeToAddStepAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    bubbleShowing = false;
                    // The queue continues only while the fragment is attached and the view was
                    // still in the layout. Otherwise the remaining items are left where they are.
                    if(getActivity() != null && rankSecondJoinNotifyView.getParent() != null){
                        ((ViewGroup) rankSecondJoinNotifyView.getParent()).removeView(rankSecondJoinNotifyView);
                        addSocketMessages(queue);
                    }
                }

                // A cancelled bubble clears the flag and removes the view but does not continue
                // the queue. The remaining items wait for the next addSocketMessages call.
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


    /**
     * Only the head of the list decides what plays. Each player removes the item it shows, and
     * when its animation ends it calls back here with the same list, so the list drains one item
     * at a time. An empty list does nothing. A head of any other type leaves the list untouched.
     */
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
                // Ranks 1 to 3 get the top view and its own animation. The head is removed here
                // directly, and the rest of the list is not replayed from this branch.
                if(Danmu.getSeq()<=3){
                    SoundPlayer.getInstance().play(R.raw.rankrise);
                    socketMessages.remove(0);
                    initRankRiseView();
                    showNotice(((RankRiseNoticeResponse) response).getSeq(),Danmu.getBigHot(),Danmu.getTitle());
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
        // A new upgrade notice is dropped, not queued, while the previous one is still on screen.
        // drawGuessHidden acts as the busy flag: it is set here and cleared on end or cancel.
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
            // Pre-offset for the same reason as in playRankJoinQueue: this slide waits 500 ms
            // before it starts.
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
    private RankRiseTopView rankRiseTopView;




    /**
     * 播放人气进场动画
     */
    private void playRankRiseQueue(final List<SocketBaseResponse> queue) {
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
            // Pre-offset by a full screen width so the subtitle stays off screen during its 500 ms
            // start delay.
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
    private  boolean isDanmakuPaused = true;

    public boolean getLiveVisible(){
        return isDanmakuPaused;

    }
    public void setLiveVisible(boolean s){
        this.isDanmakuPaused = s;
    }

    @Inject
    LiveFragmentPresenter presenter;

    public void releaseResources() {
        // Either may still be null when this is called, and each is released on its own.
        if (presenter != null) {
            presenter.destroyLive();
        }
        if(giftsQuery != null)
            giftsQuery.stopAll();
    }

    private MessageLoop cacheHelper;
    private  ImageView bottomBadgeIcon;

    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;


    private ShowGiftsQuery giftsQuery;








    private VipUserActionNotifyView vipUserActionNotifyView;

    private TranslateAnimation loadingAnimation;


    private void adjustLoadingLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth();
        // Example: on a 1080 px screen the view is 1188 px wide with a -108 px left margin. It
        // overhangs the left edge by 108 px and ends exactly at the right edge.
        params.width = 110 * screenWidth / 100;// 宽根据屏幕宽度调整


        params.leftMargin = -10 * screenWidth / 100;// 左边距根据屏幕宽度调整

        loadingView.setLayoutParams(params);
    }

    // 开始加载动画
    public void showLoadingAnimation() {
        // The animation starts only when the view is not already visible, so repeated calls do not
        // restart the loop. The animation is built once and reused.
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
            if (loadingAnimation == null) {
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

}
