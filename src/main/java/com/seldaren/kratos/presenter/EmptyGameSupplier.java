package com.seldaren.kratos.presenter;


/**
 * Shared stateless supplier whose get always returns null through emptyGame.
 */
final class EmptyGameSupplier implements com.a.a.a.i {
    private static final EmptyGameSupplier instance = new EmptyGameSupplier();

    private EmptyGameSupplier() {
    }

    public static com.a.a.a.i getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return GameDetailPresenter.emptyGame();
    }
}
