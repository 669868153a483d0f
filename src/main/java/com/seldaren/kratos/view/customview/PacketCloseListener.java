/*
 * Passes clicks on the packet_close control of the send dialog to
 * RedPacketDialog.onPacketCloseClick, which dismisses the dialog and then tries to show the next
 * queued packet.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class PacketCloseListener
implements View.OnClickListener {
    private final RedPacketDialog dialog;

    private PacketCloseListener(RedPacketDialog redPacketDialog) {
        this.dialog = redPacketDialog;
    }

    public static View.OnClickListener create(RedPacketDialog redPacketDialog) {
        return new PacketCloseListener(redPacketDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onPacketCloseClick(view);
    }
}
