package com.seldaren.kratos.presenter;

/**
 * Holds no state, so getInstance() always returns this same object.
 */
final class SettingFourthSupplier implements com.a.a.a.i {
    private SettingFourthSupplier() {
    }

    private static final SettingFourthSupplier INSTANCE = new SettingFourthSupplier();

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SettingFragmentPresenter.nullGroupNotifyItem();
    }
}
