package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Click bridge for the win reward dialog, which calls a static method and passes the dialog
 * explicitly with the clicked view.
 */
final class BaccaratWinRewardClickListener implements View.OnClickListener {
     private final BaccaratWinRewardDialog dialog;
     private BaccaratWinRewardClickListener(BaccaratWinRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(BaccaratWinRewardDialog dialog) {
        return new BaccaratWinRewardClickListener(dialog);
    }

    private static View.OnClickListener of(BaccaratWinRewardDialog dialog) {
        return new BaccaratWinRewardClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
       BaccaratWinRewardDialog.onWinRewardClick(dialog, view);
    }
}
