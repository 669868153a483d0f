/*
 * A single stateless SuccessCallback, shared by all callers, that forwards each save result to the
 * static LiveCoverPresenter.onSaveDone.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class CoverSaveCallback implements SuccessCallback {
    private static final CoverSaveCallback INSTANCE = new CoverSaveCallback();

    private CoverSaveCallback() {
    }

    @Override
    public void onSuccess(Object data) {
        // Void has no instances, so only a null payload gets through this cast.
        LiveCoverPresenter.onSaveDone((Void) data);
    }

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }
}
