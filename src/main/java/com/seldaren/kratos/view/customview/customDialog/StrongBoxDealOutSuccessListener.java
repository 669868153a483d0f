/*
 * Connects the API client's success callback to the deal-out success handler of one particular
 * dialog instance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserStrongBoxInfoResponse;

/**
 * A success here goes to onDealOutSuccess, not updateInfo. The payload is cast: null passes, and
 * other types throw.
 */
final class StrongBoxDealOutSuccessListener implements SuccessCallback {
    /**
     * Held for the listener's whole life, so the dialog stays reachable as long as this callback
     * is held.
     */
    private final UserAccessStrongBoxDialog dialog;

    private StrongBoxDealOutSuccessListener(UserAccessStrongBoxDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Builds a fresh callback on every call; onSuccess uses the dialog without a null check.
     */
    public static SuccessCallback create(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxDealOutSuccessListener(dialog);
    }

    private static SuccessCallback newInstance(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxDealOutSuccessListener(dialog);
    }

    @Override
    public void onSuccess(Object obj) {
        this.dialog.onDealOutSuccess((UserStrongBoxInfoResponse) obj);
    }
}
