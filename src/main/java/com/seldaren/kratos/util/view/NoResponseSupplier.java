/*
 * Shared fallback for orElseGet in JumpType.codeNumOf. One eagerly created instance's get returns
 * JumpType.defaultType(), which is NO_RESPONSE.
 */
package com.seldaren.kratos.util.view;

import com.annimon.stream.function.Supplier;

final class NoResponseSupplier implements Supplier {
    private static final NoResponseSupplier instance = new NoResponseSupplier();

    private NoResponseSupplier() {

    }

    public static Supplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return BannerUtil.JumpType.defaultType();
    }
}
