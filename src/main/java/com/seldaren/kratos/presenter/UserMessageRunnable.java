/*
 * A Runnable that fixes a presenter and a text when it is created. Running it calls
 * showMessageFromUser with that text, on whatever thread runs the task.
 */
package com.seldaren.kratos.presenter;

final class UserMessageRunnable implements Runnable {
    private final LiveFragmentPresenter presenter;
    private final String text;

    private UserMessageRunnable(final LiveFragmentPresenter presenter, final String text) {
        this.presenter = presenter;
        this.text = text;
    }

    public static Runnable create(final LiveFragmentPresenter presenter, final String text) {
        return new UserMessageRunnable(presenter, text);
    }

    private static Runnable newInstance(final LiveFragmentPresenter presenter, final String text) {
        return new UserMessageRunnable(presenter, text);
    }

    @Override
    public void run() {
        // The final text field means the message shown is always the one given to create.
        presenter.showMessageFromUser(text);
    }
}
