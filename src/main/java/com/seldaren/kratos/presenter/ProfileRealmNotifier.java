/*
 * Realm change listener that passes each change event, uncast, to the presenter's onGroupChanged.
 */
package com.seldaren.kratos.presenter;

final class ProfileRealmNotifier
implements
io.realm.RealmChangeListener {
    
    private final ChatPresenter presenter;
    
    private ProfileRealmNotifier(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static io.realm.RealmChangeListener create(ChatPresenter presenter) {
        return new ProfileRealmNotifier(presenter);
    }
    
    @Override
    public void onChange(Object event) {
        // No filtering here: every notification Realm delivers reaches onGroupChanged.
        presenter.onGroupChanged(event);
    }
}
