/*
 * Gold-pool state as Gson parses it: the rest and gold pool amounts as longs, a "top3" list of
 * GoldPoolInfoResponse objects, and per-user long values keyed by string. Every field has a
 * setter.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class GoldPoolBetResponse implements Serializable {

    @SerializedName("restPool")
    private long restPool;
    @SerializedName("goldPool")
    private long goldPool;
    @SerializedName("top3")
    private List<GoldPoolInfoResponse> top3;
    /**
     * Declared as HashMap rather than Map, so Gson builds a HashMap and setters must be given one;
     * key order from the JSON is not kept.
     */
    @SerializedName("allUser")
    private HashMap<String, Long> allUser;

    public long getRestPool() {
        return restPool;
    }

    public void setRestPool(long restPool) {
        this.restPool = restPool;
    }

    public long getGoldPool() {
        return goldPool;
    }

    public void setGoldPool(long goldPool) {
        this.goldPool = goldPool;
    }

    public List<GoldPoolInfoResponse> getTop3() {
        return top3;
    }

    public void setTop3(List<GoldPoolInfoResponse> top3) {
        this.top3 = top3;
    }

    public HashMap<String, Long> getAllUser() {
        return allUser;
    }

    public void setAllUser(HashMap<String, Long> allUser) {
        this.allUser = allUser;
    }

}
