/*
 * Sends a click on the fight-invite dialog's confirm control to the Builder's onSureClicked,
 * naming the dialog that Builder produced.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Holds both the Builder and the dialog it built, because the click handler is a Builder
 * method that takes both.
 */
final class FightInvitedHandlerSureClickListener implements View.OnClickListener {
    private final FightInvitedHandlerDialog dialog;
    /**
     * The Builder, where confirm handling lives.
     */
    private final FightInvitedHandlerDialog.Builder handler;

    /**
     * The pair is stored once; a listener is never rebound to another dialog.
     */
    private FightInvitedHandlerSureClickListener(FightInvitedHandlerDialog.Builder builder, FightInvitedHandlerDialog fightInvitedHandlerDialog) {
        this.handler = builder;
        this.dialog = fightInvitedHandlerDialog;
    }

    /**
     * Returns a fresh listener each time, so two dialogs from one Builder get listeners that
     * report different dialogs.
     */
    public static View.OnClickListener of(FightInvitedHandlerDialog.Builder builder, FightInvitedHandlerDialog fightInvitedHandlerDialog) {
        return new FightInvitedHandlerSureClickListener(builder, fightInvitedHandlerDialog);
    }

    private static View.OnClickListener create(FightInvitedHandlerDialog.Builder builder, FightInvitedHandlerDialog fightInvitedHandlerDialog) {
        return new FightInvitedHandlerSureClickListener(builder, fightInvitedHandlerDialog);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        this.handler.onSureClicked(this.dialog, view);
    }
}
