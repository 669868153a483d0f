/*
 * Stand-in for Leonids (com.plattysoft.leonids.ParticleSystem): setSpeedModuleAndAngleRange and
 * setSpeedRange set the speed, setAcceleration the acceleration, setRotationSpeed and
 * setRotationSpeedRange the rotation speed, setScaleRange the scale, setFadeOut the fade-out, and
 * emitWithGravity(view, ...) and emit(x, y, ...) emit. It keeps the settings and emits plain image
 * particles of the given drawable from the point onto the activity's content view, each falling
 * for its time to live and then removed.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {
    /**
     * Unlike Leonids, which moves particles frame by frame along curved, accelerating paths, each
     * particle here is an ImageView animated at constant speed in a straight line to where that
     * path would end. For example, speed 0.1 at 90°, acceleration 0.0001 at 90° and a 1000 ms time
     * to live give 0.1×1000 + 0.5×0.0001×1000² = 150 px straight down. emitWithGravity ignores
     * gravity. An emit schedules at most maxParticles particles rather than emitting for the whole
     * emitting time.
     */
    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();

    private float speedMin;
    private float speedMax;
    private int minAngle;
    private int maxAngle = 360;
    private float acceleration;
    private int accelerationAngle;
    private float rotationSpeedMin;
    private float rotationSpeedMax;
    private float scaleMin = 1f;
    private float scaleMax = 1f;
    private long fadeOut;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();
    private int activeParticles;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeedMin = rotationSpeed;
        this.rotationSpeedMax = rotationSpeed;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float rotationSpeedMin, float rotationSpeedMax) {
        this.rotationSpeedMin = rotationSpeedMin;
        this.rotationSpeedMax = rotationSpeedMax;
        return this;
    }

    public ParticleSystem setScaleRange(float scaleMin, float scaleMax) {
        this.scaleMin = scaleMin;
        this.scaleMax = scaleMax;
        return this;
    }

    public ParticleSystem setFadeOut(long fadeOut) {
        return setFadeOut(fadeOut, new LinearInterpolator());
    }

    public ParticleSystem setFadeOut(long fadeOut, Interpolator interpolator) {
        this.fadeOut = fadeOut;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    /** Emits from the centre of emitter. */
    public void emitWithGravity(View emitter, int gravity, int particlesPerSecond, int emittingTime) {
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        emit(location[0] + emitter.getWidth() / 2, location[1] + emitter.getHeight() / 2,
                particlesPerSecond, emittingTime);
    }

    /** Emits from the point (x, y) of the window, for emittingTime ms. */
    public void emit(final int x, final int y, int particlesPerSecond, int emittingTime) {
        final ViewGroup parent = activity.findViewById(android.R.id.content);
        if (parent == null || particlesPerSecond <= 0) {
            return;
        }
        int count = Math.min(maxParticles, (int) ((long) particlesPerSecond * emittingTime / 1000L));
        long interval = 1000L / particlesPerSecond;
        for (int i = 0; i < count; i++) {
            parent.postDelayed(() -> emitOne(parent, x, y), i * interval);
        }
    }

    private void emitOne(final ViewGroup parent, int x, int y) {
        if (activeParticles >= maxParticles || activity.isFinishing()) {
            return;
        }
        final ImageView particle = new ImageView(activity);
        particle.setImageResource(drawableRes);
        particle.setX(x);
        particle.setY(y);
        float scale = scaleMin + random.nextFloat() * (scaleMax - scaleMin);
        particle.setScaleX(scale);
        particle.setScaleY(scale);
        parent.addView(particle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        activeParticles++;

        // Speed and acceleration are in pixels per millisecond (squared), as the callers give them.
        double angle = Math.toRadians(minAngle + random.nextInt(Math.max(1, maxAngle - minAngle + 1)));
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        double accelAngle = Math.toRadians(accelerationAngle);
        float t = timeToLive;
        float dx = (float) (speed * Math.cos(angle) * t + 0.5 * acceleration * Math.cos(accelAngle) * t * t);
        float dy = (float) (speed * Math.sin(angle) * t + 0.5 * acceleration * Math.sin(accelAngle) * t * t);
        float rotation = (rotationSpeedMin + random.nextFloat() * (rotationSpeedMax - rotationSpeedMin)) * t / 1000f;

        particle.animate()
                .translationXBy(dx)
                .translationYBy(dy)
                .rotationBy(rotation)
                .setDuration(timeToLive)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> {
                    parent.removeView(particle);
                    activeParticles--;
                })
                .start();
        if (fadeOut > 0 && fadeOut < timeToLive) {
            particle.postDelayed(() -> particle.animate().alpha(0f).setDuration(fadeOut)
                    .setInterpolator(fadeOutInterpolator).start(), timeToLive - fadeOut);
        }
    }
}
