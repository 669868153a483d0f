/*
 * Exposes FileUtils.getDefaultDir as one shared Callable. A single instance works because call()
 * reads no fields, and checked exceptions pass through rethrow untouched.
 */
package com.seldaren.kratos.util;

import java.util.concurrent.Callable;

final class DefaultCallable implements Callable {
    private static final DefaultCallable INSTANCE = new DefaultCallable();

    private DefaultCallable() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        try {
            return FileUtils.getDefaultDir();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
