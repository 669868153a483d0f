/*
 * Realm change listener that sends each change event, uncast, to the presenter's
 * onKickMessagesChanged.
 */
package com.seldaren.kratos.presenter;

final class ProfileRealmUpdateListener
implements
io.realm.RealmChangeListener {
    
    private final ChatPresenter presenter;
    
    private ProfileRealmUpdateListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static io.realm.RealmChangeListener create(ChatPresenter presenter) {
        return new ProfileRealmUpdateListener(presenter);
    }
    
    @Override
    public void onChange(Object event) {
        // Every notification is forwarded. Any filtering happens in the presenter.
        presenter.onKickMessagesChanged(event);
    }
}
