/*
 * Stateless singleton success callback that forwards a Void result to
 * LiveRoomPresenter.showDeleteToast.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class VoidResultConsumer implements SuccessCallback {

    private static final VoidResultConsumer INSTANCE = new VoidResultConsumer();

    private VoidResultConsumer() {
    }

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }


    @Override
    public void onSuccess(Object result) {
        // The Void cast accepts only a null result; any other object throws ClassCastException.
        LiveRoomPresenter.showDeleteToast((Void) result);
    }
}
