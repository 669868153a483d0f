/*
 * Passes an API result for a task item to the static LiveFragment.onTaskError; it holds no state,
 * so every caller shares the one instance.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.TaskItem;

final class LiveFragmentTaskItemErrorCallback implements ApiResultCallback {
    private static final LiveFragmentTaskItemErrorCallback instance = new LiveFragmentTaskItemErrorCallback();

    private LiveFragmentTaskItemErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // The cast throws ClassCastException for a payload that is not a TaskItem; null reaches
        // onTaskError as null.
        LiveFragment.onTaskError(code, str, (TaskItem) obj);
    }
}
