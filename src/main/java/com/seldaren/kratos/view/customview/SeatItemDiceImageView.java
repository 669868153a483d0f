/*
 * Draws a die face itself, on top of whatever the ImageView draws. setPoints stores the value and
 * invalidates the view. onDraw then paints a white rounded square and places the pips listed for
 * that value.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A die at a seat: a white rounded square showing the points (1 to 6) a user bet on or rolled;
 * 0 shows nothing.
 */
public class SeatItemDiceImageView extends ImageView {
    public SeatItemDiceImageView(Context context) {
        this(context, null);
    }

    public SeatItemDiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatItemDiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pip centres for each value as fractions of the square's side, indexed by points; row 0 is
     * empty for the blank state.
     */
    private static final float[][][] PIPS = {
            {},
            {{.5f, .5f}},
            {{.25f, .25f}, {.75f, .75f}},
            {{.25f, .25f}, {.5f, .5f}, {.75f, .75f}},
            {{.25f, .25f}, {.75f, .25f}, {.25f, .75f}, {.75f, .75f}},
            {{.25f, .25f}, {.75f, .25f}, {.5f, .5f}, {.25f, .75f}, {.75f, .75f}},
            {{.25f, .25f}, {.75f, .25f}, {.25f, .5f}, {.75f, .5f}, {.25f, .75f}, {.75f, .75f}},
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int points;

    public void setPoints(int points) {
        // Any value outside 0 to 6 becomes 0, so PIPS[points] always stays in bounds.
        this.points = points < 0 || points > 6 ? 0 : points;
        invalidate();
    }

    public int getPoints() {
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == 0) {
            return;
        }
        // The square uses the shorter side and sits at the top-left corner, so an 80 by 60 view
        // draws a 60 px die at 0,0 with corner radius 10.
        float size = Math.min(getWidth(), getHeight());
        rect.set(0, 0, size, size);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, size / 6f, size / 6f, paint);
        // One and four are drawn red; the other values are black.
        paint.setColor(points == 1 || points == 4 ? Color.RED : Color.BLACK);
        for (float[] pip : PIPS[points]) {
            // The pip radius is a tenth of the side: at 60 px, the single pip of a one sits at
            // 30,30 with radius 6.
            canvas.drawCircle(pip[0] * size, pip[1] * size, size / 10f, paint);
        }
    }
}
