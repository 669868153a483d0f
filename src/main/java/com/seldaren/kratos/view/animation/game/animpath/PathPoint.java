/*
 * Holds a path position, a kind code and an alpha that defaults to 1.0; evaluators read x and y,
 * and AnimatedImageview reads x, y and alpha directly.
 */
package com.seldaren.kratos.view.animation.game.animpath;

/**
 * 代表着路径的点和它的类型
 *
 */
@SuppressWarnings("unused")
public class PathPoint {

    /**
     * point() and alphaPoint() give KIND_POINT, control() gives KIND_CONTROL, and curve() and the
     * six-float constructor give KIND_CURVE.
     */
    public static final int KIND_POINT = 0;
    public static final int KIND_CONTROL = 1;
    public static final int KIND_CURVE = 2;

    /**
     * Package-private, so AnimatedImageview and PathPointEvaluator read these fields directly.
     */
    float x;
    float y;
    /**
     * Two control points, set only by the KIND_CURVE constructor and left at 0 otherwise.
     */
    float controlX1;
    float controlY1;
    float controlX2;
    float controlY2;

    int kind;
    float alpha = 1.0f;

    public PathPoint(float controlX1, float controlY1, float controlX2, float controlY2, float x, float y) {
        this.controlX1 = controlX1;
        this.controlY1 = controlY1;
        this.controlX2 = controlX2;
        this.controlY2 = controlY2;
        this.x = x;
        this.y = y;
        kind = KIND_CURVE;
    }

    public PathPoint(int kind, float x, float y) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    /**
     * Private, so alphaPoint is the only way to build a point whose alpha is not 1.0.
     */
    private PathPoint(int kind, float x, float y, float alpha) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.alpha = alpha;
    }

    public static PathPoint control(float x, float y) {
        return new PathPoint(KIND_CONTROL, x, y);
    }

    public static PathPoint curve(float controlX1, float controlY1,
                                  float controlX2, float controlY2, float x, float y) {
        return new PathPoint(controlX1, controlY1, controlX2, controlY2, x, y);
    }

    public static PathPoint point(float x, float y) {
        return new PathPoint(KIND_POINT, x, y);
    }

    public static PathPoint alphaPoint(float x, float y, float alpha) {
        return new PathPoint(KIND_POINT, x, y, alpha);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getAlpha() {
        return alpha;
    }
}
