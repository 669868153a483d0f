/*
 * Stateless shared mapping function from a LiveDetail to its Realm form via getRealmData;
 * saveLiveList maps fetched rooms with it so copyToRealmOrUpdate can write them in one call.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.LiveDetail;

final class RealmDataExtractor implements com.annimon.stream.function.Function {
    private static final RealmDataExtractor INSTANCE = new RealmDataExtractor();

    private RealmDataExtractor() {

    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object arg) {
        return ((LiveDetail)arg).getRealmData();
    }
}
