/*
 * A rounded-rectangle progress overlay. onDraw paints a white rounded rectangle, then a green pie
 * wedge clipped to that shape, and the wedge shrinks as progress grows. Once startAnimation is
 * called, a ValueAnimator runs progress from 0 to 100 over ten seconds and repeats indefinitely,
 * each tick going through setProgress, which stores the angle and redraws. onSizeChanged sizes
 * both rectangles, so nothing meaningful is drawn before the first layout.
 */
package com.seldaren.kratos.view.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;

public class OwnerSeatProgress extends RelativeLayout {

    private ValueAnimator animator;
    /**
     * Progress in degrees, 0 to 360; the wedge covers 360 minus this, so the starting value of 360
     * shows no green.
     */
    private float sweepAngle = 360f;
    private Paint paint = new Paint();
    private int viewWidth;
    private int viewHeight;
    private final RectF arcRect = new RectF();
    private RectF bgRect = new RectF();
    private int cornerRadius = ScreenUtil.dpToPx(10f);
    /**
     * SRC_IN keeps green only where the white rectangle already has pixels, so the wedge takes on
     * its rounded corners.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public OwnerSeatProgress(Context context) {
        this(context, null);
    }

    public OwnerSeatProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OwnerSeatProgress(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software layering gives the view its own offscreen layer, so the SRC_IN blend acts on
        // the white shape drawn here and not on what lies beneath.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(10000);
        animator.setRepeatCount(Animation.INFINITE);
        animator.addUpdateListener(OwnerSeatProgressAnimatorListener.create(this));
        // A ViewGroup skips onDraw by default; this makes onDraw run.
        setWillNotDraw(false);
    }

    final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator was built with ofInt, so the animated value casts to int.
        int progress = (int) valueAnimator.getAnimatedValue();
        setProgress(progress);
    }

    public void startAnimation() {
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // The arc oval reaches hypot(w, h) past the center on each side so the wedge covers every
        // corner. E.g. w = h = 100: hypot ≈ 141.4, giving left and top ≈ -91.4 and right and
        // bottom ≈ 191.4.
        double homo = Math.hypot(viewWidth, viewHeight);
        arcRect.set((float) -(homo - viewWidth / 2), (float) -(homo - viewHeight / 2), (float) (homo + viewWidth / 2), (float) (homo + viewHeight / 2));
        bgRect.set(0, 0, w, h);
        LogUtil.log("OwnerSeatProgress  onSizeChanged width=" + w + " height=" + viewHeight);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtil.log("OwnerSeatProgress onDraw bgRectF=" + bgRect + " rectF=" + arcRect);
        paint.setXfermode(null);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, paint);
        paint.setColor(Color.GREEN);
        paint.setXfermode(xfermode);
        // Sweeps clockwise from 0°, the right side, by 360 − sweepAngle: progress 25 gives
        // sweepAngle 90 and a 270° green wedge, while progress 100 leaves no green.
        canvas.drawArc(arcRect, 0, 360f - sweepAngle, true, paint);
        super.onDraw(canvas);
    }

    public void setProgress(int progress) {
        // Maps 0–100 to 0–360 degrees, e.g. 50 → 180; values outside that range are not clamped.
        sweepAngle = progress * 360f / 100f;
        invalidate();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    public void cancelAnimation() {
        // Cancelling stops the animator where it is, so the last drawn progress stays on screen.
        animator.cancel();
    }
}
