/*
 * Passes clicks on the packet_close control of the snatch view to
 * RedPacketDialog.onSnatchCloseClick. That handler removes the view, clears the flags and timers,
 * and shows the next queued packet.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class SnatchCloseListener
implements View.OnClickListener {
    private final RedPacketDialog dialog;

    private SnatchCloseListener(RedPacketDialog redPacketDialog) {
        this.dialog = redPacketDialog;
    }

    public static View.OnClickListener create(RedPacketDialog redPacketDialog) {
        return new SnatchCloseListener(redPacketDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSnatchCloseClick(view);
    }
}
