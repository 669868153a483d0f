// Stand-in for Realm's io.realm.RealmChangeListener (realm-java): told after a commit changes what it watches.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
