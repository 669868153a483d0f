/*
 * Schema function that captures a DynamicRealm at creation. For each object it is applied to, it
 * passes both the captured realm and that object to RealmMigrationHelper.applyStepWithRealm.
 */
package com.seldaren.kratos.data.realm;

import io.realm.RealmObjectSchema;

final class RealmMigrationStepWithRealm implements RealmObjectSchema.Function {

    private final io.realm.DynamicRealm realm;

    private RealmMigrationStepWithRealm(io.realm.DynamicRealm realm) {
        this.realm = realm;
    }

    public static RealmObjectSchema.Function of(io.realm.DynamicRealm realm) {
        return new RealmMigrationStepWithRealm(realm);
    }

    private static RealmObjectSchema.Function wrap(io.realm.DynamicRealm realm) {
        return new RealmMigrationStepWithRealm(realm);
    }

    @Override
    public void apply(io.realm.DynamicRealmObject dynamicRealm) {
        // The parameter is the per-object value despite its name, while the realm field is the
        // captured DynamicRealm.
        RealmMigrationHelper.applyStepWithRealm(realm, dynamicRealm);
    }
}
