/*
 * Shared Supplier that returns ERROR after resetting its code to -1, acting as the fallback when
 * valueOfFromCode finds no match.
 */
package com.seldaren.kratos.game.blackJack;

import com.annimon.stream.function.Supplier;

final class ErrorTypeSupplier implements Supplier {
    private static final ErrorTypeSupplier INSTANCE = new ErrorTypeSupplier();

    private ErrorTypeSupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return PokerType.resetError();
    }
}
