/*
 * Holds one stateless static easing function.
 */
package com.seldaren.kratos.particle;

/**
 * Easing for scale and slide animations.
 */
public class AccelerateDecelerateEasing {

    /**
     * Accelerate-decelerate easing of a progress from 0 to 1.
     */
    public static float interpolate(float input) {
        // This is half a cosine wave shifted into 0 to 1. Input 0 gives cos(π)/2+0.5 = 0, 0.5
        // gives cos(1.5π)/2+0.5 = 0.5, and 1 gives cos(2π)/2+0.5 = 1.
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
