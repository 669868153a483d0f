/*
 * Keeps a FIFO queue of bags under its own lock. makeBag appends, update ages only the head and
 * removes it after LIFE_SEC, and present draws the head each frame, so bags play one after another
 * for 2.5 s each. stopAndClear only raises a flag; the next present call empties the queue and
 * draws nothing that frame.
 */
package com.seldaren.kratos.animation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.seldaren.kratos.util.ScreenUtil;

import java.util.LinkedList;

/**
 * A lucky bag gift: a red bag drops into the middle of the room, bounces, shows who sent it and
 * fades out. Bags queue and drop one at a time.
 */
public class BagAnimation implements AnimationInterface {
    private static final float DROP_SEC = 0.5f;
    private static final float LIFE_SEC = 2.5f;
    private static final float FADE_SEC = 0.5f;
    private static final int BAG_RED = 0xFFE53935;
    private static final int GOLD = 0xFFFFD54F;

    private final LinkedList<Bag> bags = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Volatile because stopAndClear may be called on another thread than the one calling present.
     */
    private volatile boolean stopAndClear;

    private static class Bag {
        final String text;
        float age;

        Bag(String text) {
            this.text = text;
        }
    }

    public void makeBag(PropsShowData data) {
        synchronized (bags) {
            // The caption is fixed when the bag is queued: the sender nick and the message, joined
            // by a space.
            bags.add(new Bag(data.getFromUserNick() + " " + data.getPropsMessage()));
        }
    }

    @Override
    public void update(float deltaTime) {
        synchronized (bags) {
            // Only the head ages, so queued bags wait their turn instead of running out together.
            Bag bag = bags.peek();
            if (bag != null) {
                bag.age += deltaTime;
                if (bag.age >= LIFE_SEC) {
                    bags.poll();
                }
            }
        }
    }

    @Override
    public void present(Canvas canvas, float deltaTime) {
        if (stopAndClear) {
            stopAndClear = false;
            clearDrawingAnimation();
            return;
        }
        Bag bag;
        synchronized (bags) {
            bag = bags.peek();
        }
        if (bag == null) {
            return;
        }
        float cx = canvas.getWidth() / 2f;
        float restY = canvas.getHeight() * 0.45f;
        // t goes from 0 to 1 over the first DROP_SEC and then stays at 1; at age 0.25 s, t is 0.5.
        float t = Math.min(1f, bag.age / DROP_SEC);
        // The bounce is |sin 2πt| damped by (1 - t), scaled by 30 dp. At t = 0.25 it is 1 × 0.75 ×
        // 30 dp = 22.5 dp, and it is 0 once t reaches 1.
        float bounce = (float) Math.abs(Math.sin(t * Math.PI * 2)) * (1f - t) * ScreenUtil.dpToPx(30);
        // The centre moves linearly from 80 dp above the top edge to 45% of the height, lifted by
        // the bounce.
        float cy = -ScreenUtil.dpToPx(80) + (restY + ScreenUtil.dpToPx(80)) * t - bounce;
        // Alpha stays 1 until the last FADE_SEC, then falls linearly; at age 2.25 s it is (2.5 -
        // 2.25) / 0.5 = 0.5.
        float alpha = Math.max(0f, Math.min(1f, (LIFE_SEC - bag.age) / FADE_SEC));
        float size = ScreenUtil.dpToPx(70);
        rect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setColor(BAG_RED);
        // setColor also replaces the alpha, so the fade is applied again after each colour change.
        paint.setAlpha((int) (255 * alpha));
        canvas.drawRoundRect(rect, size / 4, size / 4, paint);
        paint.setColor(GOLD);
        paint.setAlpha((int) (255 * alpha));
        // A band one fifth of the bag's height crosses its middle.
        canvas.drawRect(rect.left, cy - size / 10, rect.right, cy + size / 10, paint);
        // The caption sits 20 dp under the bag and fades with it.
        ScreenUtil.drawOutlinedText(bag.text, canvas, null, cx, rect.bottom + ScreenUtil.dpToPx(20),
                ScreenUtil.dpToPx(15), Color.WHITE, BAG_RED, alpha);
    }

    @Override
    public void clearDrawingAnimation() {
        synchronized (bags) {
            bags.clear();
        }
    }

    public void stopAndClear() {
        stopAndClear = true;
    }
}
