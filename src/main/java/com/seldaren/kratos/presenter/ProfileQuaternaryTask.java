/*
 * Runnable whose run only calls persistUserAccountAfterKick on the captured presenter.
 */
package com.seldaren.kratos.presenter;

final class ProfileQuaternaryTask
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    private ProfileQuaternaryTask(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static Runnable create(ChatPresenter presenter) {
        return new ProfileQuaternaryTask(presenter);
    }
    
    @Override
    public void run() {
        // Nothing is passed in. The presenter supplies whatever state it persists.
        presenter.persistUserAccountAfterKick();
    }
}
