package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Click bridge for the win reward dialog: sends the clicked view to the dialog's
 * onSendGiftClicked.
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
       dialog.onSendGiftClicked(view);
    }
}
