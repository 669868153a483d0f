/*
 * Holds a UserLevelUpgradeResponse in a final field that only the constructor assigns; the getter
 * returns that reference unchanged, and a null argument is stored as it is.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.UserLevelUpgradeResponse;

public class UserLevelUpgradeEvent {
    private final UserLevelUpgradeResponse userLevelUpgradeResponse;

    public UserLevelUpgradeEvent(UserLevelUpgradeResponse userLevelUpgradeResponse) {
        this.userLevelUpgradeResponse = userLevelUpgradeResponse;
    }

    public UserLevelUpgradeResponse getUserLevelUpgradeResponse() {
        return userLevelUpgradeResponse;
    }
}
