package com.seldaren.kratos.live;

/**
 * Stateless; getInstance always returns this same shared instance.
 */
final class UserListSupplier implements com.annimon.stream.function.Supplier {
    private static final UserListSupplier INSTANCE = new UserListSupplier();

    private UserListSupplier() {}

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
