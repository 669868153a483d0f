/*
 * Sends a click on the fight-invite dialog's cancel control to the Builder's onCancelClicked. The
 * call also carries the dialog that Builder produced and the clicked view.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Holds the Builder and its dialog for the static second-button handler on Builder, which needs
 * both plus the clicked view.
 */
final class FightInvitedHandlerCancelClickListener implements View.OnClickListener {
    private final FightInvitedHandlerDialog dialog;
    /**
     * Holds the Builder, not a separate handler object; the click is handled there rather than in
     * the dialog.
     */
    private final FightInvitedHandlerDialog.Builder handler;

    /**
     * Both references are fixed here and kept alive as long as a view holds this listener.
     */
    private FightInvitedHandlerCancelClickListener(FightInvitedHandlerDialog.Builder builder, FightInvitedHandlerDialog fightInvitedHandlerDialog) {
        this.handler = builder;
        this.dialog = fightInvitedHandlerDialog;
    }

    /**
     * The factory other classes can reach. Each call makes a new listener bound to one Builder and
     * dialog pair.
     */
    public static View.OnClickListener of(FightInvitedHandlerDialog.Builder builder, FightInvitedHandlerDialog fightInvitedHandlerDialog) {
        return new FightInvitedHandlerCancelClickListener(builder, fightInvitedHandlerDialog);
    }

    private static View.OnClickListener create(FightInvitedHandlerDialog.Builder builder, FightInvitedHandlerDialog fightInvitedHandlerDialog) {
        return new FightInvitedHandlerCancelClickListener(builder, fightInvitedHandlerDialog);
    }

    @Override
    public void onClick(View view) {
        // Same arguments as the first-button listener; only the Builder method differs.
        this.handler.onCancelClicked(this.dialog, view);
    }
}
