/*
 * Builds and installs the default Realm configuration for the signed-in user, keeping each user's
 * database in a file named after the user id. initRealm locks on the singleton that getInstance
 * stores, builds the configuration at most once, and reuses it until closeRealm clears it. When no
 * file exists for the id, a file named after the stored token is renamed to the user-id name
 * first.
 */
package com.seldaren.kratos.data.realm;

import android.content.Context;
import android.text.TextUtils;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class RealmManager {
    // 当前数据库版本, 更新时需要增加此数值
    private static final int SCHEMA_VERSION = 17;

    /**
     * Shared cache; null means it has not been built yet or was cleared by closeRealm.
     */
    private static RealmConfiguration realm;

    private RealmMigrationHelper migration = new RealmMigrationHelper();

    private RealmManager() {
    }

    private static class InstanceHolder {
        private static final RealmManager INSTANCE = new RealmManager();
    }

    private static RealmManager INSTANCE;

    public static RealmManager getInstance() {
        INSTANCE = InstanceHolder.INSTANCE;
        return INSTANCE;
    }

    public void initRealm(Context context) {
        synchronized (INSTANCE) {
            if (realm == null) {
                User info = AppPrefs.getUser();
                // Without a context or stored user, the method returns before touching Realm's
                // current default.
                if (context == null || info == null) return;

                File file = new File(context.getFilesDir(), info.getUserId() + ".realm");
                if (file.exists()) {
                    realm = createRealm(context, info.getUserId());
                } else {
                    String oldId = AppPrefs.getUserToken();
                    // With no user-id file and an empty token, realm stays null and no default is
                    // installed.
                    if (!TextUtils.isEmpty(oldId)) {
                        // move a database file stored under the previous name
                        File oldFile = new File(context.getFilesDir(), oldId + ".realm");
                        if (oldFile.exists()) {
                            // The rename result is ignored, so the configuration is still built
                            // for the user-id name if the rename does not happen.
                            oldFile.renameTo(file);
                        }

                        realm = createRealm(context, info.getUserId());
                    }
                }
            }

            // Also runs when the configuration already exists, so repeated calls reinstall the
            // same default.
            if (realm != null) Realm.setDefaultConfiguration(realm);
        }
    }

    public void closeRealm() {
        if (realm != null) {
            // Only drops the cached configuration and leaves Realm's default untouched; the next
            // initRealm rebuilds it.
            realm = null;
        }
    }

    private RealmConfiguration createRealm(Context context, int userId) {
        // The name must match the file initRealm checks, e.g. 42.realm for user 42.
        return new RealmConfiguration
            .Builder(context)
            .name(userId + ".realm")
            .schemaVersion(SCHEMA_VERSION)
            .modules(Realm.getDefaultModule(), new Object[0])
            .migration(migration)
            .deleteRealmIfMigrationNeeded()
            .build();
    }
}
