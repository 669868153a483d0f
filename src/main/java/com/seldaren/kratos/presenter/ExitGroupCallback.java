/*
 * Success callback that passes a request's result on to GroupInfoPresenter.onGroupExited. Callers
 * build it with of, and the presenter is strongly held until the callback is dropped.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;


final class ExitGroupCallback implements SuccessCallback {
    private final GroupInfoPresenter presenter;

    private ExitGroupCallback(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(GroupInfoPresenter presenter) {
        return new ExitGroupCallback(presenter);
    }

    private static SuccessCallback create(GroupInfoPresenter presenter) {
        return new ExitGroupCallback(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value is cast to Void, so only null or a Void passes. Any other object
        // throws ClassCastException before onGroupExited runs.
        this.presenter.onGroupExited((Void) obj);
    }
}
