package com.seldaren.kratos.util.view;

import com.a.a.a.i;

/**
 * Supplies NO_RESPONSE when no JumpType has the requested code. It is stateless, so one instance
 * is shared.
 */
final class NoResponseSupplier implements i {
    private static final NoResponseSupplier instance = new NoResponseSupplier();

    private NoResponseSupplier() {

    }

    public static i getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return BannerUtil.JumpType.defaultType();
    }
}
