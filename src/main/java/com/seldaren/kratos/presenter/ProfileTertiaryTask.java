/*
 * Runnable whose run only calls persistUserAccountAfterSelect on the captured presenter.
 */
package com.seldaren.kratos.presenter;

final class ProfileTertiaryTask
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    private ProfileTertiaryTask(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static Runnable create(ChatPresenter presenter) {
        return new ProfileTertiaryTask(presenter);
    }
    
    @Override
    public void run() {
        // No arguments. The presenter supplies the account state it saves.
        presenter.persistUserAccountAfterSelect();
    }
}
