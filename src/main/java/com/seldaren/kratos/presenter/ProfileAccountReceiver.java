/*
 * Success callback that gives a request's result, cast to UserAccount, to the presenter's
 * updateUserAccount.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserAccount;

final class ProfileAccountReceiver
implements
SuccessCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileAccountReceiver(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SuccessCallback create(ChatPresenter presenter) {
        return new ProfileAccountReceiver(presenter);
    }
    
    @Override
    public void onSuccess(Object result) {
        // A null result passes the cast unchanged. A result of any other type throws
        // ClassCastException before updateUserAccount runs.
        presenter.updateUserAccount((UserAccount) result);
    }
}
