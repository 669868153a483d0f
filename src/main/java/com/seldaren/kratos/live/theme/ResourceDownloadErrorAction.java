/*
 * Stateless singleton error handler for the resource zip download. It prints the stack trace, and
 * the theme callback is not reached on this path.
 */
package com.seldaren.kratos.live.theme;

final class ResourceDownloadErrorAction implements rx.functions.Action1 {
    private static final ResourceDownloadErrorAction INSTANCE = new ResourceDownloadErrorAction();

    private ResourceDownloadErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
