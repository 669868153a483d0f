/*
 * Runnable whose run only calls persistUserAccount on the captured presenter.
 */
package com.seldaren.kratos.presenter;

final class ProfileStopTask
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    private ProfileStopTask(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static Runnable create(ChatPresenter presenter) {
        return new ProfileStopTask(presenter);
    }
    
    @Override
    public void run() {
        // Running it again repeats the same call, because no state is kept here.
        presenter.persistUserAccount();
    }
}
