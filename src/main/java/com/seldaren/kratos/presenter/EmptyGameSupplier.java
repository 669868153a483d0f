/*
 * Shared fallback supplier for a stream search; it returns GameDetailPresenter.emptyGame(), which
 * is null, so a search with no match yields no game.
 */
package com.seldaren.kratos.presenter;


final class EmptyGameSupplier implements com.annimon.stream.function.Supplier {
    private static final EmptyGameSupplier instance = new EmptyGameSupplier();

    private EmptyGameSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return GameDetailPresenter.emptyGame();
    }
}
