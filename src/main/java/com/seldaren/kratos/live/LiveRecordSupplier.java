package com.seldaren.kratos.live;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
final class LiveRecordSupplier implements com.annimon.stream.function.Supplier {
    private static final LiveRecordSupplier INSTANCE = new LiveRecordSupplier();

    private LiveRecordSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
