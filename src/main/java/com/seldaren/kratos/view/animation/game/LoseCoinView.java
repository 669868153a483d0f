/*
 * Plays a coin-loss sequence as a chain of animations. The golden coin grows past full size and
 * settles back. A lightning bolt then sweeps in from the right, and a second one sweeps in from
 * the left. Finally the coin is swapped for a PieceCoinView that bursts into fragments. Each step
 * is started from the previous step's onAnimationEnd, so playAnimation is the only entry point and
 * the order cannot change. All four child views come from the inflated lose_coin_layout and are
 * shared by every step.
 */
package com.seldaren.kratos.view.animation.game;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.view.ViewHelper;
import com.seldaren.kratos.R;

public class LoseCoinView extends FrameLayout {

    private static final String TAG = LoseCoinView.class.getSimpleName();
    /**
     * Duration in milliseconds of each lightning slide; the two scale steps set no duration of
     * their own.
     */
    private static final int DURATION = 100;

    /**
     * Child views looked up once in bindViews; findViewById leaves a field null if the layout
     * lacks that id, and every step of the chain dereferences them.
     */
    private PieceCoinView pieceCoin;
    private ImageView goldenCoin;
    private ImageView lightingRight;
    private ImageView lightingLeft;

    public LoseCoinView(Context context) {
        this(context, null);
    }

