/*
 * An entry with an avatar, a nickName, a gameCoins total held in a long, and a mine flag; every
 * field is read-only once deserialized.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class TyrantTodayResponse implements Serializable {
    private static final long serialVersionUID = 2951980681651452192L;

    private String avatar;
    private boolean mine;
    private String nickName;
    private long gameCoins;

    public String getAvatar() {
        return avatar;
    }

    public boolean isMine() {
        return mine;
    }

    public String getNickName() {
        return nickName;
    }

    public long getGameCoins() {
        return gameCoins;
    }
}
