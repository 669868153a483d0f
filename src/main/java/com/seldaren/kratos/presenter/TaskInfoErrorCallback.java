/*
 * Failure callback for the task-center fetch. It forwards the result code, the message and any
 * TaskInfo payload to TaskCenterPresenter.onLoadError, which falls back to the cached task list.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.TaskInfo;

final class TaskInfoErrorCallback implements ApiResultCallback {
    private final TaskCenterPresenter presenter;

    private TaskInfoErrorCallback(final TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(final TaskCenterPresenter presenter) {
        return new TaskInfoErrorCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object object) {
        // A payload that is not a TaskInfo makes the cast throw; null passes through.
        presenter.onLoadError(code, message, ((TaskInfo) object));
    }
}