    public LoseCoinView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoseCoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this frame as the parent so the children attach directly to it, and only then
     * binds them, since binding earlier would find nothing.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.lose_coin_layout, this);
        bindViews();
    }

    private void bindViews() {
        pieceCoin = (PieceCoinView) findViewById(R.id.pieceCoin);
        goldenCoin = (ImageView) findViewById(R.id.ivGoldenCoin);
        lightingRight = (ImageView) findViewById(R.id.ivLightingRight);
        lightingLeft = (ImageView) findViewById(R.id.ivLightingLeft);
    }

    /**
     * Starts the chain; no running set is kept, so calling again mid-sequence starts a second
     * chain on the same views.
     */
    public void playAnimation() {
        scaleUpCoin();
    }

    private void scaleUpCoin() {
        // The coin is set GONE at the end of the chain, so each play makes it visible again here.
        goldenCoin.setVisibility(VISIBLE);

        // Scales from 0 to 1.2 on both axes to overshoot, and the accelerate interpolator makes
        // the growth speed up toward its end.
        com.nineoldandroids.animation.ObjectAnimator scaleX = com.nineoldandroids.animation.ObjectAnimator.ofFloat(goldenCoin, "scaleX", 0f, 1.2f);
        com.nineoldandroids.animation.ObjectAnimator scaleY = com.nineoldandroids.animation.ObjectAnimator.ofFloat(goldenCoin, "scaleY", 0f, 1.2f);
        com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                // The next step runs only after the overshoot finishes, which keeps the steps
                // strictly ordered.
                scaleDownCoin();
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });
        set.start();
    }

    private void scaleDownCoin() {
        // Settles the coin from the 1.2 overshoot back to its natural scale of 1.
        com.nineoldandroids.animation.ObjectAnimator scaleX = com.nineoldandroids.animation.ObjectAnimator.ofFloat(goldenCoin, "scaleX", 1.2f, 1f);
        com.nineoldandroids.animation.ObjectAnimator scaleY = com.nineoldandroids.animation.ObjectAnimator.ofFloat(goldenCoin, "scaleY", 1.2f, 1f);
        com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                slideRightLighting();
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });
        set.start();
    }

    private void slideRightLighting() {
        lightingRight.setVisibility(VISIBLE);

        Rect rect = new Rect();
        // Coin bounds are in window coordinates, while lightingRect below starts at the origin and
        // only has the bolt's own size.
        goldenCoin.getGlobalVisibleRect(rect);
        Rect lightingRect = new Rect(0, 0, lightingRight.getWidth(), lightingRight.getHeight());
        // Shifts the bolt's box right by one coin width: a coin with left 100, right 300 and
        // bottom 600, and a 50 by 80 bolt, give a box from 200 to 250 wide and 0 to 80 high,
        // centered at 225, 40.
        lightingRect.offset(rect.width(), 0);

        lightingRight.setPivotX(lightingRect.centerX());
        lightingRight.setPivotY(lightingRect.centerY());

        // Tilts the bolt 25 degrees past the center angle; with the numbers above, x is 225 - 200
        // = 25 and y is 40 - 500 = -460, atan gives about -3.1, so the rotation is about -28.1.
        ViewHelper.setRotation(lightingRight, computeAngle(lightingRect, rect) - 25);

        // Moves the bolt left by coin left minus box left minus two bolt widths minus two coin
        // widths, 100 - 200 - 100 - 400 = -600, and down by coin bottom minus box bottom plus bolt
        // height, 600 - 80 + 80 = 600.
        com.nineoldandroids.animation.ObjectAnimator translateX = com.nineoldandroids.animation.ObjectAnimator.ofFloat(lightingRight, "translationX", 0, rect.left - lightingRect.left - lightingRect.width() * 2 - rect.width() * 2);
        com.nineoldandroids.animation.ObjectAnimator translateY = com.nineoldandroids.animation.ObjectAnimator.ofFloat(lightingRight, "translationY", 0, rect.bottom - lightingRect.bottom + lightingRect.height());
        com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
        set.playTogether(translateX, translateY);
        set.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                // The right bolt is hidden before the left one starts, so only one bolt shows at a
                // time.
                lightingRight.setVisibility(GONE);
                slideLeftLighting();
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });
        set.setDuration(DURATION);
        set.start();
    }

    private void slideLeftLighting() {
        lightingLeft.setVisibility(VISIBLE);

        // Unlike the right bolt's box, this box is not shifted, and the bolt tilts 10 degrees less
        // than the center angle.
        Rect lightingRect = new Rect(0, 0, lightingLeft.getWidth(), lightingLeft.getHeight());
        Rect rect = new Rect();
        goldenCoin.getGlobalVisibleRect(rect);

        lightingLeft.setPivotX(lightingRect.centerX());
        lightingLeft.setPivotY(lightingRect.centerY());

        ViewHelper.setRotation(lightingLeft, computeAngle(lightingRect, rect) -10);

        // Moves the bolt right by coin left minus box left plus one bolt width, e.g. 100 - 0 + 50
        // = 150, and down by the same expression used for the right bolt.
        com.nineoldandroids.animation.ObjectAnimator translateX = com.nineoldandroids.animation.ObjectAnimator.ofFloat(lightingLeft, "translationX", 0, rect.left - lightingRect.left + lightingRect.width());
        com.nineoldandroids.animation.ObjectAnimator translateY = com.nineoldandroids.animation.ObjectAnimator.ofFloat(lightingLeft, "translationY", 0, rect.bottom - lightingRect.bottom + lightingRect.height());

        com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
        set.playTogether(translateX, translateY);
        set.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                // Ends the sequence by hiding the bolt and the whole coin, then showing the pieces
                // view and starting its burst with the default duration.
                lightingLeft.setVisibility(GONE);
                goldenCoin.setVisibility(GONE);
                pieceCoin.setVisibility(VISIBLE);
                pieceCoin.startDefault();
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });
        set.setDuration(DURATION);
        set.start();
    }

    // angle in degrees of the line between both centers, measured from the vertical
    private float computeAngle(Rect from, Rect to) {
        double result = 0.;
        double xToRotate = from.centerX() - to.centerX();
        double yToRotate = from.centerY() - to.centerY();
        // atan of the x over y ratio keeps the result between -90 and 90 degrees, so opposite
        // directions give the same angle; a zero y difference divides to infinity and yields 90 or
        // -90.
        result = Math.atan(xToRotate / yToRotate);

        return (float)Math.toDegrees(result);
    }
}
