package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Click listener that sends every tap to the history dialog's onCloseClick and passes the clicked
 * view unchanged.
 */
final class ShareHolderClick implements View.OnClickListener {
    private final BaccaratHistoryDialog holder;

    private ShareHolderClick(BaccaratHistoryDialog holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(BaccaratHistoryDialog holder) {
        return new ShareHolderClick(holder);
    }

    private static View.OnClickListener newInstance(BaccaratHistoryDialog holder) {
        return new ShareHolderClick(holder);
    }

    @Override
    public void onClick(View v) {
        BaccaratHistoryDialog.dispatchCloseClick(holder, v);
    }
}
