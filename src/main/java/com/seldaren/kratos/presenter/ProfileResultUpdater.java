/*
 * Result callback that forwards the code, the message and the extra, cast to UserDetailInfo, to
 * the presenter's onUserLoadFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class ProfileResultUpdater
implements
ApiResultCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileResultUpdater(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static ApiResultCallback create(ChatPresenter presenter) {
        return new ProfileResultUpdater(presenter);
    }
    
    @Override
    public void onResult(DataClient.Code code,
                         String message,
                         Object extra) {
        // The code is not examined here, so every outcome reaches onUserLoadFailed. An extra of
        // the wrong type throws ClassCastException first.
        presenter.onUserLoadFailed(code, message, (UserDetailInfo) extra);
    }
}
