/*
 * Socket message carrying a single int, the level reached.
 */
package com.seldaren.kratos.data.api.socket.response;

public class UserLevelUpgradeResponse extends SocketBaseResponse {
    private int level;

    public int getLevel() {
        return level;
    }
}
