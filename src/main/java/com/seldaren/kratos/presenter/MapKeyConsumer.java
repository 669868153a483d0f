/*
 * Binds a map, a list, an index and an open Realm to a per-value action: each value passed to
 * accept is cast to String and handed, with the captured values, to
 * MainTabPageActivityPresenter.processMapKey. Realm instances are confined to the thread that
 * opened them, so accept must run on that thread.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.function.Consumer;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

final class MapKeyConsumer implements Consumer {
    private final Map map;
    private final List items;
    private final int index;
    private final Realm realm;

    private MapKeyConsumer(Map map, List items, int index, Realm realm) {
        this.map = map;
        this.items = items;
        this.index = index;
        this.realm = realm;
    }

    public static Consumer create(Map map, List items, int index, Realm realm) {
        return new MapKeyConsumer(map, items, index, realm);
    }

    @Override
    public void accept(final Object o) {
        MainTabPageActivityPresenter.processMapKey(map, items, index, realm, (String) o);
    }
}
