package com.seldaren.kratos.live;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
final class TopicListSupplier implements com.a.a.a.i {
    private static final TopicListSupplier INSTANCE = new TopicListSupplier();

    private TopicListSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LiveHistoryCache.emptyCommentFallbackEntry();
    }
}
