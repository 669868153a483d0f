/*
 * Full-screen translucent overlay that teaches a two-step swipe. It first animates a hand moving
 * down; a downward drag of more than 300 px switches to an upward hand and reports true to the
 * listener. A later upward drag of more than 300 px reports false and dismisses the dialog.
 * downHintShown records the current step, and runningAnimators holds every animator started so
 * that a step switch or onStop can cancel them all. onStart restarts the current step's animation
 * only when nothing is running, so the animation the constructor started is not duplicated on
 * first show.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间上下滑隐藏游戏UI的动画效果
 */

public class LiveScrollHideGameUIDialog extends Dialog{
    @BindView(R.id.hide_game_dialog_content) LinearLayout hideGameDialogContent;
    @BindView(R.id.iv_scroll_up) ImageView ivScrollUp;
    @BindView(R.id.iv_scroll_down) ImageView ivScrollDown;
    @BindView(R.id.iv_scroll_down_hand) ImageView ivScrollDownHand;
    @BindView(R.id.iv_scroll_up_hand) ImageView ivScrollUpHand;
    @BindView(R.id.rl_scroll_up_layout) RelativeLayout rlScrollUpLayout;
    @BindView(R.id.rl_scroll_down_layout) RelativeLayout rlScrollDownLayout;

    private Context context;
    /**
     * downY is the baseline for both swipe checks, captured on each ACTION_DOWN.
     */
    float downX=0, downY = 0;
    /**
     * True while the first, swipe-down step is active; each branch in onTouch flips it so its
     * branch fires once per step.
     */
    boolean downHintShown = true;
    private ScrollStateListener scrollListener;
    private View.OnTouchListener touchListener = this::onTouch;
    private final List<Animator> runningAnimators = new ArrayList<>();

    public LiveScrollHideGameUIDialog(Context context) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        setContentView(R.layout.live_scroll_hide_game_ui_dialog);
        this.context = context;
        ButterKnife.bind(this);
        initWindow();
        showDownHint();
        bindTouchListener();
    }


    boolean onTouch(View v, MotionEvent event) {
        // Returning true for every event keeps the content view receiving MOVE events after DOWN.
        boolean result = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A swipe down shows the swipe-up hint, a following swipe up dismisses the dialog
                try {
                    // For example, downY 200 and a move to 520 gives 320, which passes. The flag
                    // is flipped first so later MOVE events of the same drag do not repeat the
                    // switch.
                    if (event.getY() - downY > 300 && downHintShown) {
                        downHintShown = false;
                        ivScrollDownHand.clearAnimation();
                        cancelAnimators();
                        rlScrollDownLayout.setVisibility(View.GONE);
                        rlScrollUpLayout.setVisibility(View.VISIBLE);
                        startUpTranslation(ivScrollUpHand, 2500);
                        // Requires setScrollListener to have been called. Otherwise this call
                        // throws, and the catch below prints it after the layouts have already
                        // switched.
                        scrollListener.onScrollStateChanged(true);
                    }
                    // Measured from the same downY. For example, with downY 800 a move to 450
                    // gives 350 and ends the tutorial.
                    if (downY - event.getY() > 300 && !downHintShown) {
                        downHintShown = true;
                        ivScrollUpHand.clearAnimation();
                        cancelAnimators();
                        rlScrollUpLayout.setVisibility(View.VISIBLE);
                        scrollListener.onScrollStateChanged(false);
                        // Guards against dismissing a dialog that is no longer showing.
                        if(this.isShowing()){
                            dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return result;
    }

    private void initWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.opacity_2_5_black);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(lp);
    }

    private void showDownHint(){
        rlScrollDownLayout.setVisibility(View.VISIBLE);
        startDownTranslation(ivScrollDownHand, 2500);
    }

    private void bindTouchListener() {
        hideGameDialogContent.setOnTouchListener(touchListener);
    }


    /**
     * Moves the target 380 px down over 2500 ms, repeating. Both the animator and its wrapping set
     * are recorded so that cancelAnimators stops each of them.
     */
    private void startDownTranslation(View target, int startDelay) {
        try {
            List<Animator> animatorSet = new ArrayList<>();
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", 0, 380);

            animator.setDuration(2500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.INFINITE);
            animator.start();
            animatorSet.add(animator);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animatorSet);
            set.setStartDelay(startDelay);
            set.start();
            runningAnimators.add(set);
            runningAnimators.add(animator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of startDownTranslation, moving the target 380 px up instead.
     */
    private void startUpTranslation(View target, int startDelay) {
        try {
            List<Animator> animatorSet = new ArrayList<>();
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", 0, -380);
            animator.setDuration(2500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.INFINITE);
            animator.start();
            animatorSet.add(animator);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animatorSet);
            set.setStartDelay(startDelay);
            set.start();
            runningAnimators.add(set);
            runningAnimators.add(animator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the list lets onStart tell that nothing is running and restart the current step.
     */
    private void cancelAnimators() {
        for (Animator a : runningAnimators) {
            a.cancel();
        }
        runningAnimators.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty list means either that onStop cancelled everything or that a step switch failed
        // to start; the animation chosen follows downHintShown.
        if (runningAnimators.isEmpty()) {
            if (downHintShown) {
                startDownTranslation(ivScrollDownHand, 2500);
            } else {
                startUpTranslation(ivScrollUpHand, 2500);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the repeating animations while the dialog is not visible; onStart brings them
        // back.
        cancelAnimators();
    }

    /**
     * Called with true after the downward swipe and with false after the upward swipe that closes
     * the dialog.
     */
    public interface ScrollStateListener{
        void onScrollStateChanged(boolean scrollUp);
    }

    public void setScrollListener(ScrollStateListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
