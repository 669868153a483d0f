/*
 * A Runnable that binds a presenter and a text at creation. When run, it calls sendRoomNotice with
 * exactly that text, so the message is fixed before the task is scheduled.
 */
package com.seldaren.kratos.presenter;

final class RoomNoticeRunnable implements Runnable {
    private final LiveFragmentPresenter presenter;
    private final String text;

    private RoomNoticeRunnable(final LiveFragmentPresenter presenter, final String text) {
        this.presenter = presenter;
        this.text = text;
    }

    public static Runnable create(final LiveFragmentPresenter presenter, final String text) {
        return new RoomNoticeRunnable(presenter, text);
    }

    private static Runnable newInstance(final LiveFragmentPresenter presenter, final String text) {
        return new RoomNoticeRunnable(presenter, text);
    }

    @Override
    public void run() {
        // Whatever thread invokes run is the thread that calls into the presenter; nothing here
        // switches threads.
        presenter.sendRoomNotice(text);
    }
}
