/*
 * Pairs a String with the isGroupName flag, both fixed at construction. Receivers read the flag to
 * decide how to treat changeData.
 */
package com.seldaren.kratos.event;

public class ChangeGroupInfoEvent {
    private final String changeData;
    private final boolean isGroupName;

    public ChangeGroupInfoEvent(String changeData, boolean isGroupName) {
        this.changeData = changeData;
        this.isGroupName = isGroupName;
    }

    public String getChangeData() {
        return changeData;
    }

    public boolean isGroupName() {
        return isGroupName;
    }
}
