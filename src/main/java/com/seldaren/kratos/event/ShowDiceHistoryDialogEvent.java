/*
 * Carries an int visibility and a String roomId, plus an optional int ownerGameCoinNum; fields are
 * not final but have no setters.
 */
package com.seldaren.kratos.event;

public class ShowDiceHistoryDialogEvent {
    private int visibility;
    private String roomId;
    private int ownerGameCoinNum;

    /**
     * Leaves ownerGameCoinNum at its default 0.
     */
    public ShowDiceHistoryDialogEvent(int visibility, String roomId) {
        this.visibility = visibility;
        this.roomId = roomId;
    }

    public int getVisibility() {
        return visibility;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getOwnerGameCoinNum() {
        return ownerGameCoinNum;
    }


    public ShowDiceHistoryDialogEvent(int visibility, String roomId, int ownerGameCoinNum) {
        // Reuses the two-argument constructor first, then adds the coin count.
        this(visibility, roomId);
        this.ownerGameCoinNum = ownerGameCoinNum;
    }
}
