/*
 * Lets an avatar be hidden later rather than at once: the Runnable holds one SimpleDraweeView and,
 * when run, hands it to the static AvatarCallback.hideAvatar.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.facebook.drawee.view.SimpleDraweeView;

final class AvatarHideRunnable implements Runnable {
     private final SimpleDraweeView view;
     private AvatarHideRunnable(SimpleDraweeView view) {
      this.view = view;
    }

    /**
     * The constructor is private, so callers outside the class get an instance only through
     * create.
     */
    public static Runnable create(SimpleDraweeView view) {
        return new AvatarHideRunnable(view);
    }

    private static Runnable of(SimpleDraweeView view) {
        return new AvatarHideRunnable(view);
    }

    @Override
    public void run() {
     CustomUserOperationDialog.UserOperationHandler.AvatarCallback.hideAvatar(view);
    }
}
