/*
 * Result callback that forwards the code, the message and the extra, cast to UserDetailInfo, to
 * the presenter's onUserInfoError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileResultReceiver
implements
ApiResultCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileResultReceiver(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static ApiResultCallback create(ChatPresenter presenter) {
        return new ProfileResultReceiver(presenter);
    }
    
    @Override
    public void onResult(DataClient.Code code,
                         String message,
                         Object extra) {
        // Every code reaches onUserInfoError, because no branch is taken here. A
        // non-UserDetailInfo extra throws ClassCastException. A null extra is passed through.
        presenter.onUserInfoError(code, message, (UserDetailInfo) extra);
    }
}
