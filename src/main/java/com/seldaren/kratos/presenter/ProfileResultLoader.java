/*
 * Result callback that forwards the code, the message and the extra, cast to UserDetailInfo, to
 * the presenter's onUserRefreshFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileResultLoader
implements
ApiResultCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileResultLoader(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static ApiResultCallback create(ChatPresenter presenter) {
        return new ProfileResultLoader(presenter);
    }
    
    @Override
    public void onResult(DataClient.Code code,
                         String message,
                         Object extra) {
        // The code is not checked here, so success and failure codes both land in
        // onUserRefreshFailed. An extra of another type throws ClassCastException before the call.
        presenter.onUserRefreshFailed(code, message, (UserDetailInfo) extra);
    }
}
