/*
 * evaluate returns the quadratic Bezier point for fraction t, using as its control point the path
 * point that follows start.
 */
package com.seldaren.kratos.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a gift vehicle along a quadratic Bezier curve between two points of its path. The path
 * alternates end points and control points (0, 1, 2, 3, 4): a leg from point i to point i + 2
 * bends towards point i + 1.
 */
public class TwoBezierEvaluator implements TypeEvaluator<PointF> {
  private final PointF[] points;

  public TwoBezierEvaluator(BaseBeanAnim car, PointF[] points) {
    this.points = points;
  }

  @Override
  public PointF evaluate(float t, PointF start, PointF end) {
    PointF control = controlPoint(start);
    float u = 1 - t;
    // At t = 0.5 this weights start, control and end by 0.25, 0.5 and 0.25.
    float x = u * u * start.x + 2 * u * t * control.x + t * t * end.x;
    float y = u * u * start.y + 2 * u * t * control.y + t * t * end.y;
    return new PointF(x, y);
  }

  private PointF controlPoint(PointF start) {
    for (int i = 0; i + 1 < points.length; i++) {
      // Matches by identity or by equal coordinates and takes the first match. When nothing
      // matches it falls back to start itself, which makes the leg a straight line.
      if (points[i] == start || points[i].equals(start.x, start.y)) {
        return points[i + 1];
      }
    }
    return start;
  }
}
