package com.seldaren.kratos.live;

/**
 * Stateless, so the one shared instance is returned to all callers.
 */
final class LiveStateSupplier implements com.a.a.a.i {
    private static final LiveStateSupplier INSTANCE = new LiveStateSupplier();

    private LiveStateSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LiveHistoryCache.emptyCommentFloorEntry();
    }
}
