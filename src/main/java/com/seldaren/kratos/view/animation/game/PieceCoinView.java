/*
 * Draws four coin fragments that start near the view's center and move apart left, right, up and
 * down while fading out. The motion comes from the view redrawing itself rather than from an
 * animator. A start method records the start time and duration and invalidates the view. Each
 * onDraw turns elapsed uptime into progress clamped to 0..1, eases it with a decelerate
 * interpolator, draws the pieces, and invalidates again until the eased progress reaches an end.
 */
package com.seldaren.kratos.view.animation.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ClickUtil;

public class PieceCoinView extends View {

    private static final String TAG = "PicesCoinView";

    private static final long DEFAULT_DURATION = 600;
    private static final int SIZE = 400;

    private long duration;
    /**
     * Before any start, elapsed time is hugely negative and duration is still 0, so the division
     * gives negative infinity. That is clamped to 0, so the pieces show at their start spot fully
     * opaque and no redraw loop begins.
     */
    private long startTime = Long.MAX_VALUE;
    private Drawable[] pieces;
    private Interpolator interpolator = new DecelerateInterpolator();
    private Offset offset;


    public PieceCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPieces();
    }

    public PieceCoinView(Context context) {
        this(context, null);
    }

    public void startWithDuration(long duration) {
        // A zero or negative duration falls back to 600 ms.
        this.duration = duration <= 0? DEFAULT_DURATION:duration;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void startDefault() {
        this.duration = DEFAULT_DURATION;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    private void initPieces() {
        Resources res = getContext().getResources();
        // Index order matters, because drawPieces moves piece 0 left, 1 right, 2 up and 3 down.
        this.pieces = new Drawable[4];
        pieces[0] = res.getDrawable(R.drawable.golden_coin_piece_left);
        pieces[1] = res.getDrawable(R.drawable.golden_coin_piece_right);
        pieces[2] = res.getDrawable(R.drawable.golden_coin_piece_top);
        pieces[3] = res.getDrawable(R.drawable.golden_coin_piece_bottom);

        for(int i = 0; i < pieces.length; i++) {
            ClickUtil.initDrawable(pieces[i]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes the exact size when the parent fixes one; otherwise it uses 400,
        // capped by any at-most limit.
        int w = resolveSize(SIZE, widthMeasureSpec);
        int h = resolveSize(SIZE, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a duration of 600 with 300 ms elapsed gives 0.5, which the decelerate curve
        // 1 - (1 - t)² turns into 0.75.
        float mInterpolatedTime = (SystemClock.uptimeMillis() - startTime) * 1f / duration;
        if(mInterpolatedTime <= 0f) {
            mInterpolatedTime = 0f;
        }else if(mInterpolatedTime >= 1f){
            mInterpolatedTime = 1f;
        }
        ensureOffset();
        float interpolatedTime = interpolator.getInterpolation(mInterpolatedTime);

        drawPieces(canvas, interpolatedTime);

        // Stops requesting frames once the eased progress reaches 0 or 1.
        if(interpolatedTime > 0 && interpolatedTime < 1f) {
            invalidate();
        }
    }

    private void ensureOffset() {
        // The center comes from the size at the first draw and is kept, so later size changes do
        // not move it.
        if(offset == null) {
            offset = new Offset();
            offset.offsetX = getWidth() * 0.5f;
            offset.offsetY = getHeight() * 0.5f;
        }
    }

    private void drawPieces(Canvas canvas, float interpolatedTime) {
        if(pieces == null) {
            return;
        }

        canvas.save();
        canvas.translate(offset.offsetX, offset.offsetY);    //圆中开始绘制
        for(int i = 0; i < 4; i++) {

            // Each piece's translate is undone by restore, so the next piece starts again from the
            // center.
            canvas.save();

            // Distance runs from 20 px at progress 0 to 220 px at progress 1; at 0.75 it is 170,
            // with alpha (1 - 0.75) * 255 truncated to 63.
            float dis = 200f * (0.1f + interpolatedTime);
            Drawable drawable = pieces[i];

            switch (i) {
                case 0: canvas.translate(-dis, 0);break;    //左
                case 1: canvas.translate(dis, 0);break;     //右
                case 2: canvas.translate(0, -dis);break;    //上
                case 3: canvas.translate(0, dis);break;     //下
            }

            if(drawable != null) {
                drawable.setAlpha((int)((1f - interpolatedTime) * 0xFF));
                drawable.draw(canvas);
            }

            canvas.restore();
        }

        canvas.restore();
    }

    public static class Offset {
        public float offsetX;
        public float offsetY;

        public Offset(float offsetX, float offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        public Offset() {
        }
    }
}
