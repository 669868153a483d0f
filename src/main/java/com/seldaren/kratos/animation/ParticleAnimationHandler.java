/*
 * Every make method builds one or more Explosion bursts through spawn, which adds them to a shared
 * list under its lock. update steps the fireworks emitter, then every burst, and drops the bursts
 * that are no longer alive; present draws the rest in list order. The emitter is only a countdown
 * and a clock read by update, so makeFireworksEmitter shows nothing until update runs.
 */
package com.seldaren.kratos.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.seldaren.kratos.particle.Explosion;
import com.seldaren.kratos.particle.Particle;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The particle effects drawn on a live room's canvas: fireworks, explosions, floating hearts and
 * butterflies. Each effect is one or more bursts of particles; an emitter keeps starting bursts
 * for a while. Effects may be started from any thread and are drawn on the render thread.
 */
public class ParticleAnimationHandler implements AnimationInterface {
    private static final double FULL_CIRCLE = Math.PI * 2;
    /**
     * The range from UP_LEFT to UP_RIGHT is a quarter circle, π/2 wide, and is passed to spawn as
     * the bounds of the launch angle.
     */
    private static final double UP_LEFT = Math.PI * 1.25;
    private static final double UP_RIGHT = Math.PI * 1.75;
    /**
     * While the emitter runs, a firework bursts every 0.3 s for 3 s, about ten bursts in all. The
     * exact count depends on frame timing, because the clock resets to zero instead of carrying
     * over its overshoot.
     */
    private static final float EMITTER_INTERVAL_SEC = 0.3f;
    private static final float EMITTER_DURATION_SEC = 3f;

    /**
     * Written by make methods from any thread and read on the render thread, so every access holds
     * its lock.
     */
    private final List<Explosion> explosions = new ArrayList<>();
    private final Random random = new Random();
    private LibgdxAnimationHandler libgdxAnimationHandler;
    /**
     * emitterLeft counts down and stops the emitter at zero; emitterClock counts up to
     * EMITTER_INTERVAL_SEC and then starts a burst.
     */
    private float emitterLeft;
    private float emitterClock;

