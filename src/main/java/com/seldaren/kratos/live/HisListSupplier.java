package com.seldaren.kratos.live;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
final class HisListSupplier implements com.annimon.stream.function.Supplier {
    private static final HisListSupplier INSTANCE = new HisListSupplier();

    private HisListSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
