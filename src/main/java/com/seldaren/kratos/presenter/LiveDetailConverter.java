/*
 * Stateless shared mapping function that turns each cached RealmLiveDetail into a plain LiveDetail
 * through LiveDetail.realmValueOf; UserLivePresenter maps Realm query results with it before
 * handing them to the view.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.realm.RealmLiveDetail;

final class LiveDetailConverter implements com.annimon.stream.function.Function {
    private static final LiveDetailConverter INSTANCE = new LiveDetailConverter();

    private LiveDetailConverter() {

    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object arg) {
        return LiveDetail.realmValueOf((RealmLiveDetail)arg);
    }
}
