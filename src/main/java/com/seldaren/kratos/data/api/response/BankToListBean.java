/*
 * Holds one banker list entry: id, avatar, nickname and coin balance.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class BankToListBean implements Serializable {
    private static final long serialVersionUID = 102632744874973886L;

    private int bankerId;
    private String avatar;
    private String nickName;
    /**
     * A long, unlike the int coin fields elsewhere, so values above the int range fit here.
     */
    private long gameCoins;

    public int getBankerId() {
        return bankerId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public long getGameCoins() {
        return gameCoins;
    }
}
