/*
 * Relays each ValueAnimator frame to the static TaskCenterFragment.updateAlphaFromValue with the
 * item view bound at creation; it differs from the fraction listener only in which static method
 * it calls.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.ValueAnimator;

import com.seldaren.kratos.view.customview.TaskCenterItemView;


/**
 * Called on each animation frame; passes the view and the animator to the static
 * updateAlphaFromValue.
 */
final class TaskCenterItemValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Keeps only the item view, not the fragment, reachable while the animation runs.
     */
    private final TaskCenterItemView view;

    private TaskCenterItemValueAnimatorListener(TaskCenterItemView view) {
        this.view = view;
    }

    /**
     * Each item view needs its own listener, because the view is fixed per instance; create makes
     * a new one on every call.
     */
    public static ValueAnimator.AnimatorUpdateListener create(TaskCenterItemView view) {
        return new TaskCenterItemValueAnimatorListener(view);
    }

    private static ValueAnimator.AnimatorUpdateListener createInstance(TaskCenterItemView view) {
        return new TaskCenterItemValueAnimatorListener(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        TaskCenterFragment.updateAlphaFromValue(view, animator);
    }
}
