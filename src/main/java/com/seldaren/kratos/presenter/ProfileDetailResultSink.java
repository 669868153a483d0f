/*
 * Result callback that passes the code, the message and the UserDetailInfo payload straight to
 * ChatPresenter.onUserDetailReceived, without checking the code itself.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * Holds no state and calls the static ChatPresenter.onUserDetailReceived, so one shared instance
 * serves every request.
 */
final class ProfileDetailResultSink
implements
ApiResultCallback {
    
    private static final ProfileDetailResultSink instance =
            new ProfileDetailResultSink();
    
    private ProfileDetailResultSink() {
    }
    
    public static ApiResultCallback getInstance() {
        return instance;
    }
    
    @Override
    public void onResult(DataClient.Code code,
                         String message,
                         Object extra) {
        // The cast runs before the call, so an extra of another type throws ClassCastException and
        // the handler is never reached. A null extra passes through.
        ChatPresenter.onUserDetailReceived(code, message, (UserDetailInfo) extra);
    }
}