    public void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
        this.libgdxAnimationHandler = libgdxAnimationHandler;
    }

    private void spawn(int type, int count, float x, float y, int maxVelocity, float lifetimeSec,
                       double minAngle, double maxAngle, Bitmap bitmap) {
        Explosion explosion = new Explosion();
        explosion.spawn(type, count, x, y, maxVelocity, lifetimeSec, minAngle, maxAngle, bitmap);
        synchronized (explosions) {
            explosions.add(explosion);
        }
    }

    private float randomX() {
        // Keeps x within the middle 70% of the screen width: on a 1080 px screen, from 162 px to
        // 918 px.
        return ScreenUtil.getScreenWidth() * (0.15f + 0.7f * random.nextFloat());
    }

    private float randomUpperY() {
        // y lies between 15% and 50% of the screen height, for example 288 px to 960 px on a 1920
        // px screen.
        return ScreenUtil.getScreenHeight() * (0.15f + 0.35f * random.nextFloat());
    }

    /** A few fireworks bursting at once over the upper half of the room. */
    public void makeFireworks() {
        for (int i = 0; i < 3; i++) {
            makeFireworkExplosion(randomX(), randomUpperY());
        }
    }

    /** Keeps bursting fireworks for a few seconds. */
    public void makeFireworksEmitter() {
        emitterLeft = EMITTER_DURATION_SEC;
        emitterClock = 0f;
    }

    public void makeFireworkExplosion(float x, float y) {
        spawn(Particle.TYPE_FADE_TRAIL, 60, x, y, ScreenUtil.dpToPx(160), 1.5f, 0, FULL_CIRCLE, null);
    }

    public void makeShortExplosion(float x, float y) {
        spawn(Particle.TYPE_BASIC, 24, x, y, ScreenUtil.dpToPx(90), 0.6f, 0, FULL_CIRCLE, null);
    }

    /** A bomb that bursts into smaller explosions around it. */
    public void makeClusterBomb() {
        float x = randomX();
        float y = randomUpperY();
        makeFireworkExplosion(x, y);
        int spread = ScreenUtil.dpToPx(60);
        for (int i = 0; i < 4; i++) {
            // Each small burst lands within spread of the main one on each axis. (nextFloat - 0.5)
            // * 2 runs from -1 to just under 1, so with spread at 60 dp the offsets cover ±60 dp.
            makeShortExplosion(x + (random.nextFloat() - 0.5f) * 2 * spread, y + (random.nextFloat() - 0.5f) * 2 * spread);
        }
    }

    /** Hearts rising from the bottom right, where the like button is. */
    public void makeRealHeart() {
        spawn(Particle.TYPE_LINEAR, 6, ScreenUtil.getScreenWidth() * 0.85f, ScreenUtil.getScreenHeight() * 0.9f,
                ScreenUtil.dpToPx(120), 2.5f, UP_LEFT, UP_RIGHT, null);
    }

    /** Hearts of the given picture rising from the bottom right. */
    public void makeRealHeart(Bitmap bitmap) {
        spawn(Particle.TYPE_BITMAP, 6, ScreenUtil.getScreenWidth() * 0.85f, ScreenUtil.getScreenHeight() * 0.9f,
                ScreenUtil.dpToPx(120), 2.5f, UP_LEFT, UP_RIGHT, bitmap);
    }

    public void makeButterfly() {
        spawn(Particle.TYPE_LINEAR, 1, randomX(), ScreenUtil.getScreenHeight() * 0.8f, ScreenUtil.dpToPx(80), 3f,
                UP_LEFT, UP_RIGHT, null);
    }

    /** count pieces of bitmap fluttering up from the middle of the room, flying at up to speed dp/s. */
    public void makeButterfly(int count, int speed, Bitmap bitmap) {
        // Unlike the no-argument makeButterfly, this spreads over the full circle from the screen
        // centre, and speed is converted from dp to pixels.
        spawn(Particle.TYPE_BITMAP, count, ScreenUtil.getScreenWidth() / 2f, ScreenUtil.getScreenHeight() / 2f,
                ScreenUtil.dpToPx(speed), 2.5f, 0, FULL_CIRCLE, bitmap);
    }

    public void makeButterflyCluster() {
        for (int i = 0; i < 5; i++) {
            makeButterfly();
        }
    }

    @Override
    public void update(float deltaTime) {
        if (emitterLeft > 0) {
            emitterLeft -= deltaTime;
            emitterClock += deltaTime;
            if (emitterClock >= EMITTER_INTERVAL_SEC) {
                emitterClock = 0f;
                makeFireworkExplosion(randomX(), randomUpperY());
            }
        }
        synchronized (explosions) {
            Iterator<Explosion> it = explosions.iterator();
            while (it.hasNext()) {
                Explosion explosion = it.next();
                explosion.update(deltaTime);
                // Removal goes through the iterator, because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                if (!explosion.isAlive()) {
                    it.remove();
                }
            }
        }
    }

    /** Drawn under the gift animations: nothing lies under them yet. */
    public void beforePresent(Canvas canvas, float deltaTime) {
    }

    @Override
    public void present(Canvas canvas, float deltaTime) {
        synchronized (explosions) {
            for (Explosion explosion : explosions) {
                explosion.draw(canvas, deltaTime);
            }
        }
    }

    @Override
    public void clearDrawingAnimation() {
        synchronized (explosions) {
            explosions.clear();
        }
    }

    public void stopAndClear() {
        // Zeroing emitterLeft stops further emitter bursts; clearing the list alone would let the
        // next update start new fireworks.
        emitterLeft = 0f;
        clearDrawingAnimation();
    }
}
