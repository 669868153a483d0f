/*
 * Holds the result as a plain Object, so readers must cast it themselves.
 */
package com.seldaren.kratos.event;

public class QQSSOComleteEvent {
    private final Object result;

    public QQSSOComleteEvent(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
