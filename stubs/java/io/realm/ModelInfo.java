// Part of the Realm stand-in (replaces Realm's generated column info and mediator): the stored fields of a
// model class, found by reflection, and the reading of a field path such as "user.userId".
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> INFOS = new ConcurrentHashMap<Class<?>, ModelInfo>();

    final Class<?> type;
    final List<Field> fields = new ArrayList<Field>();
    final Field primaryKey;
    private final Constructor<?> constructor;

    private ModelInfo(Class<?> type) {
        this.type = type;
        Field key = null;
        List<Class<?>> chain = new ArrayList<Class<?>>();
        // Fields of superclasses up to RealmObject are stored too, parents first, whereas Realm
        // itself does not let a model class extend another model class.
        for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Ignore.class)
                        || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                }
            }
        }
        primaryKey = key;
        Constructor<?> noArguments = null;
        try {
            noArguments = type.getDeclaredConstructor();
            noArguments.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // Only objects of classes with a no-argument constructor can be created by the store.
        }
        constructor = noArguments;
    }

    static ModelInfo of(Class<?> type) {
        ModelInfo info = INFOS.get(type);
        if (info == null) {
            info = new ModelInfo(type);
            INFOS.put(type, info);
        }
        return info;
    }

    Field field(String name) {
        for (Field f : fields) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + type.getSimpleName() + ".");
    }

    @SuppressWarnings("unchecked")
    <E> E newInstance() {
        if (constructor == null) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor to be stored.");
        }
        try {
            return (E) constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Could not create " + type.getName(), e);
        }
    }

    Object primaryKeyOf(Object object) {
        return primaryKey == null ? null : get(primaryKey, object);
    }

    static Object get(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The values a dotted path reaches; a path through a list reaches each element. */
    static List<Object> values(Object object, String path) {
        List<Object> current = Collections.singletonList(object);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<Object>();
            for (Object o : current) {
                if (o == null) {
                    continue;
                }
                Object v = get(of(o.getClass()).field(name), o);
                if (v instanceof Collection && !(v instanceof String)) {
                    next.addAll((Collection<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    /** The single value at a path, or null when a link on the way is null. */
    static Object value(Object object, String path) {
        Object o = object;
        for (String name : path.split("\\.")) {
            if (o == null) {
                return null;
            }
            o = get(of(o.getClass()).field(name), o);
        }
        return o;
    }
}
