/*
 * Defers a call to the message fragment's startPolling until whoever holds this runnable runs it.
 */
package com.seldaren.kratos.view.fragment;

final class MessageFragmentLoadRunnable implements Runnable {
    private final MessageFragment fragment;

    private MessageFragmentLoadRunnable(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(MessageFragment fragment) {
        return new MessageFragmentLoadRunnable(fragment);
    }

    private static Runnable create(MessageFragment fragment) {
        return new MessageFragmentLoadRunnable(fragment);
    }

    @Override
    public void run(){
        // Holds the fragment until run, so the fragment stays reachable while the runnable is
        // pending.
        this.fragment.startPolling();
    }
}
