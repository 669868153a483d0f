/*
 * Stateless shared schema function that forwards each dynamic object to
 * RealmMigrationHelper.applyStepOne; getInstance always returns the same object.
 */
package com.seldaren.kratos.data.realm;

import io.realm.RealmObjectSchema;

final class RealmMigrationStepOne implements RealmObjectSchema.Function {

    private static final RealmMigrationStepOne INSTANCE = new RealmMigrationStepOne();

    private RealmMigrationStepOne() {
    }

    public static RealmObjectSchema.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public void apply(io.realm.DynamicRealmObject realm) {
        RealmMigrationHelper.applyStepOne(realm);
    }
}
