// Stand-in for Realm's io.realm.RealmObjectSchema (realm-java): one stored class, whose objects a
// migration can rewrite one by one.
package io.realm;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final BaseRealm realm;
    private final Class<?> type;

    RealmObjectSchema(BaseRealm realm, Class<?> type) {
        this.realm = realm;
        this.type = type;
    }

    public String getClassName() {
        return type.getSimpleName();
    }

    public RealmObjectSchema transform(Function function) {
        for (Object object : realm.store.snapshot(type)) {
            function.apply(new DynamicRealmObject(object));
        }
        return this;
    }
}
