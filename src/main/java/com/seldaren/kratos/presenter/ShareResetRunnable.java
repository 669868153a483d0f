/*
 * A Runnable bound to one LiveShareFragmentPresenter that calls its resetShare on each run. It
 * holds no other state, so the same instance can be run more than once.
 */
package com.seldaren.kratos.presenter;

final class ShareResetRunnable implements Runnable {
    private final LiveShareFragmentPresenter owner;

    private ShareResetRunnable(LiveShareFragmentPresenter owner) {
        this.owner = owner;
    }

    private static Runnable wrap(LiveShareFragmentPresenter owner) {
        return new ShareResetRunnable(owner);
    }

    @Override
    public void run() {
        owner.resetShare();
    }

    public static Runnable create(LiveShareFragmentPresenter owner) {
        return ShareResetRunnable.wrap(owner);
    }
}
