/*
 * Interpolates PathPoint positions linearly and fades alpha as 1 - t³, giving 0.875 at t 0.5 and 0
 * at t 1.
 */
package com.seldaren.kratos.view.animation.game.animpath;

import android.animation.TypeEvaluator;

public class PathPointEvaluator implements TypeEvaluator {
    @Override

    public Object evaluate(float v,  Object o,  Object t1) {
        return interpolate(v, (PathPoint) o, (PathPoint) t1);
    }

    public PathPoint interpolate(float t,  PathPoint p1,  PathPoint p2) {

        float x = p1.x + (p2.x - p1.x) * t;
        float y = p1.y + (p2.y - p1.y) * t;
        return PathPoint.alphaPoint(x, y, 1 - t*t*t);
    }
}
