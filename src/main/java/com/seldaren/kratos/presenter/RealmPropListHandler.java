/*
 * A stateless SuccessCallback that forwards each successful payload, cast to List, to the static
 * LiveFragmentPresenter.saveRealmPropList.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class RealmPropListHandler implements SuccessCallback {
    /**
     * A shared singleton, since the handler keeps no state.
     */
    private static final RealmPropListHandler INSTANCE = new RealmPropListHandler();

    private RealmPropListHandler() {
    }

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(final Object o) {
        LiveFragmentPresenter.saveRealmPropList(((List) (o)));
    }
}
