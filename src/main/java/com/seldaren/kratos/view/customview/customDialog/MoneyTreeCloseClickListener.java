/*
 * Click listener that forwards each click, with its view, to the close handler of the
 * MoneyTreeDialog it was created for.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class MoneyTreeCloseClickListener implements View.OnClickListener {
    private final MoneyTreeDialog dialog;

    private MoneyTreeCloseClickListener(MoneyTreeDialog moneyTreeDialog) {
        this.dialog = moneyTreeDialog;
    }

    /**
     * Factory so callers get a plain OnClickListener tied to one dialog.
     */
    public static View.OnClickListener create(MoneyTreeDialog moneyTreeDialog) {
        return new MoneyTreeCloseClickListener(moneyTreeDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCloseClick(view);
    }
}
