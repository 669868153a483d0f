/*
 * Ties a dialog button to a single EnterKingGiftRoomEvent. create captures the presenter and the
 * event, and a later click hands both, with the dialog and index, to enterKingGiftRoom. The event
 * is thus carried from the moment the dialog is built to the moment the user answers.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

import com.seldaren.kratos.event.EnterKingGiftRoomEvent;


final class EnterKingGiftRoomClickListener implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter presenter;
    /**
     * Captured when create is called and never replaced. Every click on this listener sends the
     * same event object, so a new event needs a new listener.
     */
    private final EnterKingGiftRoomEvent event;

    private EnterKingGiftRoomClickListener(LiveFragmentPresenter liveFragmentPresenter, EnterKingGiftRoomEvent enterKingGiftRoomEvent) {
        this.presenter = liveFragmentPresenter;
        this.event = enterKingGiftRoomEvent;
    }

    public static DialogInterface.OnClickListener create(LiveFragmentPresenter liveFragmentPresenter, EnterKingGiftRoomEvent enterKingGiftRoomEvent) {
        return new EnterKingGiftRoomClickListener(liveFragmentPresenter, enterKingGiftRoomEvent);
    }

    private static DialogInterface.OnClickListener newInstance(LiveFragmentPresenter liveFragmentPresenter, EnterKingGiftRoomEvent enterKingGiftRoomEvent) {
        return new EnterKingGiftRoomClickListener(liveFragmentPresenter, enterKingGiftRoomEvent);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The event goes first in the call, ahead of the platform's dialog and index, matching the
        // order the presenter method declares.
        this.presenter.enterKingGiftRoom(this.event, dialogInterface, i);
    }
}
