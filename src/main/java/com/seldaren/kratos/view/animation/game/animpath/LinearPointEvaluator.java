/*
 * Moves a PathPoint in a straight line between two values; results are KIND_POINT with alpha 1.
 */
package com.seldaren.kratos.view.animation.game.animpath;

import android.animation.TypeEvaluator;

public class LinearPointEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float v,  Object startValue, Object endValue) {
        // Both values must be PathPoint instances, or the casts throw ClassCastException.
        return interpolate(v, (PathPoint) startValue, (PathPoint) endValue);
    }

    public PathPoint interpolate(float t, PathPoint from, PathPoint to) {
        float x = from.getX() + (to.getX() - from.getX()) * t;
        float y = from.getY() + (to.getY() - from.getY()) * t;

        return PathPoint.point(x, y);
    }

}
