/*
 * Gives RealmUser its static proxy entry points for table setup, creation from JSON, copying,
 * inserting and detached copies. Each one forwards to the shared ModelProxies helpers, passing
 * RealmUser.class or the given object. No state is kept here, so any needed order of calls comes
 * from ModelProxies.
 */
package io.realm;

import android.util.JsonReader;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * Proxy helpers for RealmUser, which RealmUserDetailInfoRealmProxy calls for its linked RealmUser values.
 */
public class RealmUserRealmProxy {

    public static Table initTable(SharedRealm sharedRealm) {
        return ModelProxies.initTable(sharedRealm, RealmUser.class);
    }

    public static RealmUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return ModelProxies.createOrUpdateUsingJsonObject(realm, RealmUser.class, json, update);
    }

    public static RealmUser createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ModelProxies.createUsingJsonStream(realm, RealmUser.class, reader);
    }

    /**
     * Only the realm, the object and the update flag reach ModelProxies; the cache map is not
     * forwarded.
     */
    public static RealmUser copyOrUpdate(Realm realm, RealmUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return ModelProxies.copyOrUpdate(realm, object, update);
    }

    /**
     * insert and insertOrUpdate make the same ModelProxies call and differ only in the flag, false
     * here and true below; both pass the cache on.
     */
    public static long insert(Realm realm, RealmUser object, Map<RealmModel, Long> cache) {
        return ModelProxies.insert(realm, object, false, cache);
    }

    public static long insertOrUpdate(Realm realm, RealmUser object, Map<RealmModel, Long> cache) {
        return ModelProxies.insert(realm, object, true, cache);
    }

    /**
     * currentDepth and the cache are not forwarded; only the object and maxDepth are.
     */
    public static RealmUser createDetachedCopy(RealmUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ModelProxies.createDetachedCopy(realmObject, currentDepth, maxDepth);
    }
}
