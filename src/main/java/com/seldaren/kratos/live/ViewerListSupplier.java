package com.seldaren.kratos.live;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
final class ViewerListSupplier implements com.annimon.stream.function.Supplier {
    private static final ViewerListSupplier INSTANCE = new ViewerListSupplier();

    private ViewerListSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
