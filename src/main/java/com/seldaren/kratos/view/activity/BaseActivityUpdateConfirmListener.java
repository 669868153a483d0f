/*
 * Wraps an activity and two strings as a dialog click listener. create captures them once, and
 * each click forwards them unchanged, with the dialog and button index, to
 * BaseActivity.onUpdateConfirmed.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that captures two strings at creation. It passes them, with the dialog
 * and the pressed button index, to onProcessAlertClick.
 */
final /* synthetic */ class BaseActivityUpdateConfirmListener implements DialogInterface.OnClickListener {
    private final BaseActivity activity;
    /**
     * Passed first to onUpdateConfirmed, with secondText second; neither is checked for null.
     */
    private final String firstText;
    private final String secondText;

    private BaseActivityUpdateConfirmListener(BaseActivity baseActivity, String str, String str2) {
        this.activity = baseActivity;
        this.firstText = str;
        this.secondText = str2;
    }

    /**
     * Each call builds a new listener, so passing other strings means creating another listener
     * rather than reusing this one.
     */
    public static DialogInterface.OnClickListener create(BaseActivity baseActivity, String str, String str2) {
        return new BaseActivityUpdateConfirmListener(baseActivity, str, str2);
    }

    private static DialogInterface.OnClickListener newInstance(BaseActivity baseActivity, String str, String str2) {
        return new BaseActivityUpdateConfirmListener(baseActivity, str, str2);
    }

    /**
     * The strings are the ones given to create. Values the activity holds later are not seen here.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onUpdateConfirmed(this.firstText, this.secondText, dialogInterface, i);
    }
}
