package com.seldaren.kratos.util;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes the captured path to BitmapUtils.processPath when run.
 */
final class StringRunnable implements Runnable {
    private final String path;

    private StringRunnable(String path) {
        this.path = path;
    }

    public static Runnable create(String path) {
        return new StringRunnable(path);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        BitmapUtils.processPath(path);
    }
}
