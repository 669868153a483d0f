/*
 * Keeps the hole position, piece size and slider offset as view state and draws them over the
 * ImageView's own picture. onSizeChanged calls refresh, so a hole exists only once the view has a
 * size. The caller feeds slider positions through setCurrentSwipeValue and calls verifySwipe when
 * the user lets go, which reports the result to the listener. After a success the overlay stays
 * hidden until refresh picks a new hole.
 */
package com.seldaren.kratos.view.customview.swipeCaptcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * A sliding puzzle captcha over a picture: a square piece is cut out at a random place and
 * shown at the left edge; the slider moves it right, and letting go verifies that it fits the
 * hole (within a few pixels).
 */
public class SwipeCaptchaView extends ImageView {

    public interface SwipeCaptchaListener {
        void onSwipeSuccess(SwipeCaptchaView view);

        void onSwipeFailed(SwipeCaptchaView view);
    }

    private static final float PIECE_RATIO = 0.2f;
    /**
     * Allowed horizontal error as a share of the width; verifySwipe never lets it drop below 3 px.
     */
    private static final float TOLERANCE_RATIO = 0.02f;

    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final Rect source = new Rect();
    private final RectF dest = new RectF();
    private SwipeCaptchaListener listener;
    private int pieceSize;
    private int holeX;
    private int holeY;
    /**
     * Left edge of the piece in view pixels, 0 at the left edge; verifySwipe compares it directly
     * with holeX.
     */
    private int swipeValue;
    private boolean solved;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holePaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setSwipeListener(SwipeCaptchaListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refresh();
    }

    /** A new hole at another place; the piece goes back to the left edge. */
    public void refresh() {
        int w = getWidth();
        int h = getHeight();
        // Example: a 500×300 view gives a 60 px piece, and holeX is 60 + nextInt(380), i.e.
        // 60..439, so the hole never overlaps the piece's starting place and ends by 499; holeY is
        // 0..239.
        pieceSize = (int) (Math.min(w, h) * PIECE_RATIO);
        // Before layout the size is 0, so the old hole is kept; Math.max(1, …) keeps nextInt's
        // bound positive on very narrow views.
        if (pieceSize > 0) {
            holeX = pieceSize + random.nextInt(Math.max(1, w - 2 * pieceSize));
            holeY = random.nextInt(Math.max(1, h - pieceSize));
        }
        solved = false;
        resetCaptcha();
    }

    /** Puts the piece back at the left edge, keeping the hole. */
    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    /** How far the piece can move, the slider's range. */
    public int getMaxSwipeValue() {
        // Example: a width of 500 and a 60 px piece allow offsets 0..440.
        return Math.max(0, getWidth() - pieceSize);
    }

    public void setCurrentSwipeValue(int value) {
        // Out-of-range slider values are clamped rather than rejected.
        swipeValue = Math.max(0, Math.min(getMaxSwipeValue(), value));
        invalidate();
    }

    /** Tells the listener whether the piece sits in the hole. */
    public void verifySwipe() {
        // Example: a width of 500 gives a tolerance of max(3, 10) = 10 px, so with holeX 200 any
        // offset from 190 to 210 passes. resetCaptcha leaves solved as it is; only refresh clears
        // it.
        solved = Math.abs(swipeValue - holeX) <= Math.max(3, getWidth() * TOLERANCE_RATIO);
        if (listener != null) {
            if (solved) {
                listener.onSwipeSuccess(this);
            } else {
                listener.onSwipeFailed(this);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No piece is drawn before a size is known, and none once solved, which leaves only the
        // picture.
        if (pieceSize <= 0 || solved) {
            return;
        }
        // Piece and hole share holeY; only the horizontal offset differs.
        canvas.drawRect(holeX, holeY, holeX + pieceSize, holeY + pieceSize, holePaint);
        dest.set(swipeValue, holeY, swipeValue + pieceSize, holeY + pieceSize);
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Maps view coordinates to bitmap pixels by the ratio of bitmap size to view size,
            // taking the bitmap as stretched over the whole view; e.g. a 1000 px wide bitmap in a
            // 500 px view gives sx 2.
            float sx = bitmap.getWidth() / (float) getWidth();
            float sy = bitmap.getHeight() / (float) getHeight();
            source.set((int) (holeX * sx), (int) (holeY * sy), (int) ((holeX + pieceSize) * sx),
                    (int) ((holeY + pieceSize) * sy));
            canvas.drawBitmap(bitmap, source, dest, piecePaint);
        } else {
            // Without a bitmap the piece is a flat colour, so the puzzle still works.
            piecePaint.setColor(0xFF90CAF9);
            canvas.drawRect(dest, piecePaint);
        }
        canvas.drawRect(dest, borderPaint);
    }
}
