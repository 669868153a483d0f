/*
 * Single stateless supplier instance. get defers entirely to
 * SettingFragmentPresenter.nullFollowItem and hands back whatever that returns.
 */
package com.seldaren.kratos.presenter;

final class SettingSecondSupplier implements com.annimon.stream.function.Supplier {
    private SettingSecondSupplier() {
    }

    private static final SettingSecondSupplier INSTANCE = new SettingSecondSupplier();

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SettingFragmentPresenter.nullFollowItem();
    }
}
