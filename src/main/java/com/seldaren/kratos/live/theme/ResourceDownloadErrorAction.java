package com.seldaren.kratos.live.theme;

/**
 * Shared handler for resource download errors. It only prints the stack trace, so no callback
 * fires.
 */
final class ResourceDownloadErrorAction implements rx.b.c {
    private static final ResourceDownloadErrorAction INSTANCE = new ResourceDownloadErrorAction();

    private ResourceDownloadErrorAction() {
    }

    public static rx.b.c getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
