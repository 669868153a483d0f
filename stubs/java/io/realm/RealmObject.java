// Stand-in for Realm's io.realm.RealmObject (realm-java): the base of stored models. A managed object
// is the instance the in-memory store keeps; it knows its Realm and whether it was deleted.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    transient BaseRealm realm;
    transient boolean removed;

    public final boolean isValid() {
        return RealmObject.isValid(this);
    }

    public final boolean isManaged() {
        return RealmObject.isManaged(this);
    }

    public final void deleteFromRealm() {
        RealmObject.deleteFromRealm(this);
    }

    /**
     * A null listener is not rejected here, unlike Realm.
     */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        BaseRealm owner = realm;
        if (owner == null) {
            throw new IllegalArgumentException("Cannot add a change listener to an unmanaged RealmObject.");
        }
        owner.addObjectListener(this, listener);
    }

    /**
     * On an unmanaged object this silently does nothing, as does removeChangeListeners, whereas
     * Realm throws IllegalArgumentException.
     */
    public final void removeChangeListener(RealmChangeListener listener) {
        if (realm != null) {
            realm.removeObjectListener(this, listener);
        }
    }

    public final void removeChangeListeners() {
        if (realm != null) {
            realm.removeObjectListener(this, null);
        }
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state.getRealm$realm() != null && !state.getRealm$realm().isClosed() && state.getRow$realm() != null && state.getRow$realm().isAttached();
        }
        if (object instanceof RealmObject) {
            RealmObject o = (RealmObject) object;
            return !o.removed && (o.realm == null || !o.realm.isClosed());
        }
        return true;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        if (object instanceof RealmObjectProxy) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null;
        }
        return object instanceof RealmObject && ((RealmObject) object).realm != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmObject o = (RealmObject) object;
        if (o.removed) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        o.realm.checkInFileTransaction();
        o.realm.store.remove(o);
    }
}
