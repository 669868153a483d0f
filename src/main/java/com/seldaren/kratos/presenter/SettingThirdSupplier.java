/*
 * Shared supplier without state. Each get call returns the result of
 * SettingFragmentPresenter.nullChatItem unchanged.
 */
package com.seldaren.kratos.presenter;

final class SettingThirdSupplier implements com.annimon.stream.function.Supplier {
    private SettingThirdSupplier() {
    }

    private static final SettingThirdSupplier INSTANCE = new SettingThirdSupplier();

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SettingFragmentPresenter.nullChatItem();
    }
}
