/*
 * Runnable that calls setInputBarVisible with a flag fixed when create is called, so the value
 * can't change between posting the task and running it.
 */
package com.seldaren.kratos.presenter;

final class ProfileFlagRunnableB
implements
Runnable {
    
    private final ChatPresenter presenter;
    
    /**
     * Final, so showing and hiding the bar each need their own instance.
     */
    private final boolean enabled;
    
    private ProfileFlagRunnableB(ChatPresenter presenter,
                                 boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }
    
    public static Runnable create(ChatPresenter presenter,
                                  boolean enabled) {
        return new ProfileFlagRunnableB(presenter, enabled);
    }
    
    @Override
    public void run() {
        presenter.setInputBarVisible(enabled);
    }
}
