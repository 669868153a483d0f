// Stand-in for Realm's io.realm.Realm (realm-java): one thread's handle on an in-memory store. Instances
// are cached per thread and path and counted, as Realm does, so each getInstance needs its close.
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static final Object DEFAULT_MODULE = new Object();
    private static final ThreadLocal<Map<String, Realm>> CACHE = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<String, Realm>();
        }
    };
    private static volatile RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder(context).build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * This is a fixed placeholder object, whereas Realm returns an instance of the generated
     * default module.
     */
    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> cache = CACHE.get();
        // The lookup is by path alone, so a different configuration for the same path gets the
        // cached instance, whereas Realm throws when two differing configurations open one file.
        Realm realm = cache.get(configuration.getPath());
        if (realm != null && !realm.closed) {
            realm.references++;
            return realm;
        }
        realm = new Realm(configuration, RealmStore.open(configuration));
        cache.put(configuration.getPath(), realm);
        return realm;
    }

    @Override
    void onClosed() {
        Map<String, Realm> cache = CACHE.get();
        if (cache.get(getPath()) == this) {
            cache.remove(getPath());
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkInTransaction();
        if (ModelInfo.of(clazz).primaryKey != null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return newObject(clazz, null);
    }

    /**
     * There is no check that the class has a primary key, so for an unkeyed class the value is
     * ignored, whereas Realm throws.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        checkInTransaction();
        return newObject(clazz, primaryKeyValue);
    }

    <E extends RealmModel> E newObject(Class<E> clazz, Object primaryKeyValue) {
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey != null && store.findByPrimaryKey(clazz, primaryKeyValue) != null) {
            throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Value already exists: " + primaryKeyValue);
        }
        E object = info.newInstance();
        if (info.primaryKey != null) {
            ModelInfo.set(info.primaryKey, object, primaryKeyValue);
        }
        for (java.lang.reflect.Field f : info.fields) {
            if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<RealmModel> list = new RealmList<RealmModel>();
                list.realm = this;
                ModelInfo.set(f, object, list);
            }
        }
        store.add((RealmObject) object, this);
        return object;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        checkInTransaction();
        checkNotNull(object);
        return store.copy(object, false, this, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkIfValid();
        checkInTransaction();
        List<E> managed = new ArrayList<E>();
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<Object, Object>();
        for (E object : objects) {
            checkNotNull(object);
            managed.add(store.copy(object, false, this, cache));
        }
        return managed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        checkInTransaction();
        checkNotNull(object);
        checkHasPrimaryKey(object.getClass());
        return store.copy(object, true, this, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfValid();
        checkInTransaction();
        List<E> managed = new ArrayList<E>();
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<Object, Object>();
        for (E object : objects) {
            checkNotNull(object);
            checkHasPrimaryKey(object.getClass());
            managed.add(store.copy(object, true, this, cache));
        }
        return managed;
    }

    /**
     * This goes through copyToRealmOrUpdate, so a class without a primary key throws here, unlike
     * Realm's insertOrUpdate, which simply inserts such objects.
     */
    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        copyToRealmOrUpdate(new ArrayList<RealmModel>(objects));
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    /**
     * A negative maxDepth is not rejected here, unlike Realm.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkIfValid();
        if (!RealmObject.isManaged(realmObject) || !RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return RealmStore.detach(realmObject, 0, maxDepth, new IdentityHashMap<Object, Object>());
    }

    /**
     * This checks neither that this Realm is open nor that each object is managed and valid,
     * whereas Realm throws for such objects.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> plain = new ArrayList<E>();
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<Object, Object>();
        for (E object : realmObjects) {
            plain.add(RealmStore.detach(object, 0, Integer.MAX_VALUE, cache));
        }
        return plain;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkInTransaction();
        store.clear(clazz);
    }

    /** The table of a model class. */
    Table getTable(Class<? extends RealmModel> clazz) {
        return sharedRealm().getTable("class_" + clazz.getSimpleName());
    }

    /** Creates a stored object without a primary key value. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz) {
        return newObject(clazz, null);
    }

    /** Creates a stored object with its primary key value. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue) {
        return newObject(clazz, primaryKeyValue);
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (ModelInfo.of(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }
}
