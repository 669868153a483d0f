package com.seldaren.kratos.live;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
final class ViewerListSupplier implements com.a.a.a.i {
    private static final ViewerListSupplier INSTANCE = new ViewerListSupplier();

    private ViewerListSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LiveHistoryCache.emptyCommentTimeEntry();
    }
}
