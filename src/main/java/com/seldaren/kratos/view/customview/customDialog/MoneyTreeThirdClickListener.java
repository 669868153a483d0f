package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Click handler forwarding every click, with the clicked view, to MoneyTreeDialog.onCloseClick.
 */
final class MoneyTreeThirdClickListener implements View.OnClickListener {
    private final MoneyTreeDialog dialog;

    private MoneyTreeThirdClickListener(MoneyTreeDialog moneyTreeDialog) {
        this.dialog = moneyTreeDialog;
    }

    public static View.OnClickListener create(MoneyTreeDialog moneyTreeDialog) {
        return new MoneyTreeThirdClickListener(moneyTreeDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCloseClick(view);
    }
}
