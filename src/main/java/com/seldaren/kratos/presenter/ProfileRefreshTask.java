/*
 * Runnable whose run only calls stopAutoScrollChat on the captured presenter.
 */
package com.seldaren.kratos.presenter;

final class ProfileRefreshTask
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    private ProfileRefreshTask(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static Runnable create(ChatPresenter presenter) {
        return new ProfileRefreshTask(presenter);
    }
    
    @Override
    public void run() {
        // Holds no other state, so running it again repeats the same call.
        presenter.stopAutoScrollChat();
    }
}
