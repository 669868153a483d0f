/*
 * A Fresco SimpleDraweeView whose setTranslation(PathPoint) lets an ObjectAnimator with property
 * "Translation" move it by a point's x and y.
 */
package com.seldaren.kratos.view.animation.game.animpath;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class AnimatedImageview extends SimpleDraweeView {
    public AnimatedImageview( Context context) {
        super(context);
    }

    public AnimatedImageview( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageview( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTranslation( PathPoint point) {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        setTranslationX(point.x);
        setTranslationY(point.y);
        // Only alphas below 1.0 are applied, so points from LinearPointEvaluator leave opacity
        // unchanged and do not restore a view faded earlier.
        if (point.alpha < 1.0f) {
            setAlpha(point.alpha);
        }
    }
}
