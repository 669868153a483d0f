package com.seldaren.kratos.live;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
final class CommentListSupplier implements com.annimon.stream.function.Supplier {
    private static final CommentListSupplier INSTANCE = new CommentListSupplier();

    private CommentListSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
