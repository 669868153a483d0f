/*
 * Defers an avatar refresh: each instance keeps one SimpleDraweeView and, when run, passes it to
 * the static AvatarCallback.refreshAvatar.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.facebook.drawee.view.SimpleDraweeView;

final class AvatarRefreshRunnable implements Runnable {
     private final SimpleDraweeView view;
     private AvatarRefreshRunnable(SimpleDraweeView view) {
      this.view = view;
    }

    /**
     * create is the only outside entry point because the constructor is private; every call
     * returns a new instance bound to the given view.
     */
    public static Runnable create(SimpleDraweeView view) {
        return new AvatarRefreshRunnable(view);
    }

    private static Runnable of(SimpleDraweeView view) {
        return new AvatarRefreshRunnable(view);
    }

    @Override
    public void run() {
     CustomUserOperationDialog.UserOperationHandler.AvatarCallback.refreshAvatar(view);
    }
}
