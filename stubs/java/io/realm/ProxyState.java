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

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }
}
