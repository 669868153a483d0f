package com.seldaren.kratos.util;

/**
 * Holds no state. Each get returns ShareUtils.ShareTarget.defaultTarget().
 */
final class CodeNumSupplier implements com.a.a.a.i {

    private static final CodeNumSupplier INSTANCE = new CodeNumSupplier();

    private CodeNumSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return ShareUtils.ShareTarget.defaultTarget();
    }
}
