/*
 * Stateless supplier reused through one shared instance. Each get call returns whatever
 * SettingFragmentPresenter.nullHideDetailItem produces, unchanged.
 */
package com.seldaren.kratos.presenter;

final class SettingFifthSupplier implements com.annimon.stream.function.Supplier {
    private SettingFifthSupplier() {
    }

    private static final SettingFifthSupplier INSTANCE = new SettingFifthSupplier();

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SettingFragmentPresenter.nullHideDetailItem();
    }
}
