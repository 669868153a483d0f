/*
 * Forwards clicks to the dice bet setting Builder rather than the dialog: onClick hands the
 * clicked view to the stored builder's instance method onInnerClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class DiceBetSettingInnerClickListener implements View.OnClickListener {
    /**
     * Only the builder is kept here, so onInnerClick gets just the view and no dialog reference
     * from this listener.
     */
    private final DiceBetSettingCenterDialog.Builder builder;
    private DiceBetSettingInnerClickListener(DiceBetSettingCenterDialog.Builder builder) {
        this.builder = builder;
    }

    public static View.OnClickListener create(DiceBetSettingCenterDialog.Builder builder) {
        return new DiceBetSettingInnerClickListener(builder);
    }

    private static View.OnClickListener of(DiceBetSettingCenterDialog.Builder builder) {
        return new DiceBetSettingInnerClickListener(builder);
    }

    @Override
    public void onClick(View view) {
        // This is an instance call, unlike the static Builder handlers that other listeners use.
        builder.onInnerClick(view);
    }
}
