/*
 * Holds an int refreshType in a public, non-final field, so any holder may reassign it.
 */
package com.seldaren.kratos.event;

public class RefreshEvent {
    public int refreshType;

    public RefreshEvent(int refreshType) {
        this.refreshType = refreshType;
    }
}
