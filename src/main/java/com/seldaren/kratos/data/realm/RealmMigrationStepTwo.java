/*
 * Stateless shared schema function that forwards each dynamic object to
 * RealmMigrationHelper.applyStepTwo; getInstance always returns the same object.
 */
package com.seldaren.kratos.data.realm;

import io.realm.RealmObjectSchema;

final class RealmMigrationStepTwo implements RealmObjectSchema.Function {

    private static final RealmMigrationStepTwo INSTANCE = new RealmMigrationStepTwo();

    private RealmMigrationStepTwo() {
    }

    public static RealmObjectSchema.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public void apply(io.realm.DynamicRealmObject realm) {
        RealmMigrationHelper.applyStepTwo(realm);
    }
}
