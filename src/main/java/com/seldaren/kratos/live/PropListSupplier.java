package com.seldaren.kratos.live;

/**
 * Stateless; getInstance always returns this same shared instance.
 */
final class PropListSupplier implements com.a.a.a.i {
    private static final PropListSupplier INSTANCE = new PropListSupplier();

    private PropListSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LiveHistoryCache.emptyCommentCeilEntry();
    }
}
