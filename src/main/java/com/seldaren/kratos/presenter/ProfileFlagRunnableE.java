/*
 * Runnable that calls updateGiftPanel with a flag captured at creation, so the value can't change
 * between posting the task and running it.
 */
package com.seldaren.kratos.presenter;

final class ProfileFlagRunnableE
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    /**
     * Final, so each run passes the same value. Toggling needs a new instance.
     */
    private final boolean enabled;
    
    private ProfileFlagRunnableE(ChatPresenter presenter,
                                 boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }
    
    public static Runnable create(ChatPresenter presenter,
                                  boolean enabled) {
        return new ProfileFlagRunnableE(presenter, enabled);
    }
    
    @Override
    public void run() {
        presenter.updateGiftPanel(enabled);
    }
}
