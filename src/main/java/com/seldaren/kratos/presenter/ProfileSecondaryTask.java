/*
 * Runnable whose run only calls persistUserAccountAfterSend on the captured presenter.
 */
package com.seldaren.kratos.presenter;

final class ProfileSecondaryTask
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    private ProfileSecondaryTask(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static Runnable create(ChatPresenter presenter) {
        return new ProfileSecondaryTask(presenter);
    }
    
    @Override
    public void run() {
        // No arguments. The presenter supplies the account state it writes.
        presenter.persistUserAccountAfterSend();
    }
}
