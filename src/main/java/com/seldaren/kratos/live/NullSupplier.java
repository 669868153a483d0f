/*
 * A Supplier whose get always returns null; getInstance hands out the one instance, and the
 * private constructor keeps others from being made.
 */
package com.seldaren.kratos.live;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
final class NullSupplier implements com.annimon.stream.function.Supplier {
    private static final NullSupplier INSTANCE = new NullSupplier();

    private NullSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
