// Stand-in for Realm's io.realm.RealmModel (realm-java): the marker every stored model carries.
package io.realm;

public interface RealmModel {
}
