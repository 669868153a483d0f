// Stand-in for Realm's io.realm.RealmSchema (realm-java): the model classes of a Realm, looked up by
// class name. In the stand-in the model classes themselves are the schema.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.List;

public class RealmSchema {

    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** The schema of a stored class, named by its simple name as Realm names tables. */
    public RealmObjectSchema get(String className) {
        List<Class<?>> classes = realm.store.classes();
        for (Class<?> type : classes) {
            if (type.getSimpleName().equals(className)) {
                return new RealmObjectSchema(realm, type);
            }
        }
        return null;
    }

    /** The column positions of a model class. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return realm.sharedRealm().columnInfo(clazz);
    }
}
