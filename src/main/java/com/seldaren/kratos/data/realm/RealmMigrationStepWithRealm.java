package com.seldaren.kratos.data.realm;

import io.realm.bx;

/**
 * Captures a realm at construction and passes it, with the callback's argument, to
 * applyStepWithRealm; every of() call makes a new instance.
 */
final class RealmMigrationStepWithRealm implements bx.c {

    private final io.realm.c realm;

    private RealmMigrationStepWithRealm(io.realm.c realm) {
        this.realm = realm;
    }

    public static bx.c of(io.realm.c realm) {
        return new RealmMigrationStepWithRealm(realm);
    }

    private static bx.c wrap(io.realm.c realm) {
        return new RealmMigrationStepWithRealm(realm);
    }

    @Override
    public void a(io.realm.d dynamicRealm) {
        RealmMigrationHelper.applyStepWithRealm(realm, dynamicRealm);
    }
}
