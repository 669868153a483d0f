package com.seldaren.kratos.presenter;

/**
 * Forwards each event given to a, with no cast, to the presenter's onKickMessagesChanged.
 */
final class ProfileRealmUpdateListener
implements
io.realm.n {
    
    private final ChatPresenter presenter;
    
    private ProfileRealmUpdateListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static io.realm.n create(ChatPresenter presenter) {
        return new ProfileRealmUpdateListener(presenter);
    }
    
    @Override
    public void a(Object event) {
        presenter.onKickMessagesChanged(event);
    }
}
