/*
 * Shared, stateless result callback that forwards the code, the message and the UserDetailInfo
 * payload to the static ChatPresenter.onUserDetailIgnored.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileDetailResultSinkB
implements
ApiResultCallback {
    
    /**
     * Only this one object exists. Every request can share it because onResult touches no instance
     * state.
     */
    private static final ProfileDetailResultSinkB instance =
            new ProfileDetailResultSinkB();
    
    private ProfileDetailResultSinkB() {
    }
    
    public static ApiResultCallback getInstance() {
        return instance;
    }
    
    @Override
    public void onResult(DataClient.Code code,
                         String message,
                         Object extra) {
        ChatPresenter.onUserDetailIgnored(code, message, (UserDetailInfo) extra);
    }
}
