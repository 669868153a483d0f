/*
 * Shared fallback supplier for a stream search over config items; it returns whatever
 * WalletPresenter.emptyConfigItem() gives when no item matches.
 */
package com.seldaren.kratos.presenter;


final class PaymentStateSupplier implements com.annimon.stream.function.Supplier {
    private static final PaymentStateSupplier instance = new PaymentStateSupplier();

    private PaymentStateSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return WalletPresenter.emptyConfigItem();
    }
}
