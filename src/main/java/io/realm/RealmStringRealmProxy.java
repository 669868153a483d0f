/*
 * Routes every RealmString operation to a ModelProxies method. Methods that work on the type pass
 * RealmString.class, and methods that work on one object pass that object. Table setup, JSON
 * object and stream creation, copying, insertion and detached copies all take this same path, with
 * no field handling in this class.
 */
package io.realm;

import android.util.JsonReader;

import com.seldaren.kratos.data.api.response.realm.RealmString;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * Proxy helpers for RealmString, which RealmUserDetailInfoRealmProxy calls for its linked RealmString values.
 */
public class RealmStringRealmProxy {

    public static Table initTable(SharedRealm sharedRealm) {
        return ModelProxies.initTable(sharedRealm, RealmString.class);
    }

    /**
     * The update flag goes to ModelProxies unchanged; this class makes no create-or-update choice
     * of its own.
     */
    public static RealmString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return ModelProxies.createOrUpdateUsingJsonObject(realm, RealmString.class, json, update);
    }

    public static RealmString createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ModelProxies.createUsingJsonStream(realm, RealmString.class, reader);
    }

    public static RealmString copyOrUpdate(Realm realm, RealmString object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return ModelProxies.copyOrUpdate(realm, object, update);
    }

    /**
     * insert and insertOrUpdate call the same ModelProxies.insert. They differ only in the
     * boolean: false here and true in insertOrUpdate.
     */
    public static long insert(Realm realm, RealmString object, Map<RealmModel, Long> cache) {
        return ModelProxies.insert(realm, object, false, cache);
    }

    public static long insertOrUpdate(Realm realm, RealmString object, Map<RealmModel, Long> cache) {
        return ModelProxies.insert(realm, object, true, cache);
    }

    /**
     * currentDepth and maxDepth go through as given, so any depth limit is applied inside
     * ModelProxies.createDetachedCopy.
     */
    public static RealmString createDetachedCopy(RealmString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ModelProxies.createDetachedCopy(realmObject, currentDepth, maxDepth);
    }
}
