/*
 * Mutable, serializable holder for a start result: a long coin amount, an int show value and an
 * ordered list of grid integers. Each has a getter and a setter.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LuckFruitStartData implements Serializable {

    @SerializedName(value = "winGamecoin")
    private long winGamecoin;

    /**
     * Kept as a raw int. No constants or checks constrain its values here.
     */
    @SerializedName(value = "show")
    private int show;

    /**
     * Null if the key is missing. The getter returns this same list instance, so callers that
     * modify it change this object's state.
     */
    @SerializedName(value = "gridSeq")
    private ArrayList<Integer> gridSeq;

    public long getWinGamecoin() {
        return winGamecoin;
    }

    public void setWinGamecoin(long winGamecoin) {
        this.winGamecoin = winGamecoin;
    }

    public ArrayList<Integer> getGridSeq() {
        return gridSeq;
    }

    public void setGridSeq(ArrayList<Integer> gridSeq) {
        this.gridSeq = gridSeq;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
