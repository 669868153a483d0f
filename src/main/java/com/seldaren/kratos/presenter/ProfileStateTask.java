package com.seldaren.kratos.presenter;

/**
 * Runnable whose run only calls stopAutoScrollGroup on the captured presenter.
 */
final class ProfileStateTask
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    private ProfileStateTask(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static Runnable create(ChatPresenter presenter) {
        return new ProfileStateTask(presenter);
    }
    
    @Override
    public void run() {
        presenter.stopAutoScrollGroup();
    }
}
