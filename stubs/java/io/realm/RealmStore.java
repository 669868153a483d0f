// Part of the Realm stand-in (replaces Realm's native storage engine and its file): the objects of one
// Realm path, kept in memory, one list per model class. The file on disk only records the schema
// version, so that a later configuration with a higher version runs its migration.
package io.realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<String, RealmStore>();

    final String path;
    final ReentrantLock writeLock = new ReentrantLock();
    final List<BaseRealm> instances = new CopyOnWriteArrayList<BaseRealm>();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<Class<?>, List<RealmObject>>();
    long schemaVersion = -1;
    volatile long version;

    private RealmStore(String path) {
        this.path = path;
    }

    /** Opens the store of a configuration, running its migration when the file is older. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        String path = configuration.getPath();
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(path);
            store.schemaVersion = readVersion(new File(path));
            STORES.put(path, store);
        }
        long wanted = configuration.getSchemaVersion();
        if (store.schemaVersion >= 0 && store.schemaVersion < wanted) {
            if (configuration.getMigration() != null) {
                DynamicRealm dynamic = new DynamicRealm(configuration, store);
                dynamic.beginTransaction();
                try {
                    configuration.getMigration().migrate(dynamic, store.schemaVersion, wanted);
                    dynamic.commitTransaction();
                } finally {
                    if (dynamic.isInTransaction()) {
                        dynamic.cancelTransaction();
                    }
                    dynamic.close();
                }
            } else if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                store.clearAll();
            } else {
                throw new io.realm.exceptions.RealmMigrationNeededException(path,
                        "Realm on disk need to migrate from v" + store.schemaVersion + " to v" + wanted);
            }
        }
        // A configuration whose version is lower than the recorded one simply overwrites it here,
        // while Realm refuses to open and throws IllegalArgumentException for a schema version
        // below the one last set.
        if (store.schemaVersion != wanted) {
            store.schemaVersion = wanted;
            writeVersion(new File(path), wanted);
        }
        return store;
    }

    private static long readVersion(File file) {
        if (!file.exists()) {
            return -1;
        }
        byte[] buffer = new byte[32];
        try (FileInputStream in = new FileInputStream(file)) {
            int n = in.read(buffer);
            return n <= 0 ? -1 : Long.parseLong(new String(buffer, 0, n, Charset.forName("UTF-8")).trim());
        } catch (IOException | NumberFormatException e) {
            return -1;
        }
    }

    private static void writeVersion(File file, long version) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(version).getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            // The store itself lives in memory; an unwritable file only loses the recorded version.
        }
    }

    synchronized List<RealmObject> table(Class<?> type) {
        List<RealmObject> rows = tables.get(type);
        if (rows == null) {
            rows = new ArrayList<RealmObject>();
            tables.put(type, rows);
        }
        return rows;
    }

    synchronized List<Class<?>> classes() {
        return new ArrayList<Class<?>>(tables.keySet());
    }

    synchronized <E> List<E> snapshot(Class<E> type) {
        List<E> copy = new ArrayList<E>();
        for (RealmObject o : table(type)) {
            copy.add(type.cast(o));
        }
        return copy;
    }

    synchronized void add(RealmObject object, BaseRealm realm) {
        object.realm = realm;
        object.removed = false;
        table(object.getClass()).add(object);
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> rows = table(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                break;
            }
        }
        object.removed = true;
    }

    synchronized void clear(Class<?> type) {
        for (RealmObject o : table(type)) {
            o.removed = true;
        }
        table(type).clear();
    }

    synchronized void clearAll() {
        for (Class<?> type : new ArrayList<Class<?>>(tables.keySet())) {
            clear(type);
        }
    }

    synchronized RealmObject findByPrimaryKey(Class<?> type, Object key) {
        ModelInfo info = ModelInfo.of(type);
        if (info.primaryKey == null) {
            return null;
        }
        for (RealmObject o : table(type)) {
            if (Values.same(ModelInfo.get(info.primaryKey, o), key)) {
                return o;
            }
        }
        return null;
    }

    /** Copies an object graph into this store; with update, a stored object of the same key is overwritten. */
    @SuppressWarnings("unchecked")
    <E> E copy(E source, boolean update, BaseRealm realm, Map<Object, Object> cache) {
        if (source == null) {
            return null;
        }
        if (!(source instanceof RealmObject)) {
            throw new IllegalArgumentException(source.getClass().getName() + " is not a RealmObject.");
        }
        RealmObject object = (RealmObject) source;
        if (object.realm != null && object.realm.store == this && !object.removed) {
            return source;
        }
        Object cached = cache.get(source);
        if (cached != null) {
            return (E) cached;
        }
        ModelInfo info = ModelInfo.of(source.getClass());
        RealmObject target = null;
        if (info.primaryKey != null) {
            Object key = info.primaryKeyOf(source);
            target = findByPrimaryKey(source.getClass(), key);
            if (target != null && !update) {
                throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                        "Value already exists: " + key);
            }
        }
        boolean created = target == null;
        if (created) {
            target = info.newInstance();
        }
        cache.put(source, target);
        for (Field f : info.fields) {
            Object value = ModelInfo.get(f, source);
            if (value instanceof RealmObject) {
                value = copy(value, update, realm, cache);
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<RealmModel> managed = new RealmList<RealmModel>();
                if (value != null) {
                    for (RealmModel element : (List<RealmModel>) value) {
                        managed.addUnchecked(element instanceof RealmObject ? copy(element, update, realm, cache) : element);
                    }
                }
                managed.realm = realm;
                value = managed;
            }
            ModelInfo.set(f, target, value);
        }
        if (created) {
            add(target, realm);
        }
        return (E) target;
    }

    /** Copies a stored object graph out into plain objects, down to the given depth. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E source, int depth, int maxDepth, IdentityHashMap<Object, Object> cache) {
        if (source == null || depth > maxDepth) {
            return null;
        }
        Object cached = cache.get(source);
        if (cached != null) {
            return (E) cached;
        }
        ModelInfo info = ModelInfo.of(source.getClass());
        E target = info.newInstance();
        cache.put(source, target);
        for (Field f : info.fields) {
            Object value = ModelInfo.get(f, source);
            if (value instanceof RealmObject) {
                value = detach(value, depth + 1, maxDepth, cache);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> plain = new RealmList<RealmModel>();
                // Once depth reaches maxDepth, a list field becomes an empty RealmList here, while
                // Realm's copyFromRealm sets list fields at the depth limit to null.
                if (depth + 1 <= maxDepth) {
                    for (RealmModel element : (List<RealmModel>) value) {
                        plain.addUnchecked(element instanceof RealmObject ? detach(element, depth + 1, maxDepth, cache) : element);
                    }
                }
                value = plain;
            }
            ModelInfo.set(f, target, value);
        }
        return target;
    }
}
