/*
 * Adapts a LiveCoverPresenter to SuccessCallback, so that the payload of a successful cover
 * request reaches applyCovers.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.LiveCoverResponse;

final class CoverResponseCallback implements SuccessCallback {
    private final LiveCoverPresenter owner;

    private CoverResponseCallback(LiveCoverPresenter owner) {
        this.owner = owner;
    }

    private static SuccessCallback wrap(LiveCoverPresenter owner) {
        return new CoverResponseCallback(owner);
    }

    @Override
    public void onSuccess(Object data) {
        // A payload other than LiveCoverResponse throws ClassCastException; a null payload passes
        // the cast, and applyCovers then shows an empty list.
        owner.applyCovers((LiveCoverResponse) data);
    }

    public static SuccessCallback create(LiveCoverPresenter owner) {
        return CoverResponseCallback.wrap(owner);
    }
}
