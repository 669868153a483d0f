/*
 * Forwards each static proxy operation for RealmAlbum to a matching ModelProxies method, passing
 * RealmAlbum.class where the target needs the type. The insert pair share one ModelProxies.insert
 * and differ only in the boolean they pass.
 */
package io.realm;

import android.util.JsonReader;

import com.seldaren.kratos.data.api.response.realm.RealmAlbum;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * Proxy helpers for RealmAlbum, which RealmUserDetailInfoRealmProxy calls for its linked RealmAlbum values.
 */
public class RealmAlbumRealmProxy {

    public static Table initTable(SharedRealm sharedRealm) {
        return ModelProxies.initTable(sharedRealm, RealmAlbum.class);
    }

    public static RealmAlbum createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return ModelProxies.createOrUpdateUsingJsonObject(realm, RealmAlbum.class, json, update);
    }

    public static RealmAlbum createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ModelProxies.createUsingJsonStream(realm, RealmAlbum.class, reader);
    }

    /**
     * update is forwarded as given, but the cache argument is not used by this method.
     */
    public static RealmAlbum copyOrUpdate(Realm realm, RealmAlbum object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return ModelProxies.copyOrUpdate(realm, object, update);
    }

    /**
     * Passes false as the update flag, the one difference from insertOrUpdate, which passes true.
     */
    public static long insert(Realm realm, RealmAlbum object, Map<RealmModel, Long> cache) {
        return ModelProxies.insert(realm, object, false, cache);
    }

    public static long insertOrUpdate(Realm realm, RealmAlbum object, Map<RealmModel, Long> cache) {
        return ModelProxies.insert(realm, object, true, cache);
    }

    /**
     * Only the object and the two depth values reach ModelProxies; the cache argument is not used.
     */
    public static RealmAlbum createDetachedCopy(RealmAlbum realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ModelProxies.createDetachedCopy(realmObject, currentDepth, maxDepth);
    }
}
