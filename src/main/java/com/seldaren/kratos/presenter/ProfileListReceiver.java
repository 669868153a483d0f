/*
 * Success callback that casts the result to a raw List and hands it to the presenter's
 * saveUnreadMessages.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ProfileListReceiver
implements
SuccessCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileListReceiver(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SuccessCallback create(ChatPresenter presenter) {
        return new ProfileListReceiver(presenter);
    }
    
    @Override
    public void onSuccess(Object result) {
        // Only the List type is checked here. The element types are not checked by the cast.
        presenter.saveUnreadMessages((List) result);
    }
}
