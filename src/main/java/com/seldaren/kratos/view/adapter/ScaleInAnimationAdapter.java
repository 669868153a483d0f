/*
 * Wraps another adapter and, through BaseAnimationAdapter, gives it animators that grow each item
 * view on both axes from the start scale to full size. The default start scale is half size.
 */
package com.seldaren.kratos.view.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScaleInAnimationAdapter extends BaseAnimationAdapter {
    private static final float DEFAULT_SCALE = 0.5f;
    private final float scale;

    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter) {
        this(adapter, DEFAULT_SCALE);
    }

    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter, float scale) {
        super(adapter);
        this.scale = scale;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Example: with 0.5, the view starts at half its width and height and ends at full size,
        // and both axes run together.
        return new ObjectAnimator[] { //
                ObjectAnimator.ofFloat(view, "scaleX", scale, 1f), //
                ObjectAnimator.ofFloat(view, "scaleY", scale, 1f) //
        };
    }
}
