/*
 * startFly picks a random start and delay for each streak and sets age to zero. update advances
 * age until the run ends, and present derives every streak's position from age alone. An age below
 * zero means idle, and present then draws nothing.
 */
package com.seldaren.kratos.animation;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.seldaren.kratos.util.ScreenUtil;

import java.util.Random;

/**
 * Streaks of light flying slantwise across a live room, from the top right to the bottom left,
 * for a moment after a big gift.
 */
public class SlantingFlyAnimation implements AnimationInterface {
    private static final int STREAKS = 12;
    private static final float FLY_SEC = 1.5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] starts = new float[STREAKS];
    private final float[] delays = new float[STREAKS];
    private final Random random = new Random();
    private float age = -1f;

    public void startFly() {
        for (int i = 0; i < STREAKS; i++) {
            starts[i] = random.nextFloat();
            // Delays fall between 0 and 0.75 s, so every streak finishes its 1.5 s flight within
            // the 2.25 s for which update keeps age alive.
            delays[i] = random.nextFloat() * FLY_SEC / 2;
        }
        age = 0f;
    }

    @Override
    public void update(float deltaTime) {
        if (age >= 0f) {
            age += deltaTime;
            if (age > FLY_SEC * 1.5f) {
                age = -1f;
            }
        }
    }

    @Override
    public void present(Canvas canvas, float deltaTime) {
        if (age < 0f) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float length = ScreenUtil.dpToPx(60);
        paint.setStrokeWidth(ScreenUtil.dpToPx(2));
        paint.setColor(0xCCFFFFFF);
        for (int i = 0; i < STREAKS; i++) {
            float t = (age - delays[i]) / FLY_SEC;
            if (t < 0f || t > 1f) {
                continue;
            }
            // As t goes from 0 to 1, each streak moves one width left and 0.6 of the height down.
            // For example, a start of 0.5 begins at x = width, y = height / 4.
            float x = width * (0.5f + starts[i]) - t * width;
            float y = height * (starts[i] * 0.5f) + t * height * 0.6f;
            canvas.drawLine(x, y, x + length, y - length * 0.6f, paint);
        }
    }

    @Override
    public void clearDrawingAnimation() {
        age = -1f;
    }
}
