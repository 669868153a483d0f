/*
 * Packages an avatar show call as a Runnable: the instance keeps one SimpleDraweeView and, when
 * run, gives it to the static AvatarCallback.showAvatar.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.facebook.drawee.view.SimpleDraweeView;

final class AvatarShowRunnable implements Runnable {
     private final SimpleDraweeView view;
     private AvatarShowRunnable(SimpleDraweeView view) {
      this.view = view;
    }

    /**
     * A new instance is built on every call; the private constructor leaves create as the way in
     * from outside.
     */
    public static Runnable create(SimpleDraweeView view) {
        return new AvatarShowRunnable(view);
    }

    private static Runnable of(SimpleDraweeView view) {
        return new AvatarShowRunnable(view);
    }

    @Override
    public void run() {
     CustomUserOperationDialog.UserOperationHandler.AvatarCallback.showAvatar(view);
    }
}
