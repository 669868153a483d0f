/*
 * Ties a dialog button to one ReportUserRequestEvent. create captures the presenter and the event,
 * and a click passes both, with the dialog and index, to reportUser. The event is carried from the
 * moment the dialog is built until the user answers.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

import com.seldaren.kratos.event.ReportUserRequestEvent;


final class ReportUserClickListener implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter presenter;
    /**
     * Captured at creation and never replaced. Every click sends this same event object, so
     * reporting a different request needs a new listener.
     */
    private final ReportUserRequestEvent event;

    private ReportUserClickListener(LiveFragmentPresenter liveFragmentPresenter, ReportUserRequestEvent reportUserRequestEvent) {
        this.presenter = liveFragmentPresenter;
        this.event = reportUserRequestEvent;
    }

    public static DialogInterface.OnClickListener create(LiveFragmentPresenter liveFragmentPresenter, ReportUserRequestEvent reportUserRequestEvent) {
        return new ReportUserClickListener(liveFragmentPresenter, reportUserRequestEvent);
    }

    private static DialogInterface.OnClickListener newInstance(LiveFragmentPresenter liveFragmentPresenter, ReportUserRequestEvent reportUserRequestEvent) {
        return new ReportUserClickListener(liveFragmentPresenter, reportUserRequestEvent);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The event is passed first, ahead of the platform's dialog and index, in the order
        // reportUser declares.
        this.presenter.reportUser(this.event, dialogInterface, i);
    }
}
