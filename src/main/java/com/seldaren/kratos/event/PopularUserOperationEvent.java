/*
 * Pairs an int user id with an OperationStatus, both final and unchecked.
 */
package com.seldaren.kratos.event;

public class PopularUserOperationEvent {
    private final int userId;
    private final OperationStatus operationStatus;

    public PopularUserOperationEvent(int userId, OperationStatus operationStatus) {
        this.userId = userId;
        this.operationStatus = operationStatus;
    }

    public int getUserId() {
        return userId;
    }

    public OperationStatus getOperationStatus() {
        return operationStatus;
    }


    /**
     * Has only two states. The constants differ in case, Followed versus unFollowed, so match
     * their names exactly.
     */
    public enum OperationStatus {
        Followed, unFollowed
    }
}
