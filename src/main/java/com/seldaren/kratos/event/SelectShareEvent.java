/*
 * Immutable holder for a single String id, fixed at construction.
 */
package com.seldaren.kratos.event;

public class SelectShareEvent {
    private final String id;

    public SelectShareEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
