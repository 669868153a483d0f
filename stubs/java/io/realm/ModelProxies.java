// Part of the Realm stand-in (replaces the bodies Realm's annotation processor generates into each
// model proxy): the static work of a proxy class done once, by reflection over the model's fields,
// for the proxies the generated code calls but the first commit does not hold.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.gson.Gson;

import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class ModelProxies {

    private ModelProxies() {
    }

    /**
     * Every field type other than boolean, String, a list or a model maps to an integer column
     * here, whereas Realm gives float, double, date and binary fields column types of their own.
     */
    private static RealmFieldType typeOf(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        }
        if (type == String.class) {
            return RealmFieldType.STRING;
        }
        if (RealmList.class.isAssignableFrom(type)) {
            return RealmFieldType.LIST;
        }
        if (RealmModel.class.isAssignableFrom(type)) {
            return RealmFieldType.OBJECT;
        }
        return RealmFieldType.INTEGER;
    }

    public static Table initTable(SharedRealm sharedRealm, Class<? extends RealmModel> clazz) {
        String name = "class_" + clazz.getSimpleName();
        if (sharedRealm.hasTable(name)) {
            return sharedRealm.getTable(name);
        }
        Table table = sharedRealm.getTable(name);
        ModelInfo info = ModelInfo.of(clazz);
        for (Field f : info.fields) {
            RealmFieldType type = typeOf(f.getType());
            if (type == RealmFieldType.OBJECT) {
                table.addColumnLink(type, f.getName(), sharedRealm.getTable("class_" + f.getType().getSimpleName()));
            } else {
                table.addColumn(type, f.getName(), !f.getType().isPrimitive());
            }
        }
        if (info.primaryKey != null) {
            table.setPrimaryKey(info.primaryKey.getName());
        }
        return table;
    }

    public static <E extends RealmModel> E createOrUpdateUsingJsonObject(Realm realm, Class<E> clazz, JSONObject json, boolean update) {
        // Gson rebuilds the whole object and then it is copied in. With update, a field that the
        // JSON leaves out is therefore overwritten with Gson's default value, whereas Realm's
        // generated proxies set only the fields the JSON holds.
        E object = new Gson().fromJson(json.toString(), clazz);
        return copyOrUpdate(realm, object, update);
    }

    public static <E extends RealmModel> E createUsingJsonStream(Realm realm, Class<E> clazz, JsonReader reader) throws IOException {
        try {
            return copyOrUpdate(realm, new Gson().fromJson(readObject(reader).toString(), clazz), false);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static Object readValue(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(readValue(reader));
                }
                reader.endArray();
                return array;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                String number = reader.nextString();
                return number.contains(".") ? (Object) Double.valueOf(number) : (Object) Long.valueOf(number);
            case NULL:
                reader.nextNull();
                return JSONObject.NULL;
            default:
                return reader.nextString();
        }
    }

    private static JSONObject readObject(JsonReader reader) throws IOException, JSONException {
        JSONObject object = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            object.put(name, readValue(reader));
        }
        reader.endObject();
        return object;
    }

    public static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update) {
        boolean keyed = ModelInfo.of(object.getClass()).primaryKey != null;
        return update && keyed ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /** Writes an object into its table as a row and returns the row index; with update, the row of the same key is reused. */
    @SuppressWarnings("unchecked")
    public static long insert(Realm realm, RealmModel object, boolean update, Map<RealmModel, Long> cache) {
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        SharedRealm sharedRealm = realm.sharedRealm();
        Table table = initTable(sharedRealm, object.getClass());
        long pointer = table.getNativeTablePointer();
        ModelInfo info = ModelInfo.of(object.getClass());
        long row = Table.NO_MATCH;
        // Only a numeric primary key is looked up. An object with a String key always gets a new
        // row and never raises the duplicate-key error, unlike Realm's generated proxies, which
        // also search String keys.
        if (info.primaryKey != null) {
            Object key = ModelInfo.get(info.primaryKey, object);
            if (key instanceof Number) {
                row = Table.nativeFindFirstInt(pointer, table.getPrimaryKey(), ((Number) key).longValue());
                if (row != Table.NO_MATCH && !update) {
                    Table.throwDuplicatePrimaryKeyException(key);
                }
            }
        }
        if (row == Table.NO_MATCH) {
            row = Table.nativeAddEmptyRow(pointer, 1);
        }
        cache.put(object, row);
        for (Field f : info.fields) {
            long column = table.getColumnIndex(f.getName());
            Object value = ModelInfo.get(f, object);
            if (value == null) {
                Table.nativeSetNull(pointer, column, row);
            } else if (value instanceof RealmModel) {
                Table.nativeSetLink(pointer, column, row, insert(realm, (RealmModel) value, update, cache));
            } else if (value instanceof RealmList) {
                long view = Table.nativeGetLinkView(pointer, column, row);
                io.realm.internal.LinkView.nativeClear(view);
                for (RealmModel element : (List<RealmModel>) value) {
                    io.realm.internal.LinkView.nativeAdd(view, insert(realm, element, update, cache));
                }
            } else if (value instanceof Boolean) {
                Table.nativeSetBoolean(pointer, column, row, (Boolean) value);
            } else if (value instanceof Number) {
                Table.nativeSetLong(pointer, column, row, ((Number) value).longValue());
            } else {
                Table.nativeSetString(pointer, column, row, String.valueOf(value));
            }
        }
        return row;
    }

    public static <E extends RealmModel> E createDetachedCopy(E object, int currentDepth, int maxDepth) {
        return RealmStore.detach(object, currentDepth, maxDepth, new IdentityHashMap<Object, Object>());
    }
}
