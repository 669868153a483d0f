// Stand-in for Realm's io.realm.ProxyState (realm-java): the Realm and the table row behind a generated proxy.
package io.realm;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {

    private final Class<E> clazz;
    private final E model;
    private BaseRealm realm;
    private Row row;

    public ProxyState(Class<E> clazz, E model) {
        this.clazz = clazz;
        this.model = model;
    }

    public BaseRealm a() {
        return realm;
    }

    public void a(BaseRealm realm) {
        this.realm = realm;
    }

    public Row b() {
        return row;
    }

    public void a(Row row) {
        this.row = row;
    }
}
