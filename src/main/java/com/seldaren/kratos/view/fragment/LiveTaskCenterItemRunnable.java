package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;

/**
 * Posts a deferred call that hands the captured item view to
 * LiveTaskCenterFragment$2.updateItemView. The view is fixed when the runnable is built, not when
 * it runs.
 */
final class LiveTaskCenterItemRunnable implements Runnable {
    private final LiveTaskCenterFragment$2 owner;
    private final LiveTaskCenterItemView itemView;

    private LiveTaskCenterItemRunnable(LiveTaskCenterFragment$2 owner, LiveTaskCenterItemView itemView) {
        this.owner = owner;
        this.itemView = itemView;
    }

    public static Runnable of(LiveTaskCenterFragment$2 owner, LiveTaskCenterItemView itemView) {
        return new LiveTaskCenterItemRunnable(owner, itemView);
    }

    private static Runnable create(LiveTaskCenterFragment$2 owner, LiveTaskCenterItemView itemView) {
        return new LiveTaskCenterItemRunnable(owner, itemView);
    }

    @Override
    public void run(){
        this.owner.updateItemView(this.itemView);
    }
}
