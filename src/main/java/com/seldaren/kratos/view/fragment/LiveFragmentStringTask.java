/*
 * Holds a title and message so that an alert on a LiveFragment can be shown later, by whatever
 * thread or handler finally runs this Runnable.
 */
package com.seldaren.kratos.view.fragment;


final class LiveFragmentStringTask implements Runnable {
    private final LiveFragment fragment;
    private final String title;
    private final String message;

    private LiveFragmentStringTask(LiveFragment liveFragment, String title, String message) {
        this.fragment = liveFragment;
        this.title = title;
        this.message = message;
    }

    public static Runnable create(LiveFragment liveFragment, String title, String message) {
        return new LiveFragmentStringTask(liveFragment, title, message);
    }

    private static Runnable newInstance(LiveFragment liveFragment, String title, String message) {
        return new LiveFragmentStringTask(liveFragment, title, message);
    }

    @Override
    public void run() {
        // Both strings were fixed at construction, so the alert shows the values captured then and
        // not any later state of the caller.
        this.fragment.showAlert(this.title, this.message);
    }
}
