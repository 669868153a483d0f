// Stand-in for Realm's io.realm.RealmFieldType (realm-java): the column types the generated proxies declare.
package io.realm;

/**
 * Realm also defines float, double, date and binary column types, among others.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    OBJECT,
    LIST
}
