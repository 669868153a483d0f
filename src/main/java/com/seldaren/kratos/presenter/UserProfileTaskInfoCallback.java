/*
 * Adapts a SuccessCallback to the presenter: the untyped result is cast to TaskInfo and shown
 * through showTaskState on the owner given at creation.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.TaskInfo;

/**
 * Bound to a UserProfilePresenter, not the live presenter; shows the successful TaskInfo result
 * through showTaskState on that owner.
 */
final class UserProfileTaskInfoCallback implements SuccessCallback {
    private final UserProfilePresenter owner;

    private UserProfileTaskInfoCallback(final UserProfilePresenter owner) {
        this.owner = owner;
    }

    /**
     * The public way to build one; each call makes a new instance bound to the given owner.
     */
    public static SuccessCallback create(final UserProfilePresenter owner) {
        return new UserProfileTaskInfoCallback(owner);
    }

    private static SuccessCallback newInstance(final UserProfilePresenter owner) {
        return new UserProfileTaskInfoCallback(owner);
    }

    @Override
    public void onSuccess(final Object result) {
        // A result that is not a TaskInfo throws ClassCastException here.
        owner.showTaskState(((TaskInfo) (result)));
    }
}
