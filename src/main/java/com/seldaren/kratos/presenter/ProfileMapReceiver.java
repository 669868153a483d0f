package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.Map;

/**
 * Success callback that casts the result to a raw Map for onGroupUnreadLoaded; non-Map
 * results throw ClassCastException.
 */
final class ProfileMapReceiver
implements
SuccessCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileMapReceiver(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SuccessCallback create(ChatPresenter presenter) {
        return new ProfileMapReceiver(presenter);
    }
    
    @Override
    public void onSuccess(Object result) {
        presenter.onGroupUnreadLoaded((Map) result);
    }
}
