/*
 * Holds one UiError, referenced by its fully qualified name instead of through an import.
 */
package com.seldaren.kratos.event;

public class QQSSOErrorEvent {
    private final com.tencent.tauth.UiError error;

    public QQSSOErrorEvent(com.tencent.tauth.UiError error) {
        this.error = error;
    }

    public com.tencent.tauth.UiError getError() {
        return error;
    }
}
