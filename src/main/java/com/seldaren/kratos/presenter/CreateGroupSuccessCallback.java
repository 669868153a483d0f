package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.CreateGroupResult;


/**
 * Targets the CreateGroupListener given at construction rather than the presenter, so each
 * listener needs its own instance. The success value must be a CreateGroupResult or null.
 */
final class CreateGroupSuccessCallback implements SuccessCallback {
    private final GroupInfoPresenter.CreateGroupListener listener;

    private CreateGroupSuccessCallback(GroupInfoPresenter.CreateGroupListener listener) {
        this.listener = listener;
    }

    public static SuccessCallback of(GroupInfoPresenter.CreateGroupListener listener) {
        return new CreateGroupSuccessCallback(listener);
    }

    private static SuccessCallback create(GroupInfoPresenter.CreateGroupListener listener) {
        return new CreateGroupSuccessCallback(listener);
    }

    @Override
    public void onSuccess(Object obj) {
        this.listener.onGroupCreated((CreateGroupResult) obj);
    }
}
