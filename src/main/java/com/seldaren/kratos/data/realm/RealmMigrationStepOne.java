package com.seldaren.kratos.data.realm;

import io.realm.bx;

/**
 * Stateless singleton; each callback forwards its argument to RealmMigrationHelper.applyStepOne.
 */
final class RealmMigrationStepOne implements bx.c {

    private static final RealmMigrationStepOne INSTANCE = new RealmMigrationStepOne();

    private RealmMigrationStepOne() {
    }

    public static bx.c getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(io.realm.d realm) {
        RealmMigrationHelper.applyStepOne(realm);
    }
}
