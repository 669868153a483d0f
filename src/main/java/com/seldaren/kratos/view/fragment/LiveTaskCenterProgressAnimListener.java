/*
 * Forwards each animation frame to the task-center fragment's static onProgressAnimationUpdate,
 * along with the item view this listener was created with.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.ValueAnimator;

import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;

final class LiveTaskCenterProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final LiveTaskCenterItemView view;

    private LiveTaskCenterProgressAnimListener(LiveTaskCenterItemView view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener of(LiveTaskCenterItemView view) {
        return new LiveTaskCenterProgressAnimListener(view);
    }

    private static ValueAnimator.AnimatorUpdateListener create(LiveTaskCenterItemView view) {
        return new LiveTaskCenterProgressAnimListener(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation){
        // Because the handler is static, the captured view is the only item context it gets; the
        // animator supplies the current frame value.
        LiveTaskCenterFragment.onProgressAnimationUpdate(view,animation);
    }
}
