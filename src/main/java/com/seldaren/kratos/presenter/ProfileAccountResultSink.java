/*
 * Shared result callback that hands the code, the message and the UserAccount payload to the
 * static ChatPresenter.onUserAccountIgnored.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserAccount;

final class ProfileAccountResultSink
implements
ApiResultCallback {
    
    /**
     * Built once when the class loads. getInstance returns this same object to every caller, which
     * works because onResult reads no fields.
     */
    private static final ProfileAccountResultSink instance =
            new ProfileAccountResultSink();
    
    private ProfileAccountResultSink() {
    }
    
    public static ApiResultCallback getInstance() {
        return instance;
    }
    
    @Override
    public void onResult(DataClient.Code code,
                         String message,
                         Object extra) {
        ChatPresenter.onUserAccountIgnored(code, message, (UserAccount) extra);
    }
}
