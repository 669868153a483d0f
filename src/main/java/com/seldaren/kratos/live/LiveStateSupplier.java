package com.seldaren.kratos.live;

/**
 * Stateless, so the one shared instance is returned to all callers.
 */
final class LiveStateSupplier implements com.annimon.stream.function.Supplier {
    private static final LiveStateSupplier INSTANCE = new LiveStateSupplier();

    private LiveStateSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
