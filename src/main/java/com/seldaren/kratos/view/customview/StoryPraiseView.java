/*
 * Draws a list of Attitudes as text lines directly on the canvas. setAttitudes copies the list and
 * requests a redraw. onDraw sets up the paint, resets the running baseline and hands each stored
 * item, with the canvas, to a consumer from StoryPraiseAttitudesConsumer. drawAttitude moves the
 * baseline down one line and draws a mark followed by the nickname.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.annimon.stream.Stream;
import com.seldaren.kratos.data.api.response.Attitudes;
import com.seldaren.kratos.util.ScreenUtil;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The praise left on a story: one line per user, their nickname after the attitude they chose,
 * drawn top down.
 */
public class StoryPraiseView extends View {
    public StoryPraiseView(Context context) {
        this(context, null);
    }

    public StoryPraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoryPraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Picked by attitude number modulo the array length.
     */
    private static final String[] ATTITUDE_MARKS = {"\u2764", "\uD83D\uDC4D", "\uD83D\uDE02", "\uD83D\uDE2E"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Attitudes> attitudes = new ArrayList<>();
    /**
     * Baseline of the last drawn line: reset in onDraw and advanced by drawAttitude, so it is
     * valid only within one draw pass.
     */
    private float lineY;

    public void setAttitudes(List<Attitudes> list) {
        attitudes.clear();
        // The items are copied, so later changes to the caller's list show only after another
        // setAttitudes; null just clears.
        if (list != null) {
            attitudes.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtil.dpToPx(14));
        lineY = 0;
        Stream.of(attitudes).forEach(StoryPraiseAttitudesConsumer.of(this, canvas));
    }

    void drawAttitude(Canvas canvas, Attitudes attitude) {
        // Line height is 1.4 times the text size and is added before drawing, so the first
        // baseline sits one line down instead of at the top edge. With a 40 px text size,
        // baselines fall at 56, 112 and 168.
        lineY += paint.getTextSize() * 1.4f;
        // abs and modulo keep any attitude number within 0 to 3: 5 maps to 1 and -2 to 2.
        int index = Math.abs(attitude.getAttitude()) % ATTITUDE_MARKS.length;
        canvas.drawText(ATTITUDE_MARKS[index] + " " + attitude.getNickName(), getPaddingLeft(), lineY, paint);
    }
}
