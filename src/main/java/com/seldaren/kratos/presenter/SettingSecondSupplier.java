package com.seldaren.kratos.presenter;

/**
 * Stateless, so every getInstance() call returns the same object, never a new one.
 */
final class SettingSecondSupplier implements com.a.a.a.i {
    private SettingSecondSupplier() {
    }

    private static final SettingSecondSupplier INSTANCE = new SettingSecondSupplier();

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SettingFragmentPresenter.nullFollowItem();
    }
}
