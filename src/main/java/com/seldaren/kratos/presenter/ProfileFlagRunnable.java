package com.seldaren.kratos.presenter;

/**
 * Runnable that calls sendInputStatus with the flag fixed at creation; a different value needs a
 * new instance.
 */
final class ProfileFlagRunnable
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    private final boolean enabled;
    
    private ProfileFlagRunnable(ChatPresenter presenter,
                                boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }
    
    public static Runnable create(ChatPresenter presenter,
                                  boolean enabled) {
        return new ProfileFlagRunnable(presenter, enabled);
    }
    
    @Override
    public void run() {
        presenter.sendInputStatus(enabled);
    }
}
