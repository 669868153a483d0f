/*
 * A player record of id, name and coin count. The coin field is a long, so amounts above the int
 * limit of 2147483647 still fit.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class HundredBullBankerResponse implements Serializable {
    private static final long serialVersionUID = 1563231977005124122L;

    private int playerId;
    private String name;
    private long coin;

    public int getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public long getCoin() {
        return coin;
    }
}
