/*
 * The RedPacketDialog constructor installs this on the trigger view. A click calls onTriggerClick,
 * which hides the trigger and animates the snatch view back out of it.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class TriggerClickListener
implements View.OnClickListener {
    private final RedPacketDialog dialog;

    private TriggerClickListener(RedPacketDialog redPacketDialog) {
        this.dialog = redPacketDialog;
    }

    public static View.OnClickListener create(RedPacketDialog redPacketDialog) {
        return new TriggerClickListener(redPacketDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onTriggerClick(view);
    }
}
