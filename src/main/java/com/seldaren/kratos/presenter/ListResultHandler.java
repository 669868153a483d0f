/*
 * A stateless SuccessCallback that hands each successful payload, cast to List, to the static
 * LiveFragmentPresenter.savePropList.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ListResultHandler implements SuccessCallback {
    /**
     * A single shared instance is used because no per-call state exists.
     */
    private static final ListResultHandler INSTANCE = new ListResultHandler();

    private ListResultHandler() {
    }

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(final Object o) {
        LiveFragmentPresenter.savePropList(((List) (o)));
    }
}
