/*
 * Spins a golden coin upward while fading it in, then hands off to a DropCoinView along with a
 * callback that can reset or hide the coin. playRotation animates the coin's rotation, upward
 * offset and alpha together over 600 ms. When that spin ends, startDrop shows the drop view,
 * registers the listener and starts its drop animation. Between plays, the coin's offset and alpha
 * are restored only through onReset.
 */
package com.seldaren.kratos.view.animation.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.view.ViewHelper;
import com.seldaren.kratos.R;

public class RotateView extends FrameLayout {

    private static final String TAG = RotateView.class.getSimpleName();

    private final static int ROTATE_DURATION = 600;
    private ImageView coinImage;
    private DropCoinView dropCoinView;
    /**
     * Absolute rotation target in degrees for the next spin; it grows by 720 after each spin.
     */
    private float rotation = 360f;

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RotateView(Context context) {
        this(context, null);
    }

    public RotateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.rotate_coin_layout, this);

        bindViews();
    }

    private void bindViews() {
        coinImage = (ImageView) findViewById(R.id.ivGoldenCoin);
        dropCoinView = (DropCoinView) findViewById(R.id.dropCoindView);
    }

    /**
     * Callbacks given to the drop view in startDrop; the listener field below is their only shown
     * implementation.
     */
    public  interface RotationStateListener {
        void onReset();
        void onHide();
    }

    public void playRotation() {
        coinImage.setVisibility(VISIBLE);
        // rotation() sets an absolute target, so the first play turns from 0 to 360 and the next
        // from 360 to 1080, two full turns. translationY -300 lifts the coin 300 px, and alpha 1
        // fades it in from whatever alpha it has.
        com.nineoldandroids.view.ViewPropertyAnimator.animate(coinImage).rotation(rotation)
                .translationY(-300)
                .alpha(1f)
                .setDuration(ROTATE_DURATION)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        // Raising the target before startDrop makes each later spin exactly 720
                        // degrees.
                        rotation += 720;
                        startDrop();
                    }

                    @Override
                    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

                    }
                });
    }

    /**
     * handed to dropCoinView in startDrop; onReset passes 0 to ViewHelper.setTranslationY and setAlpha for the coin,
     * onHide sets the coin GONE.
     */
    private RotationStateListener listener = new RotationStateListener() {
        @Override
        public void onReset() {
            ViewHelper.setTranslationY(coinImage, 0);
            ViewHelper.setAlpha(coinImage, 0);
        }

        @Override
        public void onHide() {
            coinImage.setVisibility(GONE);
        }
    };

    private void startDrop() {
        dropCoinView.setVisibility(VISIBLE);
        // The listener is registered before the drop starts, so it is in place for any callback
        // the drop makes.
        dropCoinView.setmOnAnimatoinListener(listener);
        dropCoinView.startDropAnimation();
    }
}
