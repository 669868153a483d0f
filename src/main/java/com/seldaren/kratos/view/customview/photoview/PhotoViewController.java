/*
 * Handles pinch zoom, drag, double tap and tap reporting for an ImageView, which it switches to
 * matrix scaling and takes the touch listener of. baseMatrix fits the drawable into the view,
 * suppMatrix holds the user's zoom and pan, and apply() combines them into drawMatrix for the
 * view. update() must run whenever the drawable or the view size changes, because it rebuilds the
 * fit and resets the zoom. Each touch goes to a ScaleGestureDetector and a GestureDetector, whose
 * callbacks change suppMatrix or report taps to the listeners.
 */
package com.seldaren.kratos.view.customview.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zooming and panning of an image view: the photo first fits the view; pinching zooms it between
 * one and four times, dragging moves a zoomed photo, and a double tap toggles between fit and
 * double size. Taps are reported: on the photo, outside it, and on the view.
 */
public class PhotoViewController implements View.OnTouchListener {
    /**
     * The user zoom never goes past four times the fitted size, or below it.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** A tap beside the photo, on the view's empty part. */
    public interface OnOutsideTapListener {
        void onOutsideTap(View view, float x, float y);
    }

    private final ImageView imageView;
    /**
     * The fit set by update(); the user's zoom and pan stay out of it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Changed only by postScale and postTranslate, so its X scale alone gives the zoom level.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused by getDisplayRect, which returns this same object, so callers must not keep it.
     */
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private PhotoViewListeners.OnOutsideTapListener photoTapListener;
    private PhotoViewListeners.OnViewTapListener viewTapListener;
    private OnOutsideTapListener outsideTapListener;
    private View.OnLongClickListener longClickListener;

    public PhotoViewController(ImageView imageView) {
        this.imageView = imageView;
        // Matrix scale type is required, or the view ignores setImageMatrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // The controller now owns the view's touch listener; setting another one would cut off
        // every gesture.
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Zooming in is allowed only below MAX_SCALE, and zooming out only above 1.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > 1f || factor > 1f)) {
                    // The target is clamped to 1..4. For example, scale 3.5 times factor 1.5 gives
                    // 5.25, which is clamped to 4, so the applied factor is 4/3.5 ≈ 1.14.
                    float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                    // Scaling around the pinch focus keeps the point under the fingers still.
                    suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    apply();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning works only while zoomed, so a fitted photo cannot be pushed aside.
                if (getScale() > 1f) {
                    // The distances are previous minus current position, so they are negated to
                    // follow the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Any zoom above 1 snaps back to the fit; a fitted photo goes to 2x. For example,
                // at 1.6 the factor is 1/1.6 = 0.625, and at 1 it is 2.
                float target = scale > 1f ? 1f : DOUBLE_TAP_SCALE;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap does not fire for the taps of a double tap, so zoom
                // toggles are not reported as taps.
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoViewController.this.imageView);
                }
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewListeners.OnOutsideTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(PhotoViewListeners.OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnOutsideTapListener(OnOutsideTapListener listener) {
        outsideTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    private void onTap(float x, float y) {
        // The view tap listener always hears a tap first. Then the photo tap listener hears it if
        // the tap is on the photo, and the outside tap listener if it is not.
        if (viewTapListener != null) {
            viewTapListener.onViewTap(imageView, x, y);
        }
        RectF bounds = getDisplayRect();
        if (bounds != null && bounds.contains(x, y)) {
            if (photoTapListener != null) {
                // The coordinates are fractions of the shown photo. For example, bounds from left
                // 100 with width 400 and a tap at x 300 give 0.5.
                photoTapListener.onPhotoTap(imageView, (x - bounds.left) / bounds.width(), (y - bounds.top) / bounds.height());
            }
        } else if (outsideTapListener != null) {
            outsideTapListener.onOutsideTap(imageView, x, y);
        }
    }

    /** Fits a new drawable into the view and forgets any zoom. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, a zero-sized view or a drawable without intrinsic size, the base stays
        // identity and the image is drawn unscaled from the top left.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio, scales the whole drawable to fit, and centres it.
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Reads only the user zoom, so 1 always means fitted, whatever the base scale is.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the drawable's own bounds through the current draw matrix into view coordinates.
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // The base comes first and the user matrix after it, so the user's zoom and pan work in
        // view coordinates on top of the fit.
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, so a pinch and a drag can act in the same gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the view's own click and long click handling from running.
        return true;
    }
}
