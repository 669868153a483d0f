/*
 * Ties one received packet to its snatch button. A click calls RedPacketDialog.onSnatchClicked
 * with that packet, which sends the room notice with its redenvid, switches to the opened layout
 * and cancels the pending timers.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.socket.response.SendPacketResponse;

final class SnatchButtonListener
implements View.OnClickListener {
    private final RedPacketDialog dialog;
    private final SendPacketResponse response;

    private SnatchButtonListener(RedPacketDialog redPacketDialog, SendPacketResponse sendPacketResponse) {
        this.dialog = redPacketDialog;
        this.response = sendPacketResponse;
    }

    public static View.OnClickListener create(RedPacketDialog redPacketDialog, SendPacketResponse sendPacketResponse) {
        return new SnatchButtonListener(redPacketDialog, sendPacketResponse);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSnatchClicked(this.response, view);
    }
}
