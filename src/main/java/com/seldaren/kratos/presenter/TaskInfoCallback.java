/*
 * Success callback for the task-center fetch. It casts the payload to TaskInfo and passes it to
 * TaskCenterPresenter.showTaskInfo, which displays it and stores it in AppPrefs.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.TaskInfo;

final class TaskInfoCallback implements SuccessCallback {
    private final TaskCenterPresenter presenter;

    private TaskInfoCallback(final TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final TaskCenterPresenter presenter) {
        return new TaskInfoCallback(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.showTaskInfo(((TaskInfo) object));
    }
}
