/*
 * Holds the three input fields of the send dialog. On a click it passes them to
 * RedPacketDialog.sendRedPacket in the order count, amount, description, followed by the clicked
 * view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;
import android.widget.EditText;

final class SendButtonListener
implements View.OnClickListener {
    private final RedPacketDialog dialog;
    private final EditText numberText;
    private final EditText priceText;
    private final EditText descriptionText;

    /**
     * Order matters: showSendDialog passes packet_num first and packet_price second, and
     * sendRedPacket treats its first field as the count and its second as the amount. Swapping
     * them would check the wrong field.
     */
    private SendButtonListener(RedPacketDialog redPacketDialog, EditText numberText, EditText priceText, EditText descriptionText) {
        this.dialog = redPacketDialog;
        this.numberText = numberText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    public static View.OnClickListener create(RedPacketDialog redPacketDialog, EditText numberText, EditText priceText, EditText descriptionText) {
        return new SendButtonListener(redPacketDialog, numberText, priceText, descriptionText);
    }

    @Override
    public void onClick(View view) {
        this.dialog.sendRedPacket(this.numberText, this.priceText, this.descriptionText, view);
    }
}
