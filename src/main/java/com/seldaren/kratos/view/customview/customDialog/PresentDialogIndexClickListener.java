/*
 * Click listener bound to one PresentDialog and one tab index. A click selects the gift tab at
 * that index and passes the clicked view along.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PresentDialogIndexClickListener implements View.OnClickListener {
    private final PresentDialog dialog;
    /**
     * The index is captured at creation so each tab's listener reports its own position; for
     * example, a listener made with 2 always selects tab 2.
     */
    private final int index;

    private PresentDialogIndexClickListener(PresentDialog presentDialog, int i) {
        this.dialog = presentDialog;
        this.index = i;
    }

    public static View.OnClickListener create(PresentDialog presentDialog, int i) {
        return new PresentDialogIndexClickListener(presentDialog, i);
    }

    @Override
    public void onClick(View view) {
        this.dialog.selectGiftTab(this.index, view);
    }
}
