/*
 * A Runnable that fixes a presenter and a text when it is created. Running it later calls
 * postDelayedMessage with that same text, whenever and on whichever thread run is invoked.
 */
package com.seldaren.kratos.presenter;

final class DelayedMessageRunnable implements Runnable {
    private final LiveFragmentPresenter presenter;
    private final String text;

    private DelayedMessageRunnable(final LiveFragmentPresenter presenter, final String text) {
        this.presenter = presenter;
        this.text = text;
    }

    public static Runnable create(final LiveFragmentPresenter presenter, final String text) {
        return new DelayedMessageRunnable(presenter, text);
    }

    private static Runnable newInstance(final LiveFragmentPresenter presenter, final String text) {
        return new DelayedMessageRunnable(presenter, text);
    }

    @Override
    public void run() {
        // text is the value captured at create time and cannot change afterwards, since the field
        // is final.
        presenter.postDelayedMessage(text);
    }
}
