/*
 * Carries an int status in a public non-final field, so any holder can change it.
 */
package com.seldaren.kratos.event;

public class ChatStatusEvent {
    public int status;

    public ChatStatusEvent(int status) {
        this.status = status;
    }
}
