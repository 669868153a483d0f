/*
 * Adapts a ValueAnimator update callback to an OwnerSeatProgress. Each animation frame is
 * forwarded unchanged to that object's onAnimationUpdate, so the progress object alone decides
 * what the frame means.
 */
package com.seldaren.kratos.view.customview;

import android.animation.ValueAnimator;

final class OwnerSeatProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final OwnerSeatProgress progress;

    private OwnerSeatProgressAnimatorListener(OwnerSeatProgress progress) {
        this.progress = progress;
    }

    /**
     * Returns a new listener on each call, bound to the given progress.
     */
    public static ValueAnimator.AnimatorUpdateListener create(OwnerSeatProgress progress) {
        return new OwnerSeatProgressAnimatorListener(progress);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress.onAnimationUpdate(animation);
    }

    private static ValueAnimator.AnimatorUpdateListener createCopy(OwnerSeatProgress progress) {
        return new OwnerSeatProgressAnimatorListener(progress);
    }
}
