/*
 * Drives a reusable array of particles as one group. spawn restarts every particle at a point,
 * callers then alternate update and draw each frame, and isAlive tells them when the whole burst
 * has finished.
 */
package com.seldaren.kratos.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A burst of particles from one point; alive while any of them is.
 */
public class Explosion {

    /**
     * Starts empty, so before the first spawn isAlive is false and update and draw do nothing.
     */
    private Particle[] particles = new Particle[0];

    /**
     * Starts count particles of the type at the point, flying out within the angle range; each
     * draws the bitmap when one is given.
     */
    public void spawn(int type, int count, float x, float y, int maxStartVel, float lifetime,
                      double minAngleRadians, double maxAngleRadians, Bitmap bitmap) {
        // The array is reallocated only when the count changes. With the same count, the existing
        // Particle objects are restarted in place, and a count of 0 leaves an empty group that is
        // never alive.
        if (particles.length != count) {
            particles = new Particle[count];
            for (int i = 0; i < count; i++) {
                particles[i] = new Particle();
            }
        }
        for (Particle particle : particles) {
            particle.spawn(type, x, y, maxStartVel, lifetime, minAngleRadians, maxAngleRadians);
            // A null bitmap leaves any bitmap a reused particle kept from an earlier spawn.
            if (bitmap != null) {
                particle.bitmap = bitmap;
            }
        }
    }

    public boolean isAlive() {
        for (Particle particle : particles) {
            if (particle.isAlive()) {
                return true;
            }
        }
        return false;
    }

    public void update(float dT) {
        for (Particle particle : particles) {
            if (particle.isAlive()) {
                particle.update(dT);
            }
        }
    }

    public void draw(Canvas canvas, float dT) {
        for (Particle particle : particles) {
            if (particle.isAlive()) {
                particle.draw(canvas, dT);
            }
        }
    }
}
