/*
 * Holds one gift at a time: makeKingGift installs it and resets the clock, update ages it and
 * calls finish after LIFE_SEC, and present draws a crown sized and faded by that age. finish drops
 * the gift and tells the end listener once, since the listener is cleared before the call.
 * clearDrawingAnimation drops the gift silently. stopAndClear finishes at once and also makes the
 * next present clear and skip its frame.
 */
package com.seldaren.kratos.animation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.seldaren.kratos.util.ScreenUtil;

/**
 * A king (tyrant) gift: a golden crown grows in the middle of the room under the sender's name,
 * shines for a while and fades; the end listener hears when it is over, so the next king gift
 * can start.
 */
public class KingGiftAnimation implements AnimationInterface {
    private static final float GROW_SEC = 0.6f;
    private static final float LIFE_SEC = 4f;
    private static final float FADE_SEC = 0.6f;
    private static final int GOLD = 0xFFFFC107;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path crown = new Path();
    private PropsShowData data;
    private AnimationEndListener endListener;
    private float age;
    private volatile boolean stopAndClear;

    /**
     * A new gift replaces any running one, and the old end listener is dropped without being
     * called.
     */
    public void makeKingGift(PropsShowData data, AnimationEndListener endListener) {
        this.data = data;
        this.endListener = endListener;
        this.age = 0f;
        this.stopAndClear = false;
    }

    @Override
    public void update(float deltaTime) {
        // With no gift there is nothing to age, so age holds still between gifts.
        if (data == null) {
            return;
        }
        age += deltaTime;
        if (age >= LIFE_SEC) {
            finish();
        }
    }

    private void finish() {
        data = null;
        AnimationEndListener listener = endListener;
        // Clearing before the call lets onAnimEnd start the next gift through makeKingGift without
        // that new gift and listener being wiped afterwards.
        endListener = null;
        if (listener != null) {
            listener.onAnimEnd();
        }
    }

    @Override
    public void present(Canvas canvas, float deltaTime) {
        if (stopAndClear) {
            stopAndClear = false;
            clearDrawingAnimation();
            return;
        }
        // Reads data once into a local, so the whole frame uses one gift even if the field is
        // cleared meanwhile.
        PropsShowData shown = data;
        if (shown == null) {
            return;
        }
        // The crown grows linearly over GROW_SEC; at age 0.3 s, scale is 0.5 and the crown is 60
        // dp wide.
        float scale = Math.min(1f, age / GROW_SEC);
        // Fully opaque until the last 0.6 s; at age 3.7 s, alpha is (4 - 3.7) / 0.6 = 0.5.
        float alpha = Math.max(0f, Math.min(1f, (LIFE_SEC - age) / FADE_SEC));
        float cx = canvas.getWidth() / 2f;
        float cy = canvas.getHeight() / 2f;
        float w = ScreenUtil.dpToPx(120) * scale;
        float h = w * 0.6f;
        // Rebuilt each frame because its size follows scale: a flat base, three points at the two
        // edges and the centre, and two dips down to the centre line between them.
        crown.reset();
        crown.moveTo(cx - w / 2, cy + h / 2);
        crown.lineTo(cx - w / 2, cy - h / 2);
        crown.lineTo(cx - w / 4, cy);
        crown.lineTo(cx, cy - h / 2);
        crown.lineTo(cx + w / 4, cy);
        crown.lineTo(cx + w / 2, cy - h / 2);
        crown.lineTo(cx + w / 2, cy + h / 2);
        crown.close();
        paint.setColor(GOLD);
        paint.setAlpha((int) (255 * alpha));
        canvas.drawPath(crown, paint);
        // The caption is placed at cy + h, half a crown height below the crown's base.
        ScreenUtil.drawOutlinedText(shown.getFromUserNick() + " " + shown.getPropsMessage(), canvas, null, cx,
                cy + h, ScreenUtil.dpToPx(18), Color.WHITE, GOLD, alpha);
    }

    @Override
    public void clearDrawingAnimation() {
        data = null;
        endListener = null;
    }

    /** Ends the crown at once; the end listener is still told, so the queue goes on. */
    public void stopAndClear() {
        stopAndClear = true;
        // Only a running gift triggers finish, so a repeated stopAndClear does not call the
        // listener again.
        if (data != null) {
            finish();
        }
    }
}
