/*
 * Stream Consumer that casts each element to RealmProp and gives it to the presenter's showProps,
 * for use with forEach over RealmProp items.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmProp;

final class ProfileRealmPropConsumer
implements
com.annimon.stream.function.Consumer {
    
    private final ChatPresenter presenter;
    
    private ProfileRealmPropConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static com.annimon.stream.function.Consumer create(ChatPresenter presenter) {
        return new ProfileRealmPropConsumer(presenter);
    }
    
    @Override
    public void accept(Object obj) {
        // An element of another type throws ClassCastException and stops the iteration at that
        // item.
        presenter.showProps((RealmProp) obj);
    }
}
