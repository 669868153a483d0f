package com.seldaren.kratos.live;

/**
 * Stateless; getInstance always returns this same shared instance.
 */
final class RankListSupplier implements com.a.a.a.i {
    private static final RankListSupplier INSTANCE = new RankListSupplier();

    private RankListSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LiveHistoryCache.emptyPropCeilEntry();
    }
}
