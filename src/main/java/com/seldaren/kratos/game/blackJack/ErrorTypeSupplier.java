package com.seldaren.kratos.game.blackJack;

import com.a.a.a.i;

/**
 * Stateless single instance; each get returns ERROR after resetting its code to -1.
 */
final class ErrorTypeSupplier implements i {
    private static final ErrorTypeSupplier INSTANCE = new ErrorTypeSupplier();

    private ErrorTypeSupplier() {
    }

    public static i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return PokerType.lambda$valueOfFromCode$1$PokerType();
    }
}
