/*
 * Wraps an avatar reset as a Runnable, so it can be scheduled: run passes the stored
 * SimpleDraweeView to the static AvatarCallback.resetAvatar.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.facebook.drawee.view.SimpleDraweeView;

final class AvatarResetRunnable implements Runnable {
     /**
      * The view is fixed at construction and cannot be swapped, so one instance always resets the
      * same avatar.
      */
     private final SimpleDraweeView view;
     private AvatarResetRunnable(SimpleDraweeView view) {
      this.view = view;
    }

    public static Runnable create(SimpleDraweeView view) {
        return new AvatarResetRunnable(view);
    }

    private static Runnable of(SimpleDraweeView view) {
        return new AvatarResetRunnable(view);
    }

    @Override
    public void run() {
     CustomUserOperationDialog.UserOperationHandler.AvatarCallback.resetAvatar(view);
    }
}
