/*
 * Links the private-live caption dialog back to the share dialog. It holds the share builder and
 * dialog, and when the caption dialog reports completion it calls that builder's onCaptionComplete
 * with the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

final class ShareCaptionCallback implements SharePrivateLiveCaptionDialog.CaptionCallback {
    private final CustomShareDialog.CustomShareDialogBuilder handler;
    private final CustomShareDialog dialog;

    private ShareCaptionCallback(CustomShareDialog.CustomShareDialogBuilder handler, CustomShareDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    public static SharePrivateLiveCaptionDialog.CaptionCallback create(CustomShareDialog.CustomShareDialogBuilder handler, CustomShareDialog dialog) {
        return new ShareCaptionCallback(handler, dialog);
    }

    private static SharePrivateLiveCaptionDialog.CaptionCallback newInstance(CustomShareDialog.CustomShareDialogBuilder handler, CustomShareDialog dialog) {
        return new ShareCaptionCallback(handler, dialog);
    }

    @Override
    public void onComplete() {
        // onComplete carries no arguments, so the stored dialog is the only context passed on.
        handler.onCaptionComplete(dialog);
    }
}
