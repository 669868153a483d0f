package com.seldaren.kratos.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.response.TopWinnerEnTerrResponse;
import com.seldaren.kratos.data.lcoal.LevelInfo;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.UserGradeUtil;
import com.seldaren.kratos.util.view.MarqueTextView;
import com.seldaren.kratos.view.adapter.LiveCommentAdapter;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import com.seldaren.kratos.view.customview.PresentExperienceChangeView;
import com.seldaren.kratos.view.customview.RankGradeTopNotifyView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import com.seldaren.kratos.view.customview.explore.ExploreLevelEvent;
import com.seldaren.kratos.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.seldaren.kratos.view.customview.repeatProgress.RepeatProgressType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {

    public static final String KEY_LIVE_USER = "live_user";
    public static final String ROOM_ID_KEY = "room_id";
    public static final String TITLE = "title";
    public static final String FROM = "from";
    public static final String LIVE_FRAGMENT_TAG = "liveFragment";

    @javax.inject.Inject
    LiveFragmentPresenter presenter;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    @BindView(R.id.around_baywindow_avatar)
    SimpleDraweeView aroundBayWindowAvatar;
    @BindView(R.id.around_baywindow_content)
    TextView aroundBayWindowContent;
    @BindView(R.id.broadcast_content)
    MarqueTextView broadcastContent;
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;
    @BindView(R.id.present_experience_change_view)
    PresentExperienceChangeView presentExperienceChangeView;
    @BindView(R.id.upgrade_progress)
    GiftRepeatProgressBar upgradeProgress;
    @BindView(R.id.experience_layout)
    RelativeLayout expericeLayout;

    private RankGradeTopNotifyView rankGradeBottomNotifyView;
    private RankGradeTopNotifyView rankGradeTopNotifyView;
    private View rootView;
    private AppDialog giftPanelDialog;
    private BaseLiveGameFragment liveGameFragment;
    private LiveCommentAdapter liveCommentAdapter;
    private Random random = new Random();
    @BindView(R.id.include_marquee_broadcast)
    View includeMarqueeBroadcast;
    private int indexOfOpenGift = 0;
    @BindView(R.id.include_baywindow_layout)
    View includeBayWindowLayout;
    private List<TopWinnerEnTerrResponse> winnerEnTerrResponseList = new ArrayList<>();
    private List<TopWinnerEnTerrResponse> winnerEnTerrResponsing = new ArrayList<>();

    @BindView(R.id.ll_go_enter)
    LinearLayout llGoEnter;
    @BindView(R.id.tv_go_name)
    StrokeTextView tvGoName;
    private boolean isShowWinner = false;



    public interface LiveFragmentCallback {

        void seekTo(int target);

        void onPanelShown();

        void onPanelHidden();

        int getDuration();

        int getTotalCount();

        boolean isEnabled();
    }

    /**
     * Each winner goes into two lists. The first is a history that is never trimmed. The second is
     * the pending display queue, and an entry leaves it once its banner has slid out.
     */
    private void addWinner(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        winnerEnTerrResponseList.add(topWinnerEnTerrResponse);
        winnerEnTerrResponsing.add(topWinnerEnTerrResponse);
    }

    // Only the first recorded winner is compared.
    private boolean isRepeat(TopWinnerEnTerrResponse response) {
        Iterator<TopWinnerEnTerrResponse> iterator = winnerEnTerrResponseList.iterator();
        return iterator.hasNext() && iterator.next().getNick().equals(response.getNick());
    }

    public void showWinner(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        // While a banner is showing, the call is ignored. The entry still waits in the pending
        // queue and is picked up by onGoEnterHidden.
        if (!isShowWinner) {
            isShowWinner = true;
            bindWinner(topWinnerEnTerrResponse);
            // A 0 spec is UNSPECIFIED, so the layout is measured at its content width even while
            // GONE. slideIn needs that width to start fully off screen.
            llGoEnter.measure(0,0);
            slideIn();
            // The slide-out starts 3000 ms after the slide-in, which itself takes 1000 ms. The
            // banner therefore rests in place for about 2 s.
            uiHandler.postDelayed(() -> dismissWinner(topWinnerEnTerrResponse), 3000);
        }
    }

    private void dismissWinner(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        slideOutGoEnter(topWinnerEnTerrResponse);
    }

    public void bindWinner(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        String nick = topWinnerEnTerrResponse.getNick();
        tvGoName.setText(nick);
        topWinnerEnTerrResponse.getRoomTopHandsel();
    }

    private void applyGoTypeStyle(int type) {
        // The branches are checked in turn with no else. A type matching none keeps a white start
        // and an end color of 0, which is fully transparent.
        int startColor = Color.parseColor("#ffffff");
        int endColor = 0;
        if (type == TopWinnerEnTerrResponse.GO_TYPE.DU_XIA.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.duxia_bg);
            endColor = Color.parseColor("#cb6e5e");
        }
        if (type == TopWinnerEnTerrResponse.GO_TYPE.DU_SHENG.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.dusheng_bg);
            endColor = Color.parseColor("#c2c7cd");
        }
        if (type == TopWinnerEnTerrResponse.GO_TYPE.DU_SHEN.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.dushen_bg);
            startColor = Color.parseColor("#ff8d00");
            endColor = Color.parseColor("#ffcc00");
        }
        tvGoName.setTextAndStrokeColor(startColor, endColor);
    }

    private void slideIn() {
        int width = llGoEnter.getMeasuredWidth();
        LinearInterpolator interpolator = new LinearInterpolator();
        llGoEnter.setAlpha(1.0f);
        llGoEnter.setVisibility(View.VISIBLE);
        // The layout moves from -width (just past the left edge) to 0 over 1000 ms at constant
        // speed.
        ChipFlyAnimator.slideIn(llGoEnter, -width, 0f, 1000, interpolator).start();

    }

    private void slideOutGoEnter(final TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        if (llGoEnter != null) {
            LinearInterpolator interpolator = new LinearInterpolator();
            AnimatorSet set;
            set = ChipFlyAnimator.slideOut(llGoEnter, 1f, 0f, 1000, interpolator);
            set.start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onGoEnterHidden(topWinnerEnTerrResponse);
                }
            });
        }
    }

    private void onGoEnterHidden(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        if (llGoEnter != null) {
            llGoEnter.setVisibility(View.GONE);
            // Only the pending queue shrinks. winnerEnTerrResponseList keeps every entry for
            // isRepeat.
            winnerEnTerrResponsing.remove(topWinnerEnTerrResponse);
            isShowWinner = false;
            // Show the next pending entry. isShowWinner was cleared just above, so this call is
            // not skipped, and only one entry is ever on screen.
            if (winnerEnTerrResponsing.listIterator().hasNext()) {
                showWinner(winnerEnTerrResponsing.listIterator().next());
            }
        }
    }

    @Override
    public void showExplore(ExploreLevelEvent exploreLevelEvent, int roomCount) {
        if (exploreLevelEvent != null) {
            final LevelInfo currentInfo = UserGradeUtil.getCurrentGradeInfo();
            expericeLayout.setVisibility(View.VISIBLE);
            int mutilple = exploreLevelEvent.getMultiplier();
            int currentScore = 0;
            // Only multipliers 1, 2, 3, 5 and 10 update the progress bar. The layout is made
            // visible before this check either way.
            if(mutilple == 1 || mutilple == 2 || mutilple == 3 || mutilple == 5 || mutilple == 10) {
                // With no count the score comes from the base value, for example base 4 × 10 ×
                // multiplier 5 = 200. Otherwise it is count × multiplier, for example 30 × 2 = 60.
                if (exploreLevelEvent.getCount() == 0) {
                    currentScore = exploreLevelEvent.getBaseValue() * 10 * mutilple;
                } else {
                    currentScore = exploreLevelEvent.getCount() * mutilple;
                }
                if(currentInfo != null) {
                    if(currentInfo.isUpgradable()){
                        // The bar targets the next level and is filled with the remaining score
                        // after adding this gain to the current experience.
                        upgradeProgress.setType(new RepeatProgressType(currentInfo.getNeedExp(), UserGradeUtil.getRemainingScore(currentInfo.getExp() + currentScore,roomCount),currentInfo.getLevel()+1));
                    } else {
                        // A level that cannot be upgraded shows a full 100 of 100 bar at the
                        // current level.
                        upgradeProgress.setType(new RepeatProgressType(100,100,currentInfo.getLevel()));
                    }

                    if(currentInfo.isUpgradable()){
                        upgradeProgress.setProgress(UserGradeUtil.getRemainingScore(currentInfo.getExp() + currentScore,roomCount));
                    }
                } else {
                    // Without grade info, only the gain from this event feeds the progress.
                    upgradeProgress.setProgress(UserGradeUtil.getRemainingScore(currentScore,roomCount));
                }
                presentExperienceChangeView.showExperienceChange(currentScore,
                        mutilple,true);
            }
        }
    }

    @Override
    public Bitmap getSnapshot() {
        // This destroys any earlier cache, so the bitmap below is freshly drawn. The returned
        // bitmap belongs to the view's drawing cache, which the next dismissLoadingDialog call
        // destroys.
        dismissLoadingDialog();
        if (rootView != null) {
            rootView.setDrawingCacheEnabled(true);
            // Color 0 is transparent, so uncovered areas stay clear in the snapshot.
            rootView.setDrawingCacheBackgroundColor(0);
            rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            return rootView.getDrawingCache();
        }
        return null;

    }

    // region .Common.

    private void setMarqueeHidden(boolean hidden) {
        if (hidden) {
            includeMarqueeBroadcast.setVisibility(View.GONE);
        } else {
            includeMarqueeBroadcast.setVisibility(View.VISIBLE);
        }
    }

    // endregion

    // region .  Broadcast.

    @Override
    public void showSpannableMessage(SpannableString spannableString) {
        // Null or empty messages are ignored, and the marquee keeps its current state.
        if (!TextUtils.isEmpty(spannableString)) {
            setMarqueeHidden(false);
            broadcastContent.setText(spannableString);
        }
    }

    @Override
    public void showLoadingDialog() {
        // This only hides the broadcast marquee. showSpannableMessage makes it visible again.
        setMarqueeHidden(true);
    }

    @Override
    public void showAlert(String avatarUrl, String text) {
        // Both animations are loaded on first use and then reused for every alert.
        if (fadeInAnimation == null) {
            fadeInAnimation = AnimationUtils.loadAnimation(getActivity4(), R.anim.in_right_trans);
        }
        if (fadeOutAnimation == null) {
            fadeOutAnimation = AnimationUtils.loadAnimation(getActivity4(), R.anim.out_left_trans);
        }
        // Both delays count from this call. The window fills at 600 ms and hides at 4500 ms, so it
        // is visible for about 3.9 s.
        uiHandler.postDelayed(() -> fillBayWindow(avatarUrl, text), 600);
        uiHandler.postDelayed(this::hideBayWindow, 4500);
    }


    private void fillBayWindow(String avatarUrl, String content) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            aroundBayWindowAvatar.setImageURI(DataClient.buildAvatarUri(avatarUrl, getResources()
                            .getDimensionPixelOffset(R.dimen.avatar_size_68),
                    getResources().getDimensionPixelOffset(R.dimen.avatar_size_68), -1));
        }
        aroundBayWindowContent.setText(content);
        includeBayWindowLayout.setVisibility(View.VISIBLE);
        includeBayWindowLayout.startAnimation(fadeInAnimation);
        presenter.setFloatWindowPaused(false);
    }

    final void hideBayWindow() {
        includeBayWindowLayout.startAnimation(fadeOutAnimation);
        includeBayWindowLayout.setVisibility(View.GONE);
        // The presenter is marked paused before it is asked for the next float window.
        presenter.setFloatWindowPaused(true);
        presenter.showNextFloatWindow();
    }

    @Override
    public void dismissLoadingDialog() {
        if (rootView != null) {
            rootView.destroyDrawingCache();
            rootView.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        if (cutScreenShot != null) {
            cutScreenShot.setEnabled(true);
        }
    }
}
