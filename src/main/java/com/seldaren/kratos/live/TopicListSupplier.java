package com.seldaren.kratos.live;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
final class TopicListSupplier implements com.annimon.stream.function.Supplier {
    private static final TopicListSupplier INSTANCE = new TopicListSupplier();

    private TopicListSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
