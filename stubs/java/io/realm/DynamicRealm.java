// Stand-in for Realm's io.realm.DynamicRealm (realm-java): the store reached by class names and field
// names, as a RealmMigration sees it.
package io.realm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }
}
