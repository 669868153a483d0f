package com.seldaren.kratos.presenter;


/**
 * Stateless supplier shared as a single instance. Every get returns whatever emptyConfigItem
 * yields.
 */
final class PaymentStateSupplier implements com.a.a.a.i {
    private static final PaymentStateSupplier instance = new PaymentStateSupplier();

    private PaymentStateSupplier() {
    }

    public static com.a.a.a.i getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return WalletPresenter.emptyConfigItem();
    }
}
