package com.seldaren.kratos.live;

/**
 * Stateless; getInstance always returns this same shared instance.
 */
final class PropListSupplier implements com.annimon.stream.function.Supplier {
    private static final PropListSupplier INSTANCE = new PropListSupplier();

    private PropListSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
