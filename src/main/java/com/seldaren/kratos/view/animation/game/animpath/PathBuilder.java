/*
 * Collects PathPoints in insertion order for callers to pass as animator values.
 */
package com.seldaren.kratos.view.animation.game.animpath;

import java.util.ArrayList;
import java.util.Collection;

public class PathBuilder {

    private ArrayList<PathPoint> points;

    public PathBuilder() {
        points = new ArrayList<PathPoint>();
    }

    public void addCurvePoint(float x, float y) {
        points.add(PathPoint.point(x, y));
    }

    public void addPoint(float x, float y) {
        // Tags the point KIND_CONTROL, while addCurvePoint tags KIND_POINT; the evaluators read
        // only x and y.
        points.add(PathPoint.control(x, y));
    }

    public Collection<PathPoint> getPoints() {
        return points;
    }
}
