/*
 * Click listener that forwards each click, with its view, to the level-up handler of the
 * MoneyTreeDialog passed at creation.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class MoneyTreeUpLevelClickListener implements View.OnClickListener {
    private final MoneyTreeDialog dialog;

    private MoneyTreeUpLevelClickListener(MoneyTreeDialog moneyTreeDialog) {
        this.dialog = moneyTreeDialog;
    }

    /**
     * Creates a new listener per dialog and holds that dialog for as long as the listener lives.
     */
    public static View.OnClickListener create(MoneyTreeDialog moneyTreeDialog) {
        return new MoneyTreeUpLevelClickListener(moneyTreeDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onUpLevelClick(view);
    }
}
