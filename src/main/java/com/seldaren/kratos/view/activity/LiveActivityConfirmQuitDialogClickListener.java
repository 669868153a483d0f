/*
 * Adapts a LiveActivity into a DialogInterface.OnClickListener. When a dialog button is pressed,
 * onConfirmQuit receives the dialog and the button index as given. The private constructor leaves
 * create as the way in, and every call returns a new instance.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards the dialog and the pressed button index unchanged to
 * onPrepareUiFirstDialogClick. It carries no state besides the activity.
 */
final /* synthetic */ class LiveActivityConfirmQuitDialogClickListener implements DialogInterface.OnClickListener {
    private final LiveActivity activity;

    private LiveActivityConfirmQuitDialogClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static DialogInterface.OnClickListener create(LiveActivity liveActivity) {
        return new LiveActivityConfirmQuitDialogClickListener(liveActivity);
    }

    private static DialogInterface.OnClickListener newInstance(LiveActivity liveActivity) {
        return new LiveActivityConfirmQuitDialogClickListener(liveActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // No button check happens here, so onConfirmQuit runs for whichever button this listener
        // was attached to.
        this.activity.onConfirmQuit(dialogInterface, i);
    }
}
