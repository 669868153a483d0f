/*
 * Mutable, serializable holder of a grid name, a nickname and a long win amount. Each field has a
 * plain getter and setter with no validation.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class LuckyFruitBigPrize implements Serializable {

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getWinGamecoin() {
        return winGamecoin;
    }

    public void setWinGamecoin(long winGamecoin) {
        this.winGamecoin = winGamecoin;
    }

    private String gridName;
    private String nickName;
    /**
     * A long, so values above the int range are kept intact. It defaults to 0 until set.
     */
    private long winGamecoin;

}
