/*
 * Delivers a successful strong-box response to the dialog's updateInfo, so the dialog it was
 * created for receives each result.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserStrongBoxInfoResponse;

final class StrongBoxInfoSuccessListener implements SuccessCallback {
    private final UserAccessStrongBoxDialog dialog;

    private StrongBoxInfoSuccessListener(UserAccessStrongBoxDialog dialog) {
        this.dialog = dialog;
    }

    public static SuccessCallback create(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxInfoSuccessListener(dialog);
    }

    private static SuccessCallback newInstance(UserAccessStrongBoxDialog dialog) {
        return new StrongBoxInfoSuccessListener(dialog);
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast requires obj to be a UserStrongBoxInfoResponse or null; any other type throws
        // ClassCastException before updateInfo runs.
        this.dialog.updateInfo((UserStrongBoxInfoResponse) obj);
    }
}
