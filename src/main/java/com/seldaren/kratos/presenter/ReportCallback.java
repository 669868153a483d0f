/*
 * Routes a successful user report to the presenter's onReported. The payload is cast to Void, so
 * only null passes the cast, and each instance from of is tied to one presenter.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class ReportCallback implements SuccessCallback {
    private final UserDetailPresenter presenter;

    private ReportCallback(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(UserDetailPresenter presenter) {
        return new ReportCallback(presenter);
    }

    private static SuccessCallback create(UserDetailPresenter presenter) {
        return new ReportCallback(presenter);
    }

    @Override
    public void onSuccess(Object arg) {
        presenter.onReported((Void) arg);
    }
}
