/*
 * Result callback that forwards the code, the message and the extra, cast to a raw List, to the
 * presenter's onPropsLoadFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class ProfileListResultReceiver
implements
ApiResultCallback {
    
    private final ChatPresenter presenter;
    
    private ProfileListResultReceiver(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static ApiResultCallback create(ChatPresenter presenter) {
        return new ProfileListResultReceiver(presenter);
    }
    
    @Override
    public void onResult(DataClient.Code code,
                         String message,
                         Object extra) {
        // The code is not checked here, so every outcome reaches onPropsLoadFailed. An extra that
        // isn't a List throws ClassCastException before the call.
        presenter.onPropsLoadFailed(code, message, (List) extra);
    }
}
