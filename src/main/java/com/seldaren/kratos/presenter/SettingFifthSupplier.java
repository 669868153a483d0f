package com.seldaren.kratos.presenter;

/**
 * Keeps no fields, so the one INSTANCE can serve every caller.
 */
final class SettingFifthSupplier implements com.a.a.a.i {
    private SettingFifthSupplier() {
    }

    private static final SettingFifthSupplier INSTANCE = new SettingFifthSupplier();

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SettingFragmentPresenter.nullHideDetailItem();
    }
}
