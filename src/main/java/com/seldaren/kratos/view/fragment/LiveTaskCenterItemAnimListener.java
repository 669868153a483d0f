/*
 * Routes each frame of a value animation to the task-center fragment's static
 * onItemAnimationUpdate, together with the item view captured at construction.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.ValueAnimator;

import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;

final class LiveTaskCenterItemAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final LiveTaskCenterItemView view;

    private LiveTaskCenterItemAnimListener(LiveTaskCenterItemView view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener of(LiveTaskCenterItemView view) {
        return new LiveTaskCenterItemAnimListener(view);
    }

    private static ValueAnimator.AnimatorUpdateListener create(LiveTaskCenterItemView view) {
        return new LiveTaskCenterItemAnimListener(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation){
        // The view is fixed per listener, so each animator drives only the item it was built for.
        LiveTaskCenterFragment.onItemAnimationUpdate(view,animation);
    }
}
