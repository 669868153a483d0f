/*
 * Forwards a view click to onCloseClick of the CustomDiceBetDetailDialog given to create. The
 * private constructor makes create the only factory, and each instance serves exactly one dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class DiceDetailCloseListener implements View.OnClickListener {
    private final CustomDiceBetDetailDialog dialog;


    private DiceDetailCloseListener(CustomDiceBetDetailDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomDiceBetDetailDialog dialog) {
        return new DiceDetailCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onCloseClick(v);
    }
}
