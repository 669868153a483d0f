package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;

/**
 * Posts a deferred call that hands the captured item view to
 * LiveTaskCenterItemFlashEndListener.updateItemView. The view is fixed when the runnable is built, not when
 * it runs.
 */
final class LiveTaskCenterItemRunnable implements Runnable {
    private final LiveTaskCenterItemFlashEndListener owner;
    private final LiveTaskCenterItemView itemView;

    private LiveTaskCenterItemRunnable(LiveTaskCenterItemFlashEndListener owner, LiveTaskCenterItemView itemView) {
        this.owner = owner;
        this.itemView = itemView;
    }

    public static Runnable of(LiveTaskCenterItemFlashEndListener owner, LiveTaskCenterItemView itemView) {
        return new LiveTaskCenterItemRunnable(owner, itemView);
    }

    private static Runnable create(LiveTaskCenterItemFlashEndListener owner, LiveTaskCenterItemView itemView) {
        return new LiveTaskCenterItemRunnable(owner, itemView);
    }

    @Override
    public void run(){
        this.owner.updateItemView(this.itemView);
    }
}
