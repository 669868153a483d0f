/*
 * A stateless mapping Function. Each RealmSessionDetail element is replaced by whatever the static
 * LiveFragmentPresenter.unreadCountOf returns for it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;

final class RealmSessionMapper implements com.annimon.stream.function.Function {
    private static final RealmSessionMapper INSTANCE = new RealmSessionMapper();

    private RealmSessionMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) {
        // A non-RealmSessionDetail element throws ClassCastException here.
        return LiveFragmentPresenter.unreadCountOf(((RealmSessionDetail) (o)));
    }
}
