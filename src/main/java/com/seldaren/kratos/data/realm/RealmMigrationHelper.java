/*
 * The migrate body is empty, so opening an older file changes no data for any pair of versions;
 * the static hooks take DynamicRealmObject values, and the last one also takes a DynamicRealm.
 */
package com.seldaren.kratos.data.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;

/**
 * The migration RealmManager gives every user file. The model classes are the schema, so a file
 * from an older SCHEMA_VERSION needs no column changes; the step callbacks are where a per-object
 * rewrite goes when one is needed.
 */
class RealmMigrationHelper implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }

    static void applyStepOne(DynamicRealmObject object) {
    }

    static void applyStepTwo(DynamicRealmObject object) {
    }

    static void applyStepWithRealm(DynamicRealm realm, DynamicRealmObject object) {
    }
}
