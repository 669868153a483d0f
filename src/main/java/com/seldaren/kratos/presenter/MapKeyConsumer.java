package com.seldaren.kratos.presenter;

import com.a.a.a.d;

import io.realm.g;

import java.util.List;
import java.util.Map;

/**
 * Binds map, list, index and realm so every accepted key is processed with the same context. Keys
 * must be Strings.
 */
final class MapKeyConsumer implements d {
    private final Map map;
    private final List items;
    private final int index;
    private final g realm;

    private MapKeyConsumer(Map map, List items, int index, g realm) {
        this.map = map;
        this.items = items;
        this.index = index;
        this.realm = realm;
    }

    public static d create(Map map, List items, int index, g realm) {
        return new MapKeyConsumer(map, items, index, realm);
    }

    @Override
    public void accept(final Object o) {
        MainTabPageActivityPresenter.processMapKey(map, items, index, realm, (String) o);
    }
}
