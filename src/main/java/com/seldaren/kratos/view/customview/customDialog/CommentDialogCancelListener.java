/*
 * Routes a dialog cancel event to the comment dialog builder's onCancelled and hands over the
 * cancelled DialogInterface. The listener holds nothing but the builder it was created with.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.DialogInterface;

final class CommentDialogCancelListener implements DialogInterface.OnCancelListener {
    private final CommentDialog.Builder builder;

    private CommentDialogCancelListener(CommentDialog.Builder builder) {
        this.builder = builder;
    }

    /**
     * The builder passed here is the one notified; it is fixed for the life of the listener.
     */
    public static DialogInterface.OnCancelListener create(CommentDialog.Builder builder) {
        return new CommentDialogCancelListener(builder);
    }

    private static DialogInterface.OnCancelListener newInstance(CommentDialog.Builder builder) {
        return new CommentDialogCancelListener(builder);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.builder.onCancelled(dialogInterface);
    }
}
