/*
 * Keeps each stroke as a Path with its colour in two parallel lists, extends the stroke in
 * progress through current, and redraws every stored stroke in order on each onDraw. drawPoints
 * applies a batch of points in sequence and invalidates once at the end, while clear and reset
 * empty everything.
 */
package com.seldaren.kratos.view.customview.canvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.seldaren.kratos.data.api.socket.request.DrawGuessPoint;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A viewer's copy of the drawing in a draw-and-guess game: it replays the points the painter
 * sends (begin, move, end of a stroke; undo takes the last stroke back, clear wipes all), scaled
 * from the painter's screen width to this view's.
 */
public class ViewerCanvasView extends View {
    private static final int BEGIN = 0;
    private static final int MOVE = 1;
    private static final int END = 2;
    private static final int CANCEL = 3;
    private static final int UNDO = 4;
    private static final int CLEAR = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * paths and colors always grow and shrink together, so index i of one matches index i of the
     * other in onDraw.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private Path current;

    public ViewerCanvasView(Context context) {
        this(context, null);
    }

    public ViewerCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewerCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(ScreenUtil.dpToPx(3));
    }

    public void drawPoints(List<DrawGuessPoint> points) {
        for (DrawGuessPoint point : points) {
            // Both coordinates use the width ratio, which keeps the painter's aspect: a point at
            // 200,400 from a 1080 px screen lands at 100,200 on a 540 px view. Before layout, or
            // without a sender width, the scale is 1.
            float scale = point.getScreenWidth() > 0 && getWidth() > 0 ? getWidth() / (float) point.getScreenWidth() : 1f;
            float x = point.getPointX() * scale;
            float y = point.getPointY() * scale;
            switch (point.getDrawGuessState()) {
                case BEGIN:
                    current = new Path();
                    current.moveTo(x, y);
                    paths.add(current);
                    colors.add(parseColor(point.getColor()));
                    break;
                case MOVE:
                case END:
                    // A MOVE or END without a preceding BEGIN has no current path and is dropped.
                    if (current != null) {
                        current.lineTo(x, y);
                    }
                    if (point.getDrawGuessState() == END) {
                        current = null;
                    }
                    break;
                // CANCEL stops extending the stroke but leaves what was drawn of it in the lists.
                case CANCEL:
                    current = null;
                    break;
                case UNDO:
                    // Undo takes off the newest stroke, even one still in progress, and does
                    // nothing on an empty canvas.
                    if (!paths.isEmpty()) {
                        paths.remove(paths.size() - 1);
                        colors.remove(colors.size() - 1);
                    }
                    current = null;
                    break;
                case CLEAR:
                    clear();
                    break;
                default:
                    break;
            }
        }
        invalidate();
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    public void clear() {
        paths.clear();
        colors.clear();
        current = null;
        invalidate();
    }

    /** Empties the canvas for a new round. */
    public void reset() {
        clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawPath(paths.get(i), paint);
        }
    }
}
