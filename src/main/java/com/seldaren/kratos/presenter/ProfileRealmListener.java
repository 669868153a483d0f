/*
 * Realm change listener that forwards each change event, uncast, to the presenter's
 * onChatMessagesChanged.
 */
package com.seldaren.kratos.presenter;

final class ProfileRealmListener
implements
io.realm.RealmChangeListener {
    
    private final ChatPresenter presenter;
    
    private ProfileRealmListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static io.realm.RealmChangeListener create(ChatPresenter presenter) {
        return new ProfileRealmListener(presenter);
    }
    
    @Override
    public void onChange(Object event) {
        // The event stays an Object, so any cast is left to the presenter.
        presenter.onChatMessagesChanged(event);
    }
}
