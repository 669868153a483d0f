/*
 * Click listener for the expand control of an opened packet. It holds the dialog, the view whose
 * background flips, the status text to hide and the snatch result, and passes each click to
 * RedPacketDialog.toggleExpanded along with the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;
import android.widget.TextView;

import com.seldaren.kratos.data.api.socket.response.SnatchResponse;

final class ExpandButtonListener
implements View.OnClickListener {
    private final RedPacketDialog dialog;
    private final View expandedView;
    private final TextView statusText;
    private final SnatchResponse snatchResponse;

    private ExpandButtonListener(RedPacketDialog redPacketDialog, View view, TextView textView, SnatchResponse snatchResponse) {
        this.dialog = redPacketDialog;
        this.expandedView = view;
        this.statusText = textView;
        this.snatchResponse = snatchResponse;
    }

    /**
     * handleSnatchResult builds one of these for each successful snatch, so every listener carries
     * the redenvid used to reload the list when it collapses.
     */
    public static View.OnClickListener create(RedPacketDialog redPacketDialog, View view, TextView textView, SnatchResponse snatchResponse) {
        return new ExpandButtonListener(redPacketDialog, view, textView, snatchResponse);
    }

    @Override
    public void onClick(View view) {
        this.dialog.toggleExpanded(this.expandedView, this.statusText, this.snatchResponse, view);
    }
}
