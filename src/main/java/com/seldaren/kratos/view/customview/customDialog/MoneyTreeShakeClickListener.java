/*
 * Click listener that forwards each click, with its view, to the shake handler of the
 * MoneyTreeDialog passed at creation.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class MoneyTreeShakeClickListener implements View.OnClickListener {
    private final MoneyTreeDialog dialog;

    private MoneyTreeShakeClickListener(MoneyTreeDialog moneyTreeDialog) {
        this.dialog = moneyTreeDialog;
    }

    public static View.OnClickListener create(MoneyTreeDialog moneyTreeDialog) {
        return new MoneyTreeShakeClickListener(moneyTreeDialog);
    }

    @Override
    public void onClick(View view) {
        // The dialog reference is fixed at construction, so one listener only ever serves that
        // dialog.
        this.dialog.onShakeClick(view);
    }
}
