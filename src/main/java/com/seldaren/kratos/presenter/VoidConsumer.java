/*
 * A SuccessCallback for calls that return no data. It casts the payload to Void and passes it to
 * the bound presenter's onReportSuccess.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class VoidConsumer implements SuccessCallback {
    private final LiveFragmentPresenter presenter;

    private VoidConsumer(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final LiveFragmentPresenter presenter) {
        return new VoidConsumer(presenter);
    }

    private static SuccessCallback newInstance(final LiveFragmentPresenter presenter) {
        return new VoidConsumer(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // The cast to Void succeeds for null, and any other object throws ClassCastException.
        presenter.onReportSuccess(((Void) (result)));
    }
}
