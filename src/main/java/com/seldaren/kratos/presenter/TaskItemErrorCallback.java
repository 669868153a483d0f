/*
 * Single shared failure callback for task claims, so one instance serves every request. It holds
 * no state and passes the code, message and TaskItem payload to the static
 * TaskCenterPresenter.showReceiveError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.TaskItem;

final class TaskItemErrorCallback implements ApiResultCallback {
    private static final TaskItemErrorCallback INSTANCE = new TaskItemErrorCallback();

    private TaskItemErrorCallback(){}

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object object) {
        TaskCenterPresenter.showReceiveError(code, message, ((TaskItem) object));
    }
}
