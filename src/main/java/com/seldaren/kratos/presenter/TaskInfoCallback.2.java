package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.TaskInfo;

/**
 * Bound to a UserProfilePresenter, not the live presenter; shows the successful TaskInfo result
 * through showTaskState on that owner.
 */
final class TaskInfoCallback implements SuccessCallback {
    private final UserProfilePresenter owner;

    private TaskInfoCallback(final UserProfilePresenter owner) {
        this.owner = owner;
    }

    public static SuccessCallback create(final UserProfilePresenter owner) {
        return new TaskInfoCallback(owner);
    }

    private static SuccessCallback newInstance(final UserProfilePresenter owner) {
        return new TaskInfoCallback(owner);
    }

    @Override
    public void onSuccess(final Object result) {
        owner.showTaskState(((TaskInfo) (result)));
    }
}
