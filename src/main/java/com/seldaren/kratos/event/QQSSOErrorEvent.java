package com.seldaren.kratos.event;

public class QQSSOErrorEvent {
    private final com.tencent.tauth.d error;

    public QQSSOErrorEvent(com.tencent.tauth.d error) {
        this.error = error;
    }

    public com.tencent.tauth.d getError() {
        return error;
    }
}
