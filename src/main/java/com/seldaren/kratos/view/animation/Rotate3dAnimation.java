/*
 * A view Animation that turns its view about its vertical centre line, with the angle moving from
 * fromDegrees to toDegrees as time runs. initialize stores the centre and makes the Camera that
 * applyTransformation uses on each frame.
 */
package com.seldaren.kratos.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical middle axis in 3D, from one angle to another (degrees): a card
 * flipping over.
 */
public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private Camera camera;
    private float centerX;
    private float centerY;

    public Rotate3dAnimation(float fromDegrees, float toDegrees) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolatedTime: going from 0 to 180 gives 90 at the halfway point.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        // save and restore keep each frame's rotation from adding onto the last one.
        camera.restore();
        // Rotation is about the view's middle, not its left edge: the centre is moved to the
        // origin first and moved back afterwards.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
