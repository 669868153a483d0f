/*
 * Passes clicks on the iv_red_close control of the send dialog to RedPacketDialog.onRedCloseClick,
 * which does the same as the packet_close handler: dismiss, then flush queued packets.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class RedCloseListener
implements View.OnClickListener {
    private final RedPacketDialog dialog;

    private RedCloseListener(RedPacketDialog redPacketDialog) {
        this.dialog = redPacketDialog;
    }

    public static View.OnClickListener create(RedPacketDialog redPacketDialog) {
        return new RedCloseListener(redPacketDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onRedCloseClick(view);
    }
}
