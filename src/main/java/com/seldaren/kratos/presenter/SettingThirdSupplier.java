package com.seldaren.kratos.presenter;

/**
 * Keeps no fields, so one INSTANCE serves all callers with identical results.
 */
final class SettingThirdSupplier implements com.a.a.a.i {
    private SettingThirdSupplier() {
    }

    private static final SettingThirdSupplier INSTANCE = new SettingThirdSupplier();

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SettingFragmentPresenter.nullChatItem();
    }
}
