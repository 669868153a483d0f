package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.LiveDetail;

/**
 * Maps a LiveDetail to its stored form through getRealmData before it is written.
 */
final class RealmDataExtractor implements com.a.a.a.e {
    private static final RealmDataExtractor INSTANCE = new RealmDataExtractor();

    private RealmDataExtractor() {

    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object arg) {
        return ((LiveDetail)arg).getRealmData();
    }
}
