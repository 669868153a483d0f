/*
 * addTitle adds a title from any thread. update ages every title and removes it at 2.5 s, and
 * present draws each title with a scale and alpha derived from its age. stopAndClear only sets a
 * flag; the next present clears the list on the drawing thread and skips that frame.
 */
package com.seldaren.kratos.animation;

import android.graphics.Canvas;
import android.graphics.Color;

import com.seldaren.kratos.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gift titles over a live room ("nick: message"): each grows in at its place, stays, then fades
 * out; several may show at once.
 */
public class TitleAnimation implements AnimationInterface {
    private static final float GROW_SEC = 0.3f;
    private static final float LIFE_SEC = 2.5f;
    private static final float FADE_SEC = 0.5f;

    private final List<Title> titles = new ArrayList<>();
    private volatile boolean stopAndClear;

    private static class Title {
        final String text;
        final float x;
        final float y;
        float age;

        Title(String text, float x, float y) {
            this.text = text;
            this.x = x;
            this.y = y;
        }
    }

    public void addTitle(PropsShowData data, float x, float y) {
        // Nick and message are joined by a space, not by the colon the car banner uses.
        String text = data.getFromUserNick() + " " + data.getPropsMessage();
        synchronized (titles) {
            titles.add(new Title(text, x, y));
        }
    }

    @Override
    public void update(float deltaTime) {
        synchronized (titles) {
            Iterator<Title> it = titles.iterator();
            while (it.hasNext()) {
                Title title = it.next();
                title.age += deltaTime;
                if (title.age >= LIFE_SEC) {
                    it.remove();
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
        float textSize = ScreenUtil.dpToPx(18);
        synchronized (titles) {
            for (Title title : titles) {
                // Scale grows linearly to full size over the first 0.3 s, so at an age of 0.15 s
                // the text is drawn at 9 dp.
                float scale = Math.min(1f, title.age / GROW_SEC);
                // Alpha stays at 1 until 0.5 s before the end; at an age of 2.25 s it is (2.5 -
                // 2.25) / 0.5 = 0.5.
                float alpha = Math.min(1f, (LIFE_SEC - title.age) / FADE_SEC);
                ScreenUtil.drawOutlinedText(title.text, canvas, null, title.x, title.y, textSize * scale,
                        Color.YELLOW, Color.BLACK, alpha);
            }
        }
    }

    @Override
    public void clearDrawingAnimation() {
        synchronized (titles) {
            titles.clear();
        }
    }

    public void stopAndClear() {
        stopAndClear = true;
    }
}
