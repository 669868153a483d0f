/*
 * A stateless SuccessCallback that passes the success payload, cast to List, to the static
 * LiveFragmentPresenter.buildPropTables.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class PropTablesHandler implements SuccessCallback {
    /**
     * A single shared instance serves every caller because the handler has no fields.
     */
    private static final PropTablesHandler INSTANCE = new PropTablesHandler();

    private PropTablesHandler() {
    }

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(final Object o) {
        LiveFragmentPresenter.buildPropTables(((List) (o)));
    }
}
