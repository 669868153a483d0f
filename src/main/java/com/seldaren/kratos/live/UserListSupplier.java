package com.seldaren.kratos.live;

/**
 * Stateless; getInstance always returns this same shared instance.
 */
final class UserListSupplier implements com.a.a.a.i {
    private static final UserListSupplier INSTANCE = new UserListSupplier();

    private UserListSupplier() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LiveHistoryCache.emptyPropStartEntry();
    }
}
