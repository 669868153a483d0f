/*
 * Stateless supplier exposed as a single instance. Each get call delegates to
 * SettingFragmentPresenter.nullGroupNotifyItem and returns its result.
 */
package com.seldaren.kratos.presenter;

final class SettingFourthSupplier implements com.annimon.stream.function.Supplier {
    private SettingFourthSupplier() {
    }

    private static final SettingFourthSupplier INSTANCE = new SettingFourthSupplier();

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SettingFragmentPresenter.nullGroupNotifyItem();
    }
}
