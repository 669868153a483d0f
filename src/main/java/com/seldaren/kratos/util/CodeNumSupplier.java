package com.seldaren.kratos.util;

/**
 * Holds no state. Each get returns ShareUtils.ShareTarget.CHAT, the target of an unknown code.
 */
final class CodeNumSupplier implements com.annimon.stream.function.Supplier {

    private static final CodeNumSupplier INSTANCE = new CodeNumSupplier();

    private CodeNumSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return ShareUtils.ShareTarget.CHAT;
    }
}
