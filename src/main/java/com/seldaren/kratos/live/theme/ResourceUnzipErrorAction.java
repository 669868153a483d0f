/*
 * Shared error handler for the resource unzip observable. It prints the error's stack trace and
 * nothing more, so the chain stops here.
 */
package com.seldaren.kratos.live.theme;

final class ResourceUnzipErrorAction implements rx.functions.Action1 {
    private static final ResourceUnzipErrorAction INSTANCE = new ResourceUnzipErrorAction();

    private ResourceUnzipErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
