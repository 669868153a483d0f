/*
 * Floats small images up from the bottom centre of the layout along random cubic Bezier paths,
 * fading them as they rise. configure must run first to set the image list and sizes. launchBubble
 * then takes a hidden view from a pool or creates one, picks its image and starts an animator
 * cached on that view. When an animation ends, the view is hidden and returned to the pool. Views
 * are added to the layout but never removed, so the pool grows to the largest number of bubbles in
 * flight at once.
 */
package com.seldaren.kratos.view.customview.periscope;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PeriscopeLayout extends RelativeLayout {

    /**
     * Both params keep images bottom-aligned and horizontally centred. Big bubbles use the square
     * bigImageWidth size.
     */
    private RelativeLayout.LayoutParams normalImageParams;
    private RelativeLayout.LayoutParams bigImageParams;

    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * One of these four interpolators is chosen at random for each new animator.
     */
    private Interpolator interpolators[];


    private List<Uri> imageUris;
    /**
     * Views whose animation has ended, hidden and ready for reuse by launchBubble.
     */
    private List<SimpleDraweeView> recycledViews;
    private int itemHeight;
    private int itemWidth;

    private Random random = new Random();
    private int measuredWidth;
    private int measuredHeight;
    private int placeholderResId;

    public PeriscopeLayout(Context context) {
        super(context);
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        recycledViews = new ArrayList<>();
        interpolators = new Interpolator[]{
                linearInterpolator, accelerateInterpolator, decelerateInterpolator, accelerateDecelerateInterpolator
        };
    }

    public void configure(List<Integer> frames, int size, int placeholderResId, int bigImageWidth) {
        this.placeholderResId = placeholderResId;
        this.imageUris = (List) com.annimon.stream.Stream.of(frames)
                .map(PeriscopeUriMapper.of(this))
                .collect(com.annimon.stream.Collectors.toList());

        this.itemHeight = size;
        this.itemWidth = size;
        normalImageParams = new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
        normalImageParams.addRule(CENTER_HORIZONTAL, -1);
        normalImageParams.addRule(ALIGN_PARENT_BOTTOM, -1);

        bigImageParams = new RelativeLayout.LayoutParams(bigImageWidth, bigImageWidth);
        bigImageParams.addRule(CENTER_HORIZONTAL, -1);
        bigImageParams.addRule(ALIGN_PARENT_BOTTOM, -1);

    }

    Uri resourceUri(Integer resId) {
        return Uri.parse("res://" + getContext().getPackageName() + "/" + resId);
    }

    /**
     * Keeps the measured size for building paths. randomPoint needs measuredHeight above 100, so
     * the layout must be measured before the first launch of each new view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    public void launchBubble(boolean isBig) {
        SimpleDraweeView newView;
        // Reuses the first pooled view when there is one; otherwise it creates a view and adds it
        // to the layout.
        if (recycledViews.isEmpty()) {
            newView = new SimpleDraweeView(getContext());
            newView.setLayoutParams(normalImageParams);
            this.addView(newView);
        } else {
            newView = recycledViews.get(0);
            recycledViews.remove(0);
            newView.setVisibility(VISIBLE);
        }


        // Layout params are set on every launch because a reused view may last have had the other
        // size. A normal bubble picks a random image: with 4 URIs, nextInt(4) gives an index from
        // 0 to 3. An empty list makes nextInt throw IllegalArgumentException.
        if (isBig) {
            newView.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/" + placeholderResId));
            newView.setLayoutParams(bigImageParams);
        } else {
            int drawableId = random.nextInt(imageUris.size());
            newView.setImageURI(imageUris.get(drawableId));
            newView.setLayoutParams(normalImageParams);
        }

        Animator animator;
        // The animator is built once per view and kept in its tag. A reused view therefore replays
        // the control points, end point and interpolator chosen at its first launch, with the
        // sizes measured then. The recycle listener is also attached only once.
        if (newView.getTag() != null) {
            animator = (Animator) newView.getTag();
        } else {
            animator = buildAnimator(newView);
            newView.setTag(animator);
            animator.addListener(new RecycleOnEndListener(newView));
        }
        animator.start();
    }

    /**
     * The scale steps run alongside the 2500 ms path. Scaling takes 150 + 80 = 230 ms, after which
     * the path continues alone.
     */
    private Animator buildAnimator(View view) {
        AnimatorSet scaleInSet = buildScaleInAnimator(view);
        AnimatorSet scaleOutSet = buildScaleOutAnimator(view);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playSequentially(scaleInSet, scaleOutSet);
        ValueAnimator positionAnimator = buildPathAnimator(view);
        AnimatorSet resultSet = new AnimatorSet();
        resultSet.playTogether(scaleSet, positionAnimator);
        resultSet.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
        resultSet.setTarget(view);
        return resultSet;
    }

    /**
     * Pops in from 40% size and alpha to 120% size and full alpha over 150 ms.
     */
    private AnimatorSet buildScaleInAnimator(View view) {
        float smallScale = 0.4f;
        float inScale = 1.2f;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, smallScale, 1.0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, smallScale, inScale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, smallScale, inScale);
        AnimatorSet inSet = new AnimatorSet();
        inSet.setDuration(150);
        inSet.setInterpolator(new LinearInterpolator());
        inSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        inSet.playSequentially();
        inSet.setTarget(view);
        return inSet;
    }

    /**
     * Settles from 120% back to normal size over 80 ms.
     */
    private AnimatorSet buildScaleOutAnimator(View view) {
        float inScale = 1.2f;
        float normalScale = 1;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, inScale, normalScale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, inScale, normalScale);
        AnimatorSet outSet = new AnimatorSet();
        outSet.setDuration(80);
        outSet.setInterpolator(new LinearInterpolator());
        outSet.playTogether(scaleXAnimator, scaleYAnimator);
        outSet.playSequentially();
        outSet.setTarget(view);
        return outSet;
    }


    /**
     * Starts with the view's top-left corner at the bottom centre: measuredWidth 400,
     * measuredHeight 800 and an item size of 60 give (170, 740). It ends at a random x across
     * getWidth at y 0, the top edge, so getWidth must be positive. The first control point lies in
     * the upper half and the second anywhere above the bottom 100 pixels.
     */
    private ValueAnimator buildPathAnimator(View view) {
        ValueAnimator positionAnimator = ObjectAnimator.ofObject
                (
                        new BezierPointEvaluator(randomPoint(2), randomPoint(1))
                        , new PointF((measuredWidth - itemWidth) / 2, measuredHeight - itemHeight)
                        , new PointF(random.nextInt(getWidth()), 0)
                );
        positionAnimator.addUpdateListener(new PositionUpdateListener(view));
        positionAnimator.setTarget(view);
        positionAnimator.setDuration(2500);
        return positionAnimator;
    }

    /**
     * randomPoint subtracts either 50 or -50 from the x bound, so control points reach up to 50 px
     * short of or beyond the width.
     */
    int[] horizontalJitter = new int[]{50, -50};

    /**
     * For x, a width of 400 gives a bound of 350 or 450. For y, nextInt(measuredHeight - 100) is
     * divided by start using integer division: a height of 800 and start 2 give 0 to 349.
     */
    private PointF randomPoint(int start) {
        PointF pointF = new PointF();
        pointF.x = random.nextInt(measuredWidth - horizontalJitter[random.nextInt(horizontalJitter.length)]);
        pointF.y = random.nextInt(measuredHeight - 100) / start;
        return pointF;
    }

    private class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public PositionUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Moves the view to the curve point and fades alpha linearly with the animated
            // fraction; a fraction of 0.25 gives alpha 0.75.
            PointF moonF = (PointF) animation.getAnimatedValue();
            view.setX(moonF.x);
            view.setY(moonF.y);
            view.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    private class RecycleOnEndListener extends AnimatorListenerAdapter {
        private SimpleDraweeView view;

        public RecycleOnEndListener(SimpleDraweeView view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Resets scroll, hides the view and puts it back in the pool for the next
            // launchBubble.
            view.scrollTo(0,0);
            view.setVisibility(GONE);
            PeriscopeLayout.this.recycledViews.add(view);
        }


    }
}
