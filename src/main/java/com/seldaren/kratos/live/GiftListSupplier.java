package com.seldaren.kratos.live;

/**
 * Stateless; getInstance always returns this same shared instance.
 */
final class GiftListSupplier implements com.annimon.stream.function.Supplier {
    private static final GiftListSupplier INSTANCE = new GiftListSupplier();

    private GiftListSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
