/*
 * Wraps a later call to the message fragment's showConnection in a Runnable, so it can be
 * scheduled.
 */
package com.seldaren.kratos.view.fragment;

final class MessageFragmentRefreshRunnable implements Runnable {
    private final MessageFragment fragment;

    private MessageFragmentRefreshRunnable(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(MessageFragment fragment) {
        return new MessageFragmentRefreshRunnable(fragment);
    }

    private static Runnable create(MessageFragment fragment) {
        return new MessageFragmentRefreshRunnable(fragment);
    }

    @Override
    public void run(){
        // Runs on whatever thread executes the runnable; this class does no thread switching of
        // its own.
        this.fragment.showConnection();
    }
}
