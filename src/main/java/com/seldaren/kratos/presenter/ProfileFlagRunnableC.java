/*
 * Runnable that calls updatePhotoPanel with a flag captured at creation, so the value can't change
 * between posting the task and running it.
 */
package com.seldaren.kratos.presenter;

final class ProfileFlagRunnableC
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    /**
     * Final, so a task made with true and a task made with false must be separate objects.
     */
    private final boolean enabled;
    
    private ProfileFlagRunnableC(ChatPresenter presenter,
                                 boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }
    
    public static Runnable create(ChatPresenter presenter,
                                  boolean enabled) {
        return new ProfileFlagRunnableC(presenter, enabled);
    }
    
    @Override
    public void run() {
        presenter.updatePhotoPanel(enabled);
    }
}
