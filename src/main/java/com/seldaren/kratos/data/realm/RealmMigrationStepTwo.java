package com.seldaren.kratos.data.realm;

import io.realm.bx;

/**
 * Stateless singleton; each callback forwards its argument to RealmMigrationHelper.applyStepTwo.
 */
final class RealmMigrationStepTwo implements bx.c {

    private static final RealmMigrationStepTwo INSTANCE = new RealmMigrationStepTwo();

    private RealmMigrationStepTwo() {
    }

    public static bx.c getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(io.realm.d realm) {
        RealmMigrationHelper.applyStepTwo(realm);
    }
}
