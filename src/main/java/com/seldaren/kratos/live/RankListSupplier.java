package com.seldaren.kratos.live;

/**
 * Stateless; getInstance always returns this same shared instance.
 */
final class RankListSupplier implements com.annimon.stream.function.Supplier {
    private static final RankListSupplier INSTANCE = new RankListSupplier();

    private RankListSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
