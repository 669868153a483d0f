/*
 * Adapts a LiveActivity into a DialogInterface.OnClickListener. When a dialog button is pressed,
 * onCancelQuit receives the dialog and the button index as given. The private constructor leaves
 * create as the way in, and every call returns a new instance.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards the dialog and the pressed button index unchanged to
 * onPrepareUiSecondDialogClick. It carries no state besides the activity.
 */
final /* synthetic */ class LiveActivityCancelQuitDialogClickListener implements DialogInterface.OnClickListener {
    private final LiveActivity activity;

    private LiveActivityCancelQuitDialogClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static DialogInterface.OnClickListener create(LiveActivity liveActivity) {
        return new LiveActivityCancelQuitDialogClickListener(liveActivity);
    }

    private static DialogInterface.OnClickListener newInstance(LiveActivity liveActivity) {
        return new LiveActivityCancelQuitDialogClickListener(liveActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The index is not inspected here, so onCancelQuit must tell the buttons apart if it needs
        // to.
        this.activity.onCancelQuit(dialogInterface, i);
    }
}
