package com.seldaren.kratos.live;

/**
 * Stateless; getInstance always returns this same shared instance.
 */
final class GiftListSupplier implements com.a.a.a.i {
    private static final GiftListSupplier INSTANCE = new GiftListSupplier();

    private GiftListSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LiveHistoryCache.emptyCommentRangeEntry();
    }
}
