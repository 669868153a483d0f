/*
 * Pairs an int user id with an EventType, both final and set together.
 */
package com.seldaren.kratos.event;

public class RecommendOperationEvent {
    private final int userId;
    private final EventType eventType;

    public RecommendOperationEvent(int userId, EventType eventType) {
        this.userId = userId;
        this.eventType = eventType;
    }

    public int getUserId() {
        return userId;
    }

    public EventType getEventType() {
        return eventType;
    }


    /**
     * Only ADD and DELETE exist, but the constructor still accepts a null EventType.
     */
    public enum EventType {
        ADD, DELETE
    }
}
