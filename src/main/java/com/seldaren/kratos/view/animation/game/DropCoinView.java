/*
 * Each start builds a new AnimatorSet that plays a bounce-eased drop on translationY, from two
 * view-heights above rest down to zero, followed by an accelerating alpha fade to 0. The drop's
 * own end listener fires onReset between the two steps. The set's end listener hides the view,
 * puts translationY back to 0 and fires onHide. running holds the current set so that the next
 * start can cancel it, and the three play methods only forward to startDropAnimation.
 */
package com.seldaren.kratos.view.animation.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

/**
 * A coin that falls from above its place, bounces to rest and fades out: shown when coins are
 * won. The rotation listener hears onReset when the coin lands and onHide when it is gone.
 */
public class DropCoinView extends ImageView {
    /**
     * Drop and fade run one after the other, so a full play lasts 600 + 300 = 900 ms.
     */
    private static final int DROP_MS = 600;
    private static final int FADE_MS = 300;

    /**
     * May be null; every callback checks it first, so the coin animates the same way with no
     * listener set.
     */
    private RotateView.RotationStateListener listener;
    private AnimatorSet running;

    public DropCoinView(Context context) {
        this(context, null);
    }

    public DropCoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropCoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmOnAnimatoinListener(RotateView.RotationStateListener listener) {
        this.listener = listener;
    }

    public void startDropAnimation() {
        if (running != null) {
            // cancel still delivers onAnimationEnd, so a restart mid-flight first runs the old
            // set's end work (hide, reset, onHide) before this run shows the coin again.
            running.cancel();
        }
        // Needed because a finished run leaves the view GONE at alpha 0.
        setVisibility(VISIBLE);
        setAlpha(1f);
        // Before layout getHeight() is 0, so 100 px is used instead; a 60 px coin starts at
        // translationY -120 and an unmeasured one at -200.
        float height = getHeight() > 0 ? getHeight() : 100;
        ObjectAnimator drop = ObjectAnimator.ofFloat(this, "translationY", -height * 2, 0f);
        drop.setDuration(DROP_MS);
        drop.setInterpolator(new BounceInterpolator());
        drop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onReset();
                }
            }
        });
        ObjectAnimator fade = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        fade.setDuration(FADE_MS);
        fade.setInterpolator(new AccelerateInterpolator());
        running = new AnimatorSet();
        running.playSequentially(drop, fade);
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                setTranslationY(0f);
                if (listener != null) {
                    listener.onHide();
                }
            }
        });
        running.start();
    }

    public void playAnimation() {
        startDropAnimation();
    }

    public void playDrop() {
        startDropAnimation();
    }

    public void playDropAnimation() {
        startDropAnimation();
    }
}
