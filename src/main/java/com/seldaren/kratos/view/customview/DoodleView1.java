/*
 * Keeps each stroke as a Path in paths, with its colour at the same index in colors; the two lists
 * always grow and shrink together. Touches build the newest path in place, onDraw replays all of
 * them, and getBitmap renders the same drawing into a new bitmap.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import com.seldaren.kratos.util.ScreenUtil;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The doodle layer of the story editor: a finger draws lines in the current colour; every touch
 * is also handed to the touch listener (the editor hides its controls while drawing).
 */
public class DoodleView1 extends View {
    public DoodleView1(Context context) {
        this(context, null);
    }

    public DoodleView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoodleView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface DoodleTouchListener {
        void onTouch(MotionEvent event);
    }

    private final List<Path> paths = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.RED;
    /**
     * The stroke being drawn; null between gestures, so stray moves are ignored.
     */
    private Path current;
    private DoodleTouchListener touchListener;

    public void setDoodleTouchListener(DoodleTouchListener listener) {
        touchListener = listener;
    }

    public void setPaintColor(int color) {
        this.color = color;
    }

    /** Takes back the last line. */
    public void undo() {
        if (!paths.isEmpty()) {
            // Removes from both lists so the indices in paths and colors stay paired.
            paths.remove(paths.size() - 1);
            colors.remove(colors.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        paths.clear();
        colors.clear();
        invalidate();
    }

    public boolean isEmpty() {
        return paths.isEmpty();
    }

    /** The drawing, to be laid over the story picture. */
    public Bitmap getBitmap() {
        // Bitmap.createBitmap rejects zero sizes, so an unmeasured view yields a 1x1 bitmap
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener sees every event first, including the ones that start or end a line.
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                paths.add(current);
                // The colour is captured at touch-down, so a colour change mid-stroke applies from
                // the next line.
                colors.add(color);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(event.getX(), event.getY());
                }
                break;
            default:
                // Any other action, such as ACTION_UP, ACTION_CANCEL or a second finger going
                // down, ends the line; later moves in that gesture draw nothing.
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is 4 dp in pixels, with round caps and joins so lines look smooth at corners.
        paint.setStrokeWidth(ScreenUtil.dpToPx(4));
        for (int i = 0; i < paths.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawPath(paths.get(i), paint);
        }
    }
}
