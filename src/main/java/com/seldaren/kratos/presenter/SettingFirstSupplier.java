/*
 * One shared instance serves every caller. get simply returns the value built by
 * SettingFragmentPresenter.nullAppSoundItem, with no state of its own.
 */
package com.seldaren.kratos.presenter;

final class SettingFirstSupplier implements com.annimon.stream.function.Supplier {
    private SettingFirstSupplier() {
    }

    private static final SettingFirstSupplier INSTANCE = new SettingFirstSupplier();

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SettingFragmentPresenter.nullAppSoundItem();
    }
}
