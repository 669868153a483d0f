/*
 * makeSuperCarTitle queues a Banner from any thread. update ages only the head banner and drops it
 * once it has slid in, stayed and slid out, and present draws the head at an offset derived from
 * its age. stopAndClear only sets a flag; the next present call then empties the queue on the
 * drawing thread and skips that frame.
 */
package com.seldaren.kratos.animation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.seldaren.kratos.util.ScreenUtil;

import java.util.LinkedList;

/**
 * The banner that follows a luxury car through a live room: "nick: description" on a dark band
 * that slides in from the right near the top, stays for its duration (3 s unless given) and slides
 * out to the left. Banners queue and show one at a time.
 */
public class SuperCarTitleAnimation implements AnimationInterface {
    private static final float SLIDE_SEC = 0.4f;
    private static final float DEFAULT_STAY_SEC = 3f;

    private final LinkedList<Banner> banners = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * volatile, so a flag set on another thread is seen by the next present on the render thread.
     */
    private volatile boolean stopAndClear;

    private static class Banner {
        final String text;
        final float stay;
        float age;

        Banner(String text, float stay) {
            this.text = text;
            this.stay = stay;
        }
    }

    public void makeSuperCarTitle(PropsShowData data, String description, float durationSec) {
        // A null description falls back to the props message, for example "nick: props message".
        String text = data.getFromUserNick() + ": " + (description != null ? description : data.getPropsMessage());
        synchronized (banners) {
            // A duration of zero or less means the default stay of 3 s.
            banners.add(new Banner(text, durationSec > 0 ? durationSec : DEFAULT_STAY_SEC));
        }
    }

    @Override
    public void update(float deltaTime) {
        synchronized (banners) {
            Banner banner = banners.peek();
            if (banner != null) {
                banner.age += deltaTime;
                // A banner lives for stay + 0.8 s; with the default 3 s stay it is removed at an
                // age of 3.8 s.
                if (banner.age >= banner.stay + 2 * SLIDE_SEC) {
                    banners.poll();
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
        Banner banner;
        synchronized (banners) {
            banner = banners.peek();
        }
        if (banner == null) {
            return;
        }
        int width = canvas.getWidth();
        float offset;
        // The offset runs from one full width down to 0 over the first 0.4 s, stays at 0 during
        // the stay, then goes to minus one width. For example, at an age of 0.2 s the band sits
        // half a width to the right.
        if (banner.age < SLIDE_SEC) {
            offset = width * (1f - banner.age / SLIDE_SEC);
        } else if (banner.age > banner.stay + SLIDE_SEC) {
            offset = -width * (banner.age - banner.stay - SLIDE_SEC) / SLIDE_SEC;
        } else {
            offset = 0f;
        }
        float top = canvas.getHeight() * 0.2f;
        float height = ScreenUtil.dpToPx(36);
        rect.set(offset + width * 0.05f, top, offset + width * 0.95f, top + height);
        paint.setColor(0xAA000000);
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        ScreenUtil.drawOutlinedText(banner.text, canvas, null, rect.centerX(), rect.centerY() + height / 6,
                ScreenUtil.dpToPx(15), Color.WHITE, 0xFFFF8D00, 1f);
    }

    @Override
    public void clearDrawingAnimation() {
        synchronized (banners) {
            banners.clear();
        }
    }

    public void stopAndClear() {
        stopAndClear = true;
    }
}
