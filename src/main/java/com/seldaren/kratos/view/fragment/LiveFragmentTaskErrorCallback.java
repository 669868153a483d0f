/*
 * Sends an API result to the static LiveFragment.handleTaskResult; since it holds no state, one
 * shared instance serves every request.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.TaskInfo;

final class LiveFragmentTaskErrorCallback implements ApiResultCallback {
    private static final LiveFragmentTaskErrorCallback instance = new LiveFragmentTaskErrorCallback();

    private LiveFragmentTaskErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // The cast throws ClassCastException if the payload is not a TaskInfo; a null payload
        // passes through as null.
        LiveFragment.handleTaskResult(code, str, (TaskInfo) obj);
    }
}
