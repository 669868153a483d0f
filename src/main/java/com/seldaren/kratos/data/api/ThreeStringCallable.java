package com.seldaren.kratos.data.api;

import java.util.concurrent.Callable;

/**
 * Captures three strings at creation and passes them to DataClient unchanged and in the same
 * order; call returns DataClient's result.
 */
final class ThreeStringCallable implements Callable {

    private final String firstArg;
    private final String secondArg;
    private final String thirdArg;

    private ThreeStringCallable(String firstArg, String secondArg, String thirdArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public static Callable create(String firstArg, String secondArg, String thirdArg) {
        return new ThreeStringCallable(firstArg, secondArg, thirdArg);
    }

    @Override
    public Object call() {
        return DataClient.updateGroupNow(firstArg, secondArg, thirdArg);
    }
}
