/*
 * Keeps the item and row that were captured when the flash animator was built. When the animation
 * ends, a runnable made from this listener and the row is posted to the row. updateItemView puts
 * back full alpha and sets the captured item on the view it is given.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.seldaren.kratos.data.api.response.LiveTaskItem;
import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;

/**
 * Ends the highlight of a task row whose reward was just received: once the animation is over the
 * row is rebound on its own thread with the item's new status.
 */
final class LiveTaskCenterItemFlashEndListener extends AnimatorListenerAdapter {
    private final LiveTaskItem item;
    private final LiveTaskCenterItemView itemView;

    LiveTaskCenterItemFlashEndListener(LiveTaskItem item, LiveTaskCenterItemView itemView) {
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Posting moves the rebind onto the row's message queue instead of running it inside the
        // animator callback.
        itemView.post(LiveTaskCenterItemRunnable.of(this, itemView));
    }

    void updateItemView(LiveTaskCenterItemView view) {
        // Alpha is reset here because onAnimationEnd also runs after a cancel, which can leave the
        // row part-way dimmed.
        view.setAlpha(1f);
        view.setData(item);
    }
}
